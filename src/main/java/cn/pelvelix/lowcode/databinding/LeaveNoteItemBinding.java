/*
 * Binds the leave_note_item layout, rooted in a LinearLayout, to eight child views: one ImageView,
 * four TextViews, one plain View and two RelativeLayouts. The inflate overloads produce the root
 * view and pass it to bind. bind alone performs the id lookups, so code holding an already
 * inflated row can call it directly. Success needs all eight ids present beneath the root;
 * otherwise no binding is created.
 */
package cn.pelvelix.lowcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.lowcode.R;

public final class LeaveNoteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView itemDelete;

  /**
   * line is typed only as View, so callers get no widget-specific methods from it, and the layout
   * may use any view class for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlMyfriends;

  @NonNull
  public final RelativeLayout sdvPager;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private LeaveNoteItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon,
      @NonNull TextView itemDelete, @NonNull View line, @NonNull RelativeLayout rlMyfriends,
      @NonNull RelativeLayout sdvPager, @NonNull TextView tvDetail, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.itemDelete = itemDelete;
    this.line = line;
    this.rlMyfriends = rlMyfriends;
    this.sdvPager = sdvPager;
    this.tvDetail = tvDetail;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaveNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument is used here only to build the root's layout parameters. Adding the view
    // to the parent happens separately below, so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.leave_note_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveNoteItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.item_delete;
      TextView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_myfriends;
      // A null here means no descendant has the id. A view of the wrong class would instead raise
      // ClassCastException at this assignment and would not take the break path.
      RelativeLayout rlMyfriends = ViewBindings.findChildViewById(rootView, id);
      if (rlMyfriends == null) {
        break missingId;
      }

      id = R.id.sdv_pager;
      RelativeLayout sdvPager = ViewBindings.findChildViewById(rootView, id);
      if (sdvPager == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException even though every
      // child was found.
      return new LeaveNoteItemBinding((LinearLayout) rootView, imageIcon, itemDelete, line,
          rlMyfriends, sdvPager, tvDetail, tvTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
