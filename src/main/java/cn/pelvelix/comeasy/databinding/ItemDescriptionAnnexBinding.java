/*
 * Binds item_description_annex, a RelativeLayout row with an icon, a name text and a description
 * text. Callers either use one of the two inflate overloads, which both end in bind, or pass an
 * existing view to bind. bind finds the three children in the order description, icon, name. It
 * returns the holder, or throws a NullPointerException naming the first missing id.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.R;

public final class ItemDescriptionAnnexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * itemDes and itemName are both TextViews found only by id. If their ids were swapped in the
   * layout, binding would still succeed with the texts reversed.
   */
  @NonNull
  public final TextView itemDes;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  private ItemDescriptionAnnexBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemDes,
      @NonNull ImageView itemIcon, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemDes = itemDes;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescriptionAnnexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDescriptionAnnexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_description_annex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDescriptionAnnexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_des;
      TextView itemDes = ViewBindings.findChildViewById(rootView, id);
      if (itemDes == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new ItemDescriptionAnnexBinding((RelativeLayout) rootView, itemDes, itemIcon,
          itemName);
    }
    // id is the last id assigned before the break. If item_icon is missing, item_des has already
    // been found and the message names item_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
