/*
 * Gives typed access to the views of one bottom-menu layout. Both inflate overloads inflate the
 * layout and pass its root to bind, which looks up six views by id and fills the final fields
 * through the private constructor. bind can also wrap a view tree inflated elsewhere, provided
 * that tree has a RelativeLayout root and holds every id.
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

public final class LayoutBottomMenuBinding implements ViewBinding {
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

  private LayoutBottomMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutBottomCancel, @NonNull LinearLayout llBottomMenu,
      @NonNull LinearLayout llBottomMenuTop, @NonNull TextView tvCamera,
      @NonNull TextView tvCancle, @NonNull TextView tvGallery) {
    this.rootView = rootView;
    this.layoutBottomCancel = layoutBottomCancel;
    this.llBottomMenu = llBottomMenu;
    this.llBottomMenuTop = llBottomMenuTop;
    this.tvCamera = tvCamera;
    this.tvCancle = tvCancle;
    this.tvGallery = tvGallery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the new root detached, so the caller must add getRoot() to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout
    // parameters; any attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.layout_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this fixed order and stop at the first failure, so only one id is reported
    // even when several are absent; e.g. if tv_camera alone is missing, the three LinearLayouts
    // are found, id is set to tv_camera, and that name goes into the exception.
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

      // The cast requires the root view itself to be a RelativeLayout; any other root type throws
      // ClassCastException here even when all six children were found.
      return new LayoutBottomMenuBinding((RelativeLayout) rootView, layoutBottomCancel, llBottomMenu,
          llBottomMenuTop, tvCamera, tvCancle, tvGallery);
    }
    // getResourceName turns the numeric id left from the failed step into its full resource name,
    // which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
