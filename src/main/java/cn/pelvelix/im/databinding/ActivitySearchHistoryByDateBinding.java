/*
 * Declares the binding for the date-search layout: the calendar, the week bar, two divider views
 * and the included title bar binding. It also declares three bindable values (click listener, left
 * drawable and left text) that a subclass must implement setters for. The getters only read the
 * protected fields back. Each abstract setter is where the subclass records a value and schedules
 * the rebind that pushes it into the title bar. The static inflate and bind overloads resolve
 * activity_search_history_by_date, supplying DataBindingUtil's default component when none is
 * given.
 */
package cn.pelvelix.im.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.pelvelix.calendar.calendar.Miui9Calendar;
import cn.pelvelix.calendar.view.WeekBar;
import cn.pelvelix.common.databinding.TitleBarBinding;
import cn.pelvelix.im.R;

public abstract class ActivitySearchHistoryByDateBinding extends ViewDataBinding {
  @NonNull
  public final Miui9Calendar calendarView;

  @NonNull
  public final View line;

  @NonNull
  public final View lineM;

  /**
   * A nested binding rather than a view; this binding drives it by calling its setters.
   */
  @NonNull
  public final TitleBarBinding titleBarRoot;

  @NonNull
  public final WeekBar weekBar;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Both this field and mLeftText are forwarded to the title bar by the subclass and stay null
   * until their setters run.
   */
  @Bindable
  protected Drawable mLeftDrawable;

  @Bindable
  protected String mLeftText;

  /**
   * _localFieldCount is the number of observable fields; the subclass passes 1, for the included
   * title bar.
   */
  protected ActivitySearchHistoryByDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Miui9Calendar calendarView, View line, View lineM,
      TitleBarBinding titleBarRoot, WeekBar weekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.line = line;
    this.lineM = lineM;
    this.titleBarRoot = titleBarRoot;
    this.weekBar = weekBar;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setLeftDrawable(@Nullable Drawable leftDrawable);

  @Nullable
  public Drawable getLeftDrawable() {
    return mLeftDrawable;
  }

  public abstract void setLeftText(@Nullable String leftText);

  @Nullable
  public String getLeftText() {
    return mLeftText;
  }

  @NonNull
  public static ActivitySearchHistoryByDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchHistoryByDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_history_by_date, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchHistoryByDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchHistoryByDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchHistoryByDateBinding>inflateInternal(inflater, R.layout.activity_search_history_by_date, null, false, component);
  }

  public static ActivitySearchHistoryByDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchHistoryByDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns this binding type for the
    // activity_search_history_by_date layout ID.
    return (ActivitySearchHistoryByDateBinding)bind(component, view, R.layout.activity_search_history_by_date);
  }
}
