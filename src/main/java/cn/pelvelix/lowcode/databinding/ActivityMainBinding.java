package cn.pelvelix.lowcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.pelvelix.lowcode.R;

/**
 * A view binding for {@link androidx.constraintlayout.widget.ConstraintLayout} that inflates
 * {@code activity_main.xml} into objects representing each of its views.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same instance as rootView below, because the layout root itself is the only bound view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Both arguments are always the same ConstraintLayout when built through bind.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates a {@link ActivityMainBinding} object from its associated layout file.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a {@link ActivityMainBinding} object from its associated layout file.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the view is not added twice; it is added by hand
    // below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds {@link ActivityMainBinding} object from a given view.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View root) {
    // Explicit null check because the annotation alone does not stop a null at run time.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of the given view is not a ConstraintLayout.
    ConstraintLayout rootView = (ConstraintLayout) root;

    return new ActivityMainBinding((ConstraintLayout) root, rootView);
  }
}
