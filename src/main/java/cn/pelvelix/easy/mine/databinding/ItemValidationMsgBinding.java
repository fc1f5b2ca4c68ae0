/*
 * Binds the item_validation_msg layout: a LinearLayoutCompat root with two TextViews, content_tv
 * and response_tv. Both inflate paths end in bind, which finds each child in turn and builds the
 * holder. If a child is not found, bind throws a NullPointerException naming it. bind can also be
 * called directly on a view tree that was already inflated.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.mine.R;

/**
 * 验证消息
 */
public final class ItemValidationMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView responseTv;

  private ItemValidationMsgBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView contentTv, @NonNull TextView responseTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.responseTv = responseTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValidationMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValidationMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is attached below only on request. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_validation_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValidationMsgBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break to one shared throw, with id left at the
    // failing value.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // Reached only when content_tv was found. If response_tv is missing, the message names
      // response_tv.
      id = R.id.response_tv;
      TextView responseTv = ViewBindings.findChildViewById(rootView, id);
      if (responseTv == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type surfaces only after both lookups pass.
      return new ItemValidationMsgBinding((LinearLayoutCompat) rootView, contentTv, responseTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
