/*
 * Binds the common_empty_view layout, a RelativeLayout holding an icon, a title and a description
 * text, into one object with non-null fields. inflate creates the view tree and delegates to bind.
 * bind finds the three children by ID, throws on the first missing one, and otherwise returns the
 * binding.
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

public final class CommonEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyDescribe;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyTitle;

  /**
   * Not a child: bind fills this with the root itself, so rootEmpty and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootEmpty;

  private CommonEmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyDescribe,
      @NonNull ImageView emptyIcon, @NonNull TextView emptyTitle,
      @NonNull RelativeLayout rootEmpty) {
    this.rootView = rootView;
    this.emptyDescribe = emptyDescribe;
    this.emptyIcon = emptyIcon;
    this.emptyTitle = emptyTitle;
    this.rootEmpty = rootEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind always sees the inflated root; a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.common_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names
      // empty_describe first, then empty_icon, then empty_title.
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

      // The root is reused as rootEmpty instead of being looked up; a root that is not a
      // RelativeLayout fails here with ClassCastException rather than the missing-view exception.
      RelativeLayout rootEmpty = (RelativeLayout) rootView;

      return new CommonEmptyViewBinding((RelativeLayout) rootView, emptyDescribe, emptyIcon,
          emptyTitle, rootEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
