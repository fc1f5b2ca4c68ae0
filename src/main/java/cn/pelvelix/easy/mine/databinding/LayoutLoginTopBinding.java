/*
 * Binds the login top section, which has a single close image. That image is found under the
 * parent the layout is inflated into, and that parent, not an inflated view, becomes the root.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

public final class LayoutLoginTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  private LayoutLoginTopBinding(@NonNull View rootView, @NonNull AppCompatImageView closeIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent immediately, so bind can read closeIv from parent in the
    // next step.
    inflater.inflate(R.layout.layout_login_top, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLoginTopBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported.
    int id;
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // With only one lookup, any failure reports close_iv. A view of another type under that ID
      // throws ClassCastException instead.
      return new LayoutLoginTopBinding(rootView, closeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
