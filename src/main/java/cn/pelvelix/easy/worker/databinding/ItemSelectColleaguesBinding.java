/*
 * Binds the item_select_colleagues layout, exposing a check box, an avatar image, a name text, a
 * selection frame and a "watch more" image under a RelativeLayout root. Callers inflate,
 * optionally attaching to a parent, or bind an existing tree, and both routes go through bind.
 * bind resolves the five children in a fixed order and throws at the first one it cannot find, so
 * a binding never exists with a null field.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

public final class ItemSelectColleaguesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkSelect;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final FrameLayout selectView;

  @NonNull
  public final ImageView watchMore;

  /**
   * Private; bind calls it only after all five children have been found.
   */
  private ItemSelectColleaguesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkSelect, @NonNull ImageView itemAvatar,
      @NonNull TextView itemName, @NonNull FrameLayout selectView, @NonNull ImageView watchMore) {
    this.rootView = rootView;
    this.checkSelect = checkSelect;
    this.itemAvatar = itemAvatar;
    this.itemName = itemName;
    this.selectView = selectView;
    this.watchMore = watchMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The RelativeLayout returned here is the view to attach when inflate was called without
    // attaching.
    return rootView;
  }

  @NonNull
  public static ItemSelectColleaguesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectColleaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attaching separately gives correct layout params while keeping
    // the returned view the item root.
    View root = inflater.inflate(R.layout.item_select_colleagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectColleaguesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is check_select, item_avatar, item_name, select_view, watch_more; id is set before
    // each search, so when only watch_more is absent, the message names watch_more.
    missingId: {
      id = R.id.check_select;
      AppCompatCheckBox checkSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkSelect == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.select_view;
      // The lookup fixes the expected type as FrameLayout; a view with this id of an unrelated
      // type fails with a ClassCastException, not with the missing-view message.
      FrameLayout selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.watch_more;
      ImageView watchMore = ViewBindings.findChildViewById(rootView, id);
      if (watchMore == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemSelectColleaguesBinding((RelativeLayout) rootView, checkSelect, itemAvatar,
          itemName, selectView, watchMore);
    }
    // Resolves the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
