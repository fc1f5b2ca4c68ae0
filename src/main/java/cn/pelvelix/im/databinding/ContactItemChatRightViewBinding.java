/*
 * Holds typed references to the nine views of the contact_item_chat_right_view layout, so callers
 * reach them without repeated lookups. A binding comes from inflate, which builds the view tree
 * and hands its root to bind, or from bind on a view inflated elsewhere. bind finds each required
 * child by ID in a fixed order and passes them, with the root, to the private constructor. The
 * first child that is missing stops the search and raises an exception naming it.
 */
package cn.pelvelix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.im.R;

public final class ContactItemChatRightViewBinding implements ViewBinding {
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
  public final ProgressBar sendProgress;

  @NonNull
  public final ImageView sendState;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView topTimeDate;

  @NonNull
  public final ImageView userAvatar;

  /**
   * Private so that every instance comes from bind, which has already found each argument
   * non-null.
   */
  private ContactItemChatRightViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatContent, @NonNull FrameLayout contentView,
      @NonNull TextView messageState, @NonNull ImageView picImg,
      @NonNull ProgressBar sendProgress, @NonNull ImageView sendState,
      @NonNull TextView showName, @NonNull TextView topTimeDate,
      @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.chatContent = chatContent;
    this.contentView = contentView;
    this.messageState = messageState;
    this.picImg = picImg;
    this.sendProgress = sendProgress;
    this.sendState = sendState;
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
  public static ContactItemChatRightViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no layout params from a container and the new view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemChatRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater uses parent only for layout params. Attaching, if
    // requested, happens in the next step with addView.
    View root = inflater.inflate(R.layout.contact_item_chat_right_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemChatRightViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below with its ID.
    int id;
    missingId: {
      // Lookups run in the constructor's argument order, and id is set before each one, so after a
      // break id holds the ID that failed. For example, if chat_content is found but content_view
      // is not, id is R.id.content_view when the block exits.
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

      id = R.id.send_progress;
      ProgressBar sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      id = R.id.send_state;
      ImageView sendState = ViewBindings.findChildViewById(rootView, id);
      if (sendState == null) {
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

      // Reached only when all nine lookups succeed. The root must be a RelativeLayout, or this
      // cast throws ClassCastException instead of the missing-view error below.
      return new ContactItemChatRightViewBinding((RelativeLayout) rootView, chatContent,
          contentView, messageState, picImg, sendProgress, sendState, showName, topTimeDate,
          userAvatar);
    }
    // Turns the numeric ID into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
