/*
 * Binds a data-binding layout whose root ConstraintLayout holds an included title bar, a commit
 * button, an attachment image and several plain views, and feeds three variables into them: title
 * text, a left drawable and one click listener. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies observers and asks for a rebind. executeBindings later takes and clears
 * those bits under the object lock and applies only the values whose bits, or the full-refresh bit
 * 0x10, are set. It then runs the title bar's own bindings. Invalidation, pending-state checks and
 * the lifecycle owner are passed on to the title bar so both bindings refresh together.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.pelvelix.easy.worker.BR;

public class ActivitySelectTransApprovalBindingImpl extends ActivitySelectTransApprovalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 11 binding slots, indices 0 to 10, that mapBindings fills for this layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The root in slot 0 includes the title_bar layout, and its binding lands at index 3,
        // which becomes titleBarRoot.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {3},
            new int[] {cn.pelvelix.common.R.layout.title_bar});
        // Views that have ids but no expressions get fixed slots 4 to 10 so the constructor can
        // pick them out of the bindings array by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.pelvelix.easy.worker.R.id.cl_trans_user, 4);
        sViewsWithIds.put(cn.pelvelix.easy.worker.R.id.tv_trans_title, 5);
        sViewsWithIds.put(cn.pelvelix.easy.worker.R.id.red_star, 6);
        sViewsWithIds.put(cn.pelvelix.easy.worker.R.id.rv_select_user, 7);
        sViewsWithIds.put(cn.pelvelix.easy.worker.R.id.tv_desc_title, 8);
        sViewsWithIds.put(cn.pelvelix.easy.worker.R.id.et_desc, 9);
        sViewsWithIds.put(cn.pelvelix.easy.worker.R.id.rv_attach, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySelectTransApprovalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills an 11-element array, placing each
        // view at its slot from the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySelectTransApprovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; titleBarRoot is local field 0, which
        // onFieldChange handles. The casts depend on the slot numbers in the static tables
        // matching the layout.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find the views at indices 2, 1 and 0.
        this.btCommit.setTag(null);
        this.ivAttach.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included title bar binding to this one as its container.
        setContainedBinding(this.titleBarRoot);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies all three values, null
        // included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4. Every mask in executeBindings includes it, so all three
                // assignments run. This assignment replaces the all-ones starting value instead of
                // adding to it.
                mDirtyFlags = 0x10L;
        }
        titleBarRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the included title bar still has work
            // queued.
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
        // Dispatches on the BR id. An unknown id changes nothing and returns false, and a value of
        // the wrong type fails at the cast.
        if (BR.titleString == variableId) {
            setTitleString((java.lang.String) variable);
        }
        else if (BR.leftDrawable == variableId) {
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
    public void setTitleString(@Nullable java.lang.String TitleString) {
        this.mTitleString = TitleString;
        synchronized(this) {
            // Bit 0x2 is picked up by mask 0x12 in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.titleString);
        super.requestRebind();
    }
    @Override
    public void setLeftDrawable(@Nullable android.graphics.drawable.Drawable LeftDrawable) {
        this.mLeftDrawable = LeftDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.leftDrawable);
        super.requestRebind();
    }
    @Override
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the title bar, is observed; any other id reports no change.
                return onChangeTitleBarRoot((cn.pelvelix.common.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarRoot(cn.pelvelix.common.databinding.TitleBarBinding TitleBarRoot, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and reports a change. No mask in
        // executeBindings tests 0x1, so the title bar refreshes itself through executeBindingsOn.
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
        // Snapshot and clear under the lock, so a setter called while binding runs sets bits for
        // the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleString = mTitleString;
        android.graphics.drawable.Drawable leftDrawable = mLeftDrawable;
        android.view.View.OnClickListener click = mClick;
        // Example: after only setClick, the flags are 0x8. 0x8 & 0x18 is nonzero, so all three
        // listeners are set, while 0x8 & 0x14 and 0x8 & 0x12 are zero, so the drawable and the
        // title are left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            this.btCommit.setOnClickListener(click);
            this.ivAttach.setOnClickListener(click);
            this.titleBarRoot.setTitleClick(click);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleBarRoot.setLeftUrl(leftDrawable);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleBarRoot.setTitleText(titleString);
        }
        // Runs last so the title bar binds with the inputs set just above.
        executeBindingsOn(titleBarRoot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarRoot
        flag 1 (0x2L): titleString
        flag 2 (0x4L): leftDrawable
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
