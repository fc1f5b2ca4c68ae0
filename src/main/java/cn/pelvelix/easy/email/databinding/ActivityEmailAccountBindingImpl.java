/*
 * Binds the account screen's layout to two variables, a left drawable and a click listener, and
 * passes them to an included title bar binding and a delete view. Each setter stores its value,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags
 * and runs only the branches whose bits are set. Bit 3 stands for the fixed title text and only
 * invalidateAll sets it, so a full invalidation reapplies everything; the included title bar is
 * watched as local field 0 and is flushed at the end of every pass.
 */
package cn.pelvelix.easy.email.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.pelvelix.easy.email.BR;

public class ActivityEmailAccountBindingImpl extends ActivityEmailAccountBinding {

    /**
     * For the root (layout index 0) the included title_bar lands at bindings slot 2 of the 9-slot
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {cn.pelvelix.common.R.layout.title_bar});
        // Maps view ids to bindings slots 3 to 8. Slot 0 is the root, and slot 1 is found through
        // its binding tag rather than an id, because it receives a listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_current_email_title, 3);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_current_email, 4);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.cl_capacity, 5);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_capacity_title, 6);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_capacity, 7);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.pb_capacity, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEmailAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 9-element array from sIncludes and
        // sViewsWithIds; every cast in the private constructor depends on those slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEmailAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserved for the included title bar, which is observed
        // as field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, since the tag is not
        // needed after mapping.
        this.mboundView0.setTag(null);
        // Registers the included binding as a child so its changes are reported back through
        // onFieldChange.
        setContainedBinding(this.titleBarRoot);
        this.tvDelete.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the title text and the current variables, null until set,
        // are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing into them, leaving only bit 3; both the 0xa and 0xc
        // masks include bit 3, so the next pass reapplies the drawable, the listener and the
        // title.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        titleBarRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding keeps its own flags, so pending work there counts even when this
        // binding's flags are 0.
        if (titleBarRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.leftDrawable == variableId) {
            setLeftDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setLeftDrawable(@Nullable android.graphics.drawable.Drawable LeftDrawable) {
        this.mLeftDrawable = LeftDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.leftDrawable);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row are applied in one pass.
        super.requestRebind();
    }
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title bar observes with the same lifecycle as this
        // binding.
        this.titleBarRoot.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object change (BR._all) sets bit 0, and returning true makes the base class
        // request a rebind. Bit 0 is not tested in executeBindings, but each pass still ends by
        // flushing the title bar.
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
        // The flags are read and cleared under the same lock the setters use. A setter that runs
        // during this pass therefore sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable leftDrawable = mLeftDrawable;
        android.view.View.OnClickListener click = mClick;

        // Example: after only setClick the flags are 0x4. Since 0x4 & 0xa is 0, the drawable is
        // skipped; since 0x4 & 0xc is 4, the click branch runs.
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleBarRoot.setLeftUrl(leftDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleBarRoot.setTitleClick(click);
            // The title bar and the delete view share one listener, so the listener has to tell
            // the clicks apart by view.
            this.tvDelete.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleBarRoot.setTitleText("账户");
        }
        // Flushes the included binding's pending changes, including the values just set on it, in
        // this same pass.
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
