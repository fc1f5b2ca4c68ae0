/*
 * Wraps an inflated adapter_approval row so callers get its LinearLayout root through the
 * ViewBinding interface. inflate builds the view and hands it to bind, which only checks for null
 * and casts.
 */
package cn.pelvelix.easy.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.easy.worker.R;

/**
 * View binding for adapter_approval: one row of the approval list, with no views bound by id.
 */
public final class AdapterApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdapterApprovalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params and attaching
    // happens below. A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.adapter_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterApprovalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new AdapterApprovalBinding((LinearLayout) rootView);
  }
}
