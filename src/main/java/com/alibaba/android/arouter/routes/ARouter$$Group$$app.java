/*
 * Registers the three activity routes of the "app" group by writing them into the map handed to
 * loadInto. Each key is the mixed-case path, and each value is a RouteMeta holding the destination
 * class, a lowercased copy of the path, the group name, any field-name-to-type-code map, priority
 * -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import cn.pelvelix.easy.view.activity.LoginActivity;
import cn.pelvelix.easy.view.activity.MainActivity;
import cn.pelvelix.easy.view.activity.WebPageActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // LoginActivity declares one field, key, with type code 3. WebPageActivity also declares key
    // but with code 8, and MainActivity passes null, so the type given to a name is set route by
    // route.
    atlas.put("/app/activity/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/activity/loginactivity", "app", new java.util.HashMap<String, Integer>() {{put("key", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/activity/mainactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/WebPageActivity", RouteMeta.build(RouteType.ACTIVITY, WebPageActivity.class, "/app/activity/webpageactivity", "app", new java.util.HashMap<String, Integer>() {{put("key", 8); }}, -1, Integer.MIN_VALUE));
  }
}
