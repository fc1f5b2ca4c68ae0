/*
 * Declares the binding for the title_bar layout: six view references fixed at construction, eight
 * bindable variables with plain getters, and abstract setters that TitleBarBindingImpl implements.
 * The static inflate overloads inflate R.layout.title_bar, and the bind overloads wrap a view that
 * already exists. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one, so both paths
 * end in the same call.
 */
package cn.pelvelix.common.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.common.R;

public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleBarCenterTv;

  @NonNull
  public final ImageView titleBarLeftIv;

  @NonNull
  public final TextView titleBarLeftTv;

  @NonNull
  public final ImageView titleBarRightIv;

  @NonNull
  public final TextView titleBarRightTv;

  @NonNull
  public final ConstraintLayout titleBarRoot;

  /**
   * Backing fields for the bindable variables. The getters read them directly, and the subclass
   * setters write them before marking the matching dirty bit, so a getter returns the new value
   * even before the views are updated.
   */
  @Bindable
  protected String mLeftText;

  @Bindable
  protected String mRightText;

  @Bindable
  protected String mTitleText;

  /**
   * Used as the start compound drawable of the left text; it does not affect that text's
   * visibility.
   */
  @Bindable
  protected Drawable mLeftTextUrl;

  /**
   * Used as the end compound drawable of the right text; when the right text is empty, a non-null
   * value alone keeps that text visible.
   */
  @Bindable
  protected Drawable mRightTextUrl;

  /**
   * The left icon's image; null hides the icon (GONE).
   */
  @Bindable
  protected Drawable mLeftUrl;

  @Bindable
  protected Drawable mRightUrl;

  /**
   * A single listener set on the four side views, both icons and both texts, but not on the center
   * title.
   */
  @Bindable
  protected View.OnClickListener mTitleClick;

  /**
   * The implementation passes 0 for _localFieldCount because none of its variables is an observed
   * field. The views come in already found and cast by the subclass.
   */
  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleBarCenterTv, ImageView titleBarLeftIv, TextView titleBarLeftTv,
      ImageView titleBarRightIv, TextView titleBarRightTv, ConstraintLayout titleBarRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarCenterTv = titleBarCenterTv;
    this.titleBarLeftIv = titleBarLeftIv;
    this.titleBarLeftTv = titleBarLeftTv;
    this.titleBarRightIv = titleBarRightIv;
    this.titleBarRightTv = titleBarRightTv;
    this.titleBarRoot = titleBarRoot;
  }

  /**
   * Setters only store the value and schedule a rebind; the views change later, when the bindings
   * execute.
   */
  public abstract void setLeftText(@Nullable String leftText);

  @Nullable
  public String getLeftText() {
    return mLeftText;
  }

  @Nullable
  public String getRightText() {
    return mRightText;
  }

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  @Nullable
  public Drawable getLeftTextUrl() {
    return mLeftTextUrl;
  }

  @Nullable
  public Drawable getRightTextUrl() {
    return mRightTextUrl;
  }

  @Nullable
  public Drawable getLeftUrl() {
    return mLeftUrl;
  }

  @Nullable
  public Drawable getRightUrl() {
    return mRightUrl;
  }

  @Nullable
  public View.OnClickListener getTitleClick() {
    return mTitleClick;
  }

  public abstract void setRightText(@Nullable String rightText);

  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setLeftTextUrl(@Nullable Drawable leftTextUrl);

  public abstract void setRightTextUrl(@Nullable Drawable rightTextUrl);

  public abstract void setLeftUrl(@Nullable Drawable leftUrl);

  public abstract void setRightUrl(@Nullable Drawable rightUrl);

  public abstract void setTitleClick(@Nullable View.OnClickListener titleClick);

  /**
   * With attachToRoot true the inflated view is added to root as well as returned inside the
   * binding.
   */
  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.title_bar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a layout
   * itself.
   */
  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.title_bar, null, false, component);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a TitleBarBinding for R.layout.title_bar; for any
    // other view tag, DataBinderMapperImpl throws.
    return (TitleBarBinding)bind(component, view, R.layout.title_bar);
  }
}
