/*
 * Base binding type for the add-email-account layout. It exposes the layout's views, including the
 * included title bar as its own binding, and two bindable variables, a click listener and a left
 * drawable, whose setters are left to the subclass. Every static inflate and bind overload funnels
 * into the library's inflateInternal or bind with this layout's resource id; the shorter overloads
 * fill in the default binding component.
 */
package cn.pelvelix.easy.email.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.common.databinding.TitleBarBinding;
import cn.pelvelix.easy.email.R;

public abstract class ActivityAddEmailAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btEnter;

  @NonNull
  public final CheckBox cbShowPassword;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final TitleBarBinding titleBarRoot;

  @NonNull
  public final TextView tvBindEmail;

  /**
   * Protected so the subclass setter can store the new value before scheduling a rebind; the
   * public getters only read these fields, giving null before any set.
   */
  @Bindable
  protected OnClickListener mClick;

  @Bindable
  protected Drawable mLeftDrawable;

  /**
   * Each view argument is stored as handed in. The subclass picks the views out of its mapped
   * views array by index, so the parameter order must match that mapping.
   */
  protected ActivityAddEmailAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btEnter, CheckBox cbShowPassword, ConstraintLayout clLogin,
      EditText etAccount, EditText etPassword, ImageView ivClear, ImageView ivEmail,
      TitleBarBinding titleBarRoot, TextView tvBindEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEnter = btEnter;
    this.cbShowPassword = cbShowPassword;
    this.clLogin = clLogin;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivClear = ivClear;
    this.ivEmail = ivEmail;
    this.titleBarRoot = titleBarRoot;
    this.tvBindEmail = tvBindEmail;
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
   * Inflates activity_add_email_account under the optional parent root, attaching it only when
   * attachToRoot is true, and returns its binding.
   */
  @NonNull
  public static ActivityAddEmailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddEmailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddEmailAccountBinding>inflateInternal(inflater, R.layout.activity_add_email_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddEmailAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @Deprecated
  @NonNull
  public static ActivityAddEmailAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddEmailAccountBinding>inflateInternal(inflater, R.layout.activity_add_email_account, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast in the overload below assumes the view was inflated
   * from activity_add_email_account.
   */
  @NonNull
  public static ActivityAddEmailAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddEmailAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddEmailAccountBinding)bind(component, view, R.layout.activity_add_email_account);
  }
}
