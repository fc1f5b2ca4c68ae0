/*
 * Binds a bottom selection menu layout of seven views to typed fields. The inflate overloads
 * create the layout and may attach it to a parent before calling bind. bind resolves each id under
 * the root in a fixed order and builds the binding only if all seven are found and the root is a
 * RelativeLayout.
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

public final class LayoutBottomSexMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutBottomCancel;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llBottomMenuTop;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvUnknown;

  /**
   * Private; bind supplies all seven non-null views and the cast root, in the same order as the
   * lookups.
   */
  private LayoutBottomSexMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutBottomCancel, @NonNull LinearLayout llBottomMenu,
      @NonNull LinearLayout llBottomMenuTop, @NonNull TextView tvCamera,
      @NonNull TextView tvCancle, @NonNull TextView tvGallery, @NonNull TextView tvUnknown) {
    this.rootView = rootView;
    this.layoutBottomCancel = layoutBottomCancel;
    this.llBottomMenu = llBottomMenu;
    this.llBottomMenuTop = llBottomMenuTop;
    this.tvCamera = tvCamera;
    this.tvCancle = tvCancle;
    this.tvGallery = tvGallery;
    this.tvUnknown = tvUnknown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSexMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSexMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view to parent, so addView below is the
    // only place the root is attached.
    View root = inflater.inflate(R.layout.layout_bottom_sex_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSexMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The seventh lookup, tv_unknown, runs only if the first six succeeded; for example, if only
    // tv_unknown is missing, six views are found and the exception names tv_unknown.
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

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tv_unknown;
      TextView tvUnknown = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknown == null) {
        break missingId;
      }

      // Every lookup has produced a view at this point; a non-RelativeLayout root throws
      // ClassCastException here.
      return new LayoutBottomSexMenuBinding((RelativeLayout) rootView, layoutBottomCancel,
          llBottomMenu, llBottomMenuTop, tvCamera, tvCancle, tvGallery, tvUnknown);
    }
    // Resolves the id of the failed lookup to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
