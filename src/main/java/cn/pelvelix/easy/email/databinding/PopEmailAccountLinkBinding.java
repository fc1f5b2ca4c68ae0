/*
 * Binds a popup layout made of a LinearLayout root holding one RecyclerView of accounts. The
 * inflate overloads inflate the layout and call bind. bind either wraps the found RecyclerView or
 * throws a NullPointerException naming rv_account, the only ID it checks.
 */
package cn.pelvelix.easy.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.email.R;

/**
 * A view binding for the {@code pop_email_account_link.xml} layout file.
 */
public final class PopEmailAccountLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed without any adapter or layout manager; both must be set by the code that shows the
   * popup.
   */
  @NonNull
  public final RecyclerView rvAccount;

  private PopEmailAccountLinkBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAccount) {
    this.rootView = rootView;
    this.rvAccount = rvAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a
   * container.
   */
  @NonNull
  public static PopEmailAccountLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEmailAccountLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. Attaching is explicit below and throws
    // a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.pop_email_account_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEmailAccountLinkBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first view that is missing.
    int id;
    // With a single lookup, a break here always means rv_account was not found under the root.
    missingId: {
      id = R.id.rv_account;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new PopEmailAccountLinkBinding((LinearLayout) rootView, rvAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
