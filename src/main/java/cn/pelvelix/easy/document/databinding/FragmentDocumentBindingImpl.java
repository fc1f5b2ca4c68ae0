/*
 * Maps the fragment layout into a 5-slot array, passes the slots to the parent constructor, and
 * writes click and a fixed left label into the included title bar. setClick raises bit 0x2 and
 * requests a rebind; invalidateAll raises 0x4. executeBindings takes and clears the flags under
 * the lock, then runs only the blocks whose masks match. The title bar child receives forwarded
 * invalidation, pending checks and the lifecycle owner, and its bindings run last in each pass.
 */
package cn.pelvelix.easy.document.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.pelvelix.easy.document.BR;
import cn.pelvelix.easy.document.R;

/**
 * Binding of fragment_document: click goes to the title bar, whose left text is the constant
 * page name.
 */
public class FragmentDocumentBindingImpl extends FragmentDocumentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the included title bar, 2 to 4 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {cn.pelvelix.common.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_folder_list, 2);
        sViewsWithIds.put(R.id.tv_recently_name, 3);
        sViewsWithIds.put(R.id.rv_recently, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order comes from the static block: 0 is the root, 1 the title bar, 2 the folder
        // list, 3 the recent label and 4 the recent list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root carries a binding tag here, because the other views are found by id.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the title bar local field 0, whose changes come back through onFieldChange.
        setContainedBinding(this.titleBarRoot);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers both blocks, since 0x4 & 0x6 and 0x4 & 0x4 are both non-zero.
                mDirtyFlags = 0x4L;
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
        // Any id other than click returns false and leaves the variable unset.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Example: flags of 0x2 pass the 0x6 test but not the 0x4 test, so only the title
            // click listener is rewired and the left text is not rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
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
    private boolean onChangeTitleBarRoot(cn.pelvelix.common.databinding.TitleBarBinding TitleBarRoot, int fieldId) {
        // Only whole-binding changes set 0x1. No block in executeBindings tests that bit, but
        // executeBindingsOn still runs the child.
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
            // The flags are cleared under the same lock as the read, so a setter called during the
            // pass queues a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.titleBarRoot.setTitleClick(click);
        }
        // The constant left text is written only when 0x4 is set, and only invalidateAll sets it.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.titleBarRoot.setLeftText("资料");
        }
        executeBindingsOn(titleBarRoot);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarRoot
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
