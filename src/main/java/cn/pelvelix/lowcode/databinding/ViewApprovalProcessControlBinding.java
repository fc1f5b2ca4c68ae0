/*
 * Binds view_approval_process_control, whose RelativeLayout root holds a RecyclerView and two
 * TextViews. inflate produces the root, and bind looks up process_list, red_star and view_title in
 * that order, throwing on the first absent one, so a returned binding never has a null field.
 */
package cn.pelvelix.lowcode.databinding;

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

import cn.pelvelix.lowcode.R;

public final class ViewApprovalProcessControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView processList;

  @NonNull
  public final TextView redStar;

  @NonNull
  public final TextView viewTitle;

  private ViewApprovalProcessControlBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView processList, @NonNull TextView redStar, @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.processList = processList;
    this.redStar = redStar;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApprovalProcessControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view. No parent is given, so the root's own layout_width and
    // layout_height are not turned into layout parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApprovalProcessControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_approval_process_control, parent, false);
    if (attachToParent) {
      // Added manually after inflation so that the value handed to bind is the inflated root, not
      // parent; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApprovalProcessControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.process_list;
      RecyclerView processList = ViewBindings.findChildViewById(rootView, id);
      if (processList == null) {
        break missingId;
      }

      id = R.id.red_star;
      TextView redStar = ViewBindings.findChildViewById(rootView, id);
      if (redStar == null) {
        break missingId;
      }

      id = R.id.view_title;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if bind was given a view of another
      // class.
      return new ViewApprovalProcessControlBinding((RelativeLayout) rootView, processList, redStar,
          viewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: " followed by a name such as
    // "<package>:id/red_star".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
