/*
 * Registers the three "common" group activity routes, whose paths carry an extra "modules" segment
 * after /common. None of them declares fields, so each passes a null parameter map with priority
 * -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import cn.pelvelix.comeasy.view.ImagePreviewActivity;
import cn.pelvelix.comeasy.view.WebViewActivity;
import cn.pelvelix.comeasy.zxing.CaptureActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier entry with an equal key, so a second registration of the same
    // path string into this map would silently take the place of this one.
    atlas.put("/common/modules/activity/CaptureActivity", RouteMeta.build(RouteType.ACTIVITY, CaptureActivity.class, "/common/modules/activity/captureactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/modules/activity/ImagePreviewActivity", RouteMeta.build(RouteType.ACTIVITY, ImagePreviewActivity.class, "/common/modules/activity/imagepreviewactivity", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/modules/activity/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/common/modules/activity/webviewactivity", "common", null, -1, Integer.MIN_VALUE));
  }
}
