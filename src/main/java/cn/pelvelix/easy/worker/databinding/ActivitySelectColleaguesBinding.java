/*
 * Holds typed references to the five required views of the activity_select_colleagues layout,
 * under a RelativeLayout root: a bottom bar with a complete button, two RecyclerViews and an
 * IndexBar. inflate creates the tree and passes it to bind, which either returns a filled holder
 * or throws naming the first required id that is absent.
 */
package cn.pelvelix.easy.worker.databinding;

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

import cn.pelvelix.easy.worker.R;
import cn.pelvelix.material.widget.IndexBar;

public final class ActivitySelectColleaguesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the exact view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final RecyclerView colleaguesList;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView selectList;

  /**
   * Private so that instances come only from bind, after each of the five lookups has returned a
   * view.
   */
  private ActivitySelectColleaguesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomView, @NonNull TextView btnComplete,
      @NonNull RecyclerView colleaguesList, @NonNull IndexBar indexBar,
      @NonNull RecyclerView selectList) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnComplete = btnComplete;
    this.colleaguesList = colleaguesList;
    this.indexBar = indexBar;
    this.selectList = selectList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectColleaguesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectColleaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is this layout's root, then added to parent
    // only when attachToParent is true; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_select_colleagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectColleaguesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: bottom_view, btn_complete, colleagues_list, index_bar, select_list.
    // The first null breaks out with id still naming that view.
    missingId: {
      id = R.id.bottom_view;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.colleagues_list;
      RecyclerView colleaguesList = ViewBindings.findChildViewById(rootView, id);
      if (colleaguesList == null) {
        break missingId;
      }

      id = R.id.index_bar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.select_list;
      RecyclerView selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new ActivitySelectColleaguesBinding((RelativeLayout) rootView, bottomView, btnComplete,
          colleaguesList, indexBar, selectList);
    }
    // The numeric id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
