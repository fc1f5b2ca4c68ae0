/*
 * Defines the typed face of the data binding for activity_user_head: the head image, the included
 * title bar's own binding and three bindable variables. Callers set a listener and two drawables
 * through the abstract setters. ActivityUserHeadBindingImpl implements these by storing the value,
 * marking it dirty and scheduling a rebind, and the getters here return the stored field. The
 * static inflate and bind methods go through ViewDataBinding, using the default binding component
 * or, in the deprecated variants, one given explicitly.
 */
package cn.pelvelix.easy.mine.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.comeasy.view.widget.GestureImageView;
import cn.pelvelix.common.databinding.TitleBarBinding;
import cn.pelvelix.easy.mine.R;

/**
 * Data-binding base for activity_user_head: the included title bar and the head image. The three
 * variables are forwarded by the implementation to the title bar (click to its titleClick,
 * leftDrawable to its left image, rightDrawable to its right image).
 */
public abstract class ActivityUserHeadBinding extends ViewDataBinding {
  @NonNull
  public final GestureImageView givHead;

  /**
   * The title bar is its own binding object, not a View; its root view sits inside this layout
   * through the include.
   */
  @NonNull
  public final TitleBarBinding titleBarRoot;

  /**
   * Assign it only through setClick, so the change is flagged for the next binding pass. A direct
   * assignment is not pushed to the title bar until some other change triggers a pass.
   */
  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected Drawable mLeftDrawable;

  @Bindable
  protected Drawable mRightDrawable;

  protected ActivityUserHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GestureImageView givHead, TitleBarBinding titleBarRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.givHead = givHead;
    this.titleBarRoot = titleBarRoot;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns the value last passed to setClick (or to setVariable with BR.click), or null before
    // any call.
    return mClick;
  }

  public abstract void setLeftDrawable(@Nullable Drawable leftDrawable);

  @Nullable
  public Drawable getLeftDrawable() {
    return mLeftDrawable;
  }

  public abstract void setRightDrawable(@Nullable Drawable rightDrawable);

  @Nullable
  public Drawable getRightDrawable() {
    return mRightDrawable;
  }

  @NonNull
  public static ActivityUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<ActivityUserHeadBinding>inflateInternal(inflater, R.layout.activity_user_head, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserHeadBinding>inflateInternal(inflater, R.layout.activity_user_head, null, false, component);
  }

  @NonNull
  public static ActivityUserHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_user_head.
    return (ActivityUserHeadBinding)bind(component, view, R.layout.activity_user_head);
  }
}
