/*
 * Registers the two "document" group routes for DocumentActivity and DocumentPreviewActivity.
 * Neither declares fields, so each RouteMeta gets a null parameter map and the same priority and
 * extra values.
 */
package com.alibaba.android.arouter.routes;

import cn.pelvelix.easy.document.view.activity.DocumentActivity;
import cn.pelvelix.easy.document.view.activity.DocumentPreviewActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$document implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument "document" matches the first path segment shared by both keys.
    atlas.put("/document/activity/DocumentActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentActivity.class, "/document/activity/documentactivity", "document", null, -1, Integer.MIN_VALUE));
    atlas.put("/document/activity/DocumentPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, DocumentPreviewActivity.class, "/document/activity/documentpreviewactivity", "document", null, -1, Integer.MIN_VALUE));
  }
}
