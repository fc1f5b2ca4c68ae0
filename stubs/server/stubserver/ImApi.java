/*
 * The backend stand-in's messaging: the IM WebSocket (path "im", the protocol WebserviceManager
 * documents: CNRSP, REG, SUB, RECV, ACK, UNSUB), chat messages (conversation/sendMessage) relayed
 * to the other members' sockets, groups (group/*) with their events, and system notices
 * (system/*). Conversation types on the wire: 1 system, 2 single chat, 3 group.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import stubserver.StubServer.ApiError;

public class ImApi {
    static final int SYSTEM = 1, SINGLE = 2, GROUP = 3;
    private final Store store;
    /** groupId → group: groupName, avatar, createTime, adminUserIdList, members (ids), settings (id → customized), status (0 active, 1 dissolved). */
    public final Map<String, JsonObject> groups = new ConcurrentHashMap<>();
    /** userId → every item pushed to that user, in order. */
    public final Map<String, List<JsonObject>> pushed = new ConcurrentHashMap<>();
    /** userId → RECV frames not yet acknowledged, by sendUUID; sent again on the next SUB. */
    private final Map<String, Map<String, String>> unacked = new ConcurrentHashMap<>();
    /** userId → its subscribed sockets. */
    private final Map<String, List<WebSocket>> sockets = new ConcurrentHashMap<>();

    ImApi(StubServer server) {
        store = server.store;
        server.register("im", call -> new MockResponse().withWebSocketUpgrade(new Connection()));
        server.register("conversation/sendMessage", this::sendMessage);
        server.register("group/addGroup", this::addGroup);
        server.register("group/getGroupList", call -> {
            String userId = call.userId(), groupId = call.str("groupId");
            JsonArray list = new JsonArray();
            for (JsonObject group : groups.values()) {
                if (isMember(group, userId) && (groupId == null || groupId.equals(id(group)))) list.add(bean(group));
            }
            return list;
        });
        server.register("group/getGroupUserList", call -> {
            JsonObject group = group(call, false, true);
            JsonArray users = new JsonArray();
            for (JsonElement member : group.getAsJsonArray("members")) users.add(userBean(member.getAsString(), group));
            JsonObject data = new JsonObject();
            data.add("dataList", users);
            data.addProperty("dataCount", users.size());
            return data;
        });
        server.register("group/updateGroup", call -> {
            JsonObject group = group(call, true);
            String name = call.str("groupName");
            if (name != null && !name.trim().isEmpty()) group.addProperty("groupName", name.trim());
            if (call.str("avatar") != null) group.addProperty("avatar", call.str("avatar"));
            JsonObject event = event(group, call.userId());
            event.addProperty("name", group.get("groupName").getAsString());
            event.addProperty("avatar", group.get("avatar").getAsString());
            groupEvent(group, "updateGroup", call.userId(), name(call.userId()) + "修改群名为\"" + group.get("groupName").getAsString() + "\"", event);
            return null;
        });
        server.register("group/updateGroupUser", call -> {
            JsonObject group = group(call, true);
            JsonObject settings = group.getAsJsonObject("settings");
            JsonObject own = settings.has(call.userId()) ? settings.getAsJsonObject(call.userId()) : new JsonObject();
            JsonElement customized = call.body.get("customized");
            if (customized != null && customized.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : customized.getAsJsonObject().entrySet()) own.add(e.getKey(), e.getValue());
            }
            settings.add(call.userId(), own);
            if (own.has("group_nick_name")) {
                JsonObject event = event(group, call.userId());
                event.addProperty("userId", call.userId());
                event.addProperty("groupNickname", own.get("group_nick_name").getAsString());
                groupEvent(group, "updateGroupUser", call.userId(), "", event);
            }
            return null;
        });
        server.register("group/addGroupUser", call -> {
            JsonObject group = group(call, true, ids(call, "userIdList").equals(List.of(call.userId())));
            List<String> added = new ArrayList<>();
            for (String userId : ids(call, "userIdList")) {
                if (store.users.containsKey(userId) && !isMember(group, userId)) {
                    group.getAsJsonArray("members").add(userId);
                    added.add(userId);
                }
            }
            JsonObject event = event(group, call.userId());
            event.add("userIdList", strings(added));
            groupEvent(group, "addGroupUser", call.userId(), name(call.userId()) + "邀请" + names(added) + "加入了群聊", event);
            return null;
        });
        server.register("group/deleteGroupUser", call -> {
            JsonObject group = group(call, true);
            String userId = call.userId();
            List<String> removed = ids(call, "userIdList");
            boolean quit = removed.size() == 1 && removed.get(0).equals(userId);
            if (!quit && !isAdmin(group, userId)) throw new ApiError(40300, "只有群主可以移除成员");
            JsonObject event = event(group, userId);
            event.add("userIdList", strings(removed));
            event.addProperty("userId", quit ? userId : "");
            String text = quit ? name(userId) + "退出了群聊" : name(userId) + "将" + names(removed) + "移出了群聊";
            groupEvent(group, quit ? "quitGroup" : "deleteGroupUser", userId, text, event);
            for (String id : removed) remove(group.getAsJsonArray("members"), id);
            return null;
        });
        server.register("group/dissolveGroup", call -> {
            JsonObject group = group(call, true);
            if (!isAdmin(group, call.userId())) throw new ApiError(40300, "只有群主可以解散群聊");
            groupEvent(group, "dissolveGroup", call.userId(), "群聊已解散", event(group, call.userId()));
            group.addProperty("status", 1);
            return null;
        });
        server.register("system/getSystemMessage", call -> {
            JsonArray all = store.systemMessages.getOrDefault(call.userId(), new JsonArray());
            int page = Math.max(1, call.integer("page", 1));
            JsonArray list = new JsonArray();
            for (int i = all.size() - 1 - (page - 1) * 10; i >= 0 && list.size() < 10; i--) list.add(all.get(i));
            JsonObject data = new JsonObject();
            data.add("dataList", list);
            data.addProperty("dataCount", all.size());
            return data;
        });
        server.register("system/readSystemMessage", call -> {
            List<String> read = ids(call, "systemMessageIdList");
            for (JsonElement element : store.systemMessages.getOrDefault(call.userId(), new JsonArray())) {
                JsonObject notice = element.getAsJsonObject();
                if (read.contains(notice.get("systemMessageId").getAsString())) notice.addProperty("isRead", 0);
            }
            return null;
        });
    }

    /** A system notice for a user (Store.addSystemMessage), pushed to the user's sockets. */
    public JsonObject notify(String userId, String action, String targetId, String content, JsonObject extra) {
        JsonObject notice = store.addSystemMessage(userId, action, targetId, extra == null ? new JsonObject() : extra);
        if (content != null) notice.addProperty("messageContent", content);
        push(userId, item(notice.get("systemMessageId").getAsString(), SYSTEM, action, "0", "",
                notice.get("messageContent").getAsString(), notice.get("extraContent").toString()));
        return notice;
    }

    public JsonObject notify(String userId, String action, String content, JsonObject extra) {
        return notify(userId, action, userId, content, extra);
    }

    private Object sendMessage(Call call) {
        String sender = call.userId();
        int type = call.integer("type", SINGLE);
        String targetId = call.required("targetId");
        String content = call.str("messageContent");
        if (content == null || content.isEmpty()) throw new ApiError(40000, "消息内容不能为空");
        JsonObject message = new JsonObject();
        message.addProperty("messageId", store.newId() + store.newId());
        message.addProperty("type", type);
        message.addProperty("targetId", targetId);
        message.addProperty("senderUserId", sender);
        message.addProperty("messageType", call.integer("messageType", 1));
        message.addProperty("messageContent", content);
        message.addProperty("createTime", now());
        message.addProperty("extraContent", call.str("extraContent") == null ? "" : call.str("extraContent"));
        if (type == GROUP) {
            JsonObject group = groups.get(targetId);
            if (group == null || group.get("status").getAsInt() != 0 || !isMember(group, sender)) {
                throw new ApiError(40300, "你已不在该群聊中");
            }
            for (JsonElement member : group.getAsJsonArray("members")) {
                if (!member.getAsString().equals(sender)) push(member.getAsString(), chatItem(message, targetId));
            }
        } else {
            if (!store.users.containsKey(targetId)) throw new ApiError(40400, "用户不存在");
            push(targetId, chatItem(message, sender));
        }
        return message;
    }

    private Object addGroup(Call call) {
        String creator = call.userId();
        List<String> members = new ArrayList<>();
        members.add(creator);
        for (String id : ids(call, "userIdList")) {
            if (!members.contains(id) && store.users.containsKey(id)) members.add(id);
        }
        if (members.size() < 2) throw new ApiError(40000, "群聊至少需要两人");
        JsonObject group = new JsonObject();
        group.addProperty("groupId", store.newId());
        group.addProperty("groupName", names(members));
        group.addProperty("avatar", "");
        group.addProperty("createTime", now());
        group.add("adminUserIdList", strings(List.of(creator)));
        group.add("members", strings(members));
        group.add("settings", new JsonObject());
        group.addProperty("status", 0);
        groups.put(id(group), group);
        JsonObject event = event(group, creator);
        event.addProperty("groupName", group.get("groupName").getAsString());
        event.addProperty("createUserId", creator);
        event.add("userIdList", strings(members));
        groupEvent(group, "addGroup", creator, name(creator) + "创建了群聊", event);
        return bean(group);
    }

    private JsonObject group(Call call, boolean active) {
        return group(call, active, false);
    }

    /** open: a user outside the group may call too (a scanned group code: its members, joining it). */
    private JsonObject group(Call call, boolean active, boolean open) {
        JsonObject group = groups.get(call.required("groupId"));
        if (group == null || !open && !isMember(group, call.userId())) throw new ApiError(40400, "群聊不存在");
        if (active && group.get("status").getAsInt() != 0) throw new ApiError(40300, "该群聊已解散");
        return group;
    }

    /** What the app's GroupBean reads. */
    private JsonObject bean(JsonObject group) {
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"groupId", "groupName", "avatar", "createTime", "adminUserIdList"}) bean.add(key, group.get(key));
        bean.addProperty("topic", "group_" + id(group));
        JsonArray users = new JsonArray();
        for (JsonElement member : group.getAsJsonArray("members")) users.add(userBean(member.getAsString(), group));
        bean.add("userList", users);
        return bean;
    }

    /** What the app's UserBean reads, with the member's settings in the group. */
    private JsonObject userBean(String userId, JsonObject group) {
        JsonObject user = store.users.get(userId);
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"userId", "msUserId", "nickname", "realName", "avatar"}) bean.add(key, user.get(key));
        JsonObject settings = group.getAsJsonObject("settings");
        bean.add("customized", settings.has(userId) ? settings.get(userId) : new JsonObject());
        return bean;
    }

    private JsonObject event(JsonObject group, String userId) {
        JsonObject event = new JsonObject();
        event.addProperty("groupId", id(group));
        event.addProperty("updateUserId", userId);
        return event;
    }

    /** Tells every member (the actor too) of a group event, as a notice message in the group chat. */
    private void groupEvent(JsonObject group, String action, String userId, String text, JsonObject event) {
        String messageId = store.newId() + store.newId();
        for (JsonElement member : group.getAsJsonArray("members")) {
            push(member.getAsString(), item(messageId, GROUP, action, id(group), userId, text, event.toString()));
        }
    }

    private JsonObject chatItem(JsonObject message, String targetId) {
        JsonObject item = item(message.get("messageId").getAsString(), message.get("type").getAsInt(), "sendMessage", targetId,
                message.get("senderUserId").getAsString(), message.get("messageContent").getAsString(), message.get("extraContent").getAsString());
        item.add("messageType", message.get("messageType"));
        item.add("createTime", message.get("createTime"));
        return item;
    }

    private JsonObject item(String messageId, int type, String action, String targetId, String sender, String content, String extra) {
        JsonObject item = new JsonObject();
        item.addProperty("messageId", messageId);
        item.addProperty("topic", type == SYSTEM ? "system" : type == GROUP ? "group_" + targetId : "single");
        item.addProperty("action", action);
        item.addProperty("type", type);
        item.addProperty("targetId", targetId);
        item.addProperty("senderUserId", sender);
        item.addProperty("messageType", 1);
        item.addProperty("messageContent", content);
        item.addProperty("createTime", now());
        item.addProperty("status", 0);
        item.addProperty("extraContent", extra);
        return item;
    }

    /** Sends an item to the user's sockets; it waits for the user's next subscription until acknowledged. */
    public void push(String userId, JsonObject item) {
        pushed.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(item);
        JsonObject frame = new JsonObject();
        String uuid = store.newId();
        frame.addProperty("order", "RECV");
        frame.addProperty("sendUUID", uuid);
        frame.addProperty("topic", item.get("topic").getAsString());
        JsonArray datas = new JsonArray();
        datas.add(item);
        frame.add("datas", datas);
        unacked.computeIfAbsent(userId, k -> new ConcurrentHashMap<>()).put(uuid, frame.toString());
        for (WebSocket socket : sockets.getOrDefault(userId, List.of())) socket.send(frame.toString());
    }

    /** One client socket: it is told its connection token, then registers and subscribes a user. */
    private class Connection extends WebSocketListener {
        private final String token = store.newId();
        private String userId;

        @Override
        public void onOpen(WebSocket socket, Response response) {
            socket.send(reply("CNRSP", "200").toString());
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
            String order = str(frame, "order");
            if ("REG".equals(order)) {
                boolean ok = token.equals(str(frame, "token")) && store.users.containsKey(str(frame, "userID"));
                if (ok) userId = str(frame, "userID");
                socket.send(reply("REG", ok ? "200" : "401").toString());
            } else if ("SUB".equals(order) && userId != null && userId.equals(str(frame, "userID"))) {
                socket.send(reply("SUB", "200").toString());
                sockets.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(socket);
                for (String pending : unacked.getOrDefault(userId, Map.of()).values()) socket.send(pending);
            } else if ("ACK".equals(order) && userId != null) {
                unacked.getOrDefault(userId, new ConcurrentHashMap<>()).remove(str(frame, "sendUUID"));
            } else if ("UNSUB".equals(order)) {
                onClosed(socket, 1000, "");
            }
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            if (userId != null) sockets.getOrDefault(userId, new ArrayList<>()).remove(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            onClosed(socket, 1006, "");
        }

        private JsonObject reply(String order, String code) {
            JsonObject reply = new JsonObject();
            reply.addProperty("order", order);
            reply.addProperty("code", code);
            if (order.equals("CNRSP")) reply.addProperty("token", token);
            reply.addProperty("msg", code.equals("200") ? "成功" : "注册失败");
            return reply;
        }
    }

    private boolean isMember(JsonObject group, String userId) {
        return group.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(userId));
    }

    private boolean isAdmin(JsonObject group, String userId) {
        return group.getAsJsonArray("adminUserIdList").contains(new com.google.gson.JsonPrimitive(userId));
    }

    private static void remove(JsonArray array, String value) {
        array.remove(new com.google.gson.JsonPrimitive(value));
    }

    private static String id(JsonObject group) {
        return group.get("groupId").getAsString();
    }

    String name(String userId) {
        JsonObject user = store.users.get(userId);
        if (user == null) return "";
        String realName = str(user, "realName");
        return realName.isEmpty() ? str(user, "nickname") : realName;
    }

    private String names(List<String> userIds) {
        StringBuilder text = new StringBuilder();
        for (String id : userIds) text.append(text.length() == 0 ? "" : "、").append(name(id));
        return text.toString();
    }

    private static List<String> ids(Call call, String key) {
        List<String> ids = new ArrayList<>();
        JsonElement list = call.body.get(key);
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) ids.add(e.getAsString());
        return ids;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    private static String str(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
