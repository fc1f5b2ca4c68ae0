/*
 * Binds the clock-in fragment layout. The constructor resolves twelve view slots from the layout
 * and its included title bar. Each setter stores a variable, sets a bit in mDirtyFlags and
 * schedules a rebind. executeBindings later snapshots and clears those bits under the object lock,
 * then pushes only the changed values onto the views and the nested title bar binding. The title
 * bar is tracked as a child binding, so invalidation, pending checks, the lifecycle owner and
 * execution are all forwarded to it, and bit 0x8 marks a full refresh that reapplies every value.
 */
package cn.pelvelix.easy.worker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.easy.worker.BR;
import cn.pelvelix.easy.worker.R;

public class FragmentClockInBindingImpl extends FragmentClockInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: index 0 is the root, 1 to 3 are tagged views, 4 is the included title bar
        // and 5 to 11 are the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {4},
            new int[] {cn.pelvelix.common.R.layout.title_bar});
        // Maps view ids to their slot in the bindings array, so mapBindings can place views that
        // carry no binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_head_bg, 5);
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_company, 8);
        sViewsWithIds.put(R.id.view_content, 9);
        sViewsWithIds.put(R.id.rv_clock_list, 10);
        sViewsWithIds.put(R.id.tv_state_desc, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentClockInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentClockInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the title bar binding is field 0, which
        // onFieldChange relies on.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            );
        // Tags used only to locate views during mapping are cleared once the views are held in
        // fields.
        this.btClockIn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title bar as a contained binding, so its changes reach onFieldChange with
        // local id 0.
        setContainedBinding(this.titleBarRoot);
        this.tvApply.setTag(null);
        this.tvShowRules.setTag(null);
        setRootTag(root);
        // Forces the first pass to apply every value, including the title text, and replaces the
        // all-ones starting value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x8 alone makes executeBindings reapply the click
                // listener, the drawable and the title, so no other pending bit is needed.
                mDirtyFlags = 0x8L;
        }
        titleBarRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first; otherwise the answer comes from the title bar's pending
            // state.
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
        // Returns false for any variable id this layout does not declare, so callers can tell the
        // value was ignored.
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

    @Override
    public void setLeftDrawable(@Nullable android.graphics.drawable.Drawable LeftDrawable) {
        this.mLeftDrawable = LeftDrawable;
        synchronized(this) {
            // 0x2 selects only the drawable branch in executeBindings; the listener branch stays
            // untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.leftDrawable);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // After setClick alone the flags are 0x4, so 0x4 & 0xc = 0x4 resets all four
            // listeners, while 0x4 & 0xa = 0 skips the drawable.
            mDirtyFlags |= 0x4L;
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
                // Local field 0 is the included title bar registered in the constructor; no other
                // field id is observed.
                return onChangeTitleBarRoot((cn.pelvelix.common.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarRoot(cn.pelvelix.common.databinding.TitleBarBinding TitleBarRoot, int fieldId) {
        // Only a whole-binding change counts; a specific property id from the title bar returns
        // false and sets no bit here.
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
            // Copying and clearing under the lock means a setter running during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the snapshot, so a value changed mid-pass is applied now and
        // again on the next pass.
        android.graphics.drawable.Drawable leftDrawable = mLeftDrawable;
        android.view.View.OnClickListener click = mClick;

        // 0xc covers click (0x4) and full refresh (0x8); one listener is shared by the button,
        // both text views and the title bar title.
        if ((dirtyFlags & 0xcL) != 0) {
            this.btClockIn.setOnClickListener(click);
            this.titleBarRoot.setTitleClick(click);
            this.tvApply.setOnClickListener(click);
            this.tvShowRules.setOnClickListener(click);
        }
        // 0xa covers drawable (0x2) and full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.titleBarRoot.setLeftUrl(leftDrawable);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The title text is a fixed string resource, so it is set only on a full refresh.
            this.titleBarRoot.setTitleText(getRoot().getResources().getString(R.string.check_clock_in));
        }
        // Runs the title bar's own pending bindings after its variables were set above.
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
