/*
 * Registers the single "contacts" route, mapping its mixed-case key to ChildDepartmentActivity and
 * storing the lowercased path in the RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import cn.pelvelix.easy.contacts.view.activity.ChildDepartmentActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$contacts implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares two fields, fkey and skey, both with code 8. The double-brace HashMap is an
    // anonymous subclass that is built anew on each loadInto call.
    atlas.put("/contacts/activity/ChildDepartmentActivity", RouteMeta.build(RouteType.ACTIVITY, ChildDepartmentActivity.class, "/contacts/activity/childdepartmentactivity", "contacts", new java.util.HashMap<String, Integer>() {{put("fkey", 8); put("skey", 8); }}, -1, Integer.MIN_VALUE));
  }
}
