/*
 * Wraps the activity_capture_code layout, whose root FrameLayout is also its only exposed view,
 * zxingContainer. Inflation goes through bind, which looks up no child and so never takes a
 * missing-id path.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.comeasy.R;

public final class ActivityCaptureCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout zxingContainer;

  private ActivityCaptureCodeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout zxingContainer) {
    this.rootView = rootView;
    this.zxingContainer = zxingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached afterwards only if asked; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_capture_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureCodeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, not a child found by id, so both fields refer to the same
    // FrameLayout. A root of any other type fails this cast.
    FrameLayout zxingContainer = (FrameLayout) rootView;

    return new ActivityCaptureCodeBinding((FrameLayout) rootView, zxingContainer);
  }
}
