/*
 * Wraps the view_engine_calculated layout. inflate produces the view tree from the layout
 * resource, attaches it to a parent only on request, and passes the root to bind. bind finds the
 * divider view, the title, the value text and the star text, then builds an immutable holder. A
 * root lacking any of the four ids produces a NullPointerException, not a partial holder.
 */
package cn.pelvelix.lowcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.lowcode.R;

public final class ViewEngineCalculatedBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the root given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so the view under bottom_line may be of any view class.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView labelValue;

  @NonNull
  public final TextView redStar;

  private ViewEngineCalculatedBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull TextView labelTitle, @NonNull TextView labelValue,
      @NonNull TextView redStar) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.labelTitle = labelTitle;
    this.labelValue = labelValue;
    this.redStar = redStar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEngineCalculatedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-specific layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEngineCalculatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that inflate returns the layout root, which bind needs. Any
    // attaching is done below with addView. If attachToParent is true and parent is null, that
    // call throws.
    View root = inflater.inflate(R.layout.view_engine_calculated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEngineCalculatedBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so a break leaves it holding the absent view's id. The
    // four checks run in declared order, and only the first failure is reported.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.label_value;
      // The lookup result is cast to TextView on assignment. A different class under label_value
      // throws ClassCastException rather than taking the missing-id path.
      TextView labelValue = ViewBindings.findChildViewById(rootView, id);
      if (labelValue == null) {
        break missingId;
      }

      id = R.id.red_star;
      TextView redStar = ViewBindings.findChildViewById(rootView, id);
      if (redStar == null) {
        break missingId;
      }

      // Built only after all four lookups succeed. The root cast fails with ClassCastException for
      // a root that is not a RelativeLayout.
      return new ViewEngineCalculatedBinding((RelativeLayout) rootView, bottomLine, labelTitle,
          labelValue, redStar);
    }
    // Converts the remaining id into a resource name for the message. For example, if red_star is
    // absent, the text names R.id.red_star.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
