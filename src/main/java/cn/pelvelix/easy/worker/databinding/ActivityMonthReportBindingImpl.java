/*
 * Connects the month report layout to its included title bar. The constructor maps seven views,
 * and four bindable values (left drawable, right drawable, click listener, right-side text) are
 * passed on to the title bar's own binding. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * same lock and pushes only the values whose bits are set. Bit 0x20 means everything is stale, so
 * a full invalidation also loads the title text from a string resource.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.pelvelix.common.R;
import cn.pelvelix.easy.worker.BR;

public class ActivityMonthReportBindingImpl extends ActivityMonthReportBinding {

    /**
     * Describes the single include: slot 1 of the seven-slot bindings array holds the title bar
     * layout, nested under slot 0.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views reached by id rather than by tag, each mapped to its slot (2 to 6) in the array the
     * private constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"title_bar"},
                new int[]{1},
                new int[]{R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.pelvelix.easy.worker.R.id.view_head_bg, 2);
        sViewsWithIds.put(cn.pelvelix.easy.worker.R.id.iv_head, 3);
        sViewsWithIds.put(cn.pelvelix.easy.worker.R.id.tv_name, 4);
        sViewsWithIds.put(cn.pelvelix.easy.worker.R.id.tv_company, 5);
        sViewsWithIds.put(cn.pelvelix.easy.worker.R.id.rv_month_report, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMonthReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 is the root ConstraintLayout, 1 the title bar binding, and
        // 2 to 6 the id-mapped views from the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityMonthReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one is titleBarRoot, handled as
        // localFieldId 0 in onFieldChange. Each cast depends on the slot numbers set in the static
        // block, so changing those numbers breaks these casts.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBarRoot);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x20, so the first
        // executeBindings pushes every value and the title string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x20 passes every mask in executeBindings. The
            // title bar is invalidated as well because it keeps its own flags.
            mDirtyFlags = 0x20L;
        }
        titleBarRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.rightDrawable == variableId) {
            setRightDrawable((android.graphics.drawable.Drawable) variable);
        } else if (BR.leftDrawable == variableId) {
            setLeftDrawable((android.graphics.drawable.Drawable) variable);
        } else if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else if (BR.rightText == variableId) {
            setRightText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The next three setters follow the same pattern with bits 0x4, 0x8 and 0x10: store the field,
     * set the bit under the lock, notify observers of that property, then schedule a rebind.
     */
    public void setRightDrawable(@Nullable android.graphics.drawable.Drawable RightDrawable) {
        this.mRightDrawable = RightDrawable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rightDrawable);
        super.requestRebind();
    }

    public void setLeftDrawable(@Nullable android.graphics.drawable.Drawable LeftDrawable) {
        this.mLeftDrawable = LeftDrawable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.leftDrawable);
        super.requestRebind();
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setRightText(@Nullable java.lang.String RightText) {
        this.mRightText = RightText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.rightText);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBarRoot((cn.pelvelix.common.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBarRoot(cn.pelvelix.common.databinding.TitleBarBinding TitleBarRoot, int fieldId) {
        // Only a whole-object change (BR._all) of the title bar sets bit 0x1 and returns true; a
        // change to a single property returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable rightDrawable = mRightDrawable;
        android.graphics.drawable.Drawable leftDrawable = mLeftDrawable;
        android.view.View.OnClickListener click = mClick;
        java.lang.String rightText = mRightText;

        // Each mask is the value's own bit plus 0x20. Example: after only setRightText, dirtyFlags
        // is 0x10. Only the 0x30 test passes, so only the right text is forwarded.
        if ((dirtyFlags & 0x24L) != 0) {
            this.titleBarRoot.setLeftUrl(leftDrawable);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.titleBarRoot.setRightTextUrl(rightDrawable);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.titleBarRoot.setRightText(rightText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.titleBarRoot.setTitleClick(click);
        }
        // No setter sets 0x20, so the title string is read only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.titleBarRoot.setTitleText(getRoot().getResources().getString(cn.pelvelix.easy.worker.R.string.my_month_report));
        }
        // Runs the title bar's own pending bindings now, so the values just set on it reach its
        // views in this same pass.
        executeBindingsOn(titleBarRoot);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
