/*
 * Declares the data-binding base for the dialog_bottom_list layout: a content ConstraintLayout
 * with a header text, a divider view, a RecyclerView and a cancel text, plus one bindable
 * cancelClick listener variable. The static inflate and bind methods all pass through
 * ViewDataBinding with the default or a given component. That call produces the concrete subclass,
 * which implements setCancelClick.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.comeasy.R;

public abstract class DialogBottomListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final View viewLine;

  /**
   * The last listener given to setCancelClick, readable through getCancelClick; null until set.
   */
  @Bindable
  protected View.OnClickListener mCancelClick;

  protected DialogBottomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, RecyclerView rvList, TextView tvCancel, TextView tvHead,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvHead = tvHead;
    this.viewLine = viewLine;
  }

  /**
   * Implementations store the listener and request a rebind so it reaches tvCancel.
   */
  public abstract void setCancelClick(@Nullable View.OnClickListener cancelClick);

  @Nullable
  public View.OnClickListener getCancelClick() {
    return mCancelClick;
  }

  @NonNull
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the overload below takes an explicit one and is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomListBinding>inflateInternal(inflater, R.layout.dialog_bottom_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is an unattached root with no parent layout params.
    return ViewDataBinding.<DialogBottomListBinding>inflateInternal(inflater, R.layout.dialog_bottom_list, null, false, component);
  }

  public static DialogBottomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding class to create for view; the cast assumes
    // view was inflated from dialog_bottom_list.
    return (DialogBottomListBinding)bind(component, view, R.layout.dialog_bottom_list);
  }
}
