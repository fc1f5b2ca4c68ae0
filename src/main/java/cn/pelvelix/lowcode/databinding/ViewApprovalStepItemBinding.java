/*
 * Binds view_approval_step_item, a LinearLayout root with two AppCompatTextViews, three TextViews,
 * a nested LinearLayout and a RecyclerView. A binding is created either through inflate, which
 * feeds the inflated root to bind, or through bind on an existing view. bind resolves the seven
 * ids in the order all_tv, item_reason, pass_state, single_tv, step_status, step_title, user_list,
 * and throws at the first one that is absent. The result holds final references, so binding a
 * different view means calling bind again.
 */
package cn.pelvelix.lowcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.lowcode.R;

public final class ViewApprovalStepItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * all_tv and single_tv are declared as AppCompatTextView, so the layout must supply that class
   * or a subclass for them.
   */
  @NonNull
  public final AppCompatTextView allTv;

  @NonNull
  public final TextView itemReason;

  @NonNull
  public final TextView passState;

  @NonNull
  public final AppCompatTextView singleTv;

  @NonNull
  public final LinearLayout stepStatus;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final RecyclerView userList;

  private ViewApprovalStepItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView allTv, @NonNull TextView itemReason, @NonNull TextView passState,
      @NonNull AppCompatTextView singleTv, @NonNull LinearLayout stepStatus,
      @NonNull TextView stepTitle, @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.itemReason = itemReason;
    this.passState = passState;
    this.singleTv = singleTv;
    this.stepStatus = stepStatus;
    this.stepTitle = stepTitle;
    this.userList = userList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApprovalStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root gets no layout parameters from a container
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApprovalStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the inflater returns the layout root; passing
    // attachToParent here would make it return parent when true.
    View root = inflater.inflate(R.layout.view_approval_step_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApprovalStepItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.all_tv;
      AppCompatTextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.item_reason;
      TextView itemReason = ViewBindings.findChildViewById(rootView, id);
      if (itemReason == null) {
        break missingId;
      }

      id = R.id.pass_state;
      TextView passState = ViewBindings.findChildViewById(rootView, id);
      if (passState == null) {
        break missingId;
      }

      id = R.id.single_tv;
      AppCompatTextView singleTv = ViewBindings.findChildViewById(rootView, id);
      if (singleTv == null) {
        break missingId;
      }

      id = R.id.step_status;
      // The search covers the root's descendants, not the root itself, so step_status must sit
      // inside the layout.
      LinearLayout stepStatus = ViewBindings.findChildViewById(rootView, id);
      if (stepStatus == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.user_list;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // Reached only with all seven children found; the cast requires the root to be a
      // LinearLayout.
      return new ViewApprovalStepItemBinding((LinearLayout) rootView, allTv, itemReason, passState,
          singleTv, stepStatus, stepTitle, userList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For instance, a missing user_list gives "Missing required view with ID:
    // <package>:id/user_list".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
