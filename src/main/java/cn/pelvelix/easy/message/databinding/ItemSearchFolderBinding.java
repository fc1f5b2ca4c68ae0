/*
 * Wraps item_search_folder, a LinearLayout row with a folder-name TextView and a nested
 * RecyclerView. Inflation and binding both end in bind, which looks each child up by id and throws
 * if one is absent, so a returned binding has every field set.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.message.R;

/**
 * Binds R.layout.item_search_folder: a folder name over the list of its matching memos.
 */
public final class ItemSearchFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSearchFolder;

  @NonNull
  public final TextView tvFolderName;

  private ItemSearchFolderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSearchFolder, @NonNull TextView tvFolderName) {
    this.rootView = rootView;
    this.rvSearchFolder = rvSearchFolder;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout parameters are not applied; use the three-argument
    // form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets LayoutInflater build the root's layout parameters
    // from the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_search_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFolderBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at that view's id for the error below.
    int id;
    missingId: {
      id = R.id.rv_search_folder;
      RecyclerView rvSearchFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchFolder == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      // The binding is built only after both lookups have succeeded.
      return new ItemSearchFolderBinding((LinearLayout) rootView, rvSearchFolder, tvFolderName);
    }
    // Example: if rv_search_folder is absent, the block breaks at once with id still
    // rv_search_folder, and tv_folder_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
