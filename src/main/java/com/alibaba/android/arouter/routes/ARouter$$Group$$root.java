/*
 * Registers the single "root" group route, to PictureDisplayActivity. It declares three fields:
 * index with code 3, and list and bean with code 8.
 */
package com.alibaba.android.arouter.routes;

import cn.pelvelix.comeasy.view.PictureDisplayActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$root implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string "root" matches the first segment of the key, as the group name does in
    // every route table here.
    atlas.put("/root/activity/PictureDisplayActivity", RouteMeta.build(RouteType.ACTIVITY, PictureDisplayActivity.class, "/root/activity/picturedisplayactivity", "root", new java.util.HashMap<String, Integer>() {{put("index", 3); put("list", 8); put("bean", 8); }}, -1, Integer.MIN_VALUE));
  }
}
