/*
 * Binds the item_select_sigle_pic layout, whose root view is itself the avatar ImageView, so there
 * are no children to look up. inflate creates the view and passes it to bind, which wraps it with
 * the same object in both fields.
 */
package cn.pelvelix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.im.R;

public final class ItemSelectSiglePicBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same instance as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ImageView userAvatar;

  private ItemSelectSiglePicBinding(@NonNull ImageView rootView, @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSiglePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSiglePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_sigle_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSiglePicBinding bind(@NonNull View rootView) {
    // Catches callers that ignore the @NonNull annotation, giving a named NullPointerException
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView view = (ImageView) rootView;
    // Both casts need the root to be an ImageView. A layout with a different root type throws
    // ClassCastException here.
    return new ItemSelectSiglePicBinding((ImageView) rootView, view);
  }
}
