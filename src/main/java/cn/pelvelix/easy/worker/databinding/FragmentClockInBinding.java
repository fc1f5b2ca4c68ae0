/*
 * Declares the views of the clock-in screen and its two bindable variables, a drawable and a click
 * listener, and leaves binding them to a subclass. The title bar arrives as its own
 * TitleBarBinding from the common module, so its views are reached through titleBarRoot. Every
 * inflate and bind overload goes to the data binding library with layout fragment_clock_in. The
 * overloads without a component argument use the default one.
 */
package cn.pelvelix.easy.worker.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.common.databinding.TitleBarBinding;
import cn.pelvelix.easy.worker.R;

/**
 * Data binding base for fragment_clock_in: the user header, today's records, the range state and
 * the clock-in button, under the common title bar.
 */
public abstract class FragmentClockInBinding extends ViewDataBinding {
  @NonNull
  public final Button btClockIn;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView rvClockList;

  /**
   * This is the nested binding of the included title bar, not a view; its views and variables are
   * reached through it.
   */
  @NonNull
  public final TitleBarBinding titleBarRoot;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowRules;

  @NonNull
  public final TextView tvStateDesc;

  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewHeadBg;

  /**
   * Stored by the subclass's setLeftDrawable and read back by getLeftDrawable; null is allowed.
   */
  @Bindable
  protected Drawable mLeftDrawable;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Each view is handed in already found. _localFieldCount counts the observable fields the
   * subclass watches, and a nested binding counts as one.
   */
  protected FragmentClockInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btClockIn, ImageView ivHead, RecyclerView rvClockList, TitleBarBinding titleBarRoot,
      TextView tvApply, TextView tvCompany, TextView tvName, TextView tvShowRules,
      TextView tvStateDesc, View viewContent, View viewHeadBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClockIn = btClockIn;
    this.ivHead = ivHead;
    this.rvClockList = rvClockList;
    this.titleBarRoot = titleBarRoot;
    this.tvApply = tvApply;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.tvShowRules = tvShowRules;
    this.tvStateDesc = tvStateDesc;
    this.viewContent = viewContent;
    this.viewHeadBg = viewHeadBg;
  }

  /**
   * The subclass stores the value and decides when it reaches the views.
   */
  public abstract void setLeftDrawable(@Nullable Drawable leftDrawable);

  @Nullable
  public Drawable getLeftDrawable() {
    return mLeftDrawable;
  }

  /**
   * The listener of the clock-in button, the rules and apply links and the title bar.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so any binding adapters come from the component set globally
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClockInBinding>inflateInternal(inflater, R.layout.fragment_clock_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params from the root's XML are not applied until something adds the
    // view.
    return ViewDataBinding.<FragmentClockInBinding>inflateInternal(inflater, R.layout.fragment_clock_in, null, false, component);
  }

  public static FragmentClockInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClockInBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding from the layout id, and the cast assumes view is a
    // fragment_clock_in root.
    return (FragmentClockInBinding)bind(component, view, R.layout.fragment_clock_in);
  }
}
