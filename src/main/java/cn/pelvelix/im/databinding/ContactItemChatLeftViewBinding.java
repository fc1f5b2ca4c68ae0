/*
 * Finds and holds the views of the contact_item_chat_left_view layout, whose root is a
 * RelativeLayout. inflate never lets LayoutInflater attach the view. It adds the view to the
 * parent itself when asked, then passes the root to bind. bind looks up seven required children by
 * ID in a fixed order and builds the holder only if all of them exist. The first missing child
 * ends the search and is reported by its resource name in a NullPointerException.
 */
package cn.pelvelix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.im.R;

public final class ContactItemChatLeftViewBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, which narrows the View type that the ViewBinding
   * interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatContent;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TextView messageState;

  @NonNull
  public final ImageView picImg;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView topTimeDate;

  @NonNull
  public final ImageView userAvatar;

  private ContactItemChatLeftViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatContent, @NonNull FrameLayout contentView,
      @NonNull TextView messageState, @NonNull ImageView picImg, @NonNull TextView showName,
      @NonNull TextView topTimeDate, @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.chatContent = chatContent;
    this.contentView = contentView;
    this.messageState = messageState;
    this.picImg = picImg;
    this.showName = showName;
    this.topTimeDate = topTimeDate;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemChatLeftViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemChatLeftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params from the parent without
    // adding the view; addView below does the attaching. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.contact_item_chat_left_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemChatLeftViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the view that was not found. For example, if show_name is absent, chat_content
    // through pic_img were found and id is R.id.show_name.
    missingId: {
      id = R.id.chat_content;
      TextView chatContent = ViewBindings.findChildViewById(rootView, id);
      if (chatContent == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.message_state;
      TextView messageState = ViewBindings.findChildViewById(rootView, id);
      if (messageState == null) {
        break missingId;
      }

      id = R.id.pic_img;
      ImageView picImg = ViewBindings.findChildViewById(rootView, id);
      if (picImg == null) {
        break missingId;
      }

      id = R.id.show_name;
      TextView showName = ViewBindings.findChildViewById(rootView, id);
      if (showName == null) {
        break missingId;
      }

      id = R.id.top_time_date;
      TextView topTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (topTimeDate == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new ContactItemChatLeftViewBinding((RelativeLayout) rootView, chatContent, contentView,
          messageState, picImg, showName, topTimeDate, userAvatar);
    }
    // Turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
