/*
 * Binds an office-details header row whose RelativeLayout root holds four TextViews. inflate turns
 * the layout into views and hands the root to bind, which finds the four text views among its
 * descendants in field order. All four must be present: the first missing one stops the search and
 * is reported by resource name in a NullPointerException, so no partly filled instance is ever
 * returned.
 */
package cn.pelvelix.lowcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.lowcode.R;

public final class ItemOfficeDetailsTopViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemCopy;

  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView tvEmpty;

  private ItemOfficeDetailsTopViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemCopy, @NonNull TextView itemDelete, @NonNull TextView itemTitle,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.itemCopy = itemCopy;
    this.itemDelete = itemDelete;
    this.itemTitle = itemTitle;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficeDetailsTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not turned into layout params
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeDetailsTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_office_details_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeDetailsTopViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to report it.
    int id;
    // For example, if item_copy is present but item_delete is not, the block breaks with id set to
    // item_delete, and item_title and tv_empty are never looked up.
    missingId: {
      id = R.id.item_copy;
      TextView itemCopy = ViewBindings.findChildViewById(rootView, id);
      if (itemCopy == null) {
        break missingId;
      }

      id = R.id.item_delete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // after all lookups succeeded.
      return new ItemOfficeDetailsTopViewBinding((RelativeLayout) rootView, itemCopy, itemDelete,
          itemTitle, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
