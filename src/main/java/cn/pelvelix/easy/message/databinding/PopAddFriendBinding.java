/*
 * Binds R.layout.pop_add_friend, whose root is a CardView, and exposes four text views as fields.
 * The inflate overloads create the tree and pass it to bind. bind finds add_friend_tv, group_tv,
 * invitation_tv and scan_tv in that order and throws a NullPointerException naming the first
 * missing id.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.message.R;

public final class PopAddFriendBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to CardView, so binding a view of another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addFriendTv;

  @NonNull
  public final TextView groupTv;

  @NonNull
  public final TextView invitationTv;

  @NonNull
  public final AppCompatTextView scanTv;

  private PopAddFriendBinding(@NonNull CardView rootView, @NonNull TextView addFriendTv,
      @NonNull TextView groupTv, @NonNull TextView invitationTv,
      @NonNull AppCompatTextView scanTv) {
    this.rootView = rootView;
    this.addFriendTv = addFriendTv;
    this.groupTv = groupTv;
    this.invitationTv = invitationTv;
    this.scanTv = scanTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams because attachToRoot is false. It is attached below
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddFriendBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id still in "id" for the error message.
    int id;
    // If scan_tv alone is absent, the first three lookups succeed, the fourth breaks out, and the
    // message names scan_tv.
    missingId: {
      id = R.id.add_friend_tv;
      TextView addFriendTv = ViewBindings.findChildViewById(rootView, id);
      if (addFriendTv == null) {
        break missingId;
      }

      id = R.id.group_tv;
      TextView groupTv = ViewBindings.findChildViewById(rootView, id);
      if (groupTv == null) {
        break missingId;
      }

      id = R.id.invitation_tv;
      TextView invitationTv = ViewBindings.findChildViewById(rootView, id);
      if (invitationTv == null) {
        break missingId;
      }

      id = R.id.scan_tv;
      AppCompatTextView scanTv = ViewBindings.findChildViewById(rootView, id);
      if (scanTv == null) {
        break missingId;
      }

      return new PopAddFriendBinding((CardView) rootView, addFriendTv, groupTv, invitationTv,
          scanTv);
    }
    // Reached only through a break. getResourceName converts the int id back into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
