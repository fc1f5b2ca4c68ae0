/*
 * Gives typed references to a five-view bottom menu layout used around schedule deletion. inflate
 * produces the layout root, optionally attaching it, and bind verifies the five ids under that
 * root before the private constructor records them. Nothing is resolved lazily: every field is set
 * once in the constructor and stays the same for the binding's life.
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

public final class LayoutBottomScheduleDeleteBinding implements ViewBinding {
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

  /**
   * Called only from bind once every view is known to exist.
   */
  private LayoutBottomScheduleDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutBottomCancel, @NonNull LinearLayout llBottomMenu,
      @NonNull LinearLayout llBottomMenuTop, @NonNull TextView tvCancle,
      @NonNull TextView tvCompile) {
    this.rootView = rootView;
    this.layoutBottomCancel = layoutBottomCancel;
    this.llBottomMenu = llBottomMenu;
    this.llBottomMenuTop = llBottomMenuTop;
    this.tvCancle = tvCancle;
    this.tvCompile = tvCompile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomScheduleDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomScheduleDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root of this layout, not the parent, is handed to bind.
    View root = inflater.inflate(R.layout.layout_bottom_schedule_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomScheduleDeleteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups proceed in this fixed order; if, say, ll_bottom_menu_top is missing, the two
    // LinearLayouts before it are found and the exception names ll_bottom_menu_top, while
    // tv_cancle and tv_compile are not searched.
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

      // All five views were found; the root must still be a RelativeLayout or the cast fails.
      return new LayoutBottomScheduleDeleteBinding((RelativeLayout) rootView, layoutBottomCancel,
          llBottomMenu, llBottomMenuTop, tvCancle, tvCompile);
    }
    // id still holds the value from the step that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
