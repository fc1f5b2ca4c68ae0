/*
 * Wraps the view_introduce layout, whose ConstraintLayout root must contain one TextView under
 * tv_introduce. inflate builds the tree, may attach it to a parent, and passes the root to bind,
 * which performs the single lookup and builds the holder.
 */
package cn.pelvelix.lowcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.lowcode.R;

public final class ViewIntroduceBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIntroduce;

  private ViewIntroduceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root while the parent still supplies
    // layout parameters. The addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only possible failure is tv_introduce. A view of another class
    // there throws ClassCastException instead of breaking.
    missingId: {
      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ViewIntroduceBinding((ConstraintLayout) rootView, tvIntroduce);
    }
    // The message carries the resource name of R.id.tv_introduce, the only id that can reach this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
