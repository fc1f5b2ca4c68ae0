/*
 * Binds the item_day_clock_in layout: a ConstraintLayout root with a nested content layout, two
 * images, five text views and two plain connector views. inflate builds the tree and calls bind.
 * bind resolves all ten children in a fixed order and stops at the first absent one, reporting its
 * resource name in a NullPointerException. The constructor runs only when every lookup succeeds,
 * so a returned binding never holds a partial set of views.
 */
package cn.pelvelix.easy.worker.databinding;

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

import cn.pelvelix.easy.worker.R;

public final class ItemDayClockInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clContent is a ConstraintLayout found inside the root, and is a different object from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvClockContent;

  @NonNull
  public final TextView tvClockTitle;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRemark;

  /**
   * viewDownLine and viewUpLine are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View viewDownLine;

  @NonNull
  public final View viewUpLine;

  private ItemDayClockInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivPic, @NonNull ImageView ivPoint,
      @NonNull TextView tvClockContent, @NonNull TextView tvClockTitle, @NonNull TextView tvError,
      @NonNull TextView tvLocation, @NonNull TextView tvRemark, @NonNull View viewDownLine,
      @NonNull View viewUpLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivPic = ivPic;
    this.ivPoint = ivPoint;
    this.tvClockContent = tvClockContent;
    this.tvClockTitle = tvClockTitle;
    this.tvError = tvError;
    this.tvLocation = tvLocation;
    this.tvRemark = tvRemark;
    this.viewDownLine = viewDownLine;
    this.viewUpLine = viewUpLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, because the inflater is told not to attach. A
    // true attachToParent therefore needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_day_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayClockInBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups sets id first, so a break reports the failing view. If tv_location
    // is absent, the six earlier views have been found, tv_remark and both lines are never
    // searched, and the message names tv_location.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      // The generic result of findChildViewById is checked at this assignment, so a view with this
      // ID but of another class throws ClassCastException rather than reaching the missing-ID
      // message.
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      // tv_clock_content, tv_clock_title and tv_error use the same R.id entries as
      // ItemClockInBinding. Each binding searches only under its own root, so the two never pick
      // up each other's views.
      id = R.id.tv_clock_content;
      TextView tvClockContent = ViewBindings.findChildViewById(rootView, id);
      if (tvClockContent == null) {
        break missingId;
      }

      id = R.id.tv_clock_title;
      TextView tvClockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClockTitle == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.view_down_line;
      View viewDownLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDownLine == null) {
        break missingId;
      }

      id = R.id.view_up_line;
      View viewUpLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUpLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten children were found; any other
      // root type throws ClassCastException here.
      return new ItemDayClockInBinding((ConstraintLayout) rootView, clContent, ivPic, ivPoint,
          tvClockContent, tvClockTitle, tvError, tvLocation, tvRemark, viewDownLine, viewUpLine);
    }
    // getResourceName converts the ID left in id into its resource name, so the message names the
    // exact view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
