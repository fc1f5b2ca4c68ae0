/*
 * Holds the views of one approval-comment row inside a ConstraintLayout root: an avatar image, an
 * attachment list, and the comment, name and time texts. Both inflate methods and bind end in
 * bind, which looks up the five children in a fixed order and stops at the first one that is
 * absent. The private constructor sets the final fields once, so a binding always refers to the
 * view tree it was built from.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

/**
 * View binding for item_approval_comment: one comment on an approval.
 */
public final class ItemApprovalCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RecyclerView rvAttach;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemApprovalCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead, @NonNull RecyclerView rvAttach, @NonNull TextView tvComment, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rvAttach = rvAttach;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached with the parent only supplying layout params; attaching, if
    // asked, happens as a separate step.
    View root = inflater.inflate(R.layout.item_approval_comment, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; the no-parent overload passes false, so a null
      // parent is never used there.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalCommentBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    // Views are checked in the order iv_head, rv_attach, tv_comment, tv_name, tv_time. If both
    // tv_name and tv_time are missing, only tv_name is reported, because the block is left at the
    // first null.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rv_attach;
      // rv_attach comes back as a plain RecyclerView; its layout manager and adapter are left to
      // whoever uses the binding.
      RecyclerView rvAttach = ViewBindings.findChildViewById(rootView, id);
      if (rvAttach == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be the layout's ConstraintLayout; another root type throws
      // ClassCastException instead of the missing-view error.
      return new ItemApprovalCommentBinding((ConstraintLayout) rootView, ivHead, rvAttach, tvComment, tvName, tvTime);
    }
    // The resource name of the last id tried becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
