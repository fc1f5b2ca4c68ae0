/*
 * View binding for the activity_test layout. inflate builds the view tree, and bind looks up each
 * required child by id in a fixed order. The private constructor then keeps each child in a final
 * field. getRoot returns the RelativeLayout root, while the public rootView field is a separate
 * child ScrollView with the id root_view. If any child is missing, binding stops with a
 * NullPointerException that names the missing resource.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; not the same view as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView approvalAgainCommit;

  @NonNull
  public final TextView approvalAgree;

  @NonNull
  public final TextView approvalCancel;

  @NonNull
  public final TextView approvalRefuse;

  @NonNull
  public final TextView approvalRenewCommit;

  @NonNull
  public final TextView approvalReturn;

  @NonNull
  public final RelativeLayout editLayout;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final LinearLayout inputContent;

  @NonNull
  public final LinearLayout otherApproval;

  @NonNull
  public final TextView remainQuantity;

  /**
   * The child ScrollView found by the id root_view, not the layout root.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RelativeLayout selfApproval;

  @NonNull
  public final TextView tvDataPublish;

  private ActivityTestBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView approvalAgainCommit, @NonNull TextView approvalAgree,
      @NonNull TextView approvalCancel, @NonNull TextView approvalRefuse,
      @NonNull TextView approvalRenewCommit, @NonNull TextView approvalReturn,
      @NonNull RelativeLayout editLayout, @NonNull EditText etComments,
      @NonNull LinearLayout inputContent, @NonNull LinearLayout otherApproval,
      @NonNull TextView remainQuantity, @NonNull ScrollView rootView,
      @NonNull RelativeLayout selfApproval, @NonNull TextView tvDataPublish) {
    this.rootView_ = rootView_;
    this.approvalAgainCommit = approvalAgainCommit;
    this.approvalAgree = approvalAgree;
    this.approvalCancel = approvalCancel;
    this.approvalRefuse = approvalRefuse;
    this.approvalRenewCommit = approvalRenewCommit;
    this.approvalReturn = approvalReturn;
    this.editLayout = editLayout;
    this.etComments = etComments;
    this.inputContent = inputContent;
    this.otherApproval = otherApproval;
    this.remainQuantity = remainQuantity;
    this.rootView = rootView;
    this.selfApproval = selfApproval;
    this.tvDataPublish = tvDataPublish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is not attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, then adds the view by hand below. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error message can name the view that was
    // missing.
    int id;
    // Any break leaves this block past the return and falls through to the throw. Lookups run in
    // alphabetical order of the ids, and only the first missing one is reported.
    missingId: {
      id = R.id.approval_again_commit;
      // The found view is cast to the declared local type, so a view of another class with this id
      // throws ClassCastException instead of returning null.
      TextView approvalAgainCommit = ViewBindings.findChildViewById(rootView, id);
      if (approvalAgainCommit == null) {
        break missingId;
      }

      id = R.id.approval_agree;
      TextView approvalAgree = ViewBindings.findChildViewById(rootView, id);
      if (approvalAgree == null) {
        break missingId;
      }

      id = R.id.approval_cancel;
      TextView approvalCancel = ViewBindings.findChildViewById(rootView, id);
      if (approvalCancel == null) {
        break missingId;
      }

      id = R.id.approval_refuse;
      TextView approvalRefuse = ViewBindings.findChildViewById(rootView, id);
      if (approvalRefuse == null) {
        break missingId;
      }

      id = R.id.approval_renew_commit;
      TextView approvalRenewCommit = ViewBindings.findChildViewById(rootView, id);
      if (approvalRenewCommit == null) {
        break missingId;
      }

      id = R.id.approval_return;
      TextView approvalReturn = ViewBindings.findChildViewById(rootView, id);
      if (approvalReturn == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.et_comments;
      EditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.input_content;
      LinearLayout inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.other_approval;
      LinearLayout otherApproval = ViewBindings.findChildViewById(rootView, id);
      if (otherApproval == null) {
        break missingId;
      }

      id = R.id.remain_quantity;
      TextView remainQuantity = ViewBindings.findChildViewById(rootView, id);
      if (remainQuantity == null) {
        break missingId;
      }

      id = R.id.root_view;
      // This local holds the ScrollView; it is passed as the rootView field, while the real root
      // becomes rootView_.
      ScrollView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.self_approval;
      RelativeLayout selfApproval = ViewBindings.findChildViewById(rootView, id);
      if (selfApproval == null) {
        break missingId;
      }

      id = R.id.tv_data_publish;
      TextView tvDataPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPublish == null) {
        break missingId;
      }

      // Casts the given root to RelativeLayout, so binding any other kind of root view throws
      // ClassCastException.
      return new ActivityTestBinding((RelativeLayout) rootView, approvalAgainCommit, approvalAgree,
          approvalCancel, approvalRefuse, approvalRenewCommit, approvalReturn, editLayout,
          etComments, inputContent, otherApproval, remainQuantity, rootView_, selfApproval,
          tvDataPublish);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
