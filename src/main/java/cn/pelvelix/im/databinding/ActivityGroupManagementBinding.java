/*
 * Holds typed references to the views of the activity_group_management layout, found by id once
 * when the binding is created. inflate builds the layout and hands its root to bind. bind looks up
 * all twenty-three child views in a fixed order and either passes them to the private constructor
 * or throws, naming the first id it could not find. After construction every field is final and
 * non-null, so callers read them directly without further lookups.
 */
package cn.pelvelix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.im.R;

public final class ActivityGroupManagementBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to RelativeLayout, so a layout with another root
   * type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The separators are held as plain View, so any view class in the layout is accepted for them.
   */
  @NonNull
  public final View botoomFirstLine;

  @NonNull
  public final View botoomSecondLine;

  @NonNull
  public final TextView changeGroupTitle;

  @NonNull
  public final View changeLine;

  @NonNull
  public final TextView changeNotifyTitle;

  @NonNull
  public final RelativeLayout dealView;

  @NonNull
  public final TextView dismissGroup;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final RelativeLayout groupChangView;

  @NonNull
  public final TextView groupManager;

  @NonNull
  public final TextView inviteConfirmDes;

  @NonNull
  public final TextView inviteConfirmTitle;

  @NonNull
  public final RelativeLayout inviteConfirmView;

  @NonNull
  public final TextView inviteFriendsTitle;

  @NonNull
  public final RelativeLayout inviteFriendsView;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RelativeLayout pageTitleView;

  /**
   * The four switches are exposed as android.widget.Switch; reading or changing their checked
   * state is left to the caller.
   */
  @NonNull
  public final Switch switchChangeName;

  @NonNull
  public final Switch switchConfirmInvite;

  @NonNull
  public final Switch switchFriendsInvite;

  @NonNull
  public final Switch switchNotifyAll;

  @NonNull
  public final TextView tabooTxt;

  @NonNull
  public final TextView transferTxt;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private ActivityGroupManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull View botoomFirstLine, @NonNull View botoomSecondLine,
      @NonNull TextView changeGroupTitle, @NonNull View changeLine,
      @NonNull TextView changeNotifyTitle, @NonNull RelativeLayout dealView,
      @NonNull TextView dismissGroup, @NonNull ImageView goBack,
      @NonNull RelativeLayout groupChangView, @NonNull TextView groupManager,
      @NonNull TextView inviteConfirmDes, @NonNull TextView inviteConfirmTitle,
      @NonNull RelativeLayout inviteConfirmView, @NonNull TextView inviteFriendsTitle,
      @NonNull RelativeLayout inviteFriendsView, @NonNull TextView pageTitle,
      @NonNull RelativeLayout pageTitleView, @NonNull Switch switchChangeName,
      @NonNull Switch switchConfirmInvite, @NonNull Switch switchFriendsInvite,
      @NonNull Switch switchNotifyAll, @NonNull TextView tabooTxt, @NonNull TextView transferTxt) {
    this.rootView = rootView;
    this.botoomFirstLine = botoomFirstLine;
    this.botoomSecondLine = botoomSecondLine;
    this.changeGroupTitle = changeGroupTitle;
    this.changeLine = changeLine;
    this.changeNotifyTitle = changeNotifyTitle;
    this.dealView = dealView;
    this.dismissGroup = dismissGroup;
    this.goBack = goBack;
    this.groupChangView = groupChangView;
    this.groupManager = groupManager;
    this.inviteConfirmDes = inviteConfirmDes;
    this.inviteConfirmTitle = inviteConfirmTitle;
    this.inviteConfirmView = inviteConfirmView;
    this.inviteFriendsTitle = inviteFriendsTitle;
    this.inviteFriendsView = inviteFriendsView;
    this.pageTitle = pageTitle;
    this.pageTitleView = pageTitleView;
    this.switchChangeName = switchChangeName;
    this.switchConfirmInvite = switchConfirmInvite;
    this.switchFriendsInvite = switchFriendsInvite;
    this.switchNotifyAll = switchNotifyAll;
    this.tabooTxt = tabooTxt;
    this.transferTxt = transferTxt;
  }

  /**
   * Returns the same root that was bound, the view to hand to setContentView or add to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params from the XML are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false makes the inflater return the layout's own root rather
   * than the parent, which bind needs; the view is then added by hand. With attachToParent true
   * the parent must not be null, or addView throws.
   */
  @NonNull
  public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so when the labeled block is left early, id holds
   * the id that failed. The checks run in field order, so only the first missing view is reported
   * even if several are absent.
   */
  @NonNull
  public static ActivityGroupManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.botoom_first_line;
      View botoomFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (botoomFirstLine == null) {
        break missingId;
      }

      id = R.id.botoom_second_line;
      View botoomSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (botoomSecondLine == null) {
        break missingId;
      }

      id = R.id.change_group_title;
      // The generic lookup casts to the declared type, so a view under this id that is not a
      // TextView throws ClassCastException here instead of a missing-id error.
      TextView changeGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeGroupTitle == null) {
        break missingId;
      }

      id = R.id.change_line;
      View changeLine = ViewBindings.findChildViewById(rootView, id);
      if (changeLine == null) {
        break missingId;
      }

      id = R.id.change_notify_title;
      TextView changeNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeNotifyTitle == null) {
        break missingId;
      }

      id = R.id.deal_view;
      // Container views are typed RelativeLayout; the layout must use that class or a subclass for
      // these ids.
      RelativeLayout dealView = ViewBindings.findChildViewById(rootView, id);
      if (dealView == null) {
        break missingId;
      }

      id = R.id.dismiss_group;
      TextView dismissGroup = ViewBindings.findChildViewById(rootView, id);
      if (dismissGroup == null) {
        break missingId;
      }

      id = R.id.go_back;
      // ImageView lookups behave like the TextView ones: a view of the wrong class throws
      // ClassCastException rather than being reported as missing.
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.group_chang_view;
      RelativeLayout groupChangView = ViewBindings.findChildViewById(rootView, id);
      if (groupChangView == null) {
        break missingId;
      }

      id = R.id.group_manager;
      TextView groupManager = ViewBindings.findChildViewById(rootView, id);
      if (groupManager == null) {
        break missingId;
      }

      id = R.id.invite_confirm_des;
      TextView inviteConfirmDes = ViewBindings.findChildViewById(rootView, id);
      if (inviteConfirmDes == null) {
        break missingId;
      }

      id = R.id.invite_confirm_title;
      TextView inviteConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteConfirmTitle == null) {
        break missingId;
      }

      id = R.id.invite_confirm_view;
      RelativeLayout inviteConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (inviteConfirmView == null) {
        break missingId;
      }

      id = R.id.invite_friends_title;
      TextView inviteFriendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsTitle == null) {
        break missingId;
      }

      id = R.id.invite_friends_view;
      RelativeLayout inviteFriendsView = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsView == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.page_title_view;
      RelativeLayout pageTitleView = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleView == null) {
        break missingId;
      }

      id = R.id.switch_change_name;
      // A missing switch is treated like any other missing view: the whole bind fails rather than
      // leaving a null field.
      Switch switchChangeName = ViewBindings.findChildViewById(rootView, id);
      if (switchChangeName == null) {
        break missingId;
      }

      id = R.id.switch_confirm_invite;
      Switch switchConfirmInvite = ViewBindings.findChildViewById(rootView, id);
      if (switchConfirmInvite == null) {
        break missingId;
      }

      id = R.id.switch_friends_invite;
      Switch switchFriendsInvite = ViewBindings.findChildViewById(rootView, id);
      if (switchFriendsInvite == null) {
        break missingId;
      }

      id = R.id.switch_notify_all;
      Switch switchNotifyAll = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifyAll == null) {
        break missingId;
      }

      id = R.id.taboo_txt;
      TextView tabooTxt = ViewBindings.findChildViewById(rootView, id);
      if (tabooTxt == null) {
        break missingId;
      }

      id = R.id.transfer_txt;
      TextView transferTxt = ViewBindings.findChildViewById(rootView, id);
      if (transferTxt == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded.
      return new ActivityGroupManagementBinding((RelativeLayout) rootView, botoomFirstLine,
          botoomSecondLine, changeGroupTitle, changeLine, changeNotifyTitle, dealView, dismissGroup,
          goBack, groupChangView, groupManager, inviteConfirmDes, inviteConfirmTitle,
          inviteConfirmView, inviteFriendsTitle, inviteFriendsView, pageTitle, pageTitleView,
          switchChangeName, switchConfirmInvite, switchFriendsInvite, switchNotifyAll, tabooTxt,
          transferTxt);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is signalled as a NullPointerException, so callers cannot tell it apart
    // from other null errors by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
