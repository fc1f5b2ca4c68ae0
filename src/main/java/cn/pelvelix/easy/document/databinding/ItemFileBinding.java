/*
 * Holds the file row's root, type icon, description and name views, each looked up once by id.
 * Both inflate overloads finish in bind, which builds the binding only when all three views exist.
 */
package cn.pelvelix.easy.document.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.document.R;

/**
 * A view binding for the {@code item_file.xml} layout file.
 */
public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvFileDes;

  @NonNull
  public final TextView tvFileName;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivType,
      @NonNull TextView tvFileDes, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvFileDes = tvFileDes;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so parent only supplies layout params; the later addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first view that is missing.
    int id;
    // The lookup order is iv_type, then tv_file_des, then tv_file_name. id keeps the one being
    // tried, so the exception names the first of these that is missing.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_file_des;
      TextView tvFileDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDes == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemFileBinding((ConstraintLayout) rootView, ivType, tvFileDes, tvFileName);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
