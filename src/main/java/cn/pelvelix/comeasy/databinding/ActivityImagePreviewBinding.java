/*
 * Declares the data-binding contract for activity_image_preview: a GestureImageView, an included
 * title bar with its own TitleBarBinding, and three bindable variables (two drawables and a click
 * listener). The setters are abstract, so a concrete subclass decides how changes are recorded and
 * applied; the getters just read the protected fields. Every inflate and bind overload ends in
 * ViewDataBinding, which inflates or attaches the layout and returns the concrete binding. The
 * overloads without a component argument use DataBindingUtil's default component.
 */
package cn.pelvelix.comeasy.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.comeasy.R;
import cn.pelvelix.comeasy.view.widget.GestureImageView;
import cn.pelvelix.common.databinding.TitleBarBinding;

public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final GestureImageView givHead;

  @NonNull
  public final TitleBarBinding titleBarRoot;

  @Bindable
  protected Drawable mRightDrawable;

  @Bindable
  protected Drawable mLeftDrawable;

  @Bindable
  protected View.OnClickListener mClick;

  protected ActivityImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GestureImageView givHead, TitleBarBinding titleBarRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.givHead = givHead;
    this.titleBarRoot = titleBarRoot;
  }

  /**
   * Setting a value does not update views during the call; the implementation marks it for the
   * next binding pass.
   */
  public abstract void setRightDrawable(@Nullable Drawable rightDrawable);

  @Nullable
  public Drawable getRightDrawable() {
    return mRightDrawable;
  }

  public abstract void setLeftDrawable(@Nullable Drawable leftDrawable);

  @Nullable
  public Drawable getLeftDrawable() {
    return mLeftDrawable;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and creates the matching binding class for it; root
    // and attachToRoot are passed through unchanged.
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.activity_image_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.activity_image_preview, null, false, component);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen from this layout id and the given view, and the result is cast to this
    // abstract type.
    return (ActivityImagePreviewBinding)bind(component, view, R.layout.activity_image_preview);
  }
}
