/*
 * Binds the item_trans_approval layout under a ConstraintLayout root, holding eight child views:
 * two nested ConstraintLayouts, two ImageViews, a RecyclerView and three TextViews. Both inflate
 * overloads funnel into bind, so a view from either path is checked the same way. bind looks up
 * each child by id in a fixed order and either returns a binding with all eight set or throws
 * naming the first missing id. The fields are final, so a binding keeps the same view references
 * for its whole lifetime.
 */
package cn.pelvelix.lowcode.databinding;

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

import cn.pelvelix.lowcode.R;

public final class ItemTransApprovalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTransPeople;

  @NonNull
  public final ConstraintLayout clTransReason;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTime;

  private ItemTransApprovalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTransPeople, @NonNull ConstraintLayout clTransReason,
      @NonNull ImageView ivHead, @NonNull ImageView ivStatus, @NonNull RecyclerView rvReason,
      @NonNull TextView tvName, @NonNull TextView tvReason, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clTransPeople = clTransPeople;
    this.clTransReason = clTransReason;
    this.ivHead = ivHead;
    this.ivStatus = ivStatus;
    this.rvReason = rvReason;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build layout parameters from, so the root's
    // layout_width and layout_height attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here rather than attachToParent keeps the returned view the layout root; true
    // would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_trans_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransApprovalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_trans_people;
      ConstraintLayout clTransPeople = ViewBindings.findChildViewById(rootView, id);
      if (clTransPeople == null) {
        break missingId;
      }

      id = R.id.cl_trans_reason;
      ConstraintLayout clTransReason = ViewBindings.findChildViewById(rootView, id);
      if (clTransReason == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so the reported id is the earliest missing one; if both
      // rv_reason and tv_time are absent, the message names rv_reason.
      id = R.id.rv_reason;
      RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemTransApprovalBinding((ConstraintLayout) rootView, clTransPeople,
          clTransReason, ivHead, ivStatus, rvReason, tvName, tvReason, tvTime);
    }
    // getResourceName yields the full name, such as "<package>:id/tv_name", which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
