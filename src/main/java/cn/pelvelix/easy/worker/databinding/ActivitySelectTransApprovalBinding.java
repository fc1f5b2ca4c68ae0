/*
 * Defines the typed base for the activity_select_trans_approval data-binding layout. It holds ten
 * view references, including an included title bar binding, and three bindable values: a left
 * drawable, a click listener and a title string. The setters for those values are left to a
 * concrete subclass. The static inflate and bind methods call into ViewDataBinding for this layout
 * id. The overloads without a component use DataBindingUtil's default component.
 */
package cn.pelvelix.easy.worker.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.common.databinding.TitleBarBinding;
import cn.pelvelix.easy.worker.R;

public abstract class ActivitySelectTransApprovalBinding extends ViewDataBinding {

  @NonNull
  public final Button btCommit;

  @NonNull
  public final ConstraintLayout clTransUser;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final ImageView ivAttach;

  @NonNull
  public final TextView redStar;

  @NonNull
  public final RecyclerView rvAttach;

  @NonNull
  public final RecyclerView rvSelectUser;

  /**
   * Binding of the included title bar, not a plain view; its values are set through that binding.
   */
  @NonNull
  public final TitleBarBinding titleBarRoot;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvTransTitle;

  @Bindable
  protected Drawable mLeftDrawable;

  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected String mTitleString;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * view arguments must arrive in this fixed order.
   */
  protected ActivitySelectTransApprovalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btCommit, ConstraintLayout clTransUser, EditText etDesc,
      ImageView ivAttach, TextView redStar, RecyclerView rvAttach, RecyclerView rvSelectUser,
      TitleBarBinding titleBarRoot, TextView tvDescTitle, TextView tvTransTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommit = btCommit;
    this.clTransUser = clTransUser;
    this.etDesc = etDesc;
    this.ivAttach = ivAttach;
    this.redStar = redStar;
    this.rvAttach = rvAttach;
    this.rvSelectUser = rvSelectUser;
    this.titleBarRoot = titleBarRoot;
    this.tvDescTitle = tvDescTitle;
    this.tvTransTitle = tvTransTitle;
  }

  /**
   * Left to the concrete binding. getLeftDrawable returns mLeftDrawable, which is null until
   * something assigns it.
   */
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

  public abstract void setTitleString(@Nullable String titleString);

  @Nullable
  public String getTitleString() {
    return mTitleString;
  }

  @NonNull
  public static ActivitySelectTransApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated four-argument overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectTransApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, binds it and returns the result typed as this class.
    return ViewDataBinding.<ActivitySelectTransApprovalBinding>inflateInternal(inflater, R.layout.activity_select_trans_approval, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectTransApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectTransApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTransApprovalBinding>inflateInternal(inflater, R.layout.activity_select_trans_approval, null, false, component);
  }

  @NonNull
  public static ActivitySelectTransApprovalBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectTransApprovalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for this layout id being a subclass of this type.
    return (ActivitySelectTransApprovalBinding)bind(component, view, R.layout.activity_select_trans_approval);
  }
}
