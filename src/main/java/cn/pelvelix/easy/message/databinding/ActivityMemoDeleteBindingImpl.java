/*
 * Implements the memo-delete binding, turning variable changes into view updates through a bit
 * mask of pending work. Setters store a value, set one dirty bit, notify observers and request a
 * rebind. executeBindings later snapshots and clears the mask, then applies only the groups whose
 * own bit or the invalidate-all bit 0x40 is set. Setters and executeBindings touch mDirtyFlags
 * only inside synchronized(this). Values for the included title bar are passed to it and flushed
 * with executeBindingsOn at the end of each pass.
 */
package cn.pelvelix.easy.message.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.pelvelix.easy.message.BR;
import cn.pelvelix.easy.message.R;

public class ActivityMemoDeleteBindingImpl extends ActivityMemoDeleteBinding {

    /**
     * Describes the layout for mapBindings: slot 0, the root, contains the title_bar include at
     * slot 4, and five id-bearing views occupy slots 5 to 9, giving 10 slots in all.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {4},
            new int[] {cn.pelvelix.common.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_search, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.tv_warn, 7);
        sViewsWithIds.put(R.id.rv_memo, 8);
        sViewsWithIds.put(R.id.rv_search, 9);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts all-ones, but the constructor's invalidateAll replaces it with the single
     * invalidate-all bit 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityMemoDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMemoDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 hold views found by binding tags rather than ids; the 1 passed here is the
        // count of observed local fields, used by the title bar at field id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (cn.pelvelix.comeasy.view.ClearEditText) bindings[6]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.clOperate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBarRoot);
        this.tvDelete.setTag(null);
        this.tvResume.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x40, which every mask tested in executeBindings includes (0x60,
                // 0x44, 0x50, 0x42), so the next pass reapplies all groups.
                mDirtyFlags = 0x40L;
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
        // Returns false for ids this layout does not declare, letting callers tell whether the
        // variable applied; a value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.titleString == variableId) {
            setTitleString((String) variable);
        }
        else if (BR.leftDrawable == variableId) {
            setLeftDrawable((Drawable) variable);
        }
        else if (BR.rightText == variableId) {
            setRightText((String) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.isEdit == variableId) {
            setIsEdit((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleString(@Nullable String TitleString) {
        this.mTitleString = TitleString;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleString);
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
    public void setRightText(@Nullable String RightText) {
        this.mRightText = RightText;
    }
    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setIsEdit(@Nullable Boolean IsEdit) {
        this.mIsEdit = IsEdit;
        synchronized(this) {
            // Bit 0x20 feeds mask 0x60, so edit mode controls both the operate bar's visibility
            // and the title bar's right text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isEdit);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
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
    private boolean onChangeTitleBarRoot(cn.pelvelix.common.databinding.TitleBarBinding titleBarRoot, int fieldId) {
        // Only a change to all of the title bar's properties marks bit 0x1; a single-field change
        // returns false and schedules nothing.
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
            // Snapshot and reset happen together under the lock, so a setter running during this
            // pass sets a fresh bit that the next pass picks up instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleString = mTitleString;
        android.graphics.drawable.Drawable leftDrawable = mLeftDrawable;
        android.view.View.OnClickListener click = mClick;
        java.lang.Boolean isEdit = mIsEdit;
        java.lang.String rightText = null;
        int boolOprClMemoDelVi = 0;

        // Worked example: setIsEdit(null) sets 0x20, and 0x20 & 0x60 is nonzero, so this block
        // runs, yields false, hides clOperate with GONE and gives the title bar the second label.
        if ((dirtyFlags & 0x60L) != 0) {

                    // a null isEdit counts as false
                    boolean isEdit_ = ViewDataBinding.safeUnbox(isEdit);
                    if((dirtyFlags & 0x60L) != 0) {
                        if(isEdit_) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // The title bar's right text is derived from edit mode here, not from
                    // mRightText: the first label while editing, the second otherwise.
                    rightText = isEdit_ ? "完成" : "编辑";
                    boolOprClMemoDelVi = isEdit_ ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.clOperate.setVisibility(boolOprClMemoDelVi);
            this.titleBarRoot.setRightText(rightText);
        }
        // Example: after only setClick the mask is 0x10, so this test (0x44) and the title test
        // (0x42) fail while the click group below runs.
        if ((dirtyFlags & 0x44L) != 0) {

            this.titleBarRoot.setLeftUrl(leftDrawable);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.titleBarRoot.setTitleClick(click);
            this.tvDelete.setOnClickListener(click);
            this.tvResume.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.titleBarRoot.setTitleText(titleString);
        }
        // Runs after the values above are handed to the title bar, so its own pass applies them
        // now rather than on a later rebind.
        executeBindingsOn(titleBarRoot);
    }
}
