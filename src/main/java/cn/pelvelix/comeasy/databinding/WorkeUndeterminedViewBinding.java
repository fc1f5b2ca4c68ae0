/*
 * Wraps the worke_undetermined_view layout: an icon, a title, a description and a goto_join text
 * inside an empty_content LinearLayout, under a RelativeLayout root. Both inflate overloads pass
 * the new root to bind. bind resolves five child ids in order and either builds the binding or
 * throws, naming the first id missing. The root is kept in two fields that always refer to the
 * same RelativeLayout.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.R;

public final class WorkeUndeterminedViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It carries an underscore because the public rootView field already takes
   * the plain name.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout emptyContent;

  @NonNull
  public final TextView emptyDescribe;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView gotoJoin;

  /**
   * bind passes the same RelativeLayout here as for rootView_, so either field reaches the one
   * root.
   */
  @NonNull
  public final RelativeLayout rootView;

  private WorkeUndeterminedViewBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout emptyContent, @NonNull TextView emptyDescribe,
      @NonNull ImageView emptyIcon, @NonNull TextView emptyTitle, @NonNull TextView gotoJoin,
      @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.emptyContent = emptyContent;
    this.emptyDescribe = emptyDescribe;
    this.emptyIcon = emptyIcon;
    this.emptyTitle = emptyTitle;
    this.gotoJoin = gotoJoin;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static WorkeUndeterminedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkeUndeterminedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so a parent only supplies layout parameters. A true attachToParent with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.worke_undetermined_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkeUndeterminedViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id. If empty_content and empty_describe resolve but empty_icon
    // does not, the break leaves id at R.id.empty_icon and the last two lookups are skipped.
    missingId: {
      id = R.id.empty_content;
      LinearLayout emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_describe;
      TextView emptyDescribe = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescribe == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.goto_join;
      TextView gotoJoin = ViewBindings.findChildViewById(rootView, id);
      if (gotoJoin == null) {
        break missingId;
      }

      // Reached only after all five children are found. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new WorkeUndeterminedViewBinding((RelativeLayout) rootView, emptyContent, emptyDescribe,
          emptyIcon, emptyTitle, gotoJoin, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
