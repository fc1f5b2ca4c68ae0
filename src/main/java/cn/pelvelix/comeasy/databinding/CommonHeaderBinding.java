/*
 * Wraps the common_header layout, a ConstraintLayout with a close icon, a right-hand icon and a
 * title text, in a binding with non-null fields. Callers either inflate the layout or pass an
 * existing root to bind. bind checks the three children by ID and casts the root so it serves as
 * both getRoot and headerRoot.
 */
package cn.pelvelix.comeasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.comeasy.R;

/**
 * <p>
 * description 通用头部
 */
public final class CommonHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  /**
   * Same object as the root returned by getRoot; bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout headerRoot;

  @NonNull
  public final AppCompatImageView rightIv;

  @NonNull
  public final AppCompatTextView titleTv;

  private CommonHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull ConstraintLayout headerRoot,
      @NonNull AppCompatImageView rightIv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.headerRoot = headerRoot;
    this.rightIv = rightIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches manually if asked, so bind receives the header
    // root whether or not a parent is supplied.
    View root = inflater.inflate(R.layout.common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // The cast happens between the close_iv and right_iv lookups, so a root of another type
      // throws ClassCastException even when right_iv or title_tv is also missing.
      ConstraintLayout headerRoot = (ConstraintLayout) rootView;

      id = R.id.right_iv;
      AppCompatImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new CommonHeaderBinding((ConstraintLayout) rootView, closeIv, headerRoot, rightIv,
          titleTv);
    }
    // Reached only through a break; id names the first missing child, for example title_tv when
    // both icons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
