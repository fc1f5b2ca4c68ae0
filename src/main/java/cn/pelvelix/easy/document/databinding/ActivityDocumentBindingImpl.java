/*
 * Finds the views of activity_document once, in the constructor, and then tracks changes in a bit
 * set of dirty flags. Each setter sets its bit and requests a rebind. executeBindings copies and
 * clears the flags under the lock, pushes only the changed variables to the title bar, then runs
 * the title bar's own bindings. Bit 4 is set by invalidateAll and makes every step run.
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
 * Binding of activity_document: all three variables go to the included title bar (click as its
 * click listener, leftDrawable as its left icon, titleString as its title).
 */
public class ActivityDocumentBindingImpl extends ActivityDocumentBinding {

    /**
     * sIncludes lists the included data-bound layouts for each parent slot. sViewsWithIds maps
     * each view id to its slot in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the included title bar, 2 to 9 are the views found by id; slot 9 is the
        // included plain layout common_empty_view, bound through its ViewBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Parent slot 0, the root, includes the layout title_bar into slot 1.
        sIncludes.setIncludes(0,
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {cn.pelvelix.common.R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_parent_path, 2);
        sViewsWithIds.put(R.id.tv_path, 3);
        sViewsWithIds.put(R.id.tv_folder_name, 4);
        sViewsWithIds.put(R.id.rv_folder_list, 5);
        sViewsWithIds.put(R.id.tv_recently_name, 6);
        sViewsWithIds.put(R.id.rv_file, 7);
        sViewsWithIds.put(R.id.cl_empty, 8);
        sViewsWithIds.put(R.id.empty_view, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 10 slots, indexed as in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (bindings[9] != null) ? cn.pelvelix.comeasy.databinding.CommonEmptyViewBinding.bind((android.view.View) bindings[9]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapping is done the root's layout tag is cleared, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        // Registers the title bar as local field 0, so its property changes reach onFieldChange.
        setContainedBinding(this.titleBarRoot);
        setRootTag(root);
        // Every step starts out dirty, so the first executeBindings pushes all three variables
        // even when they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 alone is enough, because every test in executeBindings includes 0x10; for
                // example, 0x12 is bit 1 plus bit 4.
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
        // A pending rebind in the title bar also counts, so a caller waiting on pending bindings
        // covers both bindings.
        if (titleBarRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other BR id, such as status, which tells the caller this layout
        // has no such variable.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.leftDrawable == variableId) {
            setLeftDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.titleString == variableId) {
            setTitleString((java.lang.String) variable);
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
            // Bit 1 marks click. executeBindings tests it with the mask 0x12.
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
    public void setTitleString(@Nullable java.lang.String TitleString) {
        this.mTitleString = TitleString;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.titleString);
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
    /**
     * Only a change of all properties (BR._all) sets bit 0 and returns true. Changes to any single
     * title bar field return false here.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // sets its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        android.graphics.drawable.Drawable leftDrawable = mLeftDrawable;
        java.lang.String titleString = mTitleString;

        // For example, after only setClick the flags are 0x2. 0x2 & 0x12 is non-zero, while 0x2 &
        // 0x14 and 0x2 & 0x18 are 0, so only the title click listener is pushed.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            this.titleBarRoot.setTitleClick(click);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.titleBarRoot.setLeftUrl(leftDrawable);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.titleBarRoot.setTitleText(titleString);
        }
        // Runs the title bar's pending bindings straight away, after it has received the new
        // values.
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
        flag 3 (0x8L): titleString
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
