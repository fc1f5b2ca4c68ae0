/*
 * Wraps a six-view bottom menu layout with typed fields. inflate reads the layout and may add it
 * to a parent; either way its root goes to bind, which checks for each required view by id and
 * then constructs the binding. The root must be a RelativeLayout and every listed id must be
 * present, otherwise bind throws before any binding exists.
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

public final class LayoutBottomScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutBottomCancel;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llBottomMenuTop;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvCompile;

  @NonNull
  public final TextView tvDelete;

  /**
   * Stores the references bind found; the constructor does no checks of its own and relies on bind
   * having rejected nulls.
   */
  private LayoutBottomScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutBottomCancel, @NonNull LinearLayout llBottomMenu,
      @NonNull LinearLayout llBottomMenuTop, @NonNull TextView tvCancle,
      @NonNull TextView tvCompile, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.layoutBottomCancel = layoutBottomCancel;
    this.llBottomMenu = llBottomMenu;
    this.llBottomMenuTop = llBottomMenuTop;
    this.tvCancle = tvCancle;
    this.tvCompile = tvCompile;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false, so the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_schedule, parent, false);
    // When attachToParent is true the parent is used directly, so a caller asking for attachment
    // must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomScheduleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is written before its lookup so that a break leaves id pointing at the failed view;
    // e.g. if tv_compile is absent, tv_cancle is found first and the exception names tv_compile,
    // and tv_delete is never searched.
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

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_compile;
      TextView tvCompile = ViewBindings.findChildViewById(rootView, id);
      if (tvCompile == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Builds the binding only after every lookup succeeded; the cast requires a RelativeLayout
      // root.
      return new LayoutBottomScheduleBinding((RelativeLayout) rootView, layoutBottomCancel,
          llBottomMenu, llBottomMenuTop, tvCancle, tvCompile, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
