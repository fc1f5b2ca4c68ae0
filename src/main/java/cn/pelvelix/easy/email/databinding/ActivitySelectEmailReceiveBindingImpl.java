/*
 * Connects the receive-selection screen's views to a click listener, a left drawable and a title
 * text. The click listener goes to the completion button and the title bar, and the other two go
 * only to the title bar. The constructor maps 9 slots: the root at 0, the button at 1, the title
 * bar include at 2, and views found by id at 3 to 8. It then invalidates everything so the first
 * pass applies all values. Setters set one bit each in mDirtyFlags. executeBindings clears the
 * bits, runs each block whose mask matches, and then executes the title bar's own bindings.
 */
package cn.pelvelix.easy.email.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.common.R;
import cn.pelvelix.easy.email.BR;

public class ActivitySelectEmailReceiveBindingImpl extends ActivitySelectEmailReceiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 is the slot count. The title_bar include under root 0 is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {R.layout.title_bar});
        // The search row, search field and three lists are only exposed as fields. No variable is
        // bound to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.cl_search, 3);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.et_search, 4);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.rv_account_list, 5);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.rv_search_list, 6);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.cl_selected, 7);
        sViewsWithIds.put(cn.pelvelix.easy.email.R.id.rv_selected, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySelectEmailReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySelectEmailReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 means the title bar is observed as field 0. The casts follow the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (cn.pelvelix.comeasy.view.ClearEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[2]
            );
        // Clears the tags mapBindings used to find the button and root layout.
        this.btComplete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBarRoot);
        setRootTag(root);
        // Ensures the first executeBindings applies all three values, even while they are null.
        invalidateAll();
    }

    /**
     * Bit 4 (0x10) belongs to no variable but appears in all three masks. For example, 0x10 & 0x14
     * = 0x10, so each block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The title bar keeps separate dirty state, so it is invalidated on its own.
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
        // Bindings also count as pending while only the title bar has unapplied changes.
        if (titleBarRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Unknown ids return false and leave the binding unchanged. The title text branch casts to
     * String.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.leftDrawable == variableId) {
            setLeftDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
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
        super.requestRebind();
    }
    /**
     * Sets bit 0x4. The views stay unchanged until executeBindings reaches the 0x14 block.
     */
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which is part of the 0x18 mask.
     */
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarRoot.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only field 0, the title bar, is observed, so any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarRoot((cn.pelvelix.common.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change sets bit 0x1. None of the masks 0x18, 0x12 or 0x14 contains it, so it
     * only makes hasPendingBindings true.
     */
    private boolean onChangeTitleBarRoot(cn.pelvelix.common.databinding.TitleBarBinding TitleBarRoot, int fieldId) {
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
        // Copying and clearing under the lock means a setter that runs mid-pass sets bits for the
        // next pass rather than losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable leftDrawable = mLeftDrawable;
        java.lang.String titleText = mTitleText;
        android.view.View.OnClickListener click = mClick;

        // The mask 0x18 is the click bit 0x8 plus 0x10. A null listener is passed through and
        // replaces any earlier one on both targets.
        if ((dirtyFlags & 0x18L) != 0) {
            this.btComplete.setOnClickListener(click);
            this.titleBarRoot.setTitleClick(click);
        }
        // The mask 0x12 is the drawable bit 0x2 plus 0x10. For example, if only setLeftDrawable
        // ran, the flags are 0x2. Then 0x2 & 0x18 = 0, 0x2 & 0x14 = 0 and 0x2 & 0x12 = 0x2, so
        // only setLeftUrl runs.
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleBarRoot.setLeftUrl(leftDrawable);
        }
        // The mask 0x14 is the title bit 0x4 plus 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleBarRoot.setTitleText(titleText);
        }
        // Runs last, so the values pushed into the title bar above are applied in this same pass.
        executeBindingsOn(titleBarRoot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarRoot
        flag 1 (0x2L): leftDrawable
        flag 2 (0x4L): titleText
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
