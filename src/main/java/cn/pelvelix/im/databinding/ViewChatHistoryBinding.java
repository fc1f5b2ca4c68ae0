/*
 * Holds typed references to the seven views of the view_chat_history layout: five text views, the
 * history_content LinearLayout and a top_line view. A binding comes from inflate, which builds the
 * tree and hands it to bind, or from bind on a view built elsewhere. bind resolves each child by
 * ID in the order the constructor takes them, and builds the binding only when all are present.
 * The first absent child ends the search and is reported by resource name.
 */
package cn.pelvelix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.im.R;

public final class ViewChatHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatDate;

  @NonNull
  public final TextView chatFile;

  @NonNull
  public final TextView chatLink;

  @NonNull
  public final TextView chatPic;

  @NonNull
  public final LinearLayout historyContent;

  /**
   * Declared as a plain View, so any widget type carrying the top_line ID satisfies bind.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView topTitle;

  private ViewChatHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView chatDate,
      @NonNull TextView chatFile, @NonNull TextView chatLink, @NonNull TextView chatPic,
      @NonNull LinearLayout historyContent, @NonNull View topLine, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.chatDate = chatDate;
    this.chatFile = chatFile;
    this.chatLink = chatLink;
    this.chatPic = chatPic;
    this.historyContent = historyContent;
    this.topLine = topLine;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching only borrows its layout params. Attaching
    // afterwards calls addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatHistoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below with its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the failing ID. For
      // instance, if chat_link is absent, chat_pic and the later views are never looked up and the
      // error names chat_link.
      id = R.id.chat_date;
      TextView chatDate = ViewBindings.findChildViewById(rootView, id);
      if (chatDate == null) {
        break missingId;
      }

      id = R.id.chat_file;
      TextView chatFile = ViewBindings.findChildViewById(rootView, id);
      if (chatFile == null) {
        break missingId;
      }

      id = R.id.chat_link;
      TextView chatLink = ViewBindings.findChildViewById(rootView, id);
      if (chatLink == null) {
        break missingId;
      }

      id = R.id.chat_pic;
      TextView chatPic = ViewBindings.findChildViewById(rootView, id);
      if (chatPic == null) {
        break missingId;
      }

      id = R.id.history_content;
      LinearLayout historyContent = ViewBindings.findChildViewById(rootView, id);
      if (historyContent == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root must be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new ViewChatHistoryBinding((RelativeLayout) rootView, chatDate, chatFile, chatLink,
          chatPic, historyContent, topLine, topTitle);
    }
    // The resource name of the failed ID makes the message point at the exact view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
