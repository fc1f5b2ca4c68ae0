/*
 * Concrete binding for the clock-in rule screen. When built, it resolves the inflated view tree
 * into a 31-slot array and passes the slots to the abstract parent's constructor. Pending work is
 * tracked in a bitmask, mDirtyFlags: bit 0 is the title bar, bit 1 is leftDrawable, bit 2 is
 * click, and bit 3 means a full rebind. The setters and invalidateAll set bits and request a
 * rebind. executeBindings later takes a snapshot of the mask, clears it and pushes only the
 * affected values into the three arrow views and the nested title bar binding. The title bar is
 * handled as a contained child: its pending work, invalidation and lifecycle owner follow this
 * binding's.
 */
package cn.pelvelix.easy.worker.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.easy.worker.R;
import cn.pelvelix.common.databinding.TitleBarBinding;
import cn.pelvelix.easy.worker.BR;

public class ActivityClockInRuleBindingImpl extends ActivityClockInRuleBinding {

    /**
     * Slot 1, the inner ConstraintLayout, includes the title_bar layout, and that binding is
     * stored in slot 5 of the 31-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"title_bar"},
            new int[] {5},
            new int[] {cn.pelvelix.common.R.layout.title_bar});
        // Maps the ids of views that have no binding expressions to array slots 6 through 30;
        // slots 0 to 5 are found through the layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_head_bg, 6);
        sViewsWithIds.put(R.id.iv_head, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_company, 9);
        sViewsWithIds.put(R.id.cl_time, 10);
        sViewsWithIds.put(R.id.tv_title_time, 11);
        sViewsWithIds.put(R.id.view_line_time, 12);
        sViewsWithIds.put(R.id.tv_content_time, 13);
        sViewsWithIds.put(R.id.tv_work_time, 14);
        sViewsWithIds.put(R.id.tv_work_week, 15);
        sViewsWithIds.put(R.id.group_time, 16);
        sViewsWithIds.put(R.id.cl_range, 17);
        sViewsWithIds.put(R.id.tv_title_range, 18);
        sViewsWithIds.put(R.id.view_line_range, 19);
        sViewsWithIds.put(R.id.tv_content_range_place, 20);
        sViewsWithIds.put(R.id.rv_work_range_place, 21);
        sViewsWithIds.put(R.id.tv_content_range_wifi, 22);
        sViewsWithIds.put(R.id.tv_work_range_wifi, 23);
        sViewsWithIds.put(R.id.group_range, 24);
        sViewsWithIds.put(R.id.group_range_wifi, 25);
        sViewsWithIds.put(R.id.cl_more, 26);
        sViewsWithIds.put(R.id.tv_title_more, 27);
        sViewsWithIds.put(R.id.view_line_more, 28);
        sViewsWithIds.put(R.id.tv_work_more, 29);
        sViewsWithIds.put(R.id.group_more, 30);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slots 0 and 1 hold the scroll root and the inner layout; they are kept here only so their
     * tags can be cleared during construction.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ActivityClockInRuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 31-slot array using sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityClockInRuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed field, the title bar binding, which is local
        // field 0 in onFieldChange; each array index must match the parameter order, for example
        // clMore is slot 26.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[12]
            );
        // The tags that let mapBindings find these bound views are cleared once the views are
        // resolved.
        this.ivArrowMore.setTag(null);
        this.ivArrowRange.setTag(null);
        this.ivArrowTime.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the title bar as a contained binding routes its change notifications to
        // onFieldChange under local field 0.
        setContainedBinding(this.titleBarRoot);
        // Tags the root with this binding so that later lookups from the root view find it.
        setRootTag(root);
        // mDirtyFlags starts with every bit set, but invalidateAll replaces it with 0x8, so the
        // first pass runs every block in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than OR-ing it in; bit 3 alone satisfies the 0xc, 0xa and 0x8
                // masks, so every block runs.
                mDirtyFlags = 0x8L;
        }
        titleBarRoot.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit of its own is set, or if the nested title bar has pending
     * work of its own.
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
     * Dispatches by BR id; an unknown id returns false and changes nothing, and a value of the
     * wrong type throws ClassCastException when cast.
     */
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
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 1 (0x2), notifies observers of BR.leftDrawable and schedules a
     * rebind; the views change only when executeBindings runs.
     */
    @Override
    public void setLeftDrawable(@Nullable android.graphics.drawable.Drawable LeftDrawable) {
        this.mLeftDrawable = LeftDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.leftDrawable);
        super.requestRebind();
    }
    /**
     * Same pattern as setLeftDrawable, using bit 2 (0x4) and BR.click.
     */
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that observers inside the title bar follow the same lifecycle as
        // this binding.
        titleBarRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarRoot((cn.pelvelix.common.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarRoot(cn.pelvelix.common.databinding.TitleBarBinding TitleBarRoot, int fieldId) {
        // Only a BR._all change sets bit 0; returning true lets the base class schedule a rebind,
        // and that pass ends by running the title bar's bindings.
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
        // Taking a snapshot and clearing under the lock means a setter called during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable leftDrawable = mLeftDrawable;
        android.view.View.OnClickListener click = mClick;
        // 0xc is click (0x4) or full rebind (0x8); for example, after only setClick the mask is
        // 0x4, which passes this check (0x4 & 0xc = 0x4) but fails the 0xa check.
        if ((dirtyFlags & 0xcL) != 0) {

            this.ivArrowMore.setOnClickListener(click);
            this.ivArrowRange.setOnClickListener(click);
            this.ivArrowTime.setOnClickListener(click);
            this.titleBarRoot.setTitleClick(click);
        }
        // 0xa is leftDrawable (0x2) or full rebind (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleBarRoot.setLeftUrl(leftDrawable);
        }
        // The title is a constant string resource, so it is set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleBarRoot.setTitleText(getRoot().getResources().getString(R.string.show_rules_detail));
        }
        // Runs the title bar's pending bindings now, after its variables have been set above.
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
