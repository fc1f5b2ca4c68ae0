/*
 * Binds the activity_gallery_display layout. It exposes a RelativeLayout root, a
 * MultiTouchViewPager, a header RelativeLayout, a back ImageView, three TextViews, a ProgressBar
 * and a LinearLayout. inflate inflates detached, optionally adds the root to the parent, then
 * hands it to bind. bind resolves eight children by id in a fixed order. If one is absent it
 * throws, naming that id, before any binding object exists, so a returned binding never holds a
 * null view.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.R;
import cn.pelvelix.comeasy.view.widget.MultiTouchViewPager;

public final class ActivityGalleryDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, not a separate child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout coordinatorLayout;

  @NonNull
  public final MultiTouchViewPager customVp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRootLeft;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvFindBig;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final TextView tvSaveAlbum;

  private ActivityGalleryDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coordinatorLayout, @NonNull MultiTouchViewPager customVp,
      @NonNull ImageView ivBack, @NonNull LinearLayout llRootLeft,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvFindBig, @NonNull TextView tvPageNumber, @NonNull TextView tvSaveAlbum) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.customVp = customVp;
    this.ivBack = ivBack;
    this.llRootLeft = llRootLeft;
    this.progressBar = progressBar;
    this.rlHeader = rlHeader;
    this.tvFindBig = tvFindBig;
    this.tvPageNumber = tvPageNumber;
    this.tvSaveAlbum = tvSaveAlbum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards only if asked; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryDisplayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken from the root before any lookup, because findChildViewById searches only the root's
      // descendants and never matches the root itself. This step never reaches the missing-id
      // path, but a root that is not a RelativeLayout fails the cast here.
      RelativeLayout coordinatorLayout = (RelativeLayout) rootView;

      id = R.id.custom_vp;
      // A view found with this id but of a different class fails the implicit cast with
      // ClassCastException; it is not counted as missing.
      MultiTouchViewPager customVp = ViewBindings.findChildViewById(rootView, id);
      if (customVp == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_root_left;
      LinearLayout llRootLeft = ViewBindings.findChildViewById(rootView, id);
      if (llRootLeft == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_header;
      // rl_header is fetched on its own. Every lookup starts at the root, so whether the back icon
      // and text views sit inside this header does not affect how they are found.
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_find_big;
      TextView tvFindBig = ViewBindings.findChildViewById(rootView, id);
      if (tvFindBig == null) {
        break missingId;
      }

      id = R.id.tv_page_number;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      id = R.id.tv_save_album;
      TextView tvSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAlbum == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as coordinatorLayout, matching the
      // constructor's first two parameters.
      return new ActivityGalleryDisplayBinding((RelativeLayout) rootView, coordinatorLayout,
          customVp, ivBack, llRootLeft, progressBar, rlHeader, tvFindBig, tvPageNumber,
          tvSaveAlbum);
    }
    // id holds the lookup that failed. For example, if every view up to tv_page_number is present
    // but tv_save_album is not, the message names tv_save_album.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
