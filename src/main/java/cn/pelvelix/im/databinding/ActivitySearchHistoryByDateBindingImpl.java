/*
 * Connects the date-search layout to its binding, including a nested title bar binding that this
 * class drives and watches. Each setter ORs its own bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the mask, calls the title bar's setters only for bits that are
 * set, and then runs the title bar's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach into titleBarRoot, so the parent and nested bindings are
 * invalidated, queried and given an owner together. onFieldChange maps local field 0 to the title
 * bar.
 */
package cn.pelvelix.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.pelvelix.common.R;
import cn.pelvelix.im.BR;

public class ActivitySearchHistoryByDateBindingImpl extends ActivitySearchHistoryByDateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots. The root (slot 0) includes the title_bar layout, whose binding fills slot 1. That
    // layout ID comes from the imported cn.pelvelix.common.R, while the view IDs below name
    // cn.pelvelix.im.R explicitly.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 5 hold the plain views; with the root and the include, they cover all six slots.
    sViewsWithIds.put(cn.pelvelix.im.R.id.week_bar, 2);
    sViewsWithIds.put(cn.pelvelix.im.R.id.line, 3);
    sViewsWithIds.put(cn.pelvelix.im.R.id.calendar_view, 4);
    sViewsWithIds.put(cn.pelvelix.im.R.id.line_m, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivitySearchHistoryByDateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivitySearchHistoryByDateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, the title bar binding, which onFieldChange handles as localFieldId 0.
    super(bindingComponent, root, 1
        , (cn.pelvelix.calendar.calendar.Miui9Calendar) bindings[4]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[5]
        , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[1]
        , (cn.pelvelix.calendar.view.WeekBar) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the title bar as a child binding of this one.
    setContainedBinding(this.titleBarRoot);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the invalidate-all bit, and every mask in executeBindings includes it, so the
        // next pass calls all three title bar setters. The title bar is also invalidated so that
        // it redoes its own full pass.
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
    // Work queued only in the title bar still counts as pending for this binding.
    if (titleBarRoot.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown IDs return false. A value of the wrong type throws ClassCastException at the cast.
    if (BR.leftText == variableId) {
      setLeftText((java.lang.String) variable);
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
  public void setLeftText(@Nullable java.lang.String leftText) {
    this.mLeftText = leftText;
    synchronized(this) {
      // Bit 0x2. For example, 0x2 & 0x12 is nonzero but 0x2 & 0x18 and 0x2 & 0x14 are zero, so the
      // next pass calls only setLeftText on the title bar.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.leftText);
    super.requestRebind();
  }
  @Override
  public void setLeftDrawable(@Nullable android.graphics.drawable.Drawable leftDrawable) {
    this.mLeftDrawable = leftDrawable;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.leftDrawable);
    super.requestRebind();
  }
  @Override
  public void setClick(@Nullable android.view.View.OnClickListener click) {
    this.mClick = click;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on to the included binding.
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
    // Only a whole-object change (BR._all) sets bit 0x1, and any single-field change returns
    // false. No mask in executeBindings tests 0x1, so the bit only makes a pass run, and that pass
    // still ends in executeBindingsOn.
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
    // Clearing under the lock keeps bits set by setters during the pass for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String leftText = mLeftText;
    android.graphics.drawable.Drawable leftDrawable = mLeftDrawable;
    android.view.View.OnClickListener click = mClick;
    // Each mask pairs one variable's bit with the 0x10 invalidate bit: 0x12 for leftText, 0x18 for
    // click and 0x14 for leftDrawable.
    if ((dirtyFlags & 0x12L) != 0) {

      this.titleBarRoot.setLeftText(leftText);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // The listener goes to the title bar's title click, not to any view of this layout.
      this.titleBarRoot.setTitleClick(click);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      this.titleBarRoot.setLeftTextUrl(leftDrawable);
    }
    // Runs after the setters above, so the title bar applies the values set earlier in the same
    // pass.
    executeBindingsOn(titleBarRoot);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleBarRoot
      flag 1 (0x2L): leftText
      flag 2 (0x4L): leftDrawable
      flag 3 (0x8L): click
      flag 4 (0x10L): null
    flag mapping end*/
}
