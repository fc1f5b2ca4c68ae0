/*
 * Binds a bottom reminder-choice layout of eight views to typed public fields. The inflate
 * overloads inflate the layout, optionally add it to a parent, and hand the root to bind. bind
 * finds each view by id under that root and fails fast on the first one missing. A binding is
 * built once and its fields never change afterwards.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.R;

public final class LayoutBottomRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutBottomCancel;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llBottomMenuTop;

  @NonNull
  public final TextView tv15Minute;

  @NonNull
  public final TextView tv5Minute;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvNull;

  /**
   * Private so that bind is the only way to build a binding; callers reach the views through the
   * public final fields and the root through getRoot.
   */
  private LayoutBottomRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutBottomCancel, @NonNull LinearLayout llBottomMenu,
      @NonNull LinearLayout llBottomMenuTop, @NonNull TextView tv15Minute,
      @NonNull TextView tv5Minute, @NonNull TextView tvCancle, @NonNull TextView tvHour,
      @NonNull TextView tvNull) {
    this.rootView = rootView;
    this.layoutBottomCancel = layoutBottomCancel;
    this.llBottomMenu = llBottomMenu;
    this.llBottomMenuTop = llBottomMenuTop;
    this.tv15Minute = tv15Minute;
    this.tv5Minute = tv5Minute;
    this.tvCancle = tvCancle;
    this.tvHour = tvHour;
    this.tvNull = tvNull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static LayoutBottomRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned root is not yet part of any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.layout_bottom_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomRemindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The eight lookups go in this order and end at the first null; for example, if tv_15_minute
    // is found but tv_5_minute is not, id holds tv_5_minute when the block exits and that name is
    // reported.
    missingId: {
      id = R.id.layout_bottom_cancel;
      LinearLayout layoutBottomCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomCancel == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu_top;
      LinearLayout llBottomMenuTop = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenuTop == null) {
        break missingId;
      }

      id = R.id.tv_15_minute;
      // findChildViewById is generic, so the assignment casts the result; a view with this id that
      // is not a TextView fails with ClassCastException rather than returning null.
      TextView tv15Minute = ViewBindings.findChildViewById(rootView, id);
      if (tv15Minute == null) {
        break missingId;
      }

      id = R.id.tv_5_minute;
      TextView tv5Minute = ViewBindings.findChildViewById(rootView, id);
      if (tv5Minute == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must also be a RelativeLayout or
      // the cast throws.
      return new LayoutBottomRemindBinding((RelativeLayout) rootView, layoutBottomCancel,
          llBottomMenu, llBottomMenuTop, tv15Minute, tv5Minute, tvCancle, tvHour, tvNull);
    }
    // Runs only after a break, so id is the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
