/*
 * Provides typed access to a bottom menu layout holding a sign value text and a cancel entry, five
 * views in all. inflate creates the layout and passes its root to bind, optionally after adding it
 * to a parent. bind finds each required view by id and fails with the first missing one, so a
 * successful binding always holds all five.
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

public final class LayoutBottomSignMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutBottomCancel;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llBottomMenuTop;

  @NonNull
  public final TextView signValue;

  @NonNull
  public final TextView tvCancle;

  /**
   * Only bind reaches this, after all five lookups returned views.
   */
  private LayoutBottomSignMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutBottomCancel, @NonNull LinearLayout llBottomMenu,
      @NonNull LinearLayout llBottomMenuTop, @NonNull TextView signValue,
      @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.layoutBottomCancel = layoutBottomCancel;
    this.llBottomMenu = llBottomMenu;
    this.llBottomMenuTop = llBottomMenuTop;
    this.signValue = signValue;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSignMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root belongs to no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSignMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout's own root can be checked and bound; a given parent
    // only shapes its layout parameters.
    View root = inflater.inflate(R.layout.layout_bottom_sign_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSignMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters for the report: if both sign_value and tv_cancle were missing, sign_value is
    // searched first, the block exits there, and only sign_value is named.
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

      id = R.id.sign_value;
      TextView signValue = ViewBindings.findChildViewById(rootView, id);
      if (signValue == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      // Reached only when every view was found; the root must be a RelativeLayout.
      return new LayoutBottomSignMenuBinding((RelativeLayout) rootView, layoutBottomCancel,
          llBottomMenu, llBottomMenuTop, signValue, tvCancle);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
