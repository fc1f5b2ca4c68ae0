/*
 * Binds the item_add_friend layout, whose root is a LinearLayoutCompat. The inflate overloads
 * create the view tree and then bind it, while bind alone wraps a tree built elsewhere. bind
 * fetches seven child views by id in a fixed order and returns a fully filled object, or throws
 * NullPointerException naming the first id it could not find. Nothing in the object changes after
 * construction.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

public final class ItemAddFriendBinding implements ViewBinding {
  /**
   * Item root returned by getRoot. bind fills it by casting the given view to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as plain View, so this lookup accepts any view class with the bottom_line id.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final TextView noteTv;

  @NonNull
  public final AppCompatImageView picIv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final TextView toViewTv;

  /**
   * Private, so every instance has passed the seven checks in bind.
   */
  private ItemAddFriendBinding(@NonNull LinearLayoutCompat rootView, @NonNull View bottomLine,
      @NonNull TextView headerTv, @NonNull TextView noteTv, @NonNull AppCompatImageView picIv,
      @NonNull TextView statusTv, @NonNull AppCompatTextView titleTv, @NonNull TextView toViewTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.headerTv = headerTv;
    this.noteTv = noteTv;
    this.picIv = picIv;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
    this.toViewTv = toViewTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so parent is used only for layout parameters. If
    // attachToParent is true, parent must be non-null or the next step throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemAddFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // Checked in this order: bottom_line, header_tv, note_tv, pic_iv, status_tv, title_tv,
      // to_view_tv. With header_tv missing, the block is left with id equal to R.id.header_tv, and
      // no later view is searched for.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.header_tv;
      TextView headerTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.note_tv;
      TextView noteTv = ViewBindings.findChildViewById(rootView, id);
      if (noteTv == null) {
        break missingId;
      }

      id = R.id.pic_iv;
      AppCompatImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      // Unlike the other text fields, this one is declared as AppCompatTextView. A view with this
      // id of another class fails the assignment with ClassCastException.
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.to_view_tv;
      TextView toViewTv = ViewBindings.findChildViewById(rootView, id);
      if (toViewTv == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root is cast rather than searched for.
      return new ItemAddFriendBinding((LinearLayoutCompat) rootView, bottomLine, headerTv, noteTv,
          picIv, statusTv, titleTv, toViewTv);
    }
    // Gives the message a readable name for the missing id. If only to_view_tv is absent, the
    // message ends in id/to_view_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
