/*
 * Pushes four bindable values into fragment_email's views using dirty bits: each setter stores its
 * value, sets one bit and requests a rebind, and executeBindings later takes and clears the bits
 * under the lock, then updates only the views whose mask matches. Views are found once at
 * construction by mapBindings, from binding tags, the include table and the id table, and handed
 * to the parent class as typed fields. The included title bar is a child binding that shares this
 * binding's lifecycle owner, invalidation and pending state, and it is executed at the end of each
 * pass. Bit 0x20 stands for a full refresh and lies in every mask, so invalidateAll reapplies
 * every value.
 */
package cn.pelvelix.easy.email.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.pelvelix.easy.email.BR;
import cn.pelvelix.easy.email.R;

/**
 * Binding of fragment_email: the click listener goes to the title bar and to every tappable view,
 * the two drawables to the title bar's right icon and right text, and isEdit shows the edit bars
 * and hides the write button.
 */
public class FragmentEmailBindingImpl extends FragmentEmailBinding {

    /**
     * Include table handed to mapBindings; it is filled once in the static block and shared by
     * every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding tag; mapBindings stores each view it finds under one of
     * these ids into the paired slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 are the views tagged binding_N, 12 the included title bar, 13 to 29 the
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        // Index 0 is the slot of the view holding the include, the root layout; the three parallel
        // arrays give the include's name, its slot and the layout, so they must stay the same
        // length.
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {12},
            new int[] {cn.pelvelix.common.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_select_num, 13);
        sViewsWithIds.put(R.id.cl_login, 14);
        sViewsWithIds.put(R.id.iv_email, 15);
        sViewsWithIds.put(R.id.tv_bind_email, 16);
        sViewsWithIds.put(R.id.et_account, 17);
        sViewsWithIds.put(R.id.et_password, 18);
        sViewsWithIds.put(R.id.cb_show_password, 19);
        sViewsWithIds.put(R.id.cl_email, 20);
        sViewsWithIds.put(R.id.cl_search, 21);
        sViewsWithIds.put(R.id.et_search, 22);
        sViewsWithIds.put(R.id.tab_layout, 23);
        sViewsWithIds.put(R.id.tab_item_unread, 24);
        sViewsWithIds.put(R.id.srl_refresh, 25);
        sViewsWithIds.put(R.id.rv_email, 26);
        sViewsWithIds.put(R.id.cl_search_email, 27);
        sViewsWithIds.put(R.id.srl_search, 28);
        sViewsWithIds.put(R.id.rv_search, 29);
    }
    /**
     * Root layout from slot 0; its tag is cleared below and it takes no bound value.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root once and returns all 30 slots for the private constructor to
     * cast.
     */
    public FragmentEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type found in its slot, or construction throws
     * ClassCastException, and the argument order must match the parent constructor's parameters.
     */
    private FragmentEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included title bar, observed as field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (cn.pelvelix.comeasy.view.ClearEditText) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[25]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[28]
            , (com.google.android.material.tabs.TabItem) bindings[24]
            , (com.google.android.material.tabs.TabLayout) bindings[23]
            , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags on the views that receive values; mapBindings needed them only
        // to locate these views.
        this.btEnter.setTag(null);
        this.clEdit.setTag(null);
        this.clEditBottom.setTag(null);
        this.ivClear.setTag(null);
        this.ivWriteEmail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title bar as a child binding, so its rebind requests are handled through
        // this binding.
        setContainedBinding(this.titleBarRoot);
        this.tvAll.setTag(null);
        this.tvAllRead.setTag(null);
        this.tvCancel.setTag(null);
        this.tvDelete.setTag(null);
        this.tvMark.setTag(null);
        this.tvMove.setTag(null);
        // Stores this binding on the root view so it can be fetched back from that view.
        setRootTag(root);
        // Schedules the first full bind so values reach the views even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x20 alone satisfies every mask tested in
                // executeBindings, so all values are reapplied.
                mDirtyFlags = 0x20L;
        }
        // The title bar keeps its own flags, so it has to be invalidated separately.
        titleBarRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own bit counts, including 0x1 from a title-bar change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no own bits set, the answer follows the title bar's pending state.
        if (titleBarRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each BR id routes to its typed setter; a value of the wrong type throws
        // ClassCastException, while null passes through.
        if (BR.rightDrawable == variableId) {
            setRightDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.rightTvDrawable == variableId) {
            setRightTvDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.isEdit == variableId) {
            setIsEdit((java.lang.Boolean) variable);
        }
        else {
            // Ids this layout does not declare are ignored and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRightDrawable(@Nullable android.graphics.drawable.Drawable RightDrawable) {
        // The value is written before the bit is set, so a pass that sees the bit after taking the
        // lock also sees the new value.
        this.mRightDrawable = RightDrawable;
        synchronized(this) {
            // Bit 0x2 reruns only the right-icon binding, plus whatever other bits are set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rightDrawable);
        super.requestRebind();
    }
    @Override
    public void setRightTvDrawable(@Nullable android.graphics.drawable.Drawable RightTvDrawable) {
        this.mRightTvDrawable = RightTvDrawable;
        synchronized(this) {
            // Bit 0x4 reruns only the right-text icon binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rightTvDrawable);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 reapplies the listener to all ten click targets, the title bar included.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setIsEdit(@Nullable java.lang.Boolean IsEdit) {
        this.mIsEdit = IsEdit;
        synchronized(this) {
            // Bit 0x10 recomputes both visibility values from the new flag.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isEdit);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes under the same lifecycle owner as this
        // binding.
        titleBarRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar, the single observed field declared in the constructor;
        // other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarRoot((cn.pelvelix.common.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarRoot(cn.pelvelix.common.databinding.TitleBarBinding TitleBarRoot, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. That bit is in none of
        // executeBindings' masks, but it keeps hasPendingBindings true until a pass clears it, and
        // the title bar is rerun at the end of every pass anyway.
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
            // The bits are copied and zeroed in one locked step, so a setter running during this
            // pass sets fresh bits for a later pass and none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every view in this pass gets the same value.
        android.graphics.drawable.Drawable rightDrawable = mRightDrawable;
        android.graphics.drawable.Drawable rightTvDrawable = mRightTvDrawable;
        android.view.View.OnClickListener click = mClick;
        java.lang.Boolean isEdit = mIsEdit;
        int isEditViewVISIBLEViewGONE = 0;
        int isEditViewGONEViewVISIBLE = 0;

        // 0x30 covers isEdit (0x10) and a full refresh (0x20).
        if ((dirtyFlags & 0x30L) != 0) {

                // a null isEdit counts as false
                boolean androidxDatabindingViewDataBindingSafeUnboxIsEdit = androidx.databinding.ViewDataBinding.safeUnbox(isEdit);
            if((dirtyFlags & 0x30L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsEdit) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read isEdit ? View.VISIBLE : View.GONE
                isEditViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isEdit ? View.GONE : View.VISIBLE
                isEditViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsEdit) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {
            // api target 1

            this.btEnter.setOnClickListener(click);
            // This block runs for click (0x8) or a full refresh. One listener serves all ten
            // targets, so it has to tell them apart by the view it receives, and a null click
            // removes the listeners.
            this.ivClear.setOnClickListener(click);
            this.ivWriteEmail.setOnClickListener(click);
            // The title bar gets the listener as one of its own variables, and it is applied when
            // executeBindingsOn runs that binding below.
            this.titleBarRoot.setTitleClick(click);
            this.tvAll.setOnClickListener(click);
            this.tvAllRead.setOnClickListener(click);
            this.tvCancel.setOnClickListener(click);
            this.tvDelete.setOnClickListener(click);
            this.tvMark.setOnClickListener(click);
            this.tvMove.setOnClickListener(click);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            this.clEdit.setVisibility(isEditViewVISIBLEViewGONE);
            // The edit bars take the first value and the write button the second. With isEdit
            // true, clEdit and clEditBottom show and ivWriteEmail is GONE; false or null does the
            // reverse, so the bars and the button are never visible together after a pass.
            this.clEditBottom.setVisibility(isEditViewVISIBLEViewGONE);
            this.ivWriteEmail.setVisibility(isEditViewGONEViewVISIBLE);
        }
        // 0x22 means rightDrawable or a full refresh; the drawable goes to a title-bar variable,
        // not straight onto a view.
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1

            this.titleBarRoot.setRightUrl(rightDrawable);
        }
        // 0x24 means rightTvDrawable or a full refresh.
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1

            this.titleBarRoot.setRightTextUrl(rightTvDrawable);
        }
        // Runs the title bar's pending bindings now, so the values handed to it above take effect
        // in this same pass.
        executeBindingsOn(titleBarRoot);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarRoot
        flag 1 (0x2L): rightDrawable
        flag 2 (0x4L): rightTvDrawable
        flag 3 (0x8L): click
        flag 4 (0x10L): isEdit
        flag 5 (0x20L): null
        flag 6 (0x40L): isEdit ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isEdit ? View.VISIBLE : View.GONE
        flag 8 (0x100L): isEdit ? View.GONE : View.VISIBLE
        flag 9 (0x200L): isEdit ? View.GONE : View.VISIBLE
    flag mapping end*/
    //end
}
