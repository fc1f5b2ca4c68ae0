/*
 * Binds the item_schedule layout, a RelativeLayout root holding an AppCompatImageView and four
 * TextViews, to typed fields. The inflate overloads produce the view tree and pass its root to
 * bind. bind looks up five ids in order and builds the binding only when all are found. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package cn.pelvelix.easy.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.easy.message.R;

public final class ItemScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only image child; the lookup result is assigned as AppCompatImageView, so another view
   * class at circle_iv makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView circleIv;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind creates instances, after every lookup returned a view, so no field is null.
   */
  private ItemScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView circleIv, @NonNull TextView durationTv,
      @NonNull TextView levelTv, @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.circleIv = circleIv;
    this.durationTv = durationTv;
    this.levelTv = levelTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true.
   * That case needs a non-null parent, and the binding always wraps the item's own root.
   */
  @NonNull
  public static ItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Stops at the first absent id. Example: if duration_tv and title_tv are both missing, only
    // circle_iv passes, the second lookup breaks, and the message names duration_tv, never
    // title_tv.
    missingId: {
      id = R.id.circle_iv;
      AppCompatImageView circleIv = ViewBindings.findChildViewById(rootView, id);
      if (circleIv == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.level_tv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All five ids resolved; the cast requires the layout root to be a RelativeLayout.
      return new ItemScheduleBinding((RelativeLayout) rootView, circleIv, durationTv, levelTv,
          timeTv, titleTv);
    }
    // Turns the failing id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
