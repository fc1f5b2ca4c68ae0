/*
 * Wraps the undetermined_view layout, whose RelativeLayout root holds an icon, a title and a
 * description text. Both inflate overloads end in bind. bind looks up empty_describe, empty_icon
 * and empty_title in that order and builds the binding only when all three exist; otherwise it
 * throws, naming the first missing id.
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

public final class UndeterminedViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyDescribe;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyTitle;

  private UndeterminedViewBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static UndeterminedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UndeterminedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent, if any, only supplies layout parameters. addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.undetermined_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UndeterminedViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed. If empty_describe is found but empty_icon is
    // not, the message names empty_icon and empty_title is not checked.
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException after the
      // lookups have passed.
      return new UndeterminedViewBinding((RelativeLayout) rootView, emptyDescribe, emptyIcon,
          emptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
