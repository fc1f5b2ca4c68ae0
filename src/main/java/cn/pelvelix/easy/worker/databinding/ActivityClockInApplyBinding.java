/*
 * Declares the views and the two variables of activity_clock_in_apply;
 * ActivityClockInApplyBindingImpl supplies the setters and runs the bindings. Every inflate and
 * bind overload ends in a ViewDataBinding helper keyed by the layout id, which creates the
 * concrete binding. The overloads without a component pass DataBindingUtil's default.
 */
package cn.pelvelix.easy.worker.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.common.databinding.TitleBarBinding;
import cn.pelvelix.easy.worker.R;

/**
 * Data binding base for activity_clock_in_apply: the grid of application forms and the list of
 * absent days under the common title bar.
 */
public abstract class ActivityClockInApplyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvApplyList;

  @NonNull
  public final RecyclerView rvErrList;

  /**
   * The included title bar's own binding; the implementation forwards both variables into it.
   */
  @NonNull
  public final TitleBarBinding titleBarRoot;

  /**
   * Backing fields for the getters; only the implementation's setters write them, each also
   * marking a dirty bit.
   */
  @Bindable
  protected Drawable mLeftDrawable;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * _localFieldCount is the number of observed children; the implementation passes 1, for the
   * title bar.
   */
  protected ActivityClockInApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvApplyList, RecyclerView rvErrList, TitleBarBinding titleBarRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvApplyList = rvApplyList;
    this.rvErrList = rvErrList;
    this.titleBarRoot = titleBarRoot;
  }

  /**
   * The implementation stores the drawable and requests a rebind that hands it to the title bar's
   * setLeftUrl.
   */
  public abstract void setLeftDrawable(@Nullable Drawable leftDrawable);

  @Nullable
  public Drawable getLeftDrawable() {
    return mLeftDrawable;
  }

  /**
   * The listener of the title bar's back icon.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityClockInApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both paths share one
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClockInApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClockInApplyBinding>inflateInternal(inflater, R.layout.activity_clock_in_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClockInApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClockInApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClockInApplyBinding>inflateInternal(inflater, R.layout.activity_clock_in_apply, null, false, component);
  }

  /**
   * The view must come from activity_clock_in_apply, since the cast assumes that layout's binding.
   */
  public static ActivityClockInApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClockInApplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClockInApplyBinding)bind(component, view, R.layout.activity_clock_in_apply);
  }
}
