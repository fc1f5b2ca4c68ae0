/*
 * Wraps one inflated item_clock_in layout and exposes its ConstraintLayout root and three
 * TextViews as final fields, so callers do not have to look them up again. Both inflate overloads
 * build the view tree and pass it to bind. bind finds each child by ID in a fixed order and stops
 * at the first one it cannot find. It then throws with that ID's resource name, or, if all three
 * are found, hands the root and children to the private constructor.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

public final class ItemClockInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClockContent;

  @NonNull
  public final TextView tvClockTitle;

  @NonNull
  public final TextView tvError;

  private ItemClockInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvClockContent, @NonNull TextView tvClockTitle, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.tvClockContent = tvClockContent;
    this.tvClockTitle = tvClockTitle;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // new root. Attaching is done by hand below, which means a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id on the view that
    // was missing. For example, if tv_clock_content is found but tv_clock_title is not, id holds
    // R.id.tv_clock_title and tv_error is never searched.
    missingId: {
      id = R.id.tv_clock_content;
      TextView tvClockContent = ViewBindings.findChildViewById(rootView, id);
      if (tvClockContent == null) {
        break missingId;
      }

      id = R.id.tv_clock_title;
      TextView tvClockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClockTitle == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // If the layout's top element is not a ConstraintLayout, this cast throws
      // ClassCastException.
      return new ItemClockInBinding((ConstraintLayout) rootView, tvClockContent, tvClockTitle,
          tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
