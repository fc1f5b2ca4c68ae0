/*
 * Wraps one inflated participant cell and gives typed access to its two image views. The inflate
 * overloads create the cell from its layout and pass it to bind. bind looks up both ids in order
 * and throws a NullPointerException naming the first missing one, so an instance exists only when
 * both views are present.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.message.R;

/**
 * Binds R.layout.layout_details_participant_item: a participant's avatar with the answer badge
 * in its corner.
 */
public final class LayoutDetailsParticipantItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivType;

  /**
   * Private: only bind constructs it, once both lookups have returned views.
   */
  private LayoutDetailsParticipantItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull AppCompatImageView ivType) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivType = ivType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsParticipantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards only when asked. A null parent is allowed with
    // attachToParent false, but with true it fails at addView.
    View root = inflater.inflate(R.layout.layout_details_participant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsParticipantItemBinding bind(@NonNull View rootView) {
    // On a missing view, id is left at that view's id for the error below.
    int id;
    missingId: {
      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_type;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // The cast requires the cell's root to be a FrameLayout.
      return new LayoutDetailsParticipantItemBinding((FrameLayout) rootView, ivHead, ivType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
