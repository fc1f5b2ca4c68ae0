/*
 * Wraps the activity_memorandum_compile layout, whose binding exposes only its root
 * ConstraintLayout because no child views are referenced by id.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.easy.message.R;

public final class ActivityMemorandumCompileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityMemorandumCompileBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemorandumCompileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemorandumCompileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_memorandum_compile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemorandumCompileBinding bind(@NonNull View rootView) {
    // An explicit null check, since no child lookups run that would fail first; a root that is not
    // a ConstraintLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMemorandumCompileBinding((ConstraintLayout) rootView);
  }
}
