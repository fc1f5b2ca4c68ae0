/*
 * Wraps the layout_tips_popu layout, a ConstraintLayout root with a content container, a
 * right-side icon and title and content labels, in typed fields. Callers inflate through the two
 * inflate overloads or bind an existing root. bind finds the four children in order and either
 * constructs the binding with all of them or throws naming the first absent id.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

public final class LayoutTipsPopuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final AppCompatTextView tipsContent;

  @NonNull
  public final AppCompatTextView tipsTitle;

  private LayoutTipsPopuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull AppCompatImageView iconRight,
      @NonNull AppCompatTextView tipsContent, @NonNull AppCompatTextView tipsTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.iconRight = iconRight;
    this.tipsContent = tipsContent;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipsPopuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML have no container to build params
    // from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipsPopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tips_popu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipsPopuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Every id is searched from rootView, not from contentContainer, so a view nested anywhere
      // under the root is found.
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.icon_right;
      // The declared type must match the widget in the layout; a view of another class under this
      // id fails with ClassCastException at this assignment, not with the missing-view error.
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.tips_content;
      AppCompatTextView tipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tips_title;
      AppCompatTextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout; any other root throws
      // ClassCastException instead of the missing-view error.
      return new LayoutTipsPopuBinding((ConstraintLayout) rootView, contentContainer, iconRight,
          tipsContent, tipsTitle);
    }
    // The id still holds the last value assigned before the break. For example, if only tips_title
    // is absent, the message names tips_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
