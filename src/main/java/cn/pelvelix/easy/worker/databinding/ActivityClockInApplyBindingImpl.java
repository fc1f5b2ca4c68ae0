/*
 * Connects the two variables of activity_clock_in_apply to the included title bar through dirty
 * flags. Each setter stores its value, sets its bit and requests a rebind. executeBindings copies
 * and clears the bits under the lock, pushes only the changed values into titleBarRoot, then runs
 * the title bar's pending bindings. invalidateAll sets bit 0x8, which the masks 0xc and 0xa both
 * contain. A full refresh therefore resends the listener, the drawable and the title text.
 */
package cn.pelvelix.easy.worker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.easy.worker.BR;
import cn.pelvelix.easy.worker.R;

/**
 * Binds activity_clock_in_apply: the click listener and the back drawable go to the included title
 * bar, whose title is the fixed string clock_in_apply.
 */
public class ActivityClockInApplyBindingImpl extends ActivityClockInApplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, the title bar include lands at 1 and the two lists at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {cn.pelvelix.common.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_apply_list, 2);
        sViewsWithIds.put(R.id.rv_err_list, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityClockInApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 slots, one for each index set in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityClockInApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the included title bar, local field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title bar as local field 0, so its change reports reach onFieldChange.
        setContainedBinding(this.titleBarRoot);
        setRootTag(root);
        // Marks everything dirty so the first binding pass sets all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone reaches every value through the masks in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so its own fields are redrawn.
        titleBarRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any bit set or the title bar still has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids come from BR; an unknown id returns false, telling the caller this layout has no
        // such variable.
        if (BR.leftDrawable == variableId) {
            setLeftDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeftDrawable(@Nullable android.graphics.drawable.Drawable LeftDrawable) {
        this.mLeftDrawable = LeftDrawable;
        synchronized(this) {
            // Bit 0x2 falls only in mask 0xa, so a new drawable reruns setLeftUrl alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.leftDrawable);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0xc, so a new listener reruns setTitleClick alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same lifecycle owner as this binding.
        titleBarRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarRoot((cn.pelvelix.common.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarRoot(cn.pelvelix.common.databinding.TitleBarBinding TitleBarRoot, int fieldId) {
        // Only an all-fields change marks bit 0x1; a change to a single property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running meanwhile sets its bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable leftDrawable = mLeftDrawable;
        android.view.View.OnClickListener click = mClick;

        // For example, after setClick alone dirtyFlags is 0x4: 0x4 & 0xc is nonzero and 0x4 & 0xa
        // is zero, so only the listener is pushed.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleBarRoot.setTitleClick(click);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleBarRoot.setLeftUrl(leftDrawable);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The title is a fixed resource string, so it is set only when bit 0x8 is on, after
            // invalidateAll.
            this.titleBarRoot.setTitleText(getRoot().getResources().getString(R.string.clock_in_apply));
        }
        // Runs the title bar's pending bindings within this same pass.
        executeBindingsOn(titleBarRoot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarRoot
        flag 1 (0x2L): leftDrawable
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
