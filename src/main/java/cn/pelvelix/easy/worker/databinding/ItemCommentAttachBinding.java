/*
 * Binds the item_comment_attach layout: a ConstraintLayout root holding two ImageViews, iv_attach
 * and iv_delete. inflate creates the tree and calls bind. bind resolves both children in order and
 * returns the binding only when both exist; otherwise it throws, naming the first missing ID.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.worker.R;

public final class ItemCommentAttachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAttach;

  @NonNull
  public final ImageView ivDelete;

  private ItemCommentAttachBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAttach, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.ivAttach = ivAttach;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentAttachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentAttachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_comment_attach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentAttachBinding bind(@NonNull View rootView) {
    int id;
    // iv_attach is searched first, so if both images are missing the message names iv_attach.
    // iv_delete is searched only once iv_attach has been found.
    missingId: {
      id = R.id.iv_attach;
      ImageView ivAttach = ViewBindings.findChildViewById(rootView, id);
      if (ivAttach == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout; any other
      // type throws ClassCastException here.
      return new ItemCommentAttachBinding((ConstraintLayout) rootView, ivAttach, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
