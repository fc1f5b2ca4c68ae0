/*
 * Implements the user-head binding. It maps the inflated views into slots, tracks changed
 * variables in a bit set and pushes their values into the included title bar. A setter stores its
 * value, sets its bit under the object lock and requests a rebind; executeBindings then swaps the
 * bits out and calls only the title bar setters whose bit or the full-invalidate bit is set. The
 * title bar is observed as local field 0, and invalidateAll, pending checks and the lifecycle
 * owner are forwarded to it.
 */
package cn.pelvelix.easy.mine.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.easy.mine.BR;
import cn.pelvelix.easy.mine.R;

/**
 * Dirty bits: 0x1 titleBarRoot, 0x2 click, 0x4 leftDrawable, 0x8 rightDrawable, 0x10 for a full
 * invalidate.
 */
public class ActivityUserHeadBindingImpl extends ActivityUserHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the included title bar at 1 and the head image at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The title_bar include sits under the root in slot 0 and is mapped to slot 1, which the
        // constructor casts to TitleBarBinding.
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {cn.pelvelix.common.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.giv_head, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of three slots using the include
        // and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityUserHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the title bar, with id 0 as
        // onFieldChange expects.
        super(bindingComponent, root, 1
            , (cn.pelvelix.comeasy.view.widget.GestureImageView) bindings[2]
            , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's marker tag once mapping is done; setRootTag then attaches this binding
        // to the root so it can be retrieved from the view.
        this.mboundView0.setTag(null);
        // The title bar is a child binding, so its changes and lifecycle follow this one.
        setContainedBinding(this.titleBarRoot);
        setRootTag(root);
        // Starts with every variable dirty, so the first pass sends the initial null listener and
        // drawables to the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, because 0x10 alone satisfies all three variable tests
                // in executeBindings.
                mDirtyFlags = 0x10L;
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
        if (titleBarRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.leftDrawable == variableId) {
            setLeftDrawable((Drawable) variable);
        }
        else if (BR.rightDrawable == variableId) {
            setRightDrawable((Drawable) variable);
        }
        else {
            // Unknown ids report false, so a caller setting variables generically can tell this
            // layout lacks them.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // There is no comparison with the old value, so setting the same listener again still
            // causes a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setLeftDrawable(@Nullable Drawable LeftDrawable) {
        this.mLeftDrawable = LeftDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.leftDrawable);
        super.requestRebind();
    }
    @Override
    public void setRightDrawable(@Nullable Drawable RightDrawable) {
        this.mRightDrawable = RightDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rightDrawable);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object change of the title bar sets bit 0x1. No branch in executeBindings
        // tests that bit, but the non-zero flags make hasPendingBindings true, and the next pass
        // runs executeBindingsOn on the title bar.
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
            // Copies and clears in one locked step, so a setter running during this pass sets its
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        android.graphics.drawable.Drawable leftDrawable = mLeftDrawable;
        android.graphics.drawable.Drawable rightDrawable = mRightDrawable;
        // Each test pairs one variable's bit with the full-invalidate bit 0x10.
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleBarRoot.setTitleClick(click);
        }
        // Example: after only setLeftDrawable the flags are 0x4. The 0x12 and 0x18 tests miss and
        // 0x14 hits, so only setLeftUrl runs.
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleBarRoot.setLeftUrl(leftDrawable);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleBarRoot.setRightUrl(rightDrawable);
        }
        // The title bar runs after its variables are set, so it applies them in this same pass.
        executeBindingsOn(titleBarRoot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarRoot
        flag 1 (0x2L): click
        flag 2 (0x4L): leftDrawable
        flag 3 (0x8L): rightDrawable
        flag 4 (0x10L): null
    flag mapping end*/
}
