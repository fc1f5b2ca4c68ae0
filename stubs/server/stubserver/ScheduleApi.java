/*
 * The backend stand-in's schedule calls (schedule/*): a schedule belongs to its organizer and is
 * seen by each participant, who answers it; the organizer edits or deletes it for everyone, a
 * participant who deletes it only leaves it. Also user/getUserListByIds, the names and avatars the
 * schedule details screen shows.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.StubServer.ApiError;

public class ScheduleApi {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int ORGANIZER = 1, PARTICIPANT = 2;
    private final Store store;

    ScheduleApi(StubServer server) {
        store = server.store;
        server.register("schedule/addSchedule", this::save);
        server.register("schedule/getScheduleList", this::list);
        server.register("schedule/getScheduleById",
                call -> view(visible(call.userId(), call.integer("scheduleId", 0))));
        server.register("schedule/setScheduleStatus", this::answer);
        server.register("schedule/deleteSchedule", this::delete);
        server.register("user/getUserListByIds", this::users);
    }

    /** A new schedule, or with an id an edit of one the caller organizes. */
    private Object save(Call call) {
        String me = call.userId();
        String title = call.required("title");
        String start = time(call.required("startTime"));
        String end = time(call.required("endTime"));
        if (start.compareTo(end) > 0) throw new ApiError(40000, "开始时间必须早于结束时间");
        int id = call.integer("id", 0);
        JsonObject schedule = id == 0 ? new JsonObject() : store.schedules.get(id);
        if (schedule == null || id != 0 && !me.equals(schedule.get("userId").getAsString())) {
            throw new ApiError(40400, "日程不存在");
        }
        JsonArray before = schedule.has("memberList") ? schedule.getAsJsonArray("memberList") : new JsonArray();
        JsonArray members = new JsonArray();
        members.add(member(me, ORGANIZER, 0));
        JsonElement ids = call.body.get("userIdList");
        for (JsonElement e : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
            String userId = e.getAsString();
            if (userId.isEmpty() || find(members, userId) != null) continue;
            if (!store.users.containsKey(userId)) throw new ApiError(40400, "参与人不存在");
            JsonObject old = find(before, userId);
            members.add(member(userId, PARTICIPANT, old == null ? 0 : old.get("status").getAsInt()));
        }
        String now = LocalDateTime.now().format(TIME);
        if (id == 0) {
            id = store.newNumber();
            schedule.addProperty("id", id);
            schedule.addProperty("userId", me);
            JsonObject company = store.currentCompany(call.user());
            if (company != null) schedule.add("companyId", company.get("companyId"));
            schedule.addProperty("createTime", now);
        }
        schedule.addProperty("title", title);
        schedule.addProperty("startTime", start);
        schedule.addProperty("endTime", end);
        schedule.addProperty("place", call.str("place"));
        schedule.addProperty("description", call.str("description"));
        schedule.addProperty("remind", call.integer("remind", 0));
        schedule.addProperty("updateTime", now);
        schedule.add("memberList", members);
        store.schedules.put(id, schedule);
        return id;
    }

    /** The caller's schedules that touch any day from startTime's day to endTime's day. */
    private Object list(Call call) {
        String me = call.userId();
        String from = day(call.str("startTime"), "0000-00-00");
        String to = day(call.str("endTime"), "9999-99-99");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject schedule : store.schedules.values()) {
            if (find(schedule.getAsJsonArray("memberList"), me) != null
                    && day(schedule.get("startTime").getAsString(), "").compareTo(to) <= 0
                    && day(schedule.get("endTime").getAsString(), "").compareTo(from) >= 0) {
                found.add(view(schedule));
            }
        }
        found.sort(Comparator.comparing(s -> s.get("startTime").getAsString()));
        return found;
    }

    /** A participant's answer: 1 accept, 2 undetermined, 3 refuse. */
    private Object answer(Call call) {
        int status = call.integer("status", 0);
        if (status < 1 || status > 3) throw new ApiError(40000, "状态错误");
        String me = call.userId();
        JsonObject mine = find(visible(me, call.integer("scheduleId", 0)).getAsJsonArray("memberList"), me);
        if (mine.get("nature").getAsInt() != PARTICIPANT) throw new ApiError(40300, "组织者无需答复");
        mine.addProperty("status", status);
        return null;
    }

    private Object delete(Call call) {
        String me = call.userId();
        JsonObject schedule = visible(me, call.integer("scheduleId", 0));
        if (me.equals(schedule.get("userId").getAsString())) {
            store.schedules.remove(schedule.get("id").getAsInt());
        } else {
            schedule.getAsJsonArray("memberList").remove(find(schedule.getAsJsonArray("memberList"), me));
        }
        return null;
    }

    /** userIdList comes as a JSON array, or as the text of one. */
    private Object users(Call call) {
        call.user();
        JsonElement ids = call.body.get("userIdList");
        if (ids != null && ids.isJsonPrimitive()) ids = JsonParser.parseString(ids.getAsString());
        JsonArray list = new JsonArray();
        for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
            JsonObject user = store.users.get(id.getAsString());
            if (user != null) list.add(card(user));
        }
        JsonObject data = new JsonObject();
        data.add("dataList", list);
        return data;
    }

    /** The schedule, when the user organizes it or takes part in it. */
    private JsonObject visible(String userId, int id) {
        JsonObject schedule = store.schedules.get(id);
        if (schedule == null || find(schedule.getAsJsonArray("memberList"), userId) == null) {
            throw new ApiError(40400, "日程不存在或已删除");
        }
        return schedule;
    }

    /** A copy with each member's name and avatar. */
    private JsonObject view(JsonObject schedule) {
        JsonObject copy = schedule.deepCopy();
        for (JsonElement e : copy.getAsJsonArray("memberList")) {
            JsonObject user = store.users.get(e.getAsJsonObject().get("userId").getAsString());
            if (user != null) {
                e.getAsJsonObject().add("realName", user.get("realName"));
                e.getAsJsonObject().add("avatar", user.get("avatar"));
            }
        }
        return copy;
    }

    /** What others may see of a user. */
    static JsonObject card(JsonObject user) {
        JsonObject card = new JsonObject();
        for (String key : new String[]{"userId", "nickname", "realName", "avatar", "gender"}) {
            if (user.has(key)) card.add(key, user.get(key));
        }
        return card;
    }

    private static JsonObject member(String userId, int nature, int status) {
        JsonObject member = new JsonObject();
        member.addProperty("userId", userId);
        member.addProperty("nature", nature);
        member.addProperty("status", status);
        return member;
    }

    private static JsonObject find(JsonArray members, String userId) {
        for (JsonElement e : members) {
            if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** "yyyy-MM-dd HH:mm" or with seconds, as "yyyy-MM-dd HH:mm:ss". */
    private static String time(String text) {
        String full = text.length() == 16 ? text + ":00" : text;
        try {
            return LocalDateTime.parse(full, TIME).format(TIME);
        } catch (DateTimeParseException e) {
            throw new ApiError(40000, "时间格式错误");
        }
    }

    private static String day(String time, String fallback) {
        return time == null || time.length() < 10 ? fallback : time.substring(0, 10);
    }
}
