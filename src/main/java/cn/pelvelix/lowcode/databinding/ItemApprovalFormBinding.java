package cn.pelvelix.lowcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.lowcode.R;

/**
 * A view binding for {@link android.widget.RelativeLayout} that inflates
 * {@code item_approval_form.xml} into objects representing each of its views.
 */
public final class ItemApprovalFormBinding implements ViewBinding {
  /**
   * Underscored because the layout root itself has the id root_view, which takes the name
   * rootView.
   */
  @NonNull
  private final RelativeLayout rootView_;

  /**
   * Same object as rootView_; both refer to the root of the layout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A {@link android.widget.ImageView} object that would be inflated from the {@code iv_delete_item}
   * view.
   */
  @NonNull
  public final ImageView ivDeleteItem;

  /**
   * A {@link android.widget.LinearLayout} object that would be inflated from the {@code ll_title}
   * view.
   */
  @NonNull
  public final LinearLayout llTitle;

  /**
   * A {@link android.widget.TextView} object that would be inflated from the {@code tv_approval_state}
   * view.
   */
  @NonNull
  public final TextView tvApprovalState;

  /**
   * A {@link android.widget.TextView} object that would be inflated from the {@code tv_approval_title}
   * view.
   */
  @NonNull
  public final TextView tvApprovalTitle;

  /**
   * A {@link android.widget.TextView} object that would be inflated from the {@code tv_submit_time}
   * view.
   */
  @NonNull
  public final TextView tvSubmitTime;

  /**
   * Both rootView_ and rootView are passed the same RelativeLayout by bind.
   */
  private ItemApprovalFormBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView ivDeleteItem, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rootView, @NonNull TextView tvApprovalState,
      @NonNull TextView tvApprovalTitle, @NonNull TextView tvSubmitTime) {
    this.rootView_ = rootView_;
    this.ivDeleteItem = ivDeleteItem;
    this.llTitle = llTitle;
    this.rootView = rootView;
    this.tvApprovalState = tvApprovalState;
    this.tvApprovalTitle = tvApprovalTitle;
    this.tvSubmitTime = tvSubmitTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates a {@link ItemApprovalFormBinding} object from its associated layout file.
   */
  @NonNull
  public static ItemApprovalFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a {@link ItemApprovalFormBinding} object from its associated layout file.
   */
  @NonNull
  public static ItemApprovalFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added once below only if asked; parent must be non-null then.
    View root = inflater.inflate(R.layout.item_approval_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds {@link ItemApprovalFormBinding} object from a given view.
   */
  @NonNull
  public static ItemApprovalFormBinding bind(@NonNull View root) {
    // Holds the id last checked so the error names the view that was not found.
    int id;
    // Search order follows the ids; the first missing view stops the rest.
    missingId: {
      id = R.id.iv_delete_item;
      ImageView ivDeleteItem = ViewBindings.findChildViewById(root, id);
      if (ivDeleteItem == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(root, id);
      if (llTitle == null) {
        break missingId;
      }

      // The root itself stands for the root_view id, so it needs no lookup and cannot be missing;
      // the cast fails for another root type.
      RelativeLayout rootView = (RelativeLayout) root;

      id = R.id.tv_approval_state;
      TextView tvApprovalState = ViewBindings.findChildViewById(root, id);
      if (tvApprovalState == null) {
        break missingId;
      }

      id = R.id.tv_approval_title;
      TextView tvApprovalTitle = ViewBindings.findChildViewById(root, id);
      if (tvApprovalTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(root, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      // The same root is passed twice, once as the binding root and once as the named view.
      return new ItemApprovalFormBinding((RelativeLayout) root, ivDeleteItem, llTitle, rootView,
          tvApprovalState, tvApprovalTitle, tvSubmitTime);
    }
    // Reached only through a break, so id is the view that was missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
