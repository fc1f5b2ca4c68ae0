/*
 * Binds the chat settings layout, whose root is a NestedScrollView, to typed fields: three Switch
 * toggles, text rows, layout containers, divider views, an AddMembersView and two included
 * sub-layouts. inflate always routes through bind, which looks up each id in turn. For the two
 * included sections, bind also wraps the found view in that section's own binding by calling its
 * bind. The first id that cannot be found ends the lookup and raises a NullPointerException naming
 * it. Otherwise every reference is handed to the private constructor, and the instance only stores
 * them.
 */
package cn.pelvelix.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pelvelix.im.R;
import cn.pelvelix.im.view.widget.AddMembersView;

/**
 * Implements ViewBinding, so getRoot is its only required method; everything else is public final
 * view references fixed at construction.
 */
public final class ActivityChatNewSettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout accountComplaint;

  @NonNull
  public final AddMembersView addMembers;

  @NonNull
  public final View botoomLine;

  @NonNull
  public final TextView chatBackground;

  @NonNull
  public final TextView cleanChat;

  @NonNull
  public final View dealFristLine;

  @NonNull
  public final View dealTopLine;

  @NonNull
  public final RelativeLayout dealView;

  @NonNull
  public final ImageView goBack;

  /**
   * Holds the binding of an included sub-layout rather than a raw view, so that section's children
   * are reached through this object's own fields.
   */
  @NonNull
  public final ViewGroupAttributeInfoBinding groupInfoView;

  @NonNull
  public final TextView groupManage;

  @NonNull
  public final RelativeLayout groupNickView;

  /**
   * Like groupInfoView, this is a nested binding, built by ViewChatHistoryBinding.bind on the view
   * found at history_view.
   */
  @NonNull
  public final ViewChatHistoryBinding historyView;

  @NonNull
  public final RelativeLayout mySelfView;

  @NonNull
  public final View nickFristLine;

  @NonNull
  public final TextView notDistrubTitle;

  @NonNull
  public final TextView quitGroup;

  @NonNull
  public final ImageView selfNickMore;

  @NonNull
  public final TextView selfNickName;

  @NonNull
  public final TextView selfNickTitle;

  @NonNull
  public final View shadowLine;

  @NonNull
  public final TextView showNickTitle;

  @NonNull
  public final RelativeLayout showNickView;

  @NonNull
  public final Switch switchDistrub;

  @NonNull
  public final Switch switchShowNick;

  @NonNull
  public final Switch switchTop;

  @NonNull
  public final TextView topChatTitle;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final RelativeLayout topTitleView;

  /**
   * Private: every argument reaches it only after bind has checked it, and the two included
   * sections arrive already wrapped in their bindings.
   */
  private ActivityChatNewSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout accountComplaint, @NonNull AddMembersView addMembers,
      @NonNull View botoomLine, @NonNull TextView chatBackground, @NonNull TextView cleanChat,
      @NonNull View dealFristLine, @NonNull View dealTopLine, @NonNull RelativeLayout dealView,
      @NonNull ImageView goBack, @NonNull ViewGroupAttributeInfoBinding groupInfoView,
      @NonNull TextView groupManage, @NonNull RelativeLayout groupNickView,
      @NonNull ViewChatHistoryBinding historyView, @NonNull RelativeLayout mySelfView,
      @NonNull View nickFristLine, @NonNull TextView notDistrubTitle, @NonNull TextView quitGroup,
      @NonNull ImageView selfNickMore, @NonNull TextView selfNickName,
      @NonNull TextView selfNickTitle, @NonNull View shadowLine, @NonNull TextView showNickTitle,
      @NonNull RelativeLayout showNickView, @NonNull Switch switchDistrub,
      @NonNull Switch switchShowNick, @NonNull Switch switchTop, @NonNull TextView topChatTitle,
      @NonNull TextView topTitle, @NonNull RelativeLayout topTitleView) {
    this.rootView = rootView;
    this.accountComplaint = accountComplaint;
    this.addMembers = addMembers;
    this.botoomLine = botoomLine;
    this.chatBackground = chatBackground;
    this.cleanChat = cleanChat;
    this.dealFristLine = dealFristLine;
    this.dealTopLine = dealTopLine;
    this.dealView = dealView;
    this.goBack = goBack;
    this.groupInfoView = groupInfoView;
    this.groupManage = groupManage;
    this.groupNickView = groupNickView;
    this.historyView = historyView;
    this.mySelfView = mySelfView;
    this.nickFristLine = nickFristLine;
    this.notDistrubTitle = notDistrubTitle;
    this.quitGroup = quitGroup;
    this.selfNickMore = selfNickMore;
    this.selfNickName = selfNickName;
    this.selfNickTitle = selfNickTitle;
    this.shadowLine = shadowLine;
    this.showNickTitle = showNickTitle;
    this.showNickView = showNickView;
    this.switchDistrub = switchDistrub;
    this.switchShowNick = switchShowNick;
    this.switchTop = switchTop;
    this.topChatTitle = topChatTitle;
    this.topTitle = topTitle;
    this.topTitleView = topTitleView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatNewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatNewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params. That keeps root as
    // the inflated NestedScrollView, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_chat_new_setting, parent, false);
    // Requires a non-null parent when attachToParent is true, since parent.addView would otherwise
    // throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatNewSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on any break id still names the view that was not
      // found. The checks run in this fixed order, so only the first absent view is reported.
      id = R.id.account_complaint;
      FrameLayout accountComplaint = ViewBindings.findChildViewById(rootView, id);
      if (accountComplaint == null) {
        break missingId;
      }

      id = R.id.add_members;
      // The lookup's generic return type is inferred from the variable, so a view of another class
      // at this id fails with ClassCastException at this assignment rather than returning null.
      AddMembersView addMembers = ViewBindings.findChildViewById(rootView, id);
      if (addMembers == null) {
        break missingId;
      }

      id = R.id.botoom_line;
      View botoomLine = ViewBindings.findChildViewById(rootView, id);
      if (botoomLine == null) {
        break missingId;
      }

      id = R.id.chat_background;
      TextView chatBackground = ViewBindings.findChildViewById(rootView, id);
      if (chatBackground == null) {
        break missingId;
      }

      id = R.id.clean_chat;
      TextView cleanChat = ViewBindings.findChildViewById(rootView, id);
      if (cleanChat == null) {
        break missingId;
      }

      id = R.id.deal_frist_line;
      View dealFristLine = ViewBindings.findChildViewById(rootView, id);
      if (dealFristLine == null) {
        break missingId;
      }

      id = R.id.deal_top_line;
      View dealTopLine = ViewBindings.findChildViewById(rootView, id);
      if (dealTopLine == null) {
        break missingId;
      }

      id = R.id.deal_view;
      RelativeLayout dealView = ViewBindings.findChildViewById(rootView, id);
      if (dealView == null) {
        break missingId;
      }

      // go_back is the same id the group name screen's binding uses. The lookup is limited to this
      // rootView, so only the copy in this layout is found.
      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.group_info_view;
      // Only the included container is checked for null here; its inner views are handled by
      // ViewGroupAttributeInfoBinding.bind in the next step.
      View groupInfoView = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoView == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind passes straight out of this method, since nothing
      // here catches it.
      ViewGroupAttributeInfoBinding binding_groupInfoView = ViewGroupAttributeInfoBinding.bind(groupInfoView);

      id = R.id.group_manage;
      TextView groupManage = ViewBindings.findChildViewById(rootView, id);
      if (groupManage == null) {
        break missingId;
      }

      id = R.id.group_nick_view;
      RelativeLayout groupNickView = ViewBindings.findChildViewById(rootView, id);
      if (groupNickView == null) {
        break missingId;
      }

      id = R.id.history_view;
      View historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }
      // Same wrapping as for groupInfoView: the constructor receives binding_historyView, not the
      // raw historyView.
      ViewChatHistoryBinding binding_historyView = ViewChatHistoryBinding.bind(historyView);

      id = R.id.my_self_view;
      RelativeLayout mySelfView = ViewBindings.findChildViewById(rootView, id);
      if (mySelfView == null) {
        break missingId;
      }

      id = R.id.nick_frist_line;
      View nickFristLine = ViewBindings.findChildViewById(rootView, id);
      if (nickFristLine == null) {
        break missingId;
      }

      id = R.id.not_distrub_title;
      TextView notDistrubTitle = ViewBindings.findChildViewById(rootView, id);
      if (notDistrubTitle == null) {
        break missingId;
      }

      id = R.id.quit_group;
      TextView quitGroup = ViewBindings.findChildViewById(rootView, id);
      if (quitGroup == null) {
        break missingId;
      }

      id = R.id.self_nick_more;
      ImageView selfNickMore = ViewBindings.findChildViewById(rootView, id);
      if (selfNickMore == null) {
        break missingId;
      }

      id = R.id.self_nick_name;
      TextView selfNickName = ViewBindings.findChildViewById(rootView, id);
      if (selfNickName == null) {
        break missingId;
      }

      id = R.id.self_nick_title;
      TextView selfNickTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfNickTitle == null) {
        break missingId;
      }

      id = R.id.shadow_line;
      View shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = R.id.show_nick_title;
      TextView showNickTitle = ViewBindings.findChildViewById(rootView, id);
      if (showNickTitle == null) {
        break missingId;
      }

      id = R.id.show_nick_view;
      RelativeLayout showNickView = ViewBindings.findChildViewById(rootView, id);
      if (showNickView == null) {
        break missingId;
      }

      id = R.id.switch_distrub;
      Switch switchDistrub = ViewBindings.findChildViewById(rootView, id);
      if (switchDistrub == null) {
        break missingId;
      }

      id = R.id.switch_show_nick;
      Switch switchShowNick = ViewBindings.findChildViewById(rootView, id);
      if (switchShowNick == null) {
        break missingId;
      }

      id = R.id.switch_top;
      Switch switchTop = ViewBindings.findChildViewById(rootView, id);
      if (switchTop == null) {
        break missingId;
      }

      id = R.id.top_chat_title;
      TextView topChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (topChatTitle == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.top_title_view;
      RelativeLayout topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      // The root cast assumes a NestedScrollView; a root of another type throws ClassCastException
      // only after all lookups have passed.
      return new ActivityChatNewSettingBinding((NestedScrollView) rootView, accountComplaint,
          addMembers, botoomLine, chatBackground, cleanChat, dealFristLine, dealTopLine, dealView,
          goBack, binding_groupInfoView, groupManage, groupNickView, binding_historyView, mySelfView,
          nickFristLine, notDistrubTitle, quitGroup, selfNickMore, selfNickName, selfNickTitle,
          shadowLine, showNickTitle, showNickView, switchDistrub, switchShowNick, switchTop,
          topChatTitle, topTitle, topTitleView);
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // yields the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
