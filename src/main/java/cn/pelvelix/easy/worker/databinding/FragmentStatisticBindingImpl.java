/*
 * Fills in the attendance statistics screen binding, which nests the common title bar and shows or
 * hides the absence and rest marks by day status. The constructor maps the tree into 20 slots,
 * registers the title bar as observed field 0 and starts a full rebind. Each setter stores its
 * value, sets one dirty bit and asks for a rebind. executeBindings takes and clears the bits under
 * the lock, updates only the views whose bits are set, then runs the title bar's own pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all reach into the title bar
 * too, so it stays in step with this binding.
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
 * Binds fragment_statistic. The click listener goes to the title bar and the two links; status
 * tells what the selected day was: 0 normal, 1 absent (the error mark and the handling link show),
 * 2 no record and 3 on leave (the rest mark shows with its text).
 */
public class FragmentStatisticBindingImpl extends FragmentStatisticBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, the title bar include is 1, the tagged views 2 to 6, then the views
        // with ids from 7 on.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The root's include goes in slot 1 with layout title_bar from the common module, so slot
        // 1 holds a TitleBarBinding rather than a view.
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {cn.pelvelix.common.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        // Views found only by id fill slots 7 to 19; they get no bindings and keep their tags.
        sViewsWithIds.put(R.id.calendar_view, 7);
        sViewsWithIds.put(R.id.cl_calendar, 8);
        sViewsWithIds.put(R.id.cl_statistic, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.line_m, 11);
        sViewsWithIds.put(R.id.rv_clock_in_apply, 12);
        sViewsWithIds.put(R.id.rv_statistic, 13);
        sViewsWithIds.put(R.id.tv_calendar_title, 14);
        sViewsWithIds.put(R.id.tv_month, 15);
        sViewsWithIds.put(R.id.tv_statistic, 16);
        sViewsWithIds.put(R.id.tv_statistic_end, 17);
        sViewsWithIds.put(R.id.tv_work_time, 18);
        sViewsWithIds.put(R.id.week_bar, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentStatisticBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 matches the IncludedLayouts size: the root, the title bar, five tagged views and
        // thirteen views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentStatisticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the included title bar, local field 0.
        super(bindingComponent, root, 1
            , (cn.pelvelix.calendar.calendar.Miui9Calendar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (cn.pelvelix.calendar.view.WeekBar) bindings[19]
            );
        // The five tagged views and the root drop their binding tags once found.
        this.ivRest.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the nested binding as local field 0, so its changes reach onFieldChange with
        // that id.
        setContainedBinding(this.titleBarRoot);
        this.tvError.setTag(null);
        this.tvHandleErr.setTag(null);
        this.tvMyMonth.setTag(null);
        this.tvRest.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind flag, and assigning drops any partial bits. The title
                // bar is invalidated too, so it rebinds all of its own values.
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
        // Pending work in the nested title bar also counts, since executeBindings runs it.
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
        else if (BR.status == variableId) {
            // Casts to Integer, so a value of any other type throws ClassCastException here.
            setStatus((java.lang.Integer) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.leftDrawable);
        super.requestRebind();
    }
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
    public void setStatus(@Nullable java.lang.Integer Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the nested binding observes with the same lifecycle owner.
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
        // Only a change of every property (BR._all) sets bit 0x1, and the title bar's values are
        // applied by executeBindingsOn at the end of the pass. Returning true asks the base class
        // for a rebind; any other field id returns false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable leftDrawable = mLeftDrawable;
        android.view.View.OnClickListener click = mClick;
        java.lang.Integer status = mStatus;

        // 0x14 is click plus full rebind. The title bar's title click and the two links share one
        // listener.
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleBarRoot.setTitleClick(click);
            this.tvHandleErr.setOnClickListener(click);
            this.tvMyMonth.setOnClickListener(click);
        }
        // 0x12 is the drawable plus full rebind; the title bar receives it through setLeftUrl.
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleBarRoot.setLeftUrl(leftDrawable);
        }
        // 0x18 is status plus full rebind. Example: status 1 shows tvError and tvHandleErr and
        // hides both rest views. Status 3 hides the error pair, shows ivRest and tvRest, and picks
        // statistic_on_leave.
        if ((dirtyFlags & 0x18L) != 0) {
            // A null status shows neither mark.
            int statusValue = status == null ? -1 : status;
            boolean absent = statusValue == 1;
            // Statuses 2 and 3 share the rest views and differ only in their text. Any other
            // value, 0 and null (-1) included, hides them.
            boolean resting = statusValue == 2 || statusValue == 3;
            this.tvError.setVisibility(absent ? View.VISIBLE : View.GONE);
            this.tvHandleErr.setVisibility(absent ? View.VISIBLE : View.GONE);
            this.ivRest.setVisibility(resting ? View.VISIBLE : View.GONE);
            this.tvRest.setVisibility(resting ? View.VISIBLE : View.GONE);
            // The text is set whatever the status, so a hidden tvRest still holds the no-record
            // string for 0, 1 or null.
            this.tvRest.setText(getRoot().getResources().getString(
                    statusValue == 3 ? R.string.statistic_on_leave : R.string.statistic_no_record));
        }
        // Only a full rebind sets the title, because its string does not depend on any variable.
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleBarRoot.setTitleText(getRoot().getResources().getString(R.string.check_clock_in));
        }
        // Runs the title bar's pending bindings after its variables were set above, so they take
        // effect in this same pass.
        executeBindingsOn(titleBarRoot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarRoot
        flag 1 (0x2L): leftDrawable
        flag 2 (0x4L): click
        flag 3 (0x8L): status
        flag 4 (0x10L): null
    flag mapping end*/
}
