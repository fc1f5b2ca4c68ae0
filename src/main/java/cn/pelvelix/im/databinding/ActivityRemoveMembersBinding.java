/*
 * Holds typed references to the five views of the activity_remove_members layout, found by id in
 * bind. inflate builds the layout and passes its root to bind, which either constructs the binding
 * with every view present or throws, naming the first missing id. selectMembers is a
 * SelectMembersView from this app, looked up the same way as the platform views.
 */
package cn.pelvelix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.im.R;
import cn.pelvelix.im.view.widget.selectmembers.SelectMembersView;

public final class ActivityRemoveMembersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final RelativeLayout pageTitleView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchView;

  @NonNull
  public final SelectMembersView selectMembers;

  private ActivityRemoveMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView goBack, @NonNull RelativeLayout pageTitleView,
      @NonNull ImageView searchIcon, @NonNull RelativeLayout searchView,
      @NonNull SelectMembersView selectMembers) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.pageTitleView = pageTitleView;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.selectMembers = selectMembers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoveMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoveMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root for bind; the view is
    // added by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_remove_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each search so the failure path reports the id that was missing; lookups
   * run in field order, so only the first gap is named.
   */
  @NonNull
  public static ActivityRemoveMembersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.page_title_view;
      RelativeLayout pageTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleView == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_view;
      RelativeLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.select_members;
      // The generic lookup casts to SelectMembersView; a different view class under this id throws
      // ClassCastException rather than a missing-id error.
      SelectMembersView selectMembers = ViewBindings.findChildViewById(rootView, id);
      if (selectMembers == null) {
        break missingId;
      }

      return new ActivityRemoveMembersBinding((RelativeLayout) rootView, goBack, pageTitleView,
          searchIcon, searchView, selectMembers);
    }
    // getResourceName yields the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
