/*
 * Holds typed references to the RelativeLayout root of the item_card_phone layout and its two
 * children, line and phone_num. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by id and either returns the holder or throws a NullPointerException
 * that names the missing id. bind can also wrap a view tree that was inflated elsewhere.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

/**
 * 手机号
 */
public final class ItemCardPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView phoneNum;

  private ItemCardPhoneBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView phoneNum) {
    this.rootView = rootView;
    this.line = line;
    this.phoneNum = phoneNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. The view is
    // added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id is kept outside the block, so after any break it still holds the id that failed and the
    // throw below can name it.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.phone_num;
      TextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      return new ItemCardPhoneBinding((RelativeLayout) rootView, line, phoneNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
