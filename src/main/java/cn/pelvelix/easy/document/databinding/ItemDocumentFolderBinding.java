/*
 * Holds direct references to the folder row's root, lock icon and name views, found once by id so
 * list code does not search for them again. Both inflate overloads end in bind, which throws with
 * the resource name of the first missing view.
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
 * A view binding for the {@code item_document_folder.xml} layout file.
 */
public final class ItemDocumentFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemDocumentFolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLock,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params. Attaching is done
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_document_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentFolderBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first view that is missing.
    int id;
    // Views are looked up in order and id holds the one being tried, so when both are missing the
    // message reports iv_lock rather than tv_name.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws.
      return new ItemDocumentFolderBinding((ConstraintLayout) rootView, ivLock, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
