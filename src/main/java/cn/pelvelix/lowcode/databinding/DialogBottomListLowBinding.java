/*
 * Abstract data-binding class for the dialog_bottom_list_low layout. It holds the bound views as
 * final fields and a bindable cancel listener whose setter a subclass supplies. Each static
 * inflate or bind overload either passes DataBindingUtil's default component or takes one. Every
 * overload ends in ViewDataBinding's inflateInternal or bind with R.layout.dialog_bottom_list_low,
 * which return the binding instance.
 */
package cn.pelvelix.lowcode.databinding;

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

import cn.pelvelix.lowcode.R;

public abstract class DialogBottomListLowBinding extends ViewDataBinding {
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
   * getCancelClick reads this field; in the shown code only the subclass setter writes it.
   */
  @Bindable
  protected View.OnClickListener mCancelClick;

  /**
   * _localFieldCount goes to the superclass, and the view arguments are stored as they are.
   */
  protected DialogBottomListLowBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * DialogBottomListLowBindingImpl implements this by storing the listener, marking it dirty and
   * requesting a rebind.
   */
  public abstract void setCancelClick(@Nullable View.OnClickListener cancelClick);

  @Nullable
  public View.OnClickListener getCancelClick() {
    return mCancelClick;
  }

  @NonNull
  public static DialogBottomListLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomListLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<DialogBottomListLowBinding>inflateInternal(inflater, R.layout.dialog_bottom_list_low, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomListLowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomListLowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view is left detached.
    return ViewDataBinding.<DialogBottomListLowBinding>inflateInternal(inflater, R.layout.dialog_bottom_list_low, null, false, component);
  }

  public static DialogBottomListLowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomListLowBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind returns a general ViewDataBinding, hence the cast.
    return (DialogBottomListLowBinding)bind(component, view, R.layout.dialog_bottom_list_low);
  }
}
