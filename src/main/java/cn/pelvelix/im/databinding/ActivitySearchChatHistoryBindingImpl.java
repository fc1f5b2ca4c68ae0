/*
 * Connects the search-chat-history layout to its binding by mapping the layout's views into array
 * slots, storing the click listener and recording changes as bits in mDirtyFlags. setClick ORs in
 * bit 0x1 and requests a rebind, while invalidateAll overwrites the mask with 0x2. executeBindings
 * then takes the mask and clears it under the object lock. If either bit was set, it installs the
 * listener on both the cancel and date text views. The setters, hasPendingBindings and
 * executeBindings all share the mask, so every access to it is synchronized on this.
 */
package cn.pelvelix.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.im.BR;
import cn.pelvelix.im.R;

public class ActivitySearchChatHistoryBindingImpl extends ActivitySearchChatHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view ID to its slot in the bindings array. Slots 0, 1 and 2 are not listed here;
    // they are the root, tvCancel and tvDate, whose tags the constructor clears with setTag(null).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_search, 3);
    sViewsWithIds.put(R.id.et_search, 4);
    sViewsWithIds.put(R.id.tv_search_title, 5);
    sViewsWithIds.put(R.id.rv_search_result, 6);
    sViewsWithIds.put(R.id.cl_empty, 7);
    sViewsWithIds.put(R.id.empty_icon, 8);
    sViewsWithIds.put(R.id.empty_title, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivitySearchChatHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: slot 0 is the root layout and slots 1 to 9 are the views, so the count must
    // exceed the highest slot used, which is 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivitySearchChatHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the superclass constructor rather than slot order; for example, slot
    // 7 (cl_empty) becomes clEmpty and slot 3 becomes clSearch.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (cn.pelvelix.im.view.widget.ClearEditText) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCancel.setTag(null);
    this.tvDate.setTag(null);
    // invalidateAll schedules the first pass, so the listener fields are set (possibly to null)
    // even if setClick is never called.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x2 alone matches the 0x3 mask in executeBindings, so a full
        // pass reapplies the listener.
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
    // Any ID other than BR.click returns false. A value of the wrong type makes the cast throw
    // ClassCastException.
    if (BR.click == variableId) {
      setClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable android.view.View.OnClickListener click) {
    this.mClick = click;
    synchronized(this) {
      // Sets the bit before the rebind request so the queued pass sees it; for example, 0x0
      // becomes 0x1, and 0x1 & 0x3 is nonzero.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases, so every observed field change returns false and marks nothing
    // dirty.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the mask under the lock means a setter that runs during the pass leaves
    // its bit for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener click = mClick;
    if ((dirtyFlags & 0x3L) != 0) {

      this.tvCancel.setOnClickListener(click);
      this.tvDate.setOnClickListener(click);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): click
      flag 1 (0x2L): null
    flag mapping end*/
}
