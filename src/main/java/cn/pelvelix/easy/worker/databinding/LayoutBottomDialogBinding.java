/*
 * Gives typed access to the views of the layout_bottom_dialog layout, whose root is a
 * ConstraintLayout: a text button, a close image, an edit field, a photo icon with its label, a
 * remark label and two divider views. Each inflate overload builds the tree and returns the result
 * of bind. bind searches the root's descendants for eight ids in the order the fields are
 * declared. The object is constructed only after all eight are found, so every public field is
 * non-null once a binding exists.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

public final class LayoutBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomBtn;

  @NonNull
  public final ImageView bottomClose;

  @NonNull
  public final AppCompatEditText bottomEdit;

  @NonNull
  public final AppCompatImageView ivTakePhoto;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvTakePhoto;

  private LayoutBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomBtn, @NonNull ImageView bottomClose,
      @NonNull AppCompatEditText bottomEdit, @NonNull AppCompatImageView ivTakePhoto,
      @NonNull View line1, @NonNull View line2, @NonNull AppCompatTextView tvRemark,
      @NonNull AppCompatTextView tvTakePhoto) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.bottomClose = bottomClose;
    this.bottomEdit = bottomEdit;
    this.ivTakePhoto = ivTakePhoto;
    this.line1 = line1;
    this.line2 = line2;
    this.tvRemark = tvRemark;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; the explicit addView below does
    // the attaching. A true flag with a null parent would fail there.
    View root = inflater.inflate(R.layout.layout_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches below rootView, so an id placed on the root itself would count
      // as missing.
      id = R.id.bottom_btn;
      // The declared type must match the widget in the layout; a view of another class under this
      // id fails with ClassCastException at this assignment, not with the missing-view error.
      AppCompatTextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.bottom_close;
      ImageView bottomClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomClose == null) {
        break missingId;
      }

      id = R.id.bottom_edit;
      AppCompatEditText bottomEdit = ViewBindings.findChildViewById(rootView, id);
      if (bottomEdit == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      AppCompatImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      AppCompatTextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      return new LayoutBottomDialogBinding((ConstraintLayout) rootView, bottomBtn, bottomClose,
          bottomEdit, ivTakePhoto, line1, line2, tvRemark, tvTakePhoto);
    }
    // getResourceName turns the numeric id into its package:type/name form, and throws
    // Resources.NotFoundException if the id is not a known resource. For example, a layout without
    // the edit field gets a message naming the bottom_edit id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
