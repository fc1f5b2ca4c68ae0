/*
 * Binds the gallery thumbnail layout ps_preview_gallery_item to its editor icon, image, play icon
 * and border views. inflate expands the layout, may add it to a parent, and calls bind. bind finds
 * the four children by id and returns the holder, or throws naming the first id it cannot find.
 */
package com.pelvelix.picloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvelix.picloader.R;
import com.pelvelix.picloader.selector.widget.SquareRelativeLayout;

public final class PsPreviewGalleryItemBinding implements ViewBinding {
  /**
   * This is the bound root, typed as SquareRelativeLayout and returned as-is by getRoot.
   */
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView ivEditor;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final View viewBorder;

  /**
   * The constructor is private, so the only instances are those produced by bind once all four
   * views exist.
   */
  private PsPreviewGalleryItemBinding(@NonNull SquareRelativeLayout rootView,
      @NonNull ImageView ivEditor, @NonNull ImageView ivImage, @NonNull ImageView ivPlay,
      @NonNull View viewBorder) {
    this.rootView = rootView;
    this.ivEditor = ivEditor;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsPreviewGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only with attachToParent false. With true, addView throws
   * NullPointerException.
   */
  @NonNull
  public static PsPreviewGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false so that it returns the item root, which bind needs, instead of the
    // parent.
    View root = inflater.inflate(R.layout.ps_preview_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsPreviewGalleryItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run ivEditor, ivImage, ivPlay, viewBorder. For example, if only viewBorder is
    // absent, the first three succeed and the message names viewBorder.
    missingId: {
      id = R.id.ivEditor;
      ImageView ivEditor = rootView.findViewById(id);
      if (ivEditor == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.viewBorder;
      View viewBorder = rootView.findViewById(id);
      if (viewBorder == null) {
        break missingId;
      }

      // The cast requires the root to be a SquareRelativeLayout. Any other root type throws
      // ClassCastException here.
      return new PsPreviewGalleryItemBinding((SquareRelativeLayout) rootView, ivEditor, ivImage,
          ivPlay, viewBorder);
    }
    // id holds the value of the lookup that broke out, and it is resolved to a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
