/*
 * Registers fifteen "message" group activity routes into the map given to loadInto, one put per
 * route, each with priority -1 and extra Integer.MIN_VALUE. Twelve keys name the activity class
 * they open. The remaining chat keys share one class from the separate im package, so a change to
 * that class affects all three entry points at once.
 */
package com.alibaba.android.arouter.routes;

import cn.pelvelix.easy.message.view.activity.ChatGroupListActivity;
import cn.pelvelix.easy.message.view.activity.CreateMemoActivity;
import cn.pelvelix.easy.message.view.activity.CreateSchedulesActivity;
import cn.pelvelix.easy.message.view.activity.DetailsParticipantActivity;
import cn.pelvelix.easy.message.view.activity.FolderActivity;
import cn.pelvelix.easy.message.view.activity.MemoActivity;
import cn.pelvelix.easy.message.view.activity.MemoDeleteActivity;
import cn.pelvelix.easy.message.view.activity.ScheduleActivity;
import cn.pelvelix.easy.message.view.activity.ScheduleMessageDetailsActivity;
import cn.pelvelix.easy.message.view.activity.SearchAllActivity;
import cn.pelvelix.easy.message.view.activity.SearchTypeActivity;
import cn.pelvelix.easy.message.view.activity.SystemMessageActivity;

import cn.pelvelix.im.view.activity.NewChatRoomActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for the "message" group. Only two of its fifteen routes declare autowired fields. All
 * the others take null parameter maps.
 */
public class ARouter$$Group$$message implements IRouteGroup {
  /**
   * loadInto only writes. If it runs again on the same map, each put replaces the entry with an
   * equal key, so repeated loads leave the same fifteen entries.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key casing must match the string callers pass to ARouter.build, because the atlas lookup
    // compares keys exactly. The lowercased second argument is only the stored path.
    // The chat paths MessagesFragment and WorkerFragment name are served by NewChatRoomActivity.
    atlas.put("/message/activity/ChatRoomActivity", RouteMeta.build(RouteType.ACTIVITY, NewChatRoomActivity.class, "/message/activity/chatroomactivity", "message", null, -1, Integer.MIN_VALUE));
    // This group chat path is registered apart from the one-to-one path. Its stored path differs,
    // so a lookup by either key returns a distinct RouteMeta that points at the same class.
    atlas.put("/message/activity/ChatGroupRoomActivity", RouteMeta.build(RouteType.ACTIVITY, NewChatRoomActivity.class, "/message/activity/chatgrouproomactivity", "message", null, -1, Integer.MIN_VALUE));
    // The same destination appears here under a third key, so renaming NewChatRoomActivity or
    // moving it to another package means updating all three lines together.
    atlas.put("/message/activity/ChatCustomerActivity", RouteMeta.build(RouteType.ACTIVITY, NewChatRoomActivity.class, "/message/activity/chatcustomeractivity", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/activity/ChatGroupListActivity", RouteMeta.build(RouteType.ACTIVITY, ChatGroupListActivity.class, "/message/activity/chatgrouplistactivity", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/activity/CreateMemoActivity", RouteMeta.build(RouteType.ACTIVITY, CreateMemoActivity.class, "/message/activity/creatememoactivity", "message", null, -1, Integer.MIN_VALUE));
    // Declares one field name, skey, with type code 8. The names here correspond to the
    // destination's parameters, so renaming one there means renaming it here too.
    atlas.put("/message/activity/CreateSchedulesActivity", RouteMeta.build(RouteType.ACTIVITY, CreateSchedulesActivity.class, "/message/activity/createschedulesactivity", "message", new java.util.HashMap<String, Integer>() {{put("skey", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/message/activity/DetailsParticipantActivity", RouteMeta.build(RouteType.ACTIVITY, DetailsParticipantActivity.class, "/message/activity/detailsparticipantactivity", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/activity/FolderActivity", RouteMeta.build(RouteType.ACTIVITY, FolderActivity.class, "/message/activity/folderactivity", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/activity/MemoActivity", RouteMeta.build(RouteType.ACTIVITY, MemoActivity.class, "/message/activity/memoactivity", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/activity/MemoDeleteActivity", RouteMeta.build(RouteType.ACTIVITY, MemoDeleteActivity.class, "/message/activity/memodeleteactivity", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/activity/ScheduleActivity", RouteMeta.build(RouteType.ACTIVITY, ScheduleActivity.class, "/message/activity/scheduleactivity", "message", null, -1, Integer.MIN_VALUE));
    // Field key here carries code 3, not the 8 that skey uses above, so these two activities
    // declare differently typed parameters.
    atlas.put("/message/activity/ScheduleMessageDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ScheduleMessageDetailsActivity.class, "/message/activity/schedulemessagedetailsactivity", "message", new java.util.HashMap<String, Integer>() {{put("key", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/message/activity/SearchAllActivity", RouteMeta.build(RouteType.ACTIVITY, SearchAllActivity.class, "/message/activity/searchallactivity", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/activity/SearchTypeActivity", RouteMeta.build(RouteType.ACTIVITY, SearchTypeActivity.class, "/message/activity/searchtypeactivity", "message", null, -1, Integer.MIN_VALUE));
    // This is the last of the fifteen entries. A new message screen needs a line here with a
    // distinct mixed-case key and the "message" group name.
    atlas.put("/message/activity/SystemMessageActivity", RouteMeta.build(RouteType.ACTIVITY, SystemMessageActivity.class, "/message/activity/systemmessageactivity", "message", null, -1, Integer.MIN_VALUE));
  }
}
