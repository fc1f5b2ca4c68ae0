/*
 * Binds the layout_clockin_status layout, rooted at a LinearLayoutCompat, to an object with typed
 * fields for its clock-in and end-work containers, images and labels, a TextView and a TextClock
 * for time display, and tip and update-time labels. Both inflate overloads build the view tree and
 * defer to bind, which resolves fourteen fields. Thirteen are found by searching the root's
 * descendants by id, and one, clockInStatus, reuses the root itself. Lookups run in a fixed order
 * and stop at the first missing id, whose resource name goes into a NullPointerException message.
 * The binding is constructed only when every lookup succeeds.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

public final class LayoutClockinStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clockInBgContainer;

  /**
   * This is the same object as the private root; both names refer to the one LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat clockInStatus;

  @NonNull
  public final ConstraintLayout endWorkContainer;

  @NonNull
  public final AppCompatTextView endWorkTv;

  @NonNull
  public final AppCompatImageView ivClockIn;

  @NonNull
  public final AppCompatImageView ivClockInEnd;

  @NonNull
  public final ConstraintLayout startWorkContainer;

  @NonNull
  public final AppCompatTextView startWorkTv;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final AppCompatTextView tvClockIn;

  @NonNull
  public final AppCompatTextView tvClockInEnd;

  /**
   * This is a TextClock rather than a plain text view, so the widget itself keeps showing the
   * current time in its own format.
   */
  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final AppCompatTextView tvTipsCanClock;

  @NonNull
  public final AppCompatTextView tvUpdateTime;

  private LayoutClockinStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clockInBgContainer, @NonNull LinearLayoutCompat clockInStatus,
      @NonNull ConstraintLayout endWorkContainer, @NonNull AppCompatTextView endWorkTv,
      @NonNull AppCompatImageView ivClockIn, @NonNull AppCompatImageView ivClockInEnd,
      @NonNull ConstraintLayout startWorkContainer, @NonNull AppCompatTextView startWorkTv,
      @NonNull TextView tvClock, @NonNull AppCompatTextView tvClockIn,
      @NonNull AppCompatTextView tvClockInEnd, @NonNull TextClock tvTime,
      @NonNull AppCompatTextView tvTipsCanClock, @NonNull AppCompatTextView tvUpdateTime) {
    this.rootView = rootView;
    this.clockInBgContainer = clockInBgContainer;
    this.clockInStatus = clockInStatus;
    this.endWorkContainer = endWorkContainer;
    this.endWorkTv = endWorkTv;
    this.ivClockIn = ivClockIn;
    this.ivClockInEnd = ivClockInEnd;
    this.startWorkContainer = startWorkContainer;
    this.startWorkTv = startWorkTv;
    this.tvClock = tvClock;
    this.tvClockIn = tvClockIn;
    this.tvClockInEnd = tvClockInEnd;
    this.tvTime = tvTime;
    this.tvTipsCanClock = tvTipsCanClock;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClockinStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockinStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that the binding controls attaching.
    // When the flag is true the root is added on the next line, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_clockin_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockinStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This first lookup happens before the root cast below, so a missing clock_in_bg_container
      // is reported as a NullPointerException even when the root is also of the wrong type.
      id = R.id.clock_in_bg_container;
      ConstraintLayout clockInBgContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockInBgContainer == null) {
        break missingId;
      }

      // The root carries the clock_in_status role itself. findChildViewById only looks among
      // descendants, so the root is cast instead of looked up, and a root of another type throws
      // ClassCastException here.
      LinearLayoutCompat clockInStatus = (LinearLayoutCompat) rootView;

      id = R.id.end_work_container;
      ConstraintLayout endWorkContainer = ViewBindings.findChildViewById(rootView, id);
      if (endWorkContainer == null) {
        break missingId;
      }

      id = R.id.end_work_tv;
      AppCompatTextView endWorkTv = ViewBindings.findChildViewById(rootView, id);
      if (endWorkTv == null) {
        break missingId;
      }

      id = R.id.iv_clock_in;
      AppCompatImageView ivClockIn = ViewBindings.findChildViewById(rootView, id);
      if (ivClockIn == null) {
        break missingId;
      }

      id = R.id.iv_clock_in_end;
      AppCompatImageView ivClockInEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivClockInEnd == null) {
        break missingId;
      }

      id = R.id.start_work_container;
      ConstraintLayout startWorkContainer = ViewBindings.findChildViewById(rootView, id);
      if (startWorkContainer == null) {
        break missingId;
      }

      id = R.id.start_work_tv;
      AppCompatTextView startWorkTv = ViewBindings.findChildViewById(rootView, id);
      if (startWorkTv == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_clock_in;
      AppCompatTextView tvClockIn = ViewBindings.findChildViewById(rootView, id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = R.id.tv_clock_in_end;
      AppCompatTextView tvClockInEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvClockInEnd == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // The declared type must match the widget in the layout; a view of another class under this
      // id fails with ClassCastException at this assignment, not with the missing-view error.
      TextClock tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips_can_clock;
      AppCompatTextView tvTipsCanClock = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCanClock == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      AppCompatTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two of the same type, such as ivClockIn and ivClockInEnd, would still compile but
      // would bind each field to the other view.
      return new LayoutClockinStatusBinding((LinearLayoutCompat) rootView, clockInBgContainer,
          clockInStatus, endWorkContainer, endWorkTv, ivClockIn, ivClockInEnd, startWorkContainer,
          startWorkTv, tvClock, tvClockIn, tvClockInEnd, tvTime, tvTipsCanClock, tvUpdateTime);
    }
    // For example, a layout lacking only tv_update_time passes every other check and ends here
    // with that id's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
