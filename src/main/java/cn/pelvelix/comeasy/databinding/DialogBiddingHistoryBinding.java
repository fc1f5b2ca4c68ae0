/*
 * Gives typed access to the dialog_bidding_history layout: a RelativeLayout root holding a close
 * ImageView, a title TextView and an XRecyclerView list. inflate builds the tree and passes it to
 * bind. bind finds the three children by ID and throws, naming the first one absent, or otherwise
 * returns a binding whose llBottomMenuTop is the root itself.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class DialogBiddingHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final XRecyclerView dialogList;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RelativeLayout llBottomMenuTop;

  private DialogBiddingHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogClose, @NonNull XRecyclerView dialogList,
      @NonNull TextView dialogTitle, @NonNull RelativeLayout llBottomMenuTop) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogList = dialogList;
    this.dialogTitle = dialogTitle;
    this.llBottomMenuTop = llBottomMenuTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBiddingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBiddingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching is done separately below, so
    // the returned binding still wraps the inflated root.
    View root = inflater.inflate(R.layout.dialog_bidding_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBiddingHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      // The view under this ID must be an XRecyclerView; the result is cast on assignment, so a
      // plain RecyclerView here would fail with ClassCastException.
      id = R.id.dialog_list;
      XRecyclerView dialogList = ViewBindings.findChildViewById(rootView, id);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // There is no lookup for llBottomMenuTop: the root is cast and stored both here and as
      // rootView, so they refer to one object.
      RelativeLayout llBottomMenuTop = (RelativeLayout) rootView;

      return new DialogBiddingHistoryBinding((RelativeLayout) rootView, dialogClose, dialogList,
          dialogTitle, llBottomMenuTop);
    }
    // The message gives the full resource name, for example Missing required view with ID:
    // cn.pelvelix.comeasy:id/dialog_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
