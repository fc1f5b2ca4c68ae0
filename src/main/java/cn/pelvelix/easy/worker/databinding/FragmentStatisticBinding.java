/*
 * Declares the typed view references and three bindable variables of a data-bound statistic
 * layout, leaving the setters to a concrete subclass. The inflate and bind factories all pass the
 * layout id to the data binding library, with either the default binding component or a supplied
 * one. Views, including the included title bar binding and the calendar and week bar widgets, are
 * fixed in the constructor. The drawable, click listener and status variables change through the
 * setters and are read back through the getters.
 */
package cn.pelvelix.easy.worker.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvelix.calendar.calendar.Miui9Calendar;
import cn.pelvelix.calendar.view.WeekBar;
import cn.pelvelix.common.databinding.TitleBarBinding;
import cn.pelvelix.easy.worker.R;

/**
 * Abstract, so the concrete binding for this layout supplies the setters and the binding logic;
 * callers only hold this type.
 */
public abstract class FragmentStatisticBinding extends ViewDataBinding {
  @NonNull
  public final Miui9Calendar calendarView;

  @NonNull
  public final ConstraintLayout clCalendar;

  @NonNull
  public final ConstraintLayout clStatistic;

  @NonNull
  public final ImageView ivRest;

  @NonNull
  public final View line;

  @NonNull
  public final View lineM;

  @NonNull
  public final RecyclerView rvClockInApply;

  @NonNull
  public final RecyclerView rvStatistic;

  @NonNull
  public final TitleBarBinding titleBarRoot;

  @NonNull
  public final TextView tvCalendarTitle;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHandleErr;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMyMonth;

  @NonNull
  public final TextView tvRest;

  @NonNull
  public final TextView tvStatistic;

  @NonNull
  public final TextView tvStatisticEnd;

  @NonNull
  public final TextView tvWorkTime;

  @NonNull
  public final WeekBar weekBar;

  /**
   * These protected bindable fields are meant to be written by the subclass setters; the getters
   * below return them as they are.
   */
  @Bindable
  protected Drawable mLeftDrawable;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Boxed, so status can be null until a value is set.
   */
  @Bindable
  protected Integer mStatus;

  /**
   * _localFieldCount is passed straight to the base class and sets how many observable fields the
   * binding may watch.
   */
  protected FragmentStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Miui9Calendar calendarView, ConstraintLayout clCalendar, ConstraintLayout clStatistic,
      ImageView ivRest, View line, View lineM, RecyclerView rvClockInApply,
      RecyclerView rvStatistic, TitleBarBinding titleBarRoot, TextView tvCalendarTitle,
      TextView tvError, TextView tvHandleErr, TextView tvMonth, TextView tvMyMonth, TextView tvRest,
      TextView tvStatistic, TextView tvStatisticEnd, TextView tvWorkTime, WeekBar weekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.clCalendar = clCalendar;
    this.clStatistic = clStatistic;
    this.ivRest = ivRest;
    this.line = line;
    this.lineM = lineM;
    this.rvClockInApply = rvClockInApply;
    this.rvStatistic = rvStatistic;
    this.titleBarRoot = titleBarRoot;
    this.tvCalendarTitle = tvCalendarTitle;
    this.tvError = tvError;
    this.tvHandleErr = tvHandleErr;
    this.tvMonth = tvMonth;
    this.tvMyMonth = tvMyMonth;
    this.tvRest = tvRest;
    this.tvStatistic = tvStatistic;
    this.tvStatisticEnd = tvStatisticEnd;
    this.tvWorkTime = tvWorkTime;
    this.weekBar = weekBar;
  }

  /**
   * Abstract: the concrete binding decides how a new drawable reaches the views.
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

  public abstract void setStatus(@Nullable Integer status);

  @Nullable
  public Integer getStatus() {
    return mStatus;
  }

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component; the four-argument overload does the actual inflation.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding registered for it, typed
    // to this class.
    return ViewDataBinding.<FragmentStatisticBinding>inflateInternal(inflater, R.layout.fragment_statistic, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: goes through the overload that passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStatisticBinding>inflateInternal(inflater, R.layout.fragment_statistic, null, false, component);
  }

  public static FragmentStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatisticBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds the already inflated view against this layout id; the cast assumes the
    // view was inflated from this layout.
    return (FragmentStatisticBinding)bind(component, view, R.layout.fragment_statistic);
  }
}
