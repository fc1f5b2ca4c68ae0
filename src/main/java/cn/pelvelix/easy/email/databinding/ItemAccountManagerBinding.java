/*
 * Wraps item_account_manager's root layout and the one text view that bind requires. Either
 * inflate overload ends in bind, which throws NullPointerException naming the id when that view is
 * absent. The root is added to a parent only when the caller asks.
 */
package cn.pelvelix.easy.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.email.R;

/**
 * A view binding for the {@code item_account_manager.xml} layout file.
 */
public final class ItemAccountManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmailId;

  private ItemAccountManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEmailId) {
    this.rootView = rootView;
    this.tvEmailId = tvEmailId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout parameters, and
    // adding is left to the flag. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.item_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountManagerBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first view that is missing.
    int id;
    // The label gives one exit for failure: break skips the return and leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.tv_email_id;
      TextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemAccountManagerBinding((ConstraintLayout) rootView, tvEmailId);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
