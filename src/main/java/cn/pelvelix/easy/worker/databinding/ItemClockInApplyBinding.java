/*
 * Wraps a ConstraintLayout row holding a status text and a time text, either by inflating
 * item_clock_in_apply or by taking an existing root. inflate optionally adds the root to the
 * parent and then delegates to bind. Every binding therefore passes the same two lookups, and a
 * NullPointerException names the first id that is not found.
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

/**
 * View binding for item_clock_in_apply: one application of a day, its time and status.
 */
public final class ItemClockInApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemClockInApplyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; the optional addView follows.
    View root = inflater.inflate(R.layout.item_clock_in_apply, parent, false);
    if (attachToParent) {
      // parent is used only when attachToParent is true; passing true with a null parent would
      // fail here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInApplyBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    // tv_status is tried before tv_time, so when both are absent the message names tv_status.
    missingId: {
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemClockInApplyBinding((ConstraintLayout) rootView, tvStatus, tvTime);
    }
    // The id still holds the view that failed, because each step assigns it before the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
