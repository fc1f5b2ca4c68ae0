/*
 * Holds typed references to the views of the picture display layout. inflate turns the layout into
 * views and passes its root to bind. bind looks up each required child by id and either returns
 * the binding or throws, naming the first id it could not find. Callers set getRoot as the content
 * view and drive the screen through the public fields.
 */
package com.pelvelix.picloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvelix.picloader.R;
import com.pelvelix.picloader.view.widget.MultiTouchViewPager;

/**
 * Binds activity_picture_display, the picture pager screen: the pager, the back arrow, the page
 * counter, the "show original" button and the loading spinner.
 */
public final class ActivityPictureDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MultiTouchViewPager customVp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final TextView watchOriginalPicture;

  /**
   * Private, so instances come only from bind after every view was found, which is why each field
   * can be marked non-null.
   */
  private ActivityPictureDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiTouchViewPager customVp, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull TextView tvPageNumber,
      @NonNull TextView watchOriginalPicture) {
    this.rootView = rootView;
    this.customVp = customVp;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvPageNumber = tvPageNumber;
    this.watchOriginalPicture = watchOriginalPicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root in XML are not applied until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand, so the returned binding wraps the
    // layout root rather than the parent. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_picture_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureDisplayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.custom_vp;
      MultiTouchViewPager customVp = ViewBindings.findChildViewById(rootView, id);
      if (customVp == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_page_number;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      id = R.id.watch_original_picture;
      TextView watchOriginalPicture = ViewBindings.findChildViewById(rootView, id);
      if (watchOriginalPicture == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPictureDisplayBinding((RelativeLayout) rootView, customVp, ivBack,
          progressBar, tvPageNumber, watchOriginalPicture);
    }
    // Turns the failing id back into its resource name, in the form package:id/iv_back, so the
    // exception tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
