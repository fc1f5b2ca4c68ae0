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

/**
 * A view binding for {@link android.widget.RelativeLayout} that inflates
 * {@code common_empty_view.xml} into objects representing each of its views.
 */
public final class CommonEmptyViewBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A {@link android.widget.TextView} object that would be inflated from the {@code empty_describe}
   * view.
   */
  @NonNull
  public final TextView emptyDescribe;

  /**
   * A {@link android.widget.ImageView} object that would be inflated from the {@code empty_icon}
   * view.
   */
  @NonNull
  public final ImageView emptyIcon;

  /**
   * A {@link android.widget.TextView} object that would be inflated from the {@code empty_title}
   * view.
   */
  @NonNull
  public final TextView emptyTitle;

  private CommonEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyDescribe, @NonNull ImageView emptyIcon,
      @NonNull TextView emptyTitle) {
    this.rootView = rootView;
    this.emptyDescribe = emptyDescribe;
    this.emptyIcon = emptyIcon;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a {@link CommonEmptyViewBinding} object from its associated layout file.
   */
  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a {@link CommonEmptyViewBinding} object from its associated layout file.
   */
  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind sees the bare layout root and the parent gets it once below.
    View root = inflater.inflate(R.layout.common_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds {@link CommonEmptyViewBinding} object from a given view.
   */
  @NonNull
  public static CommonEmptyViewBinding bind(@NonNull View root) {
    // Holds the id last looked up, so the error below names the first view that was not found.
    int id;
    // Each lookup breaks out as soon as one view is missing; later views are not searched.
    missingId: {
      id = R.id.empty_describe;
      TextView emptyDescribe = ViewBindings.findChildViewById(root, id);
      if (emptyDescribe == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(root, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(root, id);
      if (emptyTitle == null) {
        break missingId;
      }

      // Cast fails if the layout root is not a RelativeLayout.
      return new CommonEmptyViewBinding((RelativeLayout) root, emptyDescribe, emptyIcon,
          emptyTitle);
    }
    // Resolves the numeric id to its resource name so the exception text is readable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
