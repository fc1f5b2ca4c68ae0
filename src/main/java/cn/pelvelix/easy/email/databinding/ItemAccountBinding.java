/*
 * Holds item_account's root layout and its four child views, so callers reach them without
 * repeated lookups. inflate builds the view detached, adds it to the parent only on request and
 * then hands it to bind. bind looks up each required id in order and throws on the first one that
 * is absent.
 */
package cn.pelvelix.easy.email.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.email.R;

/**
 * A view binding for the {@code item_account.xml} layout file.
 */
public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvEmailName;

  private ItemAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivSelected, @NonNull TextView tvEmailAddress,
      @NonNull TextView tvEmailName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivSelected = ivSelected;
    this.tvEmailAddress = tvEmailAddress;
    this.tvEmailName = tvEmailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build layout parameters
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and adding is left to the flag. Passing
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    // The variable will be set to the ID of the first view that is missing.
    int id;
    // The labeled block has a single exit: each failed lookup breaks out with id still holding
    // that view's id, and only full success returns from inside.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_email_address;
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tv_email_name;
      TextView tvEmailName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new ItemAccountBinding((ConstraintLayout) rootView, ivHead, ivSelected, tvEmailAddress,
          tvEmailName);
    }
    // getResourceName gives the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
