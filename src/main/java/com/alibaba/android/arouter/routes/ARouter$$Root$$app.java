package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root table that names the "app" route group, in the form ARouter's compiler gives it.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Only the group name and its class are registered here. The group's own routes are loaded
    // from that class.
    routes.put("app", ARouter$$Group$$app.class);
  }
}
