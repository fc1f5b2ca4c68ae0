/*
 * Binds item_address_book_header, a layout whose root is itself a TextView. No child lookup is
 * needed, and itemTitle refers to the same object as the root.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.comeasy.R;

public final class ItemAddressBookHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTitle;

  private ItemAddressBookHeaderBinding(@NonNull TextView rootView, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBookHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBookHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_book_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBookHeaderBinding bind(@NonNull View rootView) {
    // Unlike the other binders, a null root is checked explicitly and reported as a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemTitle and rootView end up as the same TextView. A root of any other type fails this cast
    // with ClassCastException.
    TextView itemTitle = (TextView) rootView;

    return new ItemAddressBookHeaderBinding((TextView) rootView, itemTitle);
  }
}
