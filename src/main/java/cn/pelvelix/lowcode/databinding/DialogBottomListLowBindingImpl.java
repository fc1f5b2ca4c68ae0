/*
 * Concrete binding for dialog_bottom_list_low that keeps one cancel listener in sync with tvCancel
 * through a dirty-bit mask. Bit 0x1 marks a new listener and bit 0x2 marks a full invalidation.
 * Setters and invalidateAll set bits and request a rebind; executeBindings then clears the mask
 * and applies the listener when either bit was set.
 */
package cn.pelvelix.lowcode.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.lowcode.BR;
import cn.pelvelix.lowcode.R;

public class DialogBottomListLowBindingImpl extends DialogBottomListLowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots of the bindings array; slots 0 and 1, which the constructor reads as
    // the root and tvCancel, have no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_content, 2);
    sViewsWithIds.put(R.id.tv_head, 3);
    sViewsWithIds.put(R.id.view_line, 4);
    sViewsWithIds.put(R.id.rv_list, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogBottomListLowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogBottomListLowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.view.View) bindings[4]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCancel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so any pending 0x1 is dropped, but 0x2 alone still makes
        // executeBindings apply the listener.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false without changing state.
    if (BR.cancelClick == variableId) {
      setCancelClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCancelClick(@Nullable android.view.View.OnClickListener CancelClick) {
    this.mCancelClick = CancelClick;
    synchronized(this) {
      // The OR keeps a pending 0x2 as well.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.cancelClick);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the mask under the lock means a setter that runs afterwards leaves its
    // bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener cancelClick = mCancelClick;
    // For example, after setCancelClick the flags are 0x1, and 0x1 & 0x3 = 0x1, so the listener is
    // applied. Before any setter the flags are 0x2, and 0x2 & 0x3 = 0x2, so a null listener is
    // applied.
    if ((dirtyFlags & 0x3L) != 0) {
      this.tvCancel.setOnClickListener(cancelClick);
    }
  }

  /* flag mapping
      flag 0 (0x1L): cancelClick
      flag 1 (0x2L): null
    flag mapping end*/
}
