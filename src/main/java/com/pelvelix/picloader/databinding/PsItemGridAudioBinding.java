/*
 * Binds the audio grid cell layout ps_item_grid_audio, whose root is a SquareRelativeLayout, to
 * its check button, picture, check text and duration views. inflate and bind work together as in
 * the other bindings: inflate creates the root and optionally adds it to a parent, then bind finds
 * the four children and returns the holder. If a child is absent, bind throws instead of
 * returning.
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

public final class PsItemGridAudioBinding implements ViewBinding {
  /**
   * getRoot returns this as SquareRelativeLayout, so callers can use that type without casting.
   */
  @NonNull
  private final SquareRelativeLayout rootView;

  @NonNull
  public final View btnCheck;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final MediumBoldTextView tvCheck;

  @NonNull
  public final MediumBoldTextView tvDuration;

  /**
   * The constructor can only be called from bind, after the four lookups it depends on have
   * returned non-null.
   */
  private PsItemGridAudioBinding(@NonNull SquareRelativeLayout rootView, @NonNull View btnCheck,
      @NonNull ImageView ivPicture, @NonNull MediumBoldTextView tvCheck,
      @NonNull MediumBoldTextView tvDuration) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.ivPicture = ivPicture;
    this.tvCheck = tvCheck;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This overload is the same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static PsItemGridAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsItemGridAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent supplies LayoutParams for the root. It is not attached here, because
    // the false flag keeps the return value as the root.
    View root = inflater.inflate(R.layout.ps_item_grid_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsItemGridAudioBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The checks go btnCheck, ivPicture, tvCheck, tv_duration. The first null among them decides
    // the id that is reported.
    missingId: {
      id = R.id.btnCheck;
      View btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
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

      id = R.id.tv_duration;
      MediumBoldTextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // If bind is handed a root that is not a SquareRelativeLayout, this cast throws
      // ClassCastException.
      return new PsItemGridAudioBinding((SquareRelativeLayout) rootView, btnCheck, ivPicture,
          tvCheck, tvDuration);
    }
    // id still holds the value set just before the failed lookup, which turns into a name such as
    // package:id/tv_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
