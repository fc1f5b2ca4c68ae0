/*
 * The backend stand-in's memo calls (memorandum/*): each user's folders (type 1, in the order the
 * user sorts them) and memos (type 2, in a folder or uncategorised with parentId 0). A deleted memo
 * goes to the bin (isDelete 1) until it is restored into a folder or deleted for good; deleting a
 * folder sends its memos to the bin.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import stubserver.StubServer.ApiError;

public class MemoApi {
    private static final int FOLDER = 1, MEMO = 2;
    private final Store store;

    MemoApi(StubServer server) {
        store = server.store;
        server.register("memorandum/getMemorandumGuide", this::guide);
        server.register("memorandum/getMemorandumFolderList", call -> folders(call.userId()));
        server.register("memorandum/getMemorandumList", this::list);
        server.register("memorandum/addMemorandum", this::save);
        server.register("memorandum/deleteMemorandum", this::delete);
        server.register("memorandum/searchMemorandumList", this::search);
        server.register("memorandum/sortMemorandumList", this::sort);
    }

    private Object guide(Call call) {
        String me = call.userId();
        JsonObject data = new JsonObject();
        data.add("all", memos(me, m -> is(m, "isDelete", 0)));
        data.add("memorandum", memos(me, m -> is(m, "isDelete", 0) && is(m, "parentId", 0)));
        data.add("folder", folders(me));
        data.add("delete", memos(me, m -> is(m, "isDelete", 1)));
        return data;
    }

    /** Memos (type 2) or folders (type 1), in the bin or not, of one folder when parentId is given. */
    private Object list(Call call) {
        String me = call.userId();
        int type = call.integer("type", MEMO), isDelete = call.integer("isDelete", 0);
        Integer parentId = call.str("parentId") == null ? null : call.integer("parentId", 0);
        if (type == FOLDER) return folders(me);
        return memos(me, m -> is(m, "isDelete", isDelete) && (parentId == null || is(m, "parentId", parentId)));
    }

    /**
     * A new folder or memo; with memorandumIds, the fields sent are set on each of those (rename,
     * edit, pin, move, or restore from the bin with isDelete 0).
     */
    private Object save(Call call) {
        String me = call.userId();
        String now = LocalDateTime.now().format(ScheduleApi.TIME);
        if (call.str("parentId") != null && call.integer("parentId", 0) != 0) {
            JsonObject target = store.memos.get(call.integer("parentId", 0));
            if (target == null || !owned(target, me) || !is(target, "type", FOLDER)) {
                throw new ApiError(40400, "文件夹不存在");
            }
        }
        JsonElement ids = call.body.get("memorandumIds");
        if (ids == null || !ids.isJsonArray()) {
            int type = call.integer("type", MEMO);
            if (type != FOLDER && type != MEMO) throw new ApiError(40000, "类型错误");
            if (type == FOLDER && call.required("title").trim().isEmpty()) throw new ApiError(40000, "请输入文件夹名称");
            JsonObject memo = new JsonObject();
            int id = store.newNumber();
            memo.addProperty("id", id);
            memo.addProperty("userId", me);
            memo.addProperty("type", type);
            memo.addProperty("parentId", type == FOLDER ? 0 : call.integer("parentId", 0));
            memo.addProperty("title", call.str("title") == null ? "" : call.str("title"));
            memo.addProperty("contents", call.str("contents") == null ? "" : call.str("contents"));
            memo.addProperty("isTop", call.integer("isTop", 0));
            memo.addProperty("isDelete", 0);
            memo.addProperty("sort", id);
            memo.addProperty("createTime", now);
            memo.addProperty("updateTime", now);
            store.memos.put(id, memo);
            return id;
        }
        List<JsonObject> changed = mine(me, ids.getAsJsonArray());
        for (JsonObject memo : changed) {
            for (String key : new String[]{"title", "contents", "isTop", "isDelete", "parentId"}) {
                JsonElement value = call.body.get(key);
                if (value == null || value.isJsonNull()) continue;
                if (key.equals("parentId") && is(memo, "type", FOLDER)) continue;
                if (key.equals("title") || key.equals("contents")) memo.addProperty(key, value.getAsString());
                else memo.addProperty(key, value.getAsInt());
            }
            memo.addProperty("updateTime", now);
        }
        return ids;
    }

    /**
     * isSoft 1 (the default) sends memos to the bin, 0 deletes them for good. A folder is removed
     * and its memos go with it the same way.
     */
    private Object delete(Call call) {
        String me = call.userId();
        JsonElement ids = call.body.get("memorandumIds");
        if (ids == null || !ids.isJsonArray()) throw new ApiError(40000, "缺少参数memorandumIds");
        boolean soft = call.integer("isSoft", 1) == 1;
        for (JsonObject memo : mine(me, ids.getAsJsonArray())) {
            List<JsonObject> gone = new ArrayList<>();
            if (is(memo, "type", FOLDER)) {
                store.memos.remove(memo.get("id").getAsInt());
                int folderId = memo.get("id").getAsInt();
                for (JsonObject m : store.memos.values()) {
                    if (owned(m, me) && is(m, "type", MEMO) && is(m, "parentId", folderId)) gone.add(m);
                }
            } else {
                gone.add(memo);
            }
            for (JsonObject m : gone) {
                if (soft) {
                    m.addProperty("isDelete", 1);
                    m.addProperty("parentId", 0);
                    m.addProperty("updateTime", LocalDateTime.now().format(ScheduleApi.TIME));
                } else {
                    store.memos.remove(m.get("id").getAsInt());
                }
            }
        }
        return null;
    }

    /** Moves a folder to just after targetId, or first when targetId is 0. */
    private Object sort(Call call) {
        String me = call.userId();
        JsonArray one = new JsonArray();
        one.add(call.integer("memorandumId", 0));
        JsonObject moved = mine(me, one).get(0);
        if (!is(moved, "type", FOLDER)) throw new ApiError(40000, "只能排列文件夹");
        int targetId = call.integer("targetId", 0);
        List<JsonObject> order = new ArrayList<>();
        for (JsonElement folder : folders(me)) {
            int id = folder.getAsJsonObject().get("id").getAsInt();
            if (id != moved.get("id").getAsInt()) order.add(store.memos.get(id));
        }
        int at = 0;
        for (int i = 0; i < order.size() && targetId != 0; i++) {
            if (order.get(i).get("id").getAsInt() == targetId) at = i + 1;
        }
        if (targetId != 0 && at == 0) throw new ApiError(40400, "文件夹不存在");
        order.add(at, moved);
        for (int i = 0; i < order.size(); i++) order.get(i).addProperty("sort", i);
        return null;
    }

    /**
     * Memos whose title or text holds the keyword ("title"). From the bin: a plain list. Otherwise
     * grouped by folder (uncategorised is folder 0) in each group's childList, only the given
     * folder's group when parentId is sent, and only groups that hold a match.
     */
    private Object search(Call call) {
        String me = call.userId();
        String keyword = call.str("title") == null ? "" : call.str("title");
        int isDelete = call.integer("isDelete", 0);
        Predicate<JsonObject> match = m -> is(m, "isDelete", isDelete)
                && (text(m, "title") + "\n" + text(m, "contents")).contains(keyword);
        if (isDelete == 1) return memos(me, match);
        Integer parentId = call.str("parentId") == null ? null : call.integer("parentId", 0);
        JsonObject uncategorised = new JsonObject();
        uncategorised.addProperty("id", 0);
        uncategorised.addProperty("type", FOLDER);
        uncategorised.addProperty("title", "未分类");
        List<JsonObject> groups = new ArrayList<>();
        groups.add(uncategorised);
        for (JsonElement folder : folders(me)) groups.add(folder.getAsJsonObject());
        JsonArray result = new JsonArray();
        for (JsonObject group : groups) {
            int id = group.get("id").getAsInt();
            if (parentId != null && parentId != id) continue;
            JsonArray children = memos(me, match.and(m -> is(m, "parentId", id)));
            if (children.size() == 0) continue;
            group.add("childList", children);
            result.add(group);
        }
        return result;
    }

    /** The user's memos that pass the filter: pinned first, then the latest changed. */
    private JsonArray memos(String userId, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : store.memos.values()) {
            if (owned(m, userId) && is(m, "type", MEMO) && filter.test(m)) found.add(m.deepCopy());
        }
        found.sort(Comparator.comparing((JsonObject m) -> -m.get("isTop").getAsInt())
                .thenComparing(m -> m.get("updateTime").getAsString(), Comparator.reverseOrder())
                .thenComparing(m -> -m.get("id").getAsInt()));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return list;
    }

    /** The user's folders in their order, each with the count of memos in it. */
    private JsonArray folders(String userId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : store.memos.values()) {
            if (owned(m, userId) && is(m, "type", FOLDER)) found.add(m.deepCopy());
        }
        found.sort(Comparator.comparing(m -> m.get("sort").getAsDouble()));
        JsonArray list = new JsonArray();
        for (JsonObject folder : found) {
            int id = folder.get("id").getAsInt();
            folder.addProperty("memorandumNum",
                    memos(userId, m -> is(m, "isDelete", 0) && is(m, "parentId", id)).size());
            list.add(folder);
        }
        return list;
    }

    private List<JsonObject> mine(String userId, JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject memo = store.memos.get(id.getAsInt());
            if (memo == null || !owned(memo, userId)) throw new ApiError(40400, "备忘录不存在");
            list.add(memo);
        }
        return list;
    }

    private static boolean owned(JsonObject memo, String userId) {
        return userId.equals(memo.get("userId").getAsString());
    }

    private static boolean is(JsonObject memo, String key, int value) {
        return memo.get(key).getAsInt() == value;
    }

    /** A field's text without its HTML tags and spaces. */
    private static String text(JsonObject memo, String key) {
        return memo.get(key).getAsString().replaceAll("<[^>]*>", "").replace("&nbsp;", " ");
    }
}
