/*
 * Binds the company-photo dialog layout and exposes only its ConstraintLayout root, with no child
 * view fields.
 */
package cn.pelvelix.easy.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.easy.mine.R;

public final class LayoutDialogCompanyPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutDialogCompanyPhotoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCompanyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCompanyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the result the layout's own root. Parent, when
    // given, only supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_company_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCompanyPhotoBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is bind's only guard against a
    // null root. The cast below then requires a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutDialogCompanyPhotoBinding((ConstraintLayout) rootView);
  }
}
