/*
 * Binds the view_select_members layout to typed fields: an IndexBar, two RecyclerViews, a
 * RelativeLayout and a TextView. Each inflate method inflates the layout and passes its root to
 * bind, which checks that each of the five children exists before the private constructor stores
 * them. getRoot then returns the RelativeLayout root.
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
import cn.pelvelix.material.widget.IndexBar;

public final class ViewSelectMembersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView membersList;

  @NonNull
  public final RelativeLayout removeBottom;

  @NonNull
  public final RecyclerView selectedList;

  @NonNull
  public final TextView workDown;

  private ViewSelectMembersBinding(@NonNull RelativeLayout rootView, @NonNull IndexBar indexBar,
      @NonNull RecyclerView membersList, @NonNull RelativeLayout removeBottom,
      @NonNull RecyclerView selectedList, @NonNull TextView workDown) {
    this.rootView = rootView;
    this.indexBar = indexBar;
    this.membersList = membersList;
    this.removeBottom = removeBottom;
    this.selectedList = selectedList;
    this.workDown = workDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's own root as the view given to bind; a
    // non-null parent only supplies layout params, and attaching is done by hand on the next line,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_select_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectMembersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any of the five lookups breaks out here with id set to that view's ID;
    // the lookups run as index_bar, members_list, remove_bottom, selected_list, work_down, so the
    // earliest missing one is reported.
    missingId: {
      id = R.id.index_bar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.members_list;
      RecyclerView membersList = ViewBindings.findChildViewById(rootView, id);
      if (membersList == null) {
        break missingId;
      }

      id = R.id.remove_bottom;
      RelativeLayout removeBottom = ViewBindings.findChildViewById(rootView, id);
      if (removeBottom == null) {
        break missingId;
      }

      id = R.id.selected_list;
      RecyclerView selectedList = ViewBindings.findChildViewById(rootView, id);
      if (selectedList == null) {
        break missingId;
      }

      id = R.id.work_down;
      TextView workDown = ViewBindings.findChildViewById(rootView, id);
      if (workDown == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new ViewSelectMembersBinding((RelativeLayout) rootView, indexBar, membersList,
          removeBottom, selectedList, workDown);
    }
    // The exception is a NullPointerException naming the missing ID, for example "Missing required
    // view with ID: cn.pelvelix.im:id/work_down".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
