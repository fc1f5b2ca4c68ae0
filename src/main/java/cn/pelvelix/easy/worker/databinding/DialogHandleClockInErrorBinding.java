/*
 * Declares the views and the click variable that the clock-in exception dialog exposes to code,
 * and leaves binding the variable to a subclass. Every inflate and bind method ends in the data
 * binding library with layout dialog_handle_clock_in_error. The overloads without a component
 * argument pass the default one.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.easy.worker.R;

/**
 * Data binding base for dialog_handle_clock_in_error: the title, the photo with its remove icon,
 * the reason text and the clock-in button of the exception sheet.
 */
public abstract class DialogHandleClockInErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView btClockIn;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivRemovePic;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The views arrive in field order, already pulled from the inflated tree. _localFieldCount is
   * how many observable fields the subclass watches.
   */
  protected DialogHandleClockInErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btClockIn, EditText etContent, ImageView ivClose, ImageView ivPic, ImageView ivRemovePic, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClockIn = btClockIn;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.ivRemovePic = ivRemovePic;
    this.tvTitle = tvTitle;
  }

  /**
   * One listener for every clickable view of the layout; it tells them apart by view id.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static DialogHandleClockInErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHandleClockInErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHandleClockInErrorBinding>inflateInternal(inflater, R.layout.dialog_handle_clock_in_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHandleClockInErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHandleClockInErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return ViewDataBinding.<DialogHandleClockInErrorBinding>inflateInternal(inflater, R.layout.dialog_handle_clock_in_error, null, false, component);
  }

  public static DialogHandleClockInErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHandleClockInErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from this layout, so that the library returns
    // this binding type.
    return (DialogHandleClockInErrorBinding)bind(component, view, R.layout.dialog_handle_clock_in_error);
  }
}
