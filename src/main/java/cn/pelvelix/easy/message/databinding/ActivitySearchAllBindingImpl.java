/*
 * Holds the views of the activity_search_all layout and applies the click listener to two of them.
 * The dirty flags record pending changes. Both setClick and invalidateAll set a bit and request a
 * rebind. executeBindings then reads and clears the flags under the object's lock and, if the
 * click or invalidate-all bit was set, puts the current listener on ivDelete and tvCancel.
 */
package cn.pelvelix.easy.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.easy.message.BR;
import cn.pelvelix.easy.message.R;

public class ActivitySearchAllBindingImpl extends ActivitySearchAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives slots 3 to 7 to the views found by plain ID. Slots 0 to 2 (root, tvCancel,
        // ivDelete) are found through their binding tags, which is why the constructor clears
        // those three tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_search, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.tv_search_history, 5);
        sViewsWithIds.put(R.id.tfl_history, 6);
        sViewsWithIds.put(R.id.rv_search_result, 7);
    }

    public ActivitySearchAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the total slot count, 0 to 7. mapBindings fills an Object array of that size
        // that the private constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked, which matches onFieldChange always
        // returning false. The index order must match the slot map: slot 2 goes to ivDelete and
        // slot 1 to tvCancel.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (cn.pelvelix.comeasy.view.ClearEditText) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (cn.pelvelix.comeasy.view.widget.flowlayout.TagFlowLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.clRoot.setTag(null);
        this.ivDelete.setTag(null);
        this.tvCancel.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it
        // through the root tag.
        setRootTag(root);
        // Forces a first pass even if setClick is never called. The flags become 0x2, so
        // executeBindings still sets the listener on both views, as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending click bit is absorbed, since the 0x2 bit
                // alone causes the listener to be applied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, click or invalidate-all, counts as a binding not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable ID other than click, so a caller can tell the variable
        // does not belong to this layout. A value that is not an OnClickListener fails the cast.
        if (BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // ORs in bit 0x1 so that a pending invalidate-all bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding that the click property
        // changed.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are bound to this layout, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags as one step under the lock. A setClick that arrives while
        // the views are being updated sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;

        // Mask 0x3 covers both bits. After the constructor the flags are 0x2, and 0x2 & 0x3 is
        // nonzero, so the listener is applied. After setClick(l) they are 0x1, so l is applied.
        // With flags at 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivDelete.setOnClickListener(click);
            this.tvCancel.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
