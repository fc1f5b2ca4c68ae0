/*
 * Binds a clock-in success layout whose root is a ConstraintLayout and whose four children are
 * AppCompat text and image views. inflate creates the layout, optionally attaches it, and calls
 * bind, which looks up the four views by id and builds the binding through the private
 * constructor. bind also accepts a tree inflated elsewhere if its root is a ConstraintLayout and
 * it contains every id.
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

public final class LayoutClockinSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView clockinSuccessBtn;

  @NonNull
  public final AppCompatImageView clockinSuccessIv;

  @NonNull
  public final AppCompatTextView clockinSuccessTime;

  @NonNull
  public final AppCompatTextView clockinSuccessTitle;

  /**
   * Takes the root and the four views that bind found; no checks are repeated here.
   */
  private LayoutClockinSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView clockinSuccessBtn, @NonNull AppCompatImageView clockinSuccessIv,
      @NonNull AppCompatTextView clockinSuccessTime,
      @NonNull AppCompatTextView clockinSuccessTitle) {
    this.rootView = rootView;
    this.clockinSuccessBtn = clockinSuccessBtn;
    this.clockinSuccessIv = clockinSuccessIv;
    this.clockinSuccessTime = clockinSuccessTime;
    this.clockinSuccessTitle = clockinSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, so callers get the concrete type without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutClockinSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching yields a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockinSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, parent.addView attaches the
    // root afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_clockin_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockinSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first absent view; for example, if clockin_success_time is missing, the
    // button and image are found and the exception names clockin_success_time, without searching
    // for the title.
    missingId: {
      id = R.id.clockin_success_btn;
      AppCompatTextView clockinSuccessBtn = ViewBindings.findChildViewById(rootView, id);
      if (clockinSuccessBtn == null) {
        break missingId;
      }

      id = R.id.clockin_success_iv;
      // The generic result is cast on assignment, so a view with this id that is not an
      // AppCompatImageView throws ClassCastException rather than being reported as missing.
      AppCompatImageView clockinSuccessIv = ViewBindings.findChildViewById(rootView, id);
      if (clockinSuccessIv == null) {
        break missingId;
      }

      id = R.id.clockin_success_time;
      AppCompatTextView clockinSuccessTime = ViewBindings.findChildViewById(rootView, id);
      if (clockinSuccessTime == null) {
        break missingId;
      }

      id = R.id.clockin_success_title;
      AppCompatTextView clockinSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (clockinSuccessTitle == null) {
        break missingId;
      }

      // All four views were found; the root must be a ConstraintLayout or this cast throws.
      return new LayoutClockinSuccessBinding((ConstraintLayout) rootView, clockinSuccessBtn,
          clockinSuccessIv, clockinSuccessTime, clockinSuccessTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException naming the first missing view by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
