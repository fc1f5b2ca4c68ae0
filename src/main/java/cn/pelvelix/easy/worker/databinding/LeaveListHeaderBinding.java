/*
 * Maps the leave_list_header layout onto typed references to its two labels, an approval-status
 * text and a submission-date text, under a ConstraintLayout root. inflate builds the tree and
 * hands it to bind, which needs both labels and reports the first one it cannot find.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

public final class LeaveListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView approveStatusTv;

  @NonNull
  public final AppCompatTextView submitDateTv;

  private LeaveListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView approveStatusTv, @NonNull AppCompatTextView submitDateTv) {
    this.rootView = rootView;
    this.approveStatusTv = approveStatusTv;
    this.submitDateTv = submitDateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and false, leaving the root detached with no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaveListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done below, and only when the flag
    // is true.
    View root = inflater.inflate(R.layout.leave_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // approve_status_tv is checked first, so when both labels are absent only its name appears
      // in the exception.
      id = R.id.approve_status_tv;
      AppCompatTextView approveStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (approveStatusTv == null) {
        break missingId;
      }

      id = R.id.submit_date_tv;
      AppCompatTextView submitDateTv = ViewBindings.findChildViewById(rootView, id);
      if (submitDateTv == null) {
        break missingId;
      }

      // The binding keeps the root cast to ConstraintLayout, so getRoot returns it with that type.
      // A root of any other class throws ClassCastException here.
      return new LeaveListHeaderBinding((ConstraintLayout) rootView, approveStatusTv,
          submitDateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
