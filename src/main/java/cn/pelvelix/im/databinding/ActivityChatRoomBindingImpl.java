/*
 * Binds this layout to six variables: three title values (leftText, leftDrawable, rightDrawable)
 * forwarded to an included title bar, a status text, a bottom-enable flag and one click listener.
 * The constructor resolves fifteen view slots through mapBindings, using the include and id tables
 * built in the static block, then marks everything dirty. Each setter stores its value, sets one
 * bit in mDirtyFlags and schedules a rebind. executeBindings later snapshots and clears those bits
 * under the lock and touches only the views whose bit is set. The included title bar is bound in
 * the same pass and shares the lifecycle owner.
 */
package cn.pelvelix.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.common.R;
import cn.pelvelix.im.BR;

public class ActivityChatRoomBindingImpl extends ActivityChatRoomBinding  {

    /**
     * Describes the one included layout: the view in slot 1 hosts the title_bar layout, whose
     * binding lands in slot 8 of the fifteen-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"title_bar"},
            new int[] {8},
            new int[] {R.layout.title_bar});
        // Views found by resource id get fixed slots 9 to 14; slots 0 to 7 are filled by
        // mapBindings from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.pelvelix.im.R.id.srl_refresh, 9);
        sViewsWithIds.put(cn.pelvelix.im.R.id.bottom_view, 10);
        sViewsWithIds.put(cn.pelvelix.im.R.id.emoji_keyboard, 11);
        sViewsWithIds.put(cn.pelvelix.im.R.id.bottom_top_line, 12);
        sViewsWithIds.put(cn.pelvelix.im.R.id.chat_eidt, 13);
        sViewsWithIds.put(cn.pelvelix.im.R.id.smiling_face, 14);
    }
    /**
     * Container at slot 1; the include table places the title bar inside it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityChatRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the fifteen-slot array that the private
        // constructor casts from; a slot holding a view of another type fails there with
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityChatRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class how many observable local fields exist; the included title
        // bar is local field 0, which onFieldChange handles. Slots are passed in the order the
        // base constructor declares its views, not in slot order.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[8]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the binding tags mapBindings read; the included title bar is not cleared but
        // registered as a contained binding instead.
        this.chatEidtView.setTag(null);
        this.chatList.setTag(null);
        this.disabledBotoom.setTag(null);
        this.disabledDes.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootView.setTag(null);
        this.selectPic.setTag(null);
        setContainedBinding(this.titleBarRoot);
        this.voiceIcon.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x80, which every mask in executeBindings includes, so the
     * next pass reapplies each binding; the title bar is invalidated too so it rebinds in the same
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        titleBarRoot.invalidateAll();
        requestRebind();
    }

    /**
     * True while any bit is set here or the included title bar still has work; the lock guards
     * only the read of mDirtyFlags.
     */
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

    /**
     * Routes a BR id to its typed setter and returns false for ids this layout does not declare. A
     * value of the wrong type fails with ClassCastException at the cast, while null passes through
     * to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.leftText == variableId) {
            setLeftText((java.lang.String) variable);
        }
        else if (BR.rightDrawable == variableId) {
            setRightDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.leftDrawable == variableId) {
            setLeftDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.status == variableId) {
            setStatus((java.lang.String) variable);
        }
        else if (BR.bottomEnable == variableId) {
            setBottomEnable((java.lang.Boolean) variable);
        }
        else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * observers of this binding, then schedule a rebind. leftText's bit is 0x2, which
     * executeBindings forwards to the title bar.
     */
    @Override
    public void setLeftText(@Nullable String LeftText) {
        this.mLeftText = LeftText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.leftText);
        super.requestRebind();
    }
    @Override
    public void setRightDrawable(@Nullable android.graphics.drawable.Drawable RightDrawable) {
        this.mRightDrawable = RightDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.rightDrawable);
        super.requestRebind();
    }
    @Override
    public void setLeftDrawable(@Nullable android.graphics.drawable.Drawable LeftDrawable) {
        this.mLeftDrawable = LeftDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.leftDrawable);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable String Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    /**
     * A null Boolean is accepted here and later read as false by safeUnbox.
     */
    @Override
    public void setBottomEnable(@Nullable java.lang.Boolean BottomEnable) {
        this.mBottomEnable = BottomEnable;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.bottomEnable);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Forwarding the owner lets the included title bar follow the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarRoot.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the included title bar, is observed; any other id reports no change.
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
     * Only a whole-object change (BR._all) of the title bar sets bit 0x1 and reports true; a
     * change of a single field is ignored here.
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

    /**
     * Snapshots and clears the dirty bits under the lock, so setter calls made while views update
     * set fresh bits and cause another pass instead of being lost; fields are copied into locals
     * for the same reason.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String leftText = mLeftText;
        android.graphics.drawable.Drawable rightDrawable = mRightDrawable;
        android.graphics.drawable.Drawable leftDrawable = mLeftDrawable;
        java.lang.String status = mStatus;
        java.lang.Boolean bottomEnable = mBottomEnable;
        android.view.View.OnClickListener click = mClick;
        int bottomEnableVisibleAndroidViewViewGONEViewVISIBLE = 0;
        int bottomEnableVisibleAndroidViewViewVISIBLEViewGONE = 0;

        // Mask 0xa0 is bottomEnable (0x20) or a full invalidation (0x80). safeUnbox turns null
        // into false, so with no value chatEidtView is GONE and disabledBotoom is VISIBLE; with
        // true the two swap.
        if ((dirtyFlags & 0xa0L) != 0) {
                    boolean bottomEnableUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(bottomEnable);

                    // read bottomEnable ? VISIBLE : GONE
                    bottomEnableVisibleAndroidViewViewVISIBLEViewGONE = ((bottomEnableUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read bottomEnable ? GONE : VISIBLE
                    bottomEnableVisibleAndroidViewViewGONEViewVISIBLE = ((bottomEnableUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // 0xc0 covers click (0x40) plus full invalidation. The same listener goes to chatList,
        // selectPic, voiceIcon and the title bar's title, so it must tell views apart by the View
        // it receives.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.chatList.setOnClickListener(click);
            this.selectPic.setOnClickListener(click);
            this.titleBarRoot.setTitleClick(click);
            this.voiceIcon.setOnClickListener(click);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.chatEidtView.setVisibility(bottomEnableVisibleAndroidViewViewVISIBLEViewGONE);
            this.disabledBotoom.setVisibility(bottomEnableVisibleAndroidViewViewGONEViewVISIBLE);
        }
        // Example: setStatus alone leaves 0x10, which matches only the 0x90 mask, so disabledDes
        // is the only view updated.
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disabledDes, status);
        }
        // Bits 0x2, 0x8 and 0x4 forward leftText, leftDrawable and rightDrawable to the included
        // binding's setters.
        if ((dirtyFlags & 0x82L) != 0) {

            this.titleBarRoot.setLeftText(leftText);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.titleBarRoot.setLeftTextUrl(leftDrawable);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.titleBarRoot.setRightUrl(rightDrawable);
        }
        // Runs the title bar's pending bindings now, so values just forwarded show in the same
        // pass, whether or not any bit here was set.
        executeBindingsOn(titleBarRoot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarRoot
        flag 1 (0x2L): leftText
        flag 2 (0x4L): rightDrawable
        flag 3 (0x8L): leftDrawable
        flag 4 (0x10L): status
        flag 5 (0x20L): bottomEnable
        flag 6 (0x40L): click
        flag 7 (0x80L): null
    flag mapping end*/
}
