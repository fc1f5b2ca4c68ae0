/*
 * Holds the two text views of the contact_item_chat_middle_view layout, whose root is a
 * RelativeLayout, and creates the holder either by inflating that layout or by binding an existing
 * view. Both inflate paths end in bind. bind requires both children and throws
 * NullPointerException naming the first ID it cannot find.
 */
package cn.pelvelix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.im.R;

public final class ContactItemChatMiddleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notifyContent;

  @NonNull
  public final TextView topTimeDate;

  private ContactItemChatMiddleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notifyContent, @NonNull TextView topTimeDate) {
    this.rootView = rootView;
    this.notifyContent = notifyContent;
    this.topTimeDate = topTimeDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemChatMiddleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemChatMiddleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, then adds the view itself. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.contact_item_chat_middle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemChatMiddleViewBinding bind(@NonNull View rootView) {
    int id;
    // notify_content is checked before top_time_date, so if both are missing the message names
    // notify_content.
    missingId: {
      id = R.id.notify_content;
      TextView notifyContent = ViewBindings.findChildViewById(rootView, id);
      if (notifyContent == null) {
        break missingId;
      }

      id = R.id.top_time_date;
      TextView topTimeDate = ViewBindings.findChildViewById(rootView, id);
      if (topTimeDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ContactItemChatMiddleViewBinding((RelativeLayout) rootView, notifyContent,
          topTimeDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
