/*
 * Binds R.layout.layout_schedule_list_item, turning a nested ConstraintLayout, two
 * AppCompatTextViews, two plain TextViews and a generic View into typed final fields. Inflation
 * delegates to bind. bind resolves the six children by id in a fixed order and either returns a
 * fully populated binding or throws a NullPointerException naming the first id it could not find.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.message.R;

public final class LayoutScheduleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.cl_layout inside the root; the outer root is held separately in rootView.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvDayTime;

  @NonNull
  public final TextView tvScheduleText;

  @NonNull
  public final TextView tvScheduleTitle;

  /**
   * Typed as plain View, so callers have only View methods without a cast.
   */
  @NonNull
  public final View viewLine;

  private LayoutScheduleListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull AppCompatTextView tvAdd,
      @NonNull AppCompatTextView tvDayTime, @NonNull TextView tvScheduleText,
      @NonNull TextView tvScheduleTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.tvAdd = tvAdd;
    this.tvDayTime = tvDayTime;
    this.tvScheduleText = tvScheduleText;
    this.tvScheduleTitle = tvScheduleTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the root's LayoutParams; addView below
    // attaches it only when asked, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_schedule_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScheduleListItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.cl_layout;
      // The declared type of each local sets the type that the generic result is cast to. A view
      // with this id but of another class fails with a ClassCastException rather than producing
      // null.
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_day_time;
      AppCompatTextView tvDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTime == null) {
        break missingId;
      }

      id = R.id.tv_schedule_text;
      TextView tvScheduleText = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleText == null) {
        break missingId;
      }

      id = R.id.tv_schedule_title;
      TextView tvScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast means the layout's root element must be a ConstraintLayout for binding to
      // succeed.
      return new LayoutScheduleListItemBinding((ConstraintLayout) rootView, clLayout, tvAdd,
          tvDayTime, tvScheduleText, tvScheduleTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
