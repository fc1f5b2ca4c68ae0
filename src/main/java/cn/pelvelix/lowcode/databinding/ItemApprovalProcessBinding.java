/*
 * Wraps one approval-process row whose LinearLayout root holds two ApprovalProcessView children,
 * and exposes them as fields next to the root. Callers either inflate the layout through one of
 * the inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind is the only place that looks up the children and creates an instance, so the private
 * constructor is reached only after both lookups succeed.
 */
package cn.pelvelix.lowcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.lowcode.R;
import cn.pelvelix.lowcode.view.components.levelapproval.widget.ApprovalProcessView;

public final class ItemApprovalProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ApprovalProcessView itemCc;

  @NonNull
  public final ApprovalProcessView itemStep;

  private ItemApprovalProcessBinding(@NonNull LinearLayout rootView,
      @NonNull ApprovalProcessView itemCc, @NonNull ApprovalProcessView itemStep) {
    this.rootView = rootView;
    this.itemCc = itemCc;
    this.itemStep = itemStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_approval_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalProcessBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.item_cc;
      ApprovalProcessView itemCc = ViewBindings.findChildViewById(rootView, id);
      if (itemCc == null) {
        break missingId;
      }

      id = R.id.item_step;
      ApprovalProcessView itemStep = ViewBindings.findChildViewById(rootView, id);
      if (itemStep == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemApprovalProcessBinding((LinearLayout) rootView, itemCc, itemStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
