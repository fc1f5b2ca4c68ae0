package com.pelvelix.picloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvelix.picloader.R;
import com.pelvelix.picloader.selector.photoview.PhotoView;

/**
 * Binds item_image, one page of the picture pager. The PhotoView is the layout's root, so it can be
 * added to the pager directly.
 */
public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView imageVew;

  private ItemImageBinding(@NonNull PhotoView rootView, @NonNull PhotoView imageVew) {
    this.rootView = rootView;
    this.imageVew = imageVew;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate rules as elsewhere: attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null would not fail, so this check keeps a
    // null out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // imageVew is the root itself, so it is taken by cast and never reported missing.
    PhotoView imageVew = (PhotoView) rootView;
    return new ItemImageBinding((PhotoView) rootView, imageVew);
  }
}
