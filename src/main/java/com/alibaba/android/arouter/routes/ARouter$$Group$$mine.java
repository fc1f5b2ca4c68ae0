/*
 * Registers twenty-six "mine" group activity routes into the map given to loadInto, and every
 * route uses priority -1 and extra Integer.MIN_VALUE. Twenty-five keys open the activity class
 * they name. The FriendInvitationActivity key opens BeInvitedJoinCompanyActivity instead. Nine
 * routes pass a map from field name to type code, and the other seventeen pass null.
 */
package com.alibaba.android.arouter.routes;

import cn.pelvelix.easy.mine.view.activity.AddFriendActivity;
import cn.pelvelix.easy.mine.view.activity.AddFriendListActivity;
import cn.pelvelix.easy.mine.view.activity.AppealReasonActivity;
import cn.pelvelix.easy.mine.view.activity.ApplyJoinCompanyActivity;
import cn.pelvelix.easy.mine.view.activity.AuthHistoryActivity;
import cn.pelvelix.easy.mine.view.activity.AuthenticationActivity;
import cn.pelvelix.easy.mine.view.activity.BeInvitedJoinCompanyActivity;
import cn.pelvelix.easy.mine.view.activity.ChangeLoginPasswordActivity;
import cn.pelvelix.easy.mine.view.activity.ColleaguesInvitationActivity;
import cn.pelvelix.easy.mine.view.activity.CompanyBindingActivity;
import cn.pelvelix.easy.mine.view.activity.CreateCompanyActivity;
import cn.pelvelix.easy.mine.view.activity.CreateCompanySuccessActivity;
import cn.pelvelix.easy.mine.view.activity.EnterpriseManagerActivity;
import cn.pelvelix.easy.mine.view.activity.FriendAddActivity;
import cn.pelvelix.easy.mine.view.activity.FriendInfoActivity;
import cn.pelvelix.easy.mine.view.activity.FriendModifyActivity;
import cn.pelvelix.easy.mine.view.activity.InviteJoinCompanyByQRActivity;
import cn.pelvelix.easy.mine.view.activity.InviteJoinGroupByQRActivity;
import cn.pelvelix.easy.mine.view.activity.ManageApplyJoinCompanyActivity;
import cn.pelvelix.easy.mine.view.activity.MyQRCodeActivity;
import cn.pelvelix.easy.mine.view.activity.PhoneInvitationActivity;
import cn.pelvelix.easy.mine.view.activity.RegisterOrForgetActivity;
import cn.pelvelix.easy.mine.view.activity.SettingActivity;
import cn.pelvelix.easy.mine.view.activity.UserHeadActivity;
import cn.pelvelix.easy.mine.view.activity.UserInfoActivity;
import cn.pelvelix.easy.mine.view.activity.UserInfoEditActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  /**
   * Each call builds fresh RouteMeta and HashMap objects. Nothing is kept in fields, so the class
   * holds no state between calls.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Field key uses code 9 here, as it does for FriendModifyActivity, UserInfoActivity and
    // UserInfoEditActivity, so those four routes declare the same type under key.
    atlas.put("/mine/activity/AddFriendActivity", RouteMeta.build(RouteType.ACTIVITY, AddFriendActivity.class, "/mine/activity/addfriendactivity", "mine", new java.util.HashMap<String, Integer>() {{put("key", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/activity/AddFriendListActivity", RouteMeta.build(RouteType.ACTIVITY, AddFriendListActivity.class, "/mine/activity/addfriendlistactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/activity/AppealReasonActivity", RouteMeta.build(RouteType.ACTIVITY, AppealReasonActivity.class, "/mine/activity/appealreasonactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/activity/ApplyJoinCompanyActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyJoinCompanyActivity.class, "/mine/activity/applyjoincompanyactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/activity/AuthHistoryActivity", RouteMeta.build(RouteType.ACTIVITY, AuthHistoryActivity.class, "/mine/activity/authhistoryactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/activity/AuthenticationActivity", RouteMeta.build(RouteType.ACTIVITY, AuthenticationActivity.class, "/mine/activity/authenticationactivity", "mine", null, -1, Integer.MIN_VALUE));
    // Seventeen routes pass null, this one among them, so no field names or type codes are
    // declared for them.
    atlas.put("/mine/activity/ChangeLoginPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeLoginPasswordActivity.class, "/mine/activity/changeloginpasswordactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/activity/ColleaguesInvitationActivity", RouteMeta.build(RouteType.ACTIVITY, ColleaguesInvitationActivity.class, "/mine/activity/colleaguesinvitationactivity", "mine", null, -1, Integer.MIN_VALUE));
    // This route declares a single field, key, with code 8. AddFriendActivity declares the same
    // name with code 9, which shows that a type is fixed per route, not per name.
    atlas.put("/mine/activity/CompanyBindingActivity", RouteMeta.build(RouteType.ACTIVITY, CompanyBindingActivity.class, "/mine/activity/companybindingactivity", "mine", new java.util.HashMap<String, Integer>() {{put("key", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/activity/CreateCompanyActivity", RouteMeta.build(RouteType.ACTIVITY, CreateCompanyActivity.class, "/mine/activity/createcompanyactivity", "mine", null, -1, Integer.MIN_VALUE));
    // Declares two fields, fkey and skey, both with code 8. This is the same pair that
    // ChildDepartmentActivity declares in the contacts group.
    atlas.put("/mine/activity/CreateCompanySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, CreateCompanySuccessActivity.class, "/mine/activity/createcompanysuccessactivity", "mine", new java.util.HashMap<String, Integer>() {{put("fkey", 8); put("skey", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/activity/EnterpriseManagerActivity", RouteMeta.build(RouteType.ACTIVITY, EnterpriseManagerActivity.class, "/mine/activity/enterprisemanageractivity", "mine", null, -1, Integer.MIN_VALUE));
    // Field key has code 3 here. FriendAddActivity and FriendInfoActivity share the name key but
    // not its code.
    atlas.put("/mine/activity/FriendAddActivity", RouteMeta.build(RouteType.ACTIVITY, FriendAddActivity.class, "/mine/activity/friendaddactivity", "mine", new java.util.HashMap<String, Integer>() {{put("key", 3); }}, -1, Integer.MIN_VALUE));
    // Declares two fields, bkey with code 0 and key with code 8. The double-brace map adds them in
    // that order, but a HashMap keeps no order.
    atlas.put("/mine/activity/FriendInfoActivity", RouteMeta.build(RouteType.ACTIVITY, FriendInfoActivity.class, "/mine/activity/friendinfoactivity", "mine", new java.util.HashMap<String, Integer>() {{put("bkey", 0); put("key", 8); }}, -1, Integer.MIN_VALUE));
    // The stored path follows the key's FriendInvitationActivity spelling rather than the class
    // name, and no other route in this table targets BeInvitedJoinCompanyActivity. A search for
    // either name therefore finds only one side of this link.
    atlas.put("/mine/activity/FriendInvitationActivity", RouteMeta.build(RouteType.ACTIVITY, BeInvitedJoinCompanyActivity.class, "/mine/activity/friendinvitationactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/activity/FriendModifyActivity", RouteMeta.build(RouteType.ACTIVITY, FriendModifyActivity.class, "/mine/activity/friendmodifyactivity", "mine", new java.util.HashMap<String, Integer>() {{put("key", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/activity/InviteJoinCompanyByQRActivity", RouteMeta.build(RouteType.ACTIVITY, InviteJoinCompanyByQRActivity.class, "/mine/activity/invitejoincompanybyqractivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/activity/InviteJoinGroupByQRActivity", RouteMeta.build(RouteType.ACTIVITY, InviteJoinGroupByQRActivity.class, "/mine/activity/invitejoingroupbyqractivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/activity/ManageApplyJoinCompanyActivity", RouteMeta.build(RouteType.ACTIVITY, ManageApplyJoinCompanyActivity.class, "/mine/activity/manageapplyjoincompanyactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/activity/MyQRCodeActivity", RouteMeta.build(RouteType.ACTIVITY, MyQRCodeActivity.class, "/mine/activity/myqrcodeactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/activity/PhoneInvitationActivity", RouteMeta.build(RouteType.ACTIVITY, PhoneInvitationActivity.class, "/mine/activity/phoneinvitationactivity", "mine", null, -1, Integer.MIN_VALUE));
    // Field key has code 0 here, the same code that bkey uses for FriendInfoActivity, so this
    // route types key differently from the other key fields in the group.
    atlas.put("/mine/activity/RegisterOrForgetActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterOrForgetActivity.class, "/mine/activity/registerorforgetactivity", "mine", new java.util.HashMap<String, Integer>() {{put("key", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/activity/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/mine/activity/settingactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/activity/UserHeadActivity", RouteMeta.build(RouteType.ACTIVITY, UserHeadActivity.class, "/mine/activity/userheadactivity", "mine", null, -1, Integer.MIN_VALUE));
    // UserInfoActivity and UserInfoEditActivity declare identical maps, but each route builds its
    // own HashMap. Changing the type of key for one route means editing only that route's map.
    atlas.put("/mine/activity/UserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/mine/activity/userinfoactivity", "mine", new java.util.HashMap<String, Integer>() {{put("key", 9); }}, -1, Integer.MIN_VALUE));
    // This is the last entry. A put with an existing key would replace that entry, so new routes
    // need keys not used above.
    atlas.put("/mine/activity/UserInfoEditActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoEditActivity.class, "/mine/activity/userinfoeditactivity", "mine", new java.util.HashMap<String, Integer>() {{put("key", 9); }}, -1, Integer.MIN_VALUE));
  }
}
