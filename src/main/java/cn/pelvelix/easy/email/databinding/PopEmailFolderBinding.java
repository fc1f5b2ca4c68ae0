/*
 * Binds a popup layout with a ConstraintLayout root and two RecyclerViews, one for folders and one
 * for emails. inflate inflates the layout and passes the root to bind, which finds both lists by
 * ID or throws naming the first missing one. The root is also exposed as the public clRoot field.
 */
package cn.pelvelix.easy.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.email.R;

/**
 * A view binding for the {@code pop_email_folder.xml} layout file.
 */
public final class PopEmailFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as the private rootView, so clRoot and getRoot() return the identical
   * view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView rvEmail;

  @NonNull
  public final RecyclerView rvFolder;

  private PopEmailFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RecyclerView rvEmail,
      @NonNull RecyclerView rvFolder) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rvEmail = rvEmail;
    this.rvFolder = rvFolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no container to be resolved against.
   */
  @NonNull
  public static PopEmailFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEmailFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added by hand below. attachToParent set
    // to true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_email_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEmailFolderBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first view that is missing.
    int id;
    // rv_email is checked before rv_folder. If both are absent, the exception names rv_email.
    missingId: {
      id = R.id.rv_email;
      RecyclerView rvEmail = ViewBindings.findChildViewById(rootView, id);
      if (rvEmail == null) {
        break missingId;
      }

      id = R.id.rv_folder;
      RecyclerView rvFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvFolder == null) {
        break missingId;
      }

      // clRoot is not searched for. It is the root itself, and ViewBindings.findChildViewById
      // searches only the root's descendants, so a lookup would never match the root.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      return new PopEmailFolderBinding((ConstraintLayout) rootView, clRoot, rvEmail, rvFolder);
    }
    // Resolves the missing int ID to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
