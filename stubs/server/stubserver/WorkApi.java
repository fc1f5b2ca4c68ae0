/*
 * The backend stand-in's workbench and attendance calls: the company's flows by section
 * (flow/flowList) and clock-in (attendance/*): the attendance set, clocking in against its places,
 * Wi-Fi and hours, today's records and the month's statistic.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.ApiError;

public class WorkApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Record statuses: in range, out of range marked abnormal, out of range as field work. */
    static final int NORMAL = 1, ABNORMAL = 4, OUTSIDE = 5;
    private final Store store;

    WorkApi(StubServer server) {
        store = server.store;
        server.register("flow/flowList", this::flowList);
        server.register("attendance/getAttendSet", call -> attendSet(call.user()));
        server.register("attendance/clock", this::clock);
        server.register("attendance/getDaysAttendance", call -> {
            JsonObject data = new JsonObject();
            data.add("todayList", records(call.user(), LocalDate.now().toString()));
            return data;
        });
        server.register("attendance/history", this::history);
    }

    private JsonObject company(JsonObject user) {
        JsonObject company = store.currentCompany(user);
        if (company == null) throw new ApiError(40400, "您还未加入企业");
        return company;
    }

    /** The current company's flows, one section per type in the order the types first appear. */
    private Object flowList(Call call) {
        String companyId = company(call.user()).get("companyId").getAsString();
        boolean showStop = call.integer("showStop", 0) == 1;
        Map<String, JsonArray> sections = new LinkedHashMap<>();
        for (JsonObject flow : store.flows.values()) {
            if (!companyId.equals(flow.get("companyId").getAsString())) continue;
            if (!showStop && flow.get("isStop").getAsInt() == 1) continue;
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "title", "icon", "desc"}) item.add(key, flow.get(key));
            sections.computeIfAbsent(flow.get("type").getAsString(), k -> new JsonArray()).add(item);
        }
        JsonArray list = new JsonArray();
        sections.forEach((type, flows) -> {
            JsonObject section = new JsonObject();
            section.addProperty("type", type);
            section.add("list", flows);
            list.add(section);
        });
        return list;
    }

    /**
     * The attendance set of the user's company, with the leave flows that handle its exceptions
     * and the make-up clocks left this month.
     */
    private JsonObject attendSet(JsonObject user) {
        JsonObject company = company(user);
        JsonObject set = store.attendSets.get(company.get("companyId").getAsString());
        if (set == null) throw new ApiError(40400, "企业未设置考勤规则");
        JsonObject answer = set.deepCopy();
        JsonArray approve = new JsonArray();
        for (JsonObject flow : store.flows.values()) {
            if (flow.get("companyId").equals(set.get("companyId")) && flow.get("type").getAsString().equals("假勤管理")) {
                JsonObject item = new JsonObject();
                item.add("flowId", flow.get("id"));
                item.add("icon", flow.get("icon"));
                item.add("title", flow.get("title"));
                approve.add(item);
            }
        }
        answer.add("approve", approve);
        int madeUp = 0;
        String month = YearMonth.now().toString();
        for (JsonObject record : store.clocks) {
            if (mine(record, user) && record.get("status").getAsInt() == 2
                    && record.get("actionDay").getAsString().startsWith(month)) madeUp++;
        }
        answer.addProperty("residue", Math.max(0, set.get("restoreMaxNum").getAsInt() - madeUp));
        answer.addProperty("allowClock", workday(set, LocalDate.now()) ? 1 : 0);
        return answer;
    }

    /**
     * Records a clock: in range (a Wi-Fi of the set, or within a place's radius) it is normal;
     * outside it is marked as the set's outRangeType says, or refused.
     */
    private Object clock(Call call) {
        JsonObject user = call.user();
        JsonObject set = attendSet(user);
        int type = call.integer("type", 0);
        if (type != 1 && type != 2) throw new ApiError(40000, "打卡类型错误");
        String clockData = call.required("clockData");
        // The app sends clockData as JSON text, itself encoded once more as a JSON string.
        JsonElement parsed = JsonParser.parseString(clockData);
        if (parsed.isJsonPrimitive()) parsed = JsonParser.parseString(parsed.getAsString());
        JsonObject data = parsed.getAsJsonObject();
        JsonObject mode = set.getAsJsonObject("modeConfig");
        boolean inRange = mode.getAsJsonArray("wifi").isEmpty() && mode.getAsJsonArray("location").isEmpty();
        String wifi = data.has("wifi") ? data.get("wifi").getAsString() : "";
        for (JsonElement e : mode.getAsJsonArray("wifi")) {
            inRange |= !wifi.isEmpty() && wifi.equals(e.getAsJsonObject().get("bssid").getAsString());
        }
        String location = data.has("location") ? data.get("location").getAsString() : "";
        if (location.contains(",")) {
            String[] at = location.split(",");
            for (JsonElement e : mode.getAsJsonArray("location")) {
                JsonObject place = e.getAsJsonObject();
                String[] poi = place.get("poi").getAsString().split(",");
                double metres = distance(Double.parseDouble(at[1]), Double.parseDouble(at[0]),
                        Double.parseDouble(poi[1]), Double.parseDouble(poi[0]));
                inRange |= metres <= place.get("distance").getAsDouble();
            }
        }
        int status = NORMAL;
        if (!inRange) {
            switch (set.get("outRangeType").getAsInt()) {
                case 2: status = OUTSIDE; break;
                case 3: throw new ApiError(40301, "不在考勤范围内，不允许打卡");
                default: status = ABNORMAL;
            }
        }
        LocalDateTime now = LocalDateTime.now();
        JsonObject record = new JsonObject();
        record.addProperty("userId", user.get("userId").getAsString());
        record.add("companyId", set.get("companyId"));
        record.add("attendanceName", set.get("attendanceName"));
        record.addProperty("clockData", clockData);
        record.addProperty("type", type);
        record.addProperty("status", status);
        record.addProperty("clockImg", call.str("clockImg") == null ? "" : call.str("clockImg"));
        record.addProperty("remark", call.str("remark") == null ? "" : call.str("remark"));
        record.addProperty("actionDay", now.toLocalDate().toString());
        record.addProperty("actionTime", now.format(TIME));
        record.addProperty("flowPathId", 0);
        store.clocks.add(record);
        return record;
    }

    /**
     * The month's statistic up to today: each day's records and hours, and the month's sums
     * (days attended, rest days, late and early clocks, missing clocks, absences, field work).
     */
    private Object history(Call call) {
        JsonObject user = call.user();
        JsonObject set = attendSet(user);
        YearMonth month = YearMonth.parse(call.required("month"));
        LocalDate today = LocalDate.now();
        LocalDate since = LocalDate.parse(set.get("createTime").getAsString());
        boolean fixedHours = set.get("ruleType").getAsInt() != 1;
        JsonArray byDay = new JsonArray(), rest = new JsonArray(), absent = new JsonArray(), worked = new JsonArray(),
                abnormal = new JsonArray(), outside = new JsonArray();
        Set<String> names = new LinkedHashSet<>();
        int late = 0, early = 0, lack = 0;
        double monthHours = 0;
        for (LocalDate day = month.atDay(1); !day.isAfter(month.atEndOfMonth()) && !day.isAfter(today); day = day.plusDays(1)) {
            JsonArray list = records(user, day.toString());
            List<String> hours = hours(set, day);
            boolean workday = hours != null;
            boolean past = day.isBefore(today) && !day.isBefore(since);
            String first = null, last = null, firstIn = null, lastOut = null;
            boolean isAbnormal = false, isOutside = false;
            for (JsonElement e : list) {
                JsonObject record = e.getAsJsonObject();
                String time = record.get("actionTime").getAsString().substring(11, 16);
                if (first == null) first = time;
                last = time;
                if (record.get("type").getAsInt() == 1 && firstIn == null) firstIn = time;
                if (record.get("type").getAsInt() == 2) lastOut = time;
                isAbnormal |= record.get("status").getAsInt() == ABNORMAL;
                isOutside |= record.get("status").getAsInt() == OUTSIDE;
                names.add(record.get("attendanceName").getAsString());
            }
            if (fixedHours && workday) {
                if (firstIn != null && firstIn.compareTo(hours.get(0)) > 0) {
                    late++;
                    isAbnormal = true;
                }
                if (lastOut != null && lastOut.compareTo(hours.get(hours.size() - 1)) < 0) {
                    early++;
                    isAbnormal = true;
                }
            }
            if (workday && past && list.size() > 0 && (firstIn == null || lastOut == null)) {
                lack++;
                isAbnormal = true;
            }
            double dayHours = 0;
            if (list.size() > 1) {
                dayHours = Math.round((minutes(last) - minutes(first)) / 6.0) / 10.0;
            }
            monthHours += dayHours;
            if (!workday) rest.add(day.toString());
            if (workday && past && list.size() == 0) absent.add(day.toString());
            if (list.size() > 0) worked.add(day.toString());
            if (isAbnormal) abnormal.add(day.toString());
            if (isOutside) outside.add(day.toString());
            JsonObject info = new JsonObject();
            info.addProperty("day", day.toString());
            info.addProperty("week", day.getDayOfWeek().getValue());
            info.addProperty("clockNum", list.size());
            info.addProperty("workTime", dayHours);
            info.addProperty("allowClock", workday ? 1 : 0);
            info.addProperty("isOutside", isOutside ? 1 : 0);
            info.addProperty("isAbnormal", isAbnormal ? 1 : 0);
            info.add("list", list);
            byDay.add(info);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("monthWorkTime", Math.round(monthHours * 10) / 10.0);
        answer.add("monthRestDays", rest);
        JsonArray attendanceNames = new JsonArray();
        names.forEach(attendanceNames::add);
        answer.add("attendanceNames", attendanceNames);
        answer.add("absenteeismDays", absent);
        answer.add("monthWorkDays", worked);
        answer.add("abnormalDays", abnormal);
        answer.add("outsideDays", outside);
        answer.add("leaveDays", new JsonArray());
        answer.addProperty("monthLateTimes", late);
        answer.addProperty("monthEarlyLeaveTimes", early);
        answer.addProperty("monthLackTimes", lack);
        answer.addProperty("monthOutsideDays", outside.size());
        answer.add("dataByDay", byDay);
        return answer;
    }

    private boolean mine(JsonObject record, JsonObject user) {
        return record.get("userId").getAsString().equals(user.get("userId").getAsString())
                && record.get("companyId").getAsString().equals(user.get("companyId").getAsString());
    }

    /** The user's records of a day in the current company, oldest first. */
    private JsonArray records(JsonObject user, String day) {
        company(user);
        JsonArray list = new JsonArray();
        for (JsonObject record : store.clocks) {
            if (mine(record, user) && record.get("actionDay").getAsString().equals(day)) list.add(record.deepCopy());
        }
        return list;
    }

    /** The set's hours on a day (start, …, end), or null on a rest day. */
    private static List<String> hours(JsonObject set, LocalDate day) {
        for (JsonElement e : set.getAsJsonArray("ruleTime")) {
            JsonObject rule = e.getAsJsonObject();
            if (rule.get("week").getAsInt() != day.getDayOfWeek().getValue()) continue;
            List<String> hours = new ArrayList<>();
            rule.getAsJsonArray("time").forEach(t -> hours.add(t.getAsString()));
            return hours.isEmpty() ? null : hours;
        }
        return null;
    }

    private static boolean workday(JsonObject set, LocalDate day) {
        return hours(set, day) != null;
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    /** Great-circle distance in metres between two points given as latitude and longitude. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.toRadians(lat1), b = Math.toRadians(lat2);
        double h = Math.pow(Math.sin((a - b) / 2), 2)
                + Math.cos(a) * Math.cos(b) * Math.pow(Math.sin(Math.toRadians(lng1 - lng2) / 2), 2);
        return 2 * 6378137 * Math.asin(Math.sqrt(h));
    }
}
