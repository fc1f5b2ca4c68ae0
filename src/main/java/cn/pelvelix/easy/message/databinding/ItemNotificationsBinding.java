/*
 * Binds the item_notifications layout, whose root is a LinearLayout, to typed fields for its
 * icons, texts, divider and two RelativeLayout containers. The inflate overloads build the tree
 * and pass the root to bind. bind finds nine children by id and takes llRoot by casting the root
 * itself rather than by lookup. It throws a NullPointerException naming the first id it cannot
 * find.
 */
package cn.pelvelix.easy.message.databinding;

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

import cn.pelvelix.easy.message.R;

public final class ItemNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Typed as plain View, so any view class at id line is accepted.
   */
  @NonNull
  public final View line;

  /**
   * Same object as rootView and as getRoot(). It is obtained by a cast, not an id lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView remindTxt;

  /**
   * rlMyfriends and sdvPager are both RelativeLayouts looked up separately by their own ids.
   */
  @NonNull
  public final RelativeLayout rlMyfriends;

  @NonNull
  public final RelativeLayout sdvPager;

  @NonNull
  public final ImageView smallRemind;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, used only by bind once every lookup succeeded. Both rootView and llRoot receive the
   * same root object.
   */
  private ItemNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIcon, @NonNull View line, @NonNull LinearLayout llRoot,
      @NonNull TextView remindTxt, @NonNull RelativeLayout rlMyfriends,
      @NonNull RelativeLayout sdvPager, @NonNull ImageView smallRemind,
      @NonNull TextView tvDetail, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.line = line;
    this.llRoot = llRoot;
    this.remindTxt = remindTxt;
    this.rlMyfriends = rlMyfriends;
    this.sdvPager = sdvPager;
    this.smallRemind = smallRemind;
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
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Does not let the inflater attach the root; it adds the root to parent only when attachToParent
   * is true, which requires parent to be non-null.
   */
  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Nine lookups run in field order, with the llRoot cast placed among them. The first missing
    // id ends the block, and later ids are not checked.
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No null check is needed here, and id still holds R.id.line; the next step sets id again
      // before any break can read it. A non-LinearLayout root throws ClassCastException here,
      // before remind_txt and the later ids are checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.remind_txt;
      TextView remindTxt = ViewBindings.findChildViewById(rootView, id);
      if (remindTxt == null) {
        break missingId;
      }

      id = R.id.rl_myfriends;
      RelativeLayout rlMyfriends = ViewBindings.findChildViewById(rootView, id);
      if (rlMyfriends == null) {
        break missingId;
      }

      id = R.id.sdv_pager;
      RelativeLayout sdvPager = ViewBindings.findChildViewById(rootView, id);
      if (sdvPager == null) {
        break missingId;
      }

      id = R.id.small_remind;
      ImageView smallRemind = ViewBindings.findChildViewById(rootView, id);
      if (smallRemind == null) {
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

      // Reached when all nine lookups succeeded. The root appears twice: once as rootView and once
      // as llRoot.
      return new ItemNotificationsBinding((LinearLayout) rootView, imageIcon, line, llRoot,
          remindTxt, rlMyfriends, sdvPager, smallRemind, tvDetail, tvTime, tvType);
    }
    // Names the id that was being looked up when the block broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
