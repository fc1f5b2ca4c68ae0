/*
 * The backend stand-in's contact calls: friends and friend applications (friend/*, AppUser/*), the
 * remark a user keeps on another (user/remark), the current company's tree of departments and
 * members (company/getCompanyTree) and the members of each of the user's companies
 * (user/getAllCompanyUserList). An application and its acceptance reach the other user as a system
 * notice.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import stubserver.StubServer.ApiError;

public class ContactsApi {
    private final Store store;
    private final StubServer server;

    ContactsApi(StubServer server) {
        this.server = server;
        store = server.store;
        server.register("friend/getFriendList", call -> {
            JsonObject me = call.user();
            JsonArray list = new JsonArray();
            for (String id : friendsOf(me)) list.add(store.seenBy(me, store.users.get(id)));
            return page(list, list.size());
        });
        server.register("friend/searchFriendList", this::search);
        server.register("friend/applyFriend", this::apply);
        server.register("friend/getApplyList", this::applyList);
        server.register("friend/passApply", call -> answer(call, call.integer("friendApplyId", 0), true));
        server.register("friend/rejectApply", call -> answer(call, call.integer("friendApplyId", 0), false));
        server.register("AppUser/getUserFriendApply", this::applyDetail);
        server.register("AppUser/operationUserFriendApply", this::operateApply);
        server.register("user/remark", this::remark);
        server.register("company/getCompanyTree", this::companyTree);
        server.register("user/getAllCompanyUserList", this::companyUsers);
    }

    private Set<String> friendsOf(JsonObject user) {
        Set<String> ids = store.friends.get(user.get("userId").getAsString());
        return ids == null ? Collections.emptySet() : ids;
    }

    private static JsonObject page(JsonArray list, int count) {
        JsonObject page = new JsonObject();
        page.addProperty("dataCount", count);
        page.add("dataList", list);
        return page;
    }

    private static String id(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    /** A user found by phone or account name ("username"), or by id ("userId"). */
    private Object search(Call call) {
        JsonObject me = call.user();
        String userId = call.str("userId");
        String name = call.str("username");
        JsonArray list = new JsonArray();
        for (JsonObject user : store.users.values()) {
            boolean match = userId != null ? userId.equals(id(user, "userId"))
                    : name != null && (name.equals(id(user, "phone")) || name.equals(id(user, "username")));
            if (!match) continue;
            boolean friend = friendsOf(me).contains(id(user, "userId"));
            JsonObject row = new JsonObject();
            row.add("userInfo", store.seenBy(me, user));
            row.addProperty("isFriend", friend ? 1 : 0);
            row.addProperty("operate", friend ? 2 : 0);
            list.add(row);
        }
        return page(list, list.size());
    }

    /** An application to the user toUserId; an open one from the same applicant is renewed. */
    private Object apply(Call call) {
        JsonObject me = call.user();
        JsonObject to = store.users.get(call.required("toUserId"));
        if (to == null) throw new ApiError(40400, "用户不存在");
        if (id(to, "userId").equals(id(me, "userId"))) throw new ApiError(40000, "不能添加自己为好友");
        if (friendsOf(me).contains(id(to, "userId"))) throw new ApiError(40000, "对方已是您的好友");
        JsonObject application = null;
        for (JsonObject a : store.friendApplies) {
            if (id(a, "applicantUserId").equals(id(me, "userId")) && id(a, "respondentUserId").equals(id(to, "userId"))
                    && a.get("operate").getAsInt() == 1) application = a;
        }
        if (application == null) {
            application = new JsonObject();
            synchronized (store.friendApplies) {
                application.addProperty("id", store.friendApplies.size() + 1);
                store.friendApplies.add(application);
            }
            application.addProperty("applicantUserId", id(me, "userId"));
            application.addProperty("respondentUserId", id(to, "userId"));
            application.addProperty("operate", 1);
            application.add("messages", new JsonArray());
        }
        application.addProperty("comment", call.str("comment"));
        application.addProperty("markName", call.str("markName"));
        application.addProperty("method", call.str("method"));
        application.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject extra = new JsonObject();
        extra.addProperty("userId", id(me, "userId"));
        extra.addProperty("comment", call.str("comment"));
        server.im.notify(id(to, "userId"), "applyFriend", application.get("id").getAsString(),
                server.im.name(id(me, "userId")) + "申请添加你为好友", extra);
        return null;
    }

    /** The applications the user sent or received, newest first, each with the other person. */
    private Object applyList(Call call) {
        JsonObject me = call.user();
        String myId = id(me, "userId");
        JsonArray list = new JsonArray();
        int open = 0;
        for (JsonObject a : store.friendApplies) {
            boolean sent = id(a, "applicantUserId").equals(myId);
            if (!sent && !id(a, "respondentUserId").equals(myId)) continue;
            JsonObject row = a.deepCopy();
            row.remove("messages");
            row.add("userInfo", store.seenBy(me, store.users.get(id(a, sent ? "respondentUserId" : "applicantUserId"))));
            list.add(row);
            if (!sent && a.get("operate").getAsInt() == 1) open++;
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) newestFirst.add(list.get(i));
        return page(newestFirst, open);
    }

    /** An open application to the caller, found by its id. */
    private JsonObject openApplication(JsonObject me, int applyId) {
        for (JsonObject a : store.friendApplies) {
            if (a.get("id").getAsInt() != applyId) continue;
            if (!id(a, "respondentUserId").equals(id(me, "userId"))) throw new ApiError(40300, "无权处理该申请");
            if (a.get("operate").getAsInt() != 1) throw new ApiError(40000, "该申请已处理");
            return a;
        }
        throw new ApiError(40400, "申请不存在");
    }

    /**
     * Passing makes the two friends; each keeps the remark name given with the application (the
     * applicant's) or with the answer (the respondent's).
     */
    private Object answer(Call call, int applyId, boolean pass) {
        JsonObject me = call.user();
        JsonObject application = openApplication(me, applyId);
        application.addProperty("operate", pass ? 2 : 3);
        if (pass) {
            JsonObject applicant = store.users.get(id(application, "applicantUserId"));
            store.befriend(applicant, me);
            keepMarkName(applicant, me, application.get("markName"));
            keepMarkName(me, applicant, call.body.get("markName"));
            server.im.notify(id(applicant, "userId"), "passApply", String.valueOf(applyId),
                    server.im.name(id(me, "userId")) + "通过了你的好友申请", null);
        }
        return null;
    }

    private void keepMarkName(JsonObject viewer, JsonObject user, JsonElement markName) {
        if (markName == null || markName.isJsonNull() || markName.getAsString().isEmpty()) return;
        JsonObject remark = new JsonObject();
        remark.addProperty("markName", markName.getAsString());
        store.remarks.putIfAbsent(id(viewer, "userId") + "/" + id(user, "userId"), remark);
    }

    /** One application to or from the caller, with its exchanged messages (applyStatus 0 open, 1 passed, 2 refused). */
    private Object applyDetail(Call call) {
        JsonObject me = call.user();
        int applyId = call.integer("applyId", 0);
        for (JsonObject a : store.friendApplies) {
            if (a.get("id").getAsInt() != applyId) continue;
            boolean sent = id(a, "applicantUserId").equals(id(me, "userId"));
            if (!sent && !id(a, "respondentUserId").equals(id(me, "userId"))) break;
            JsonObject detail = new JsonObject();
            detail.addProperty("id", applyId);
            detail.add("userInfo", store.seenBy(me, store.users.get(id(a, sent ? "respondentUserId" : "applicantUserId"))));
            detail.add("validationMessage", a.get("comment"));
            JsonArray messages = new JsonArray();
            if (a.has("comment") && !a.get("comment").isJsonNull()) messages.add(a.get("comment"));
            messages.addAll(a.getAsJsonArray("messages"));
            detail.add("validationMessageList", messages);
            detail.addProperty("applyStatus", a.get("operate").getAsInt() - 1);
            detail.add("friendType", a.get("method"));
            detail.add("remarkName", a.get("markName"));
            return detail;
        }
        throw new ApiError(40400, "申请不存在");
    }

    /** A further verification message on an application, or its answer (applyStatus 1 pass, 2 refuse). */
    private Object operateApply(Call call) {
        JsonObject me = call.user();
        String status = call.str("applyStatus");
        String message = call.str("validationMessage");
        if (status != null) return answer(call, call.integer("applyId", 0), "1".equals(status));
        for (JsonObject a : store.friendApplies) {
            if (a.get("id").getAsInt() == call.integer("applyId", 0) && message != null
                    && (id(a, "applicantUserId").equals(id(me, "userId")) || id(a, "respondentUserId").equals(id(me, "userId")))) {
                a.getAsJsonArray("messages").add(message);
                return null;
            }
        }
        throw new ApiError(40400, "申请不存在");
    }

    /**
     * The caller's remark on a user: "remark" is the remark as JSON (remarkName, company,
     * department, position, e-mail, phone, telephoneList); the name shows as the user's markName.
     */
    private Object remark(Call call) {
        JsonObject me = call.user();
        JsonObject user = store.users.get(call.required("remarkId"));
        if (user == null) throw new ApiError(40400, "用户不存在");
        String text = call.str("remark");
        JsonObject remark = text == null ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        JsonElement name = remark.remove("remarkName");
        remark.addProperty("markName", name == null || name.isJsonNull() ? "" : name.getAsString());
        store.remarks.put(id(me, "userId") + "/" + id(user, "userId"), remark);
        return null;
    }

    /**
     * The current company as a tree: its departments (each with its sub-departments and members)
     * and the members in no department; with showPerson 0 the departments alone.
     */
    private Object companyTree(Call call) {
        JsonObject me = call.user();
        JsonObject company = store.currentCompany(me);
        if (company == null) return null;
        boolean persons = call.integer("showPerson", 1) == 1;
        JsonObject root = node(id(company, "companyId"), "company", id(company, "companyName"));
        JsonArray departments = company.getAsJsonArray("departments");
        Set<String> placed = new HashSet<>();
        for (JsonElement d : departments) {
            for (JsonElement userId : d.getAsJsonObject().getAsJsonArray("userIds")) placed.add(userId.getAsString());
        }
        addBranch(me, root, null, departments, persons);
        if (persons) {
            for (JsonElement userId : company.getAsJsonArray("members")) {
                if (!placed.contains(userId.getAsString())) addUser(me, root, userId.getAsString());
            }
        }
        return root;
    }

    private void addBranch(JsonObject me, JsonObject parent, String parentId, JsonArray departments, boolean persons) {
        for (JsonElement d : departments) {
            JsonObject department = d.getAsJsonObject();
            JsonElement p = department.get("parentId");
            String dParent = p == null || p.isJsonNull() ? null : p.getAsString();
            if (parentId == null ? dParent != null : !parentId.equals(dParent)) continue;
            JsonObject child = node(id(department, "id"), "department", id(department, "name"));
            parent.getAsJsonArray("children").add(child);
            addBranch(me, child, id(department, "id"), departments, persons);
            if (persons) {
                for (JsonElement userId : department.getAsJsonArray("userIds")) addUser(me, child, userId.getAsString());
            }
        }
    }

    private void addUser(JsonObject me, JsonObject parent, String userId) {
        JsonObject user = store.seenBy(me, store.users.get(userId));
        JsonObject child = node(userId, "user", null);
        child.add("name", user.get("realName"));
        child.add("msUserId", user.get("msUserId"));
        child.add("userName", user.get("username"));
        for (String key : new String[]{"nickname", "realName", "stageName", "markName", "avatar"}) child.add(key, user.get(key));
        parent.getAsJsonArray("children").add(child);
    }

    private static JsonObject node(String id, String type, String name) {
        JsonObject node = new JsonObject();
        node.addProperty("id", id);
        node.addProperty("type", type);
        node.addProperty("name", name);
        node.add("children", new JsonArray());
        return node;
    }

    /** Each of the caller's companies with its members. */
    private Object companyUsers(Call call) {
        JsonObject me = call.user();
        JsonArray list = new JsonArray();
        for (JsonElement entry : me.getAsJsonArray("companyList")) {
            JsonObject company = store.companies.get(id(entry.getAsJsonObject(), "companyId"));
            if (company == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("companyId", id(company, "companyId"));
            item.addProperty("companyName", id(company, "companyName"));
            JsonArray users = new JsonArray();
            for (JsonElement userId : company.getAsJsonArray("members")) {
                users.add(store.seenBy(me, store.users.get(userId.getAsString())));
            }
            item.add("userList", users);
            list.add(item);
        }
        return list;
    }
}
