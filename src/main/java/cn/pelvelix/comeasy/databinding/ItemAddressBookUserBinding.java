/*
 * Binds the item_address_book_user layout, a RelativeLayout row with a checkbox, avatar, name,
 * expand marker, reminder count and divider. bind resolves six children by id in the declared
 * order and reuses the root itself as itemRoot, so itemRoot and getRoot() return the same object.
 * Any child that cannot be found aborts the binding with a NullPointerException naming that id.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.R;

public final class ItemAddressBookUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatCheckBox checkSelect;

  @NonNull
  public final ImageView expandTag;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final TextView itemName;

  /**
   * Same object as rootView; bind fills it from the root instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final TextView remindCount;

  private ItemAddressBookUserBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatCheckBox checkSelect, @NonNull ImageView expandTag,
      @NonNull ImageView itemAvatar, @NonNull TextView itemName, @NonNull RelativeLayout itemRoot,
      @NonNull TextView remindCount) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.checkSelect = checkSelect;
    this.expandTag = expandTag;
    this.itemAvatar = itemAvatar;
    this.itemName = itemName;
    this.itemRoot = itemRoot;
    this.remindCount = remindCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBookUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBookUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the row, while attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_address_book_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBookUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.check_select;
      AppCompatCheckBox checkSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkSelect == null) {
        break missingId;
      }

      id = R.id.expand_tag;
      ImageView expandTag = ViewBindings.findChildViewById(rootView, id);
      if (expandTag == null) {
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

      // No lookup happens here, so id keeps R.id.item_name. The next step overwrites id before any
      // further break can occur, which keeps the error message accurate.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.remind_count;
      TextView remindCount = ViewBindings.findChildViewById(rootView, id);
      if (remindCount == null) {
        break missingId;
      }

      return new ItemAddressBookUserBinding((RelativeLayout) rootView, bottomLine, checkSelect,
          expandTag, itemAvatar, itemName, itemRoot, remindCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
