/*
 * Wraps the activity_leave_list layout, whose root must be a ConstraintLayout, and exposes its
 * header_line view and its XRecyclerView xrv as typed fields. The inflate methods inflate without
 * attaching, optionally add the root to the parent, then call bind. bind looks both children up in
 * order and, if one is absent, throws with its resource name before any binding is built.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class ActivityLeaveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View headerLine;

  @NonNull
  public final XRecyclerView xrv;

  private ActivityLeaveListBinding(@NonNull ConstraintLayout rootView, @NonNull View headerLine,
      @NonNull XRecyclerView xrv) {
    this.rootView = rootView;
    this.headerLine = headerLine;
    this.xrv = xrv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_leave_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaveListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // If header_line is missing, id still holds R.id.header_line at the break, so xrv is never
    // looked up and the message names header_line.
    missingId: {
      id = R.id.header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.xrv;
      XRecyclerView xrv = ViewBindings.findChildViewById(rootView, id);
      if (xrv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when both
      // children were found.
      return new ActivityLeaveListBinding((ConstraintLayout) rootView, headerLine, xrv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
