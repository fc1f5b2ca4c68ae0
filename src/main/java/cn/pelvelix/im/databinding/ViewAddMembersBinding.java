/*
 * Gives typed access to the RecyclerView list and the watch_more text of the view_add_members
 * layout. Both inflate overloads end in bind. bind finds the two children by ID, list first, and
 * throws with the missing view's resource name if either is absent.
 */
package cn.pelvelix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.im.R;

public final class ViewAddMembersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listUsers;

  @NonNull
  public final TextView watchMore;

  private ViewAddMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listUsers, @NonNull TextView watchMore) {
    this.rootView = rootView;
    this.listUsers = listUsers;
    this.watchMore = watchMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching borrows its layout params. A true attachToParent
    // then adds the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_add_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddMembersBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below with its ID.
    int id;
    missingId: {
      // If list_users is missing, the search stops here, so watch_more is never checked and the
      // error names list_users.
      id = R.id.list_users;
      RecyclerView listUsers = ViewBindings.findChildViewById(rootView, id);
      if (listUsers == null) {
        break missingId;
      }

      id = R.id.watch_more;
      TextView watchMore = ViewBindings.findChildViewById(rootView, id);
      if (watchMore == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new ViewAddMembersBinding((RelativeLayout) rootView, listUsers, watchMore);
    }
    // Turns the ID of the view that was not found into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
