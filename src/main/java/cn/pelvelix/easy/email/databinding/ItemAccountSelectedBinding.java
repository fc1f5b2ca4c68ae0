/*
 * Wraps item_account_selected's root layout and its head image. inflate produces the view
 * detached, attaches it only on request and passes it to bind, which returns the wrapper or throws
 * NullPointerException naming the absent id.
 */
package cn.pelvelix.easy.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.email.R;

/**
 * A view binding for the {@code item_account_selected.xml} layout file.
 */
public final class ItemAccountSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  private ItemAccountSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is free to be added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and the flag decides whether to add. Asking to
    // attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_account_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSelectedBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first view that is missing.
    int id;
    // Breaking out of this labeled block skips the return and leads to the error below, with id
    // holding the view that was not found.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      return new ItemAccountSelectedBinding((ConstraintLayout) rootView, ivHead);
    }
    // Builds the message from the full package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
