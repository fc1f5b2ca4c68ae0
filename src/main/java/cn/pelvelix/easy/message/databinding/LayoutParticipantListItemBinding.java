/*
 * Binds R.layout.layout_participant_list_item, exposing three image views and one text view as
 * final fields. The inflate overloads build the tree and delegate to bind. bind resolves the
 * children in the order id_type, iv_head, iv_status, tv_name and throws a NullPointerException
 * naming the first one that is absent.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.message.R;

public final class LayoutParticipantListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView idType;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatTextView tvName;

  private LayoutParticipantListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView idType, @NonNull AppCompatImageView ivHead,
      @NonNull AppCompatImageView ivStatus, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.idType = idType;
    this.ivHead = ivHead;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParticipantListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent for LayoutParams and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParticipantListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root pick up LayoutParams from it
    // without being added. addView below attaches only when attachToParent is true, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_participant_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParticipantListItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id still in "id" for the error message.
    int id;
    // When all four views are present, the block ends in the return, so the code after the block
    // runs only after a break.
    missingId: {
      id = R.id.id_type;
      AppCompatImageView idType = ViewBindings.findChildViewById(rootView, id);
      if (idType == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutParticipantListItemBinding((ConstraintLayout) rootView, idType, ivHead,
          ivStatus, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
