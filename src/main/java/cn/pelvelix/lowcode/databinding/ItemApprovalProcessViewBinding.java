/*
 * Binds one approval step row whose RelativeLayout root carries text, image, line and two
 * RecyclerView children, so code can set them without repeated lookups. The inflate overloads
 * inflate the layout and hand its root to bind. bind looks up each child in turn and either builds
 * the instance through the private constructor or throws, naming the first id it could not find.
 * The root doubles as stepView, so getRoot and stepView return the same object.
 */
package cn.pelvelix.lowcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.lowcode.R;

public final class ItemApprovalProcessViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView passState;

  @NonNull
  public final TextView rejectValue;

  @NonNull
  public final ImageView stepIcon;

  @NonNull
  public final View stepLine;

  @NonNull
  public final RecyclerView stepList;

  @NonNull
  public final TextView stepTitle;

  /**
   * This is not a child but the root RelativeLayout itself, so changes made through it, such as
   * visibility or padding, apply to the whole row.
   */
  @NonNull
  public final RelativeLayout stepView;

  @NonNull
  public final RecyclerView transApprovalList;

  @NonNull
  public final TextView tvTransReject;

  private ItemApprovalProcessViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView passState, @NonNull TextView rejectValue, @NonNull ImageView stepIcon,
      @NonNull View stepLine, @NonNull RecyclerView stepList, @NonNull TextView stepTitle,
      @NonNull RelativeLayout stepView, @NonNull RecyclerView transApprovalList,
      @NonNull TextView tvTransReject) {
    this.rootView = rootView;
    this.passState = passState;
    this.rejectValue = rejectValue;
    this.stepIcon = stepIcon;
    this.stepLine = stepLine;
    this.stepList = stepList;
    this.stepTitle = stepTitle;
    this.stepView = stepView;
    this.transApprovalList = transApprovalList;
    this.tvTransReject = tvTransReject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalProcessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root gets no layout params from a
    // container until it is later added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalProcessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root rather than the
    // parent. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_approval_process_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalProcessViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id to report it.
    int id;
    // Lookups run in field order, so if both pass_state and step_title are absent, the exception
    // names pass_state, the first failure.
    missingId: {
      id = R.id.pass_state;
      TextView passState = ViewBindings.findChildViewById(rootView, id);
      if (passState == null) {
        break missingId;
      }

      id = R.id.reject_value;
      TextView rejectValue = ViewBindings.findChildViewById(rootView, id);
      if (rejectValue == null) {
        break missingId;
      }

      id = R.id.step_icon;
      ImageView stepIcon = ViewBindings.findChildViewById(rootView, id);
      if (stepIcon == null) {
        break missingId;
      }

      id = R.id.step_line;
      View stepLine = ViewBindings.findChildViewById(rootView, id);
      if (stepLine == null) {
        break missingId;
      }

      id = R.id.step_list;
      RecyclerView stepList = ViewBindings.findChildViewById(rootView, id);
      if (stepList == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      // This is taken from rootView with no lookup, so it cannot trigger the break and leaves id
      // unchanged. It still throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout stepView = (RelativeLayout) rootView;

      id = R.id.trans_approval_list;
      RecyclerView transApprovalList = ViewBindings.findChildViewById(rootView, id);
      if (transApprovalList == null) {
        break missingId;
      }

      id = R.id.tv_trans_reject;
      TextView tvTransReject = ViewBindings.findChildViewById(rootView, id);
      if (tvTransReject == null) {
        break missingId;
      }

      return new ItemApprovalProcessViewBinding((RelativeLayout) rootView, passState, rejectValue,
          stepIcon, stepLine, stepList, stepTitle, stepView, transApprovalList, tvTransReject);
    }
    // getResourceName gives the full name of the missing id, in the form package:type/entry, which
    // is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
