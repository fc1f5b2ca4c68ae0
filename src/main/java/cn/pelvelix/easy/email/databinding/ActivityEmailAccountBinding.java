/*
 * Base binding type for the email account layout. It exposes the capacity row, the progress bar,
 * the current-email and delete text views and the included title bar binding. It also holds the
 * same two bindable variables, a click listener and a left drawable, with setters left to the
 * subclass. Every inflate and bind overload passes R.layout.activity_email_account to the
 * library's inflateInternal or bind; the overloads without a component use the default one.
 */
package cn.pelvelix.easy.email.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.common.databinding.TitleBarBinding;
import cn.pelvelix.easy.email.R;

public abstract class ActivityEmailAccountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCapacity;

  @NonNull
  public final ProgressBar pbCapacity;

  @NonNull
  public final TitleBarBinding titleBarRoot;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvCapacityTitle;

  @NonNull
  public final TextView tvCurrentEmail;

  @NonNull
  public final TextView tvCurrentEmailTitle;

  @NonNull
  public final TextView tvDelete;

  /**
   * Only the subclass writes these fields; the getters return whatever was last set, which is null
   * before any setter call.
   */
  @Bindable
  protected OnClickListener mClick;

  @Bindable
  protected Drawable mLeftDrawable;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The views
   * are stored unchanged, in the order the subclass passes them.
   */
  protected ActivityEmailAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCapacity, ProgressBar pbCapacity, TitleBarBinding titleBarRoot,
      TextView tvCapacity, TextView tvCapacityTitle, TextView tvCurrentEmail,
      TextView tvCurrentEmailTitle, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCapacity = clCapacity;
    this.pbCapacity = pbCapacity;
    this.titleBarRoot = titleBarRoot;
    this.tvCapacity = tvCapacity;
    this.tvCapacityTitle = tvCapacityTitle;
    this.tvCurrentEmail = tvCurrentEmail;
    this.tvCurrentEmailTitle = tvCurrentEmailTitle;
    this.tvDelete = tvDelete;
  }

  @Nullable
  public OnClickListener getClick() {
    return mClick;
  }

  @Nullable
  public Drawable getLeftDrawable() {
    return mLeftDrawable;
  }

  public abstract void setClick(@Nullable OnClickListener click);

  public abstract void setLeftDrawable(@Nullable Drawable leftDrawable);

  /**
   * Inflates under root, attaching only when attachToRoot is true, using the default binding
   * component.
   */
  @NonNull
  public static ActivityEmailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmailAccountBinding>inflateInternal(inflater, R.layout.activity_email_account, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout parameters are not resolved against one and the view
   * is left unattached.
   */
  @NonNull
  public static ActivityEmailAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEmailAccountBinding>inflateInternal(inflater, R.layout.activity_email_account, null, false, component);
  }

  @NonNull
  public static ActivityEmailAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of the library bind call to this type, so the view must come from
   * activity_email_account; a view from another layout fails the mapper's tag check.
   */
  @Deprecated
  @NonNull
  public static ActivityEmailAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEmailAccountBinding)bind(component, view, R.layout.activity_email_account);
  }
}
