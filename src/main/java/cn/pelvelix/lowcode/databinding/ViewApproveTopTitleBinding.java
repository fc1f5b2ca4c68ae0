/*
 * Wraps the view_approve_top_title layout in one holder of typed view references. inflate builds
 * the tree, may add it to a parent, and always ends in bind. bind looks up the back image, page
 * title and right icon by id and fails on the first one that is absent. The holder stores the root
 * twice, as the private field that getRoot returns and as the public rootView field, and both hold
 * the same RelativeLayout.
 */
package cn.pelvelix.lowcode.databinding;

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

import cn.pelvelix.lowcode.R;

public final class ViewApproveTopTitleBinding implements ViewBinding {
  /**
   * Backs getRoot. It is filled from the same cast root as the public rootView field, so the two
   * fields are always the same object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Set from the passed root itself, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ViewApproveTopTitleBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView goBack, @NonNull TextView pageTitle, @NonNull ImageView rightIcon,
      @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.goBack = goBack;
    this.pageTitle = pageTitle;
    this.rightIcon = rightIcon;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ViewApproveTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters come from a parent and nothing is attached, so the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApproveTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters for that parent
    // without adding the view. Attaching is done separately below, so bind always gets the
    // layout's own root and not the parent. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.view_approve_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApproveTopTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break, id names the view that was absent.
    // Checks run in field order, and only the first missing view is reported.
    missingId: {
      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new ViewApproveTopTitleBinding((RelativeLayout) rootView, goBack, pageTitle, rightIcon,
          rootView_);
    }
    // Reached only through a break. For example, if page_title is absent, id still holds
    // R.id.page_title and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
