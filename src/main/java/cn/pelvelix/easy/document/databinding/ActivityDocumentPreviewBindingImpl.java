/*
 * Maps the preview layout's tagged views and id-marked views into one array, hands them to the
 * parent constructor, and pushes click and leftDrawable into the views on each rebind. Each setter
 * records its value, raises a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears the flags under the lock, then updates only the views whose bits are set. The
 * included title bar is a child binding: invalidation, pending checks and the lifecycle owner are
 * forwarded to it, and its own bindings run at the end of every pass.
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
 * Binding of activity_document_preview: click goes to the title bar and to the download and open
 * buttons, leftDrawable to the title bar's left icon; the title is a constant.
 */
public class ActivityDocumentPreviewBindingImpl extends ActivityDocumentPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are the two buttons tagged binding_N, 3 the included title bar, 4 to 6
        // the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {3},
            new int[] {cn.pelvelix.common.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_file_type, 4);
        sViewsWithIds.put(R.id.tv_file_name, 5);
        sViewsWithIds.put(R.id.tv_file_des, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDocumentPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array, and the private constructor then reads each slot by
        // the index fixed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDocumentPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the title bar, observed as local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The binding_N tags were only needed while mapBindings located these views; clearing them
        // frees the views' tag slots.
        this.btDownload.setTag(null);
        this.btOpen.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title bar as a contained binding, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.titleBarRoot);
        // Stores this binding on the root view, so the bind methods can find it later.
        setRootTag(root);
        // Queues a first pass that writes every variable and the constant title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet every mask in executeBindings includes it, so all three
                // view updates run: 0x8 & 0xa, 0x8 & 0xc and 0x8 & 0x8 are each non-zero.
                mDirtyFlags = 0x8L;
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
        // Pending work inside the title bar also counts; it is checked outside this lock because
        // the child keeps its own flags.
        if (titleBarRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than click or leftDrawable, telling the caller that the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.leftDrawable == variableId) {
            setLeftDrawable((android.graphics.drawable.Drawable) variable);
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
            // Example: with no other pending bits, the flags become 0x2. executeBindings then runs
            // only the 0xa block, rewiring both buttons and the title bar, and skips the drawable
            // and the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarRoot.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returning true marks the change as one this binding handles.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarRoot((cn.pelvelix.common.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarRoot(cn.pelvelix.common.databinding.TitleBarBinding TitleBarRoot, int fieldId) {
        // Only whole-binding changes of the title bar (BR._all) set flag 0x1; any other field id
        // is ignored.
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
            // Reading and resetting under the same lock means a setter called during the pass
            // raises fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        android.graphics.drawable.Drawable leftDrawable = mLeftDrawable;

        // 0xa matches a click change (0x2) or a full invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.btDownload.setOnClickListener(click);
            this.btOpen.setOnClickListener(click);
            this.titleBarRoot.setTitleClick(click);
        }
        // 0xc matches a leftDrawable change (0x4) or a full invalidate (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.titleBarRoot.setLeftUrl(leftDrawable);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.titleBarRoot.setTitleText("文档预览");
        }
        // Runs the title bar's own pending bindings after the values above have been set on it.
        executeBindingsOn(titleBarRoot);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarRoot
        flag 1 (0x2L): click
        flag 2 (0x4L): leftDrawable
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
