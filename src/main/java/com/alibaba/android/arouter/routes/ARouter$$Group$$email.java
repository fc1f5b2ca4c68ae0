/*
 * Registers five "email" group routes, one for each email activity class imported above. All of
 * them use null parameter maps, priority -1 and extra Integer.MIN_VALUE. No put depends on
 * another, so entries can be added or reordered independently.
 */
package com.alibaba.android.arouter.routes;

import cn.pelvelix.easy.email.view.activity.AddEmailAccountActivity;
import cn.pelvelix.easy.email.view.activity.EmailAccountActivity;
import cn.pelvelix.easy.email.view.activity.EmailAccountManagerActivity;
import cn.pelvelix.easy.email.view.activity.EmailDetailActivity;
import cn.pelvelix.easy.email.view.activity.WriteEmailActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$email implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // None of these routes declares fields. Giving a destination typed parameters means replacing
    // its null with a map from field name to type code, like the ones used in the contacts and
    // mine groups.
    atlas.put("/email/activity/AddEmailAccountActivity", RouteMeta.build(RouteType.ACTIVITY, AddEmailAccountActivity.class, "/email/activity/addemailaccountactivity", "email", null, -1, Integer.MIN_VALUE));
    atlas.put("/email/activity/EmailAccountActivity", RouteMeta.build(RouteType.ACTIVITY, EmailAccountActivity.class, "/email/activity/emailaccountactivity", "email", null, -1, Integer.MIN_VALUE));
    atlas.put("/email/activity/EmailAccountManagerActivity", RouteMeta.build(RouteType.ACTIVITY, EmailAccountManagerActivity.class, "/email/activity/emailaccountmanageractivity", "email", null, -1, Integer.MIN_VALUE));
    atlas.put("/email/activity/EmailDetailActivity", RouteMeta.build(RouteType.ACTIVITY, EmailDetailActivity.class, "/email/activity/emaildetailactivity", "email", null, -1, Integer.MIN_VALUE));
    atlas.put("/email/activity/WriteEmailActivity", RouteMeta.build(RouteType.ACTIVITY, WriteEmailActivity.class, "/email/activity/writeemailactivity", "email", null, -1, Integer.MIN_VALUE));
  }
}
