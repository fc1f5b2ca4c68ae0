/*
 * Holds typed references to the views of the view_group_attribute_info layout, so callers can fill
 * in and react to its image, text, row and divider views without looking each one up. Control
 * flows one way. Either inflate method inflates the layout and hands its root to bind, and bind
 * finds every required child by resource ID. Only when all of them are present does bind call the
 * private constructor that stores them. Every field is final and set once, so an instance reflects
 * exactly one view tree, whose RelativeLayout root getRoot exposes.
 */
package cn.pelvelix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.im.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * a returned instance therefore has no null field.
 */
public final class ViewGroupAttributeInfoBinding implements ViewBinding {
  /**
   * The top of the bound tree; bind casts the view it was given to RelativeLayout, so a layout
   * whose root is another type fails in bind rather than here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView groupAvatar;

  @NonNull
  public final ImageView groupAvatarMore;

  @NonNull
  public final TextView groupAvatarTitle;

  @NonNull
  public final RelativeLayout groupAvatarView;

  @NonNull
  public final RelativeLayout groupCodeView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView groupNameMore;

  @NonNull
  public final TextView groupNameTitle;

  @NonNull
  public final RelativeLayout groupNameView;

  @NonNull
  public final TextView groupNotice;

  @NonNull
  public final ImageView groupNoticeMore;

  @NonNull
  public final TextView groupNoticeTitle;

  @NonNull
  public final RelativeLayout groupNoticeView;

  @NonNull
  public final ImageView groupQrCode;

  @NonNull
  public final ImageView groupQrMore;

  @NonNull
  public final TextView groupQrTitle;

  @NonNull
  public final TextView groupRemarks;

  @NonNull
  public final ImageView groupRemarksMore;

  @NonNull
  public final TextView groupRemarksTitle;

  @NonNull
  public final ConstraintLayout groupRemarksView;

  /**
   * The four info…Line views are typed as plain View, so callers get only View methods such as
   * visibility or background without a cast.
   */
  @NonNull
  public final View infoFirtLine;

  @NonNull
  public final View infoFourthLine;

  @NonNull
  public final View infoSecondLine;

  @NonNull
  public final View infoThirdLine;

  /**
   * Only stores its arguments; every null check has already happened in bind, which passes the
   * views in the order the fields are declared.
   */
  private ViewGroupAttributeInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView groupAvatar, @NonNull ImageView groupAvatarMore,
      @NonNull TextView groupAvatarTitle, @NonNull RelativeLayout groupAvatarView,
      @NonNull RelativeLayout groupCodeView, @NonNull TextView groupName,
      @NonNull ImageView groupNameMore, @NonNull TextView groupNameTitle,
      @NonNull RelativeLayout groupNameView, @NonNull TextView groupNotice,
      @NonNull ImageView groupNoticeMore, @NonNull TextView groupNoticeTitle,
      @NonNull RelativeLayout groupNoticeView, @NonNull ImageView groupQrCode,
      @NonNull ImageView groupQrMore, @NonNull TextView groupQrTitle,
      @NonNull TextView groupRemarks, @NonNull ImageView groupRemarksMore,
      @NonNull TextView groupRemarksTitle, @NonNull ConstraintLayout groupRemarksView,
      @NonNull View infoFirtLine, @NonNull View infoFourthLine, @NonNull View infoSecondLine,
      @NonNull View infoThirdLine) {
    this.rootView = rootView;
    this.groupAvatar = groupAvatar;
    this.groupAvatarMore = groupAvatarMore;
    this.groupAvatarTitle = groupAvatarTitle;
    this.groupAvatarView = groupAvatarView;
    this.groupCodeView = groupCodeView;
    this.groupName = groupName;
    this.groupNameMore = groupNameMore;
    this.groupNameTitle = groupNameTitle;
    this.groupNameView = groupNameView;
    this.groupNotice = groupNotice;
    this.groupNoticeMore = groupNoticeMore;
    this.groupNoticeTitle = groupNoticeTitle;
    this.groupNoticeView = groupNoticeView;
    this.groupQrCode = groupQrCode;
    this.groupQrMore = groupQrMore;
    this.groupQrTitle = groupQrTitle;
    this.groupRemarks = groupRemarks;
    this.groupRemarksMore = groupRemarksMore;
    this.groupRemarksTitle = groupRemarksTitle;
    this.groupRemarksView = groupRemarksView;
    this.infoFirtLine = infoFirtLine;
    this.infoFourthLine = infoFourthLine;
    this.infoSecondLine = infoSecondLine;
    this.infoThirdLine = infoThirdLine;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * whoever adds it later must supply them.
   */
  @NonNull
  public static ViewGroupAttributeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the inflated root is then added
   * through parent.addView.
   */
  @NonNull
  public static ViewGroupAttributeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which is what bind expects,
    // while a non-null parent still supplies matching layout params; letting the inflater attach
    // would return the parent instead.
    View root = inflater.inflate(R.layout.view_group_attribute_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 24 required child views under rootView in a fixed order and either returns a complete
   * binding or throws; there is no partial result.
   */
  @NonNull
  public static ViewGroupAttributeInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception code with id still holding the ID that was not found.
    missingId: {
      // Each step assigns id before its lookup so that, after a break, id names the first missing
      // view in this order; if both group_name and group_notice are absent, only group_name is
      // reported.
      id = R.id.group_avatar;
      ImageView groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.group_avatar_more;
      ImageView groupAvatarMore = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatarMore == null) {
        break missingId;
      }

      id = R.id.group_avatar_title;
      TextView groupAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatarTitle == null) {
        break missingId;
      }

      id = R.id.group_avatar_view;
      RelativeLayout groupAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatarView == null) {
        break missingId;
      }

      id = R.id.group_code_view;
      RelativeLayout groupCodeView = ViewBindings.findChildViewById(rootView, id);
      if (groupCodeView == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_name_more;
      ImageView groupNameMore = ViewBindings.findChildViewById(rootView, id);
      if (groupNameMore == null) {
        break missingId;
      }

      id = R.id.group_name_title;
      TextView groupNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupNameTitle == null) {
        break missingId;
      }

      id = R.id.group_name_view;
      RelativeLayout groupNameView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameView == null) {
        break missingId;
      }

      id = R.id.group_notice;
      TextView groupNotice = ViewBindings.findChildViewById(rootView, id);
      if (groupNotice == null) {
        break missingId;
      }

      id = R.id.group_notice_more;
      ImageView groupNoticeMore = ViewBindings.findChildViewById(rootView, id);
      if (groupNoticeMore == null) {
        break missingId;
      }

      id = R.id.group_notice_title;
      TextView groupNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupNoticeTitle == null) {
        break missingId;
      }

      id = R.id.group_notice_view;
      RelativeLayout groupNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (groupNoticeView == null) {
        break missingId;
      }

      id = R.id.group_qr_code;
      ImageView groupQrCode = ViewBindings.findChildViewById(rootView, id);
      if (groupQrCode == null) {
        break missingId;
      }

      id = R.id.group_qr_more;
      ImageView groupQrMore = ViewBindings.findChildViewById(rootView, id);
      if (groupQrMore == null) {
        break missingId;
      }

      id = R.id.group_qr_title;
      TextView groupQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupQrTitle == null) {
        break missingId;
      }

      id = R.id.group_remarks;
      TextView groupRemarks = ViewBindings.findChildViewById(rootView, id);
      if (groupRemarks == null) {
        break missingId;
      }

      id = R.id.group_remarks_more;
      ImageView groupRemarksMore = ViewBindings.findChildViewById(rootView, id);
      if (groupRemarksMore == null) {
        break missingId;
      }

      id = R.id.group_remarks_title;
      TextView groupRemarksTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupRemarksTitle == null) {
        break missingId;
      }

      id = R.id.group_remarks_view;
      // Unlike the other row containers, which are RelativeLayouts, this one is taken as a
      // ConstraintLayout, so the view with this ID in the layout must be of that type.
      ConstraintLayout groupRemarksView = ViewBindings.findChildViewById(rootView, id);
      if (groupRemarksView == null) {
        break missingId;
      }

      id = R.id.info_firt_line;
      View infoFirtLine = ViewBindings.findChildViewById(rootView, id);
      if (infoFirtLine == null) {
        break missingId;
      }

      id = R.id.info_fourth_line;
      View infoFourthLine = ViewBindings.findChildViewById(rootView, id);
      if (infoFourthLine == null) {
        break missingId;
      }

      id = R.id.info_second_line;
      View infoSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (infoSecondLine == null) {
        break missingId;
      }

      id = R.id.info_third_line;
      View infoThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (infoThirdLine == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ViewGroupAttributeInfoBinding((RelativeLayout) rootView, groupAvatar,
          groupAvatarMore, groupAvatarTitle, groupAvatarView, groupCodeView, groupName,
          groupNameMore, groupNameTitle, groupNameView, groupNotice, groupNoticeMore,
          groupNoticeTitle, groupNoticeView, groupQrCode, groupQrMore, groupQrTitle, groupRemarks,
          groupRemarksMore, groupRemarksTitle, groupRemarksView, infoFirtLine, infoFourthLine,
          infoSecondLine, infoThirdLine);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
