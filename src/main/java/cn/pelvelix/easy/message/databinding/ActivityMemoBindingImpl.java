/*
 * Implements the bindings declared by ActivityMemoBinding. Each setter stores its variable, marks
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * and pushes only the changed values into the included title bar binding. invalidateAll sets one
 * catch-all bit that matches all four setter checks, which forces a full push on first bind.
 * Pending work and lifecycle owners are also forwarded to the title bar binding, so the two stay
 * in step.
 */
package cn.pelvelix.easy.message.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.easy.message.R;
import cn.pelvelix.easy.message.BR;

public class ActivityMemoBindingImpl extends ActivityMemoBinding {

    /**
     * Describes one include: in the root at slot 0, the title_bar layout is bound into slot 1 of
     * the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {cn.pelvelix.common.R.layout.title_bar});
        // Maps view IDs to their slots in the bindings array. Slots 2 to 5 here and slots 0 and 1
        // above fill the six slots that mapBindings is asked for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_search, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.rv_memo, 4);
        sViewsWithIds.put(R.id.rv_search, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMemoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a six-element array laid out as
        // described by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because titleBarRoot is watched as local field 0. The
        // array elements are cast to the types the parent fields expect, by slot.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (cn.pelvelix.comeasy.view.ClearEditText) bindings[3]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag so the framework's tag marker does not stay on the view.
        this.mboundView0.setTag(null);
        // Registers the included binding so it is tracked as a child of this binding.
        setContainedBinding(this.titleBarRoot);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes all four variables, even if
        // none was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 (flag 5) is the invalidate-all bit. It is part of every mask in
                // executeBindings, so all four title bar setters run on the next pass.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so both refresh together.
        titleBarRoot.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has unflushed bits or the title bar binding has pending work of
     * its own.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR ID. An unknown ID returns false instead of throwing, while a known ID
        // with a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.rightDrawable == variableId) {
            setRightDrawable((Drawable) variable);
        }
        else if (BR.titleString == variableId) {
            setTitleString((String) variable);
        }
        else if (BR.leftDrawable == variableId) {
            setLeftDrawable((Drawable) variable);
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
    public void setRightDrawable(@Nullable Drawable RightDrawable) {
        this.mRightDrawable = RightDrawable;
        synchronized(this) {
            // Only this variable's bit is set. For example, after setRightDrawable alone,
            // mDirtyFlags is 0x2, and executeBindings calls only setRightUrl.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rightDrawable);
        super.requestRebind();
    }
    @Override
    public void setTitleString(@Nullable String TitleString) {
        this.mTitleString = TitleString;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleString);
        super.requestRebind();
    }
    @Override
    public void setLeftDrawable(@Nullable Drawable LeftDrawable) {
        this.mLeftDrawable = LeftDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.leftDrawable);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Propagates the owner to the included binding so that both observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarRoot.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is titleBarRoot, as given by the local field count of 1 in the constructor.
     * Other IDs report no change.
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
        // Only a change to all of the title bar's properties marks bit 0x1. Returning true tells
        // the base class that this binding has become dirty.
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
        // Takes and resets the flags under the same lock the setters use. A value set after this
        // point sets a fresh bit and is picked up on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable rightDrawable = mRightDrawable;
        java.lang.String titleString = mTitleString;
        android.graphics.drawable.Drawable leftDrawable = mLeftDrawable;
        android.view.View.OnClickListener click = mClick;
        // Each mask is one setter bit plus the invalidate-all bit 0x20. For example, 0x28 = 0x8
        // (leftDrawable) | 0x20, so setLeftUrl runs after setLeftDrawable or after invalidateAll.
        if ((dirtyFlags & 0x28L) != 0) {
            this.titleBarRoot.setLeftUrl(leftDrawable);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.titleBarRoot.setRightUrl(rightDrawable);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.titleBarRoot.setTitleClick(click);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.titleBarRoot.setTitleText(titleString);
        }
        // Runs the title bar's own pending bindings now, so the values just pushed reach its views
        // in this same pass.
        executeBindingsOn(titleBarRoot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarRoot
        flag 1 (0x2L): rightDrawable
        flag 2 (0x4L): titleString
        flag 3 (0x8L): leftDrawable
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
