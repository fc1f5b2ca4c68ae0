/*
 * Implements the image preview binding by recording which bindable values changed in a bit mask,
 * mDirtyFlags, and pushing them into the included title bar binding on each binding pass. Each
 * setter stores its value, sets its bit and requests a rebind. executeBindings later copies the
 * mask and clears it under the lock, then calls only the title bar setters whose bits are set.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to the title bar binding,
 * so the two bindings stay in step.
 */
package cn.pelvelix.comeasy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.comeasy.BR;
import cn.pelvelix.common.R;

public class ActivityImagePreviewBindingImpl extends ActivityImagePreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sets up three binding slots: 0 is the root, 1 is the included title_bar layout and 2 is
        // the giv_head view. The imported R belongs to the common module, which is why giv_head is
        // referenced through the fully qualified app R.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.pelvelix.comeasy.R.id.giv_head, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public ActivityImagePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the three slots using these tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityImagePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields. The title bar binding is local field 0, which
        // is the case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (cn.pelvelix.comeasy.view.widget.GestureImageView) bindings[2]
            , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[1]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from this view, since it is no longer needed after
        // mapping.
        this.boundView0.setTag(null);
        // Registers the title bar as a child binding, so it is tied to this binding's lifecycle
        // and execution.
        setContainedBinding(this.titleBarRoot);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies all three variables even if none was
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask that executeBindings tests (0x12, 0x14 and 0x18),
                // so a full invalidate pushes all three values. It replaces any pending bits
                // instead of adding to them.
                mDirtyFlags = 0x10L;
        }
        titleBarRoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has dirty bits or the title bar has pending
            // work of its own.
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
        // Returns false for an id this layout does not declare. A value of the wrong type for a
        // known id fails with ClassCastException.
        boolean variableSet = true;
        if (BR.rightDrawable == variableId) {
            setRightDrawable((android.graphics.drawable.Drawable) variable);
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
    public void setRightDrawable(@Nullable android.graphics.drawable.Drawable RightDrawable) {
        this.mRightDrawable = RightDrawable;
        synchronized(this) {
            // Bit 0x2 selects the setRightUrl call in executeBindings. requestRebind schedules a
            // pass rather than running one now.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rightDrawable);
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
        // Passed on so that the included binding uses the same lifecycle owner as this one.
        titleBarRoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar binding; changes to any other field id report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarRoot((cn.pelvelix.common.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarRoot(cn.pelvelix.common.databinding.TitleBarBinding TitleBarRoot, int fieldId) {
        // Only a change to the whole binding (BR._all) sets bit 0x1. That bit matches none of the
        // masks in executeBindings, so the pass it triggers pushes no variable and only
        // re-executes the title bar.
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
            // The mask is copied and cleared under the lock, so a setter called during this pass
            // sets a fresh bit and is applied in a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read after the lock is released, so each pass uses whatever the fields hold
        // at this point.
        android.graphics.drawable.Drawable rightDrawable = mRightDrawable;
        android.graphics.drawable.Drawable leftDrawable = mLeftDrawable;
        android.view.View.OnClickListener click = mClick;

        // Example: after only setLeftDrawable the mask is 0x4. 0x4 & 0x14 is non-zero, so the left
        // drawable is applied, while 0x4 & 0x12 and 0x4 & 0x18 are both zero and the other two
        // calls are skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleBarRoot.setLeftUrl(leftDrawable);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleBarRoot.setRightUrl(rightDrawable);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleBarRoot.setTitleClick(click);
        }
        // Runs the title bar's pending bindings now, so its views reflect the values just set.
        executeBindingsOn(titleBarRoot);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarRoot
        flag 1 (0x2L): rightDrawable
        flag 2 (0x4L): leftDrawable
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
