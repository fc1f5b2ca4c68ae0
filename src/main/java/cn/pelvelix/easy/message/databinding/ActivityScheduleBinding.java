/*
 * Binds the schedule screen layout so callers get typed references to its calendar, week bar,
 * list, today text view, several plain views and an included header. bind resolves ten ids in
 * order inside a labeled block. The include is wrapped in a nested CommonHeaderBinding before the
 * remaining lookups continue. The first id that cannot be found ends the block and is reported by
 * resource name in a NullPointerException, and the binding is built only after every lookup
 * succeeds.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.calendar.calendar.Miui9Calendar;
import cn.pelvelix.calendar.view.WeekBar;
import cn.pelvelix.comeasy.databinding.CommonHeaderBinding;
import cn.pelvelix.easy.message.R;

public final class ActivityScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Miui9Calendar calendarView;

  /**
   * A nested binding, not a view; the header's own views are reached through it.
   */
  @NonNull
  public final CommonHeaderBinding includeTop;

  @NonNull
  public final View line;

  @NonNull
  public final View lineM;

  @NonNull
  public final View lineM11;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvToDay;

  @NonNull
  public final View viewId;

  @NonNull
  public final WeekBar weekBar;

  private ActivityScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Miui9Calendar calendarView, @NonNull CommonHeaderBinding includeTop,
      @NonNull View line, @NonNull View lineM, @NonNull View lineM11, @NonNull RecyclerView rv,
      @NonNull View topLine, @NonNull TextView tvToDay, @NonNull View viewId,
      @NonNull WeekBar weekBar) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.includeTop = includeTop;
    this.line = line;
    this.lineM = lineM;
    this.lineM11 = lineM11;
    this.rv = rv;
    this.topLine = topLine;
    this.tvToDay = tvToDay;
    this.viewId = viewId;
    this.weekBar = weekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added afterwards, so bind always receives the
    // inflated root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar_view;
      Miui9Calendar calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.include_top;
      // The include's root is looked up as a plain View, because its concrete type belongs to the
      // header layout.
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      // Wraps the included view in its own binding; this happens before the remaining ids of this
      // layout are checked.
      CommonHeaderBinding binding_includeTop = CommonHeaderBinding.bind(includeTop);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_m;
      View lineM = ViewBindings.findChildViewById(rootView, id);
      if (lineM == null) {
        break missingId;
      }

      id = R.id.line_m11;
      View lineM11 = ViewBindings.findChildViewById(rootView, id);
      if (lineM11 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_to_day;
      TextView tvToDay = ViewBindings.findChildViewById(rootView, id);
      if (tvToDay == null) {
        break missingId;
      }

      id = R.id.view_id;
      View viewId = ViewBindings.findChildViewById(rootView, id);
      if (viewId == null) {
        break missingId;
      }

      id = R.id.week_bar;
      WeekBar weekBar = ViewBindings.findChildViewById(rootView, id);
      if (weekBar == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null views, so every public field is set.
      return new ActivityScheduleBinding((ConstraintLayout) rootView, calendarView,
          binding_includeTop, line, lineM, lineM11, rv, topLine, tvToDay, viewId, weekBar);
    }
    // id still holds the last id attempted, for example R.id.week_bar if only the week bar was
    // absent, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
