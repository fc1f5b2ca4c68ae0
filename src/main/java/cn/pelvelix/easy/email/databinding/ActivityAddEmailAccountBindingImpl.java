/*
 * Concrete binding for the add-email-account layout: it maps the inflated tree into ten slots and
 * keeps one dirty-bit word for the two variables and the title bar. Setters store a value, set its
 * bit and request a rebind. executeBindings then takes and clears the bits, updates only the views
 * whose bits are set, and finally runs the title bar's own pending bindings.
 */
package cn.pelvelix.easy.email.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.pelvelix.common.R;
import cn.pelvelix.easy.email.BR;

public class ActivityAddEmailAccountBindingImpl extends ActivityAddEmailAccountBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots in all. The title bar included under the root (slot 0) with the include tag
    // title_bar goes into slot 3 and uses the common module's title_bar layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"title_bar"},
        new int[] {3},
        new int[] {R.layout.title_bar});
    // Views found by id fill slots 4 to 9. The id constants are fully qualified because R in this
    // file refers to the common module.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(cn.pelvelix.easy.email.R.id.cl_login, 4);
    sViewsWithIds.put(cn.pelvelix.easy.email.R.id.iv_email, 5);
    sViewsWithIds.put(cn.pelvelix.easy.email.R.id.tv_bind_email, 6);
    sViewsWithIds.put(cn.pelvelix.easy.email.R.id.et_account, 7);
    sViewsWithIds.put(cn.pelvelix.easy.email.R.id.et_password, 8);
    sViewsWithIds.put(cn.pelvelix.easy.email.R.id.cb_show_password, 9);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  // bit 0: titleBarRoot, bit 1: leftDrawable, bit 2: click, bit 3: initial binding
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityAddEmailAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityAddEmailAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field, local id 0, which is the title bar. Slot 0 holds the root, slot 1
    // ivClear and slot 2 btEnter.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[2]
      , (android.widget.CheckBox) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (android.widget.EditText) bindings[7]
      , (android.widget.EditText) bindings[8]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[5]
      , (cn.pelvelix.common.databinding.TitleBarBinding) bindings[3]
      , (android.widget.TextView) bindings[6]
      );
    this.btEnter.setTag(null);
    this.ivClear.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the title bar binding to this one before the first invalidateAll, which also
    // invalidates the title bar.
    setContainedBinding(this.titleBarRoot);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces, rather than ORs, the all-ones start value, leaving only the initial-binding
        // bit so the first pass sets every view once.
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
    if (titleBarRoot.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for ids this layout has no variable for, for example BR.titleText (18).
    if (BR.leftDrawable == variableId) {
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
  public void setLeftDrawable(@Nullable Drawable LeftDrawable) {
    this.mLeftDrawable = LeftDrawable;
    synchronized(this) {
      // Set under the same lock executeBindings uses to take and clear the flags, so a change made
      // during a pass stays for the next one.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.leftDrawable);
    super.requestRebind();
  }
  @Override
  public void setClick(@Nullable OnClickListener Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.titleBarRoot.setLifecycleOwner(lifecycleOwner);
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
    // Only a whole-binding change, id BR._all, sets bit 0 and is reported as handled; other
    // property ids return false.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable leftDrawable = mLeftDrawable;
    android.view.View.OnClickListener click = mClick;

    // Mask 0xc covers the click bit and the initial bit. After setClick the flags are 0x4, and 0x4
    // & 0xc is 4, so all three listeners are set; 0x4 & 0xa is 0, so the drawable step is skipped.
    if ((dirtyFlags & 0xcL) != 0) {
      this.btEnter.setOnClickListener(click);
      this.ivClear.setOnClickListener(click);
      this.titleBarRoot.setTitleClick(click);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.titleBarRoot.setLeftUrl(leftDrawable);
    }
    // The title text is fixed, so it is sent only on the initial pass.
    if ((dirtyFlags & 0x8L) != 0) {
      this.titleBarRoot.setTitleText("\u6dfb\u52a0\u90ae\u7bb1");
    }
    // Runs after this binding's own values are pushed, so the title bar applies the new listener
    // and drawable in the same pass.
    executeBindingsOn(titleBarRoot);
  }
}
