/*
 * Holds the views of the empty-state layout: a RelativeLayout root with a title, a description and
 * an icon. inflate builds the view tree and passes its root to bind. bind looks up each child by
 * id and throws at the first one it cannot find, so a binding that exists has every field set.
 */
package cn.pelvelix.easy.worker.databinding;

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

import cn.pelvelix.easy.worker.R;

/**
 * View binding for the shared common_empty_view layout, under the worker package that
 * ActivityOaArticleBinding names.
 */
public final class CommonEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView emptyDescribe;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyTitle;

  /**
   * Same object as rootView_, because bind passes the root view for both.
   */
  @NonNull
  public final RelativeLayout rootEmpty;

  private CommonEmptyViewBinding(@NonNull RelativeLayout rootView_, @NonNull TextView emptyDescribe, @NonNull ImageView emptyIcon, @NonNull TextView emptyTitle, @NonNull RelativeLayout rootEmpty) {
    this.rootView_ = rootView_;
    this.emptyDescribe = emptyDescribe;
    this.emptyIcon = emptyIcon;
    this.emptyTitle = emptyTitle;
    this.rootEmpty = rootEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyViewBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path, with id still
    // holding the id that was being looked up. When all three are found, the method returns from
    // inside the block.
    missingId: {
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

      return new CommonEmptyViewBinding((RelativeLayout) rootView, emptyDescribe, emptyIcon, emptyTitle, (RelativeLayout) rootView);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing
    // empty_icon is reported by that name, and empty_title is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
