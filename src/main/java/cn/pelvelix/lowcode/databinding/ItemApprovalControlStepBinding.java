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

/**
 * A view binding for {@link android.widget.RelativeLayout} that inflates
 * {@code item_approval_control_step.xml} into objects representing each of its views.
 */
public final class ItemApprovalControlStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A {@link RecyclerView} object that would be inflated from the {@code item_list} view.
   */
  @NonNull
  public final RecyclerView itemList;

  /**
   * A {@link android.widget.TextView} object that would be inflated from the {@code pass_state}
   * view.
   */
  @NonNull
  public final TextView passState;

  /**
   * A {@link RecyclerView} object that would be inflated from the {@code reason_list} view.
   */
  @NonNull
  public final RecyclerView reasonList;

  /**
   * A {@link android.widget.TextView} object that would be inflated from the {@code step_name}
   * view.
   */
  @NonNull
  public final TextView stepName;

  /**
   * Both lists and both texts are required, so none of these fields is ever null after bind.
   */
  private ItemApprovalControlStepBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView itemList, @NonNull TextView passState,
      @NonNull RecyclerView reasonList, @NonNull TextView stepName) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.passState = passState;
    this.reasonList = reasonList;
    this.stepName = stepName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a {@link ItemApprovalControlStepBinding} object from its associated layout file.
   */
  @NonNull
  public static ItemApprovalControlStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a {@link ItemApprovalControlStepBinding} object from its associated layout file.
   */
  @NonNull
  public static ItemApprovalControlStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is done by hand after inflation so bind always runs on the detached root.
    View root = inflater.inflate(R.layout.item_approval_control_step, parent, false);
    // A true flag with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds {@link ItemApprovalControlStepBinding} object from a given view.
   */
  @NonNull
  public static ItemApprovalControlStepBinding bind(@NonNull View root) {
    // Keeps the id under test so the thrown message names the missing view.
    int id;
    // First missing view ends the search; views after it are not looked up.
    missingId: {
      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(root, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.pass_state;
      TextView passState = ViewBindings.findChildViewById(root, id);
      if (passState == null) {
        break missingId;
      }

      id = R.id.reason_list;
      RecyclerView reasonList = ViewBindings.findChildViewById(root, id);
      if (reasonList == null) {
        break missingId;
      }

      id = R.id.step_name;
      TextView stepName = ViewBindings.findChildViewById(root, id);
      if (stepName == null) {
        break missingId;
      }

      // Root cast assumes item_approval_control_step has a RelativeLayout at its top.
      return new ItemApprovalControlStepBinding((RelativeLayout) root, itemList, passState,
          reasonList, stepName);
    }
    // Only reached after a break, with id still set to the missing view's id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
