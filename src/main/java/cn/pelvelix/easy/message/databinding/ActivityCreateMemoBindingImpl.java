/*
 * Implements the activity_create_memo binding. Setting click or canEdit stores the value, marks a
 * dirty bit and asks for a rebind; executeBindings later applies only the parts whose bits are
 * set. The click listener goes to the complete button and the back, clear and image icons, while
 * canEdit decides whether complete, clear and image are shown. mDirtyFlags is shared between
 * setters and executeBindings and every method reads or writes it inside synchronized(this).
 */
package cn.pelvelix.easy.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.easy.message.BR;
import cn.pelvelix.easy.message.R;

public class ActivityCreateMemoBindingImpl extends ActivityCreateMemoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views found by id rather than by binding tag take slots 5 to 7 of the bindings array; slots
    // 0 to 4 hold the root and the four tagged button and icon views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_title, 5);
    sViewsWithIds.put(R.id.et_title, 6);
    sViewsWithIds.put(R.id.et_content, 7);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityCreateMemoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an 8-slot array, and the private constructor below pulls each view out by
    // slot, so the slot numbers here and there must agree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityCreateMemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (jp.wasabeef.richeditor.RichEditor) bindings[7]
      , (jp.wasabeef.richeditor.RichEditor) bindings[6]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      );
    // Tags used to locate views are cleared after mapping; setRootTag then records this binding on
    // the root view.
    this.btComplete.setTag(null);
    this.ivBack.setTag(null);
    this.ivClear.setTag(null);
    this.ivImg.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit; since both masks in executeBindings (0x5 and 0x6) include
        // it, the next pass reapplies the listener and the visibility.
        mDirtyFlags = 0x4L;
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
    if (BR.canEdit == variableId) {
      setCanEdit((Boolean) variable);
    }
    else if (BR.click == variableId) {
      setClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setCanEdit(@Nullable Boolean CanEdit) {
    this.mCanEdit = CanEdit;
    synchronized(this) {
      // Bit 0x1 marks canEdit dirty; bits accumulate by OR until executeBindings clears them.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.canEdit);
    super.requestRebind();
  }
  public void setClick(@Nullable android.view.View.OnClickListener Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the field count passed up is 0), so no field change ever
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter that runs during the binding pass sets a
      // fresh bit for the next pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean canEdit = mCanEdit;
    android.view.View.OnClickListener click = mClick;
    boolean androidxDatabindingViewDataBindingSafeUnboxCanEdit = false;
    int canEditViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x5L) != 0) {



        // read ViewDataBinding.safeUnbox(canEdit)
        androidxDatabindingViewDataBindingSafeUnboxCanEdit = ViewDataBinding.safeUnbox(canEdit);
        if((dirtyFlags & 0x5L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxCanEdit) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(canEdit) ? View.VISIBLE : View.GONE
        canEditViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxCanEdit) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.btComplete.setOnClickListener(click);
        this.ivBack.setOnClickListener(click);
        this.ivClear.setOnClickListener(click);
        this.ivImg.setOnClickListener(click);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // ivBack gets no visibility here, so canEdit never hides the back icon.
        this.btComplete.setVisibility(canEditViewVISIBLEViewGONE);
        this.ivClear.setVisibility(canEditViewVISIBLEViewGONE);
        this.ivImg.setVisibility(canEditViewVISIBLEViewGONE);
    }
  }
  // bit 0x1: canEdit, bit 0x2: click, bit 0x4: invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
