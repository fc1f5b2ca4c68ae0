/*
 * Binds the image grid cell layout ps_item_grid_image to typed fields for its check button, editor
 * icon, picture, check text and media tag. inflate expands the layout and may add it to a parent,
 * then calls bind. bind finds all five children in turn and either returns the finished holder or
 * throws with the first id it could not find.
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
import com.pelvelix.picloader.selector.widget.MediumBoldTextView;
import com.pelvelix.picloader.selector.widget.SquareRelativeLayout;

public final class PsItemGridImageBinding implements ViewBinding {
  /**
   * This is the root view given to bind, kept as SquareRelativeLayout and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final View btnCheck;

  @NonNull
  public final ImageView ivEditor;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final MediumBoldTextView tvCheck;

  @NonNull
  public final MediumBoldTextView tvMediaTag;

  /**
   * The constructor is private, so every instance passes through bind's null checks first.
   */
  private PsItemGridImageBinding(@NonNull SquareRelativeLayout rootView, @NonNull View btnCheck,
      @NonNull ImageView ivEditor, @NonNull ImageView ivPicture,
      @NonNull MediumBoldTextView tvCheck, @NonNull MediumBoldTextView tvMediaTag) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.ivEditor = ivEditor;
    this.ivPicture = ivPicture;
    this.tvCheck = tvCheck;
    this.tvMediaTag = tvMediaTag;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsItemGridImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false. Otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static PsItemGridImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root as the return value. The caller decides about attaching
    // through attachToParent.
    View root = inflater.inflate(R.layout.ps_item_grid_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsItemGridImageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // There are five lookups in declaration order. For example, if ivEditor is absent, the break
    // happens before ivPicture is checked, and the message names ivEditor.
    missingId: {
      id = R.id.btnCheck;
      View btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.ivEditor;
      ImageView ivEditor = rootView.findViewById(id);
      if (ivEditor == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      MediumBoldTextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_media_tag;
      MediumBoldTextView tvMediaTag = rootView.findViewById(id);
      if (tvMediaTag == null) {
        break missingId;
      }

      // The cast to SquareRelativeLayout fails with ClassCastException for any other root type.
      return new PsItemGridImageBinding((SquareRelativeLayout) rootView, btnCheck, ivEditor,
          ivPicture, tvCheck, tvMediaTag);
    }
    // The id left by the failed check is converted to a resource name of the form
    // package:id/tv_media_tag for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
