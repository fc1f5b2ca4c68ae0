/*
 * The backend stand-in's approval calls (flow/flowInfo, approval/*): a company's flows with their
 * form templates and the approvers each step names; an approval goes from step to step as the
 * approvers of the current step agree, ends when one refuses, and may be transferred, commented on
 * and exported as a PDF.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import stubserver.StubServer.ApiError;

public class ApprovalApi {
    /** Approval states, as the app's lists show them. */
    static final int RUNNING = 0, REFUSED = 1, PASSED = 2;
    /** An approver's state in a step. */
    static final int WAITING = 0, USER_REFUSED = 1, USER_AGREED = 2, TRANSFERRED = 6;
    /** The decisions of approval/approval. */
    static final int AGREE = 1, REFUSE = 2;

    /**
     * The server's shared store; approvals are mutated in place, so each handler that changes one
     * locks on that approval object.
     */
    private final Store store;

    ApprovalApi(StubServer server) {
        store = server.store;
        // flow() rejects a flow outside the caller's current company, so this path cannot read
        // another company's forms.
        server.register("flow/flowInfo", call -> flowInfo(call, flow(call.user(), call.required("id"))));
        server.register("approval/create", this::create);
        server.register("approval/approvalList", this::list);
        server.register("approval/info", call -> info(call, approval(call)));
        server.register("approval/approval", this::decide);
        server.register("approval/transfer", this::transfer);
        server.register("approval/addComment", this::addComment);
        // Answers every comment as one page, with no paging, so dataCount always equals the list's
        // size.
        server.register("approval/commentList", call -> {
            JsonObject page = new JsonObject();
            JsonArray comments = approval(call).getAsJsonArray("comments");
            page.add("dataList", comments);
            page.addProperty("dataCount", comments.size());
            return page;
        });
        server.register("approval/exportApproval", this::export);
    }

    /**
     * A new formatter on each call avoids sharing one SimpleDateFormat, which is not thread-safe,
     * across handlers; the fixed-width pattern lets filtered() compare times as strings.
     */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A flow of the user's current company. */
    private JsonObject flow(JsonObject user, String flowId) {
        JsonObject flow = store.flows.get(flowId);
        JsonObject company = store.currentCompany(user);
        // An unknown flow, a user with no current company and another company's flow all give the
        // same 40400.
        if (flow == null || company == null
                || !flow.get("companyId").getAsString().equals(company.get("companyId").getAsString())) {
            throw new ApiError(40400, "审批流程不存在");
        }
        return flow;
    }

    /** The approval named by the call's flowPathId (body or query), if the user may see it. */
    private JsonObject approval(Call call) {
        String id = call.str("flowPathId");
        // Falls back to the URL query, so calls without a JSON body can still name the approval.
        if (id == null) id = call.request.getRequestUrl().queryParameter("flowPathId");
        JsonObject approval = id == null ? null : store.approvals.get(Integer.parseInt(id));
        // An approval the user is not involved in answers the same as one that does not exist.
        if (approval == null || !involves(approval, call.userId())) throw new ApiError(40400, "审批不存在");
        return approval;
    }

    /** The form to fill: the flow's template and its steps with the approvers they name. */
    private JsonObject flowInfo(Call call, JsonObject flow) {
        JsonObject data = new JsonObject();
        data.addProperty("id", flow.get("flowId").getAsString());
        data.addProperty("flowId", flow.get("flowId").getAsString());
        data.addProperty("title", flow.get("title").getAsString());
        // Echoes the caller's appChannelId header, or an empty string when it is absent.
        data.addProperty("appChannelId", channel(call));
        // freedom is added as stored, while steps and extraContent are deep copies, so changes to
        // the answer cannot reach the stored flow's steps.
        data.add("freedom", flow.get("freedom"));
        // A fresh form has no state yet, so it reports RUNNING.
        data.addProperty("status", RUNNING);
        JsonObject template = new JsonObject();
        template.addProperty("title", flow.get("title").getAsString());
        template.add("tempInfo", flow.get("tempInfo"));
        data.add("template", template);
        data.add("stepInfoList", flow.get("steps").deepCopy());
        data.add("extraContent", flow.get("extraContent").deepCopy());
        return data;
    }

    private static String channel(Call call) {
        String channel = call.request.getHeader("appChannelId");
        return channel == null ? "" : channel;
    }

    private Object create(Call call) {
        JsonObject user = call.user();
        JsonObject flow = flow(user, call.required("flowId"));
        // A missing tempShowData or freeStepInfo counts as empty, which checkRequired then judges.
        JsonArray values = call.body.has("tempShowData") ? call.body.getAsJsonArray("tempShowData") : new JsonArray();
        JsonArray chosen = call.body.has("freeStepInfo") ? call.body.getAsJsonArray("freeStepInfo") : new JsonArray();
        // Validation runs before anything is stored, so a rejected create leaves the store
        // unchanged.
        checkRequired(flow.getAsJsonArray("tempInfo"), values, chosen);
        // The copy keeps the approvers added below out of the flow itself.
        JsonArray steps = flow.getAsJsonArray("steps").deepCopy();
        for (JsonElement step : steps) {
            // A step that names no approver takes the ones the applicant chose for it.
            JsonArray approvers = step.getAsJsonObject().getAsJsonArray("notification");
            for (JsonElement pick : chosen) {
                JsonObject picked = pick.getAsJsonObject();
                // Only a step with no fixed approvers takes picks; stepId matches through
                // JsonElement equality, so a string "3" does not match the number 3.
                if (approvers.isEmpty() && picked.get("stepId").equals(step.getAsJsonObject().get("stepId"))
                        && picked.has("notification")) {
                    for (JsonElement u : picked.getAsJsonArray("notification")) {
                        // Picked users may carry userId or uuid; ids with no stored user are
                        // skipped.
                        JsonObject member = store.users.get(userIdOf(u.getAsJsonObject()));
                        if (member != null) approvers.add(approver(member));
                    }
                }
            }
            // Any step still without an approver aborts the whole create.
            if (approvers.isEmpty()) throw new ApiError(40000, "未找到任何有效审批人，无法提交！");
        }
        // Every approver entry gets its own id; a transfer links two entries by their ids.
        int entries = 0;
        // Entries are numbered across all steps in order: steps with two and one approvers get ids
        // 1, 2 and 3, and entries keeps 3 so a later transfer continues at 4.
        for (JsonElement step : steps) {
            for (JsonElement e : step.getAsJsonObject().getAsJsonArray("notification")) {
                e.getAsJsonObject().addProperty("id", ++entries);
            }
        }
        JsonObject approval = new JsonObject();
        approval.addProperty("flowId", flow.get("flowId").getAsString());
        approval.addProperty("companyId", flow.get("companyId").getAsString());
        approval.addProperty("title", flow.get("title").getAsString());
        // uuid holds the applicant's userId; involves, list and summary read it back.
        approval.addProperty("uuid", user.get("userId").getAsString());
        approval.addProperty("createTime", now());
        approval.addProperty("status", RUNNING);
        // current is the index of the step being decided, starting at the first.
        approval.addProperty("current", 0);
        approval.add("tempShowData", values);
        approval.add("steps", steps);
        approval.add("comments", new JsonArray());
        approval.addProperty("entries", entries);
        // Reading the size and inserting under one lock keeps two concurrent creates from taking
        // the same id; ids stay 1..size because no approval is removed here.
        synchronized (store.approvals) {
            int id = store.approvals.size() + 1;
            approval.addProperty("flowPathId", id);
            store.approvals.put(id, approval);
        }
        return summary(approval);
    }

    /**
     * Each field the template marks as required must come with a value; the approval-steps
     * component ("audit") with the steps sent in freeStepInfo.
     */
    private static void checkRequired(JsonArray tempInfo, JsonArray values, JsonArray steps) {
        for (JsonElement e : tempInfo) {
            JsonObject component = e.getAsJsonObject();
            // Components without isRequired, or with a value other than 1, are skipped.
            if (!component.has("isRequired") || component.get("isRequired").getAsInt() != 1) continue;
            // The approval-steps component counts as filled by any non-empty freeStepInfo,
            // whatever its entries hold.
            boolean filled = "audit".equals(component.get("componentName").getAsString()) && !steps.isEmpty();
            for (JsonElement v : values) {
                JsonObject value = v.getAsJsonObject();
                // A value fills the component only when its elementId matches and its value is a
                // non-empty string.
                filled |= component.get("elementId").equals(value.get("elementId"))
                        && value.has("value") && !value.get("value").getAsString().isEmpty();
            }
            // The first unfilled component stops the check, its label starting the message.
            if (!filled) throw new ApiError(40000, component.get("label").getAsString() + "不能为空");
        }
    }

    private static String userIdOf(JsonObject user) {
        // userId wins over uuid; a missing or JSON-null id gives an empty string, which matches no
        // stored user.
        JsonElement id = user.has("userId") ? user.get("userId") : user.get("uuid");
        return id == null || id.isJsonNull() ? "" : id.getAsString();
    }

    /** An approver's entry in a step, waiting for a decision. */
    static JsonObject approver(JsonObject user) {
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", user.get("userId").getAsString());
        // The same id goes under both names, so readers of either field find it.
        entry.addProperty("uuid", user.get("userId").getAsString());
        entry.addProperty("showName", shownName(user));
        entry.addProperty("realName", user.get("realName").getAsString());
        entry.addProperty("avatar", user.get("avatar").getAsString());
        entry.addProperty("status", WAITING);
        entry.add("extraContent", new JsonObject());
        return entry;
    }

    static String shownName(JsonObject user) {
        String name = user.get("realName").getAsString();
        // Falls back to the nickname when the real name is empty.
        return name.isEmpty() ? user.get("nickname").getAsString() : name;
    }

    /** The user's entry in the current step while it waits for the user's decision, or null. */
    private static JsonObject waitingEntry(JsonObject approval, String userId) {
        // Only a running approval has a waiting entry, so decide and transfer are refused once it
        // has ended.
        if (approval.get("status").getAsInt() != RUNNING) return null;
        // Only the current step is searched, so approvers of later steps cannot act early.
        JsonObject step = approval.getAsJsonArray("steps").get(approval.get("current").getAsInt()).getAsJsonObject();
        for (JsonElement e : step.getAsJsonArray("notification")) {
            JsonObject entry = e.getAsJsonObject();
            // A transferred entry no longer waits; the entry created for its target does.
            if (userId.equals(entry.get("userId").getAsString()) && entry.get("status").getAsInt() == WAITING) {
                return entry;
            }
        }
        return null;
    }

    /** True when the user submitted the approval, appears in one of its steps or is copied by one. */
    private static boolean involves(JsonObject approval, String userId) {
        // A user named only in a step not yet reached is not involved yet, unless copied, so
        // approval() answers 40400 for them.
        return userId.equals(approval.get("uuid").getAsString()) || acted(approval, userId, -1)
                || waitingEntry(approval, userId) != null || copied(approval, userId);
    }

    /** True when the user has an entry with this state (any state for -1) in a reached step. */
    private static boolean acted(JsonObject approval, String userId, int status) {
        JsonArray steps = approval.getAsJsonArray("steps");
        // Steps up to and including current are reached; after PASSED, current stays on the last
        // step, so every step is covered.
        for (int i = 0; i <= approval.get("current").getAsInt() && i < steps.size(); i++) {
            for (JsonElement e : steps.get(i).getAsJsonObject().getAsJsonArray("notification")) {
                JsonObject entry = e.getAsJsonObject();
                if (userId.equals(entry.get("userId").getAsString())
                        && (status == -1 ? entry.get("status").getAsInt() != WAITING : entry.get("status").getAsInt() == status)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One page of the user's approvals in the current company: typeList 1 submitted by the user,
     * 2 waiting for the user, 3 agreed by the user, 5 refused by the user, 4 copied to the user by
     * the flow; or, for a form's related approvals, the ones of the company that flowPathIdList
     * names. The list filters' call names instead a tab of the approver's page (approvalInfoType 1
     * to 4, -1 for all) and the filters (-1 or "" for none); it is answered with their options.
     */
    private Object list(Call call) {
        JsonObject user = call.user();
        String userId = user.get("userId").getAsString();
        JsonObject company = store.currentCompany(user);
        // A companyId in the body overrides the current company; with neither, the empty id
        // matches no approval.
        String companyId = call.str("companyId") != null ? call.str("companyId")
                : company == null ? "" : company.get("companyId").getAsString();
        JsonArray types = call.body.has("typeList") ? call.body.getAsJsonArray("typeList") : new JsonArray();
        int tab = call.integer("approvalInfoType", 0);
        // A tab replaces typeList: tab 2 picks TABS[1], "[3,5]", approvals the user agreed or
        // refused; -1 takes all five types.
        if (tab != 0) types = JsonParser.parseString(tab < 0 ? "[1,2,3,4,5]" : TABS[tab - 1]).getAsJsonArray();
        // title, or else keyword, must be a substring of the approval's title.
        String title = call.str("title") != null ? call.str("title") : call.str("keyword");
        JsonArray flowIds = call.body.has("flowIdList") ? call.body.getAsJsonArray("flowIdList") : null;
        JsonArray related = call.body.has("flowPathIdList") ? call.body.getAsJsonArray("flowPathIdList") : null;
        Map<String, int[]> kinds = kinds(companyId);
        JsonArray found = new JsonArray();
        // Walks ids from the highest down, so rows come newest first; this relies on ids being
        // exactly 1..size.
        for (int id = store.approvals.size(); id >= 1; id--) {
            JsonObject approval = store.approvals.get(id);
            if (approval == null || !companyId.equals(approval.get("companyId").getAsString())) continue;
            if (title != null && !approval.get("title").getAsString().contains(title)) continue;
            if (flowIds != null && !flowIds.contains(approval.get("flowId"))) continue;
            if (!filtered(call, approval, kinds.get(approval.get("flowId").getAsString()))) continue;
            // An id in flowPathIdList matches on its own, and otherwise any one listed type is
            // enough.
            boolean match = related != null && related.contains(approval.get("flowPathId"));
            for (JsonElement type : types) {
                switch (type.getAsInt()) {
                    case 1: match |= userId.equals(approval.get("uuid").getAsString()); break;
                    case 2: match |= waitingEntry(approval, userId) != null; break;
                    case 3: match |= acted(approval, userId, USER_AGREED); break;
                    case 4: match |= copied(approval, userId); break;
                    case 5: match |= acted(approval, userId, USER_REFUSED); break;
                    default: break;
                }
            }
            if (match) found.add(summary(approval));
        }
        // A page below 1 counts as 1: page 2 with pageCount 20 takes found rows 20 to 39, while
        // dataCount gives the total before paging.
        int page = Math.max(1, call.integer("page", 1));
        int count = call.integer("pageCount", 20);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * count; i < found.size() && i < page * count; i++) rows.add(found.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("dataCount", found.size());
        data.add("dataList", rows);
        // Filter options are added only to the call that names a tab.
        if (tab != 0) options(data, companyId, kinds);
        return data;
    }

    /** The types of approval/approvalList of each tab of the approver's page. */
    private static final String[] TABS = {"[2]", "[3,5]", "[1]", "[4]"};

    /** The company's flows numbered for the type filter: flowId → {its type's number, its own}, from 1. */
    private Map<String, int[]> kinds(String companyId) {
        // Numbers follow the iteration order of store.flows: flows A of type x, B of type y and C
        // of type x give A {1,1}, B {2,2}, C {1,3}.
        Map<String, int[]> kinds = new LinkedHashMap<>();
        List<String> types = new ArrayList<>();
        for (JsonObject flow : store.flows.values()) {
            if (!companyId.equals(flow.get("companyId").getAsString())) continue;
            if (!types.contains(flow.get("type").getAsString())) types.add(flow.get("type").getAsString());
            // kinds.size() is read before put, so a flow's own numbers run 1, 2, 3 in order.
            kinds.put(flow.get("flowId").getAsString(), new int[]{types.indexOf(flow.get("type").getAsString()) + 1, kinds.size() + 1});
        }
        return kinds;
    }

    /** The list filters: applicant, flow type and flow, days back from today, state. */
    private static boolean filtered(Call call, JsonObject approval, int[] kind) {
        // -1, the default of each filter, turns it off.
        int user = call.integer("createUserId", -1), type = call.integer("relateParentType", -1);
        int flow = call.integer("relateType", -1), status = call.integer("approvalStatus", -1);
        String days = call.str("time");
        // createUserId is compared as its decimal text, so it matches only numeric userIds; days
        // "1" compares createTime with today's date, which sorts before every time of today, and
        // "7" reaches back six more days.
        return (user == -1 || String.valueOf(user).equals(approval.get("uuid").getAsString()))
                && (type == -1 || type == kind[0]) && (flow == -1 || flow == kind[1])
                && (status == -1 || status == approval.get("status").getAsInt())
                && (days == null || days.isEmpty() || approval.get("createTime").getAsString()
                        .compareTo(LocalDate.now().minusDays(Integer.parseInt(days) - 1).toString()) >= 0);
    }

    /** The options of the list filters: flow types with their flows, states, applicants, times. */
    private void options(JsonObject data, String companyId, Map<String, int[]> kinds) {
        JsonArray types = new JsonArray();
        for (Map.Entry<String, int[]> kind : kinds.entrySet()) {
            JsonObject flow = store.flows.get(kind.getKey());
            // Type numbers are handed out in this same order, so number n first appears after
            // 1..n-1 and types.get(n - 1) exists when the flow is added.
            if (types.size() < kind.getValue()[0]) types.add(option(kind.getValue()[0], flow.get("type").getAsString()));
            types.get(kind.getValue()[0] - 1).getAsJsonObject().getAsJsonArray("list")
                    .add(option(kind.getValue()[1], flow.get("title").getAsString()));
        }
        data.add("approvalTypeList", types);
        // The ids equal RUNNING, REFUSED and PASSED.
        data.add("approvalStatusList", JsonParser.parseString(
                "[{\"id\":0,\"name\":\"审批中\"},{\"id\":1,\"name\":\"已驳回\"},{\"id\":2,\"name\":\"已通过\"}]"));
        JsonArray users = new JsonArray();
        JsonObject company = store.companies.get(companyId);
        // Member ids serve as option ids, so approvalStatus-style filtering by createUserId uses
        // these numbers; a company not in the store lists no applicants.
        for (JsonElement member : company == null ? new JsonArray() : company.getAsJsonArray("members")) {
            users.add(option(member.getAsInt(), shownName(store.users.get(member.getAsString()))));
        }
        data.add("createUserList", users);
        // The values are the day counts that filtered() reads from time.
        data.add("timeList", JsonParser.parseString(
                "[{\"name\":\"今天\",\"value\":\"1\"},{\"name\":\"近7天\",\"value\":\"7\"},{\"name\":\"近30天\",\"value\":\"30\"}]"));
    }

    private static JsonObject option(int id, String name) {
        JsonObject option = new JsonObject();
        option.addProperty("id", id);
        option.addProperty("name", name);
        // Every option carries a list; only type options get entries in it, their flows.
        option.add("list", new JsonArray());
        return option;
    }

    /** True when a step of the approval's flow copies the user. */
    private static boolean copied(JsonObject approval, String userId) {
        for (JsonElement step : approval.getAsJsonArray("steps")) {
            // Every step is checked, reached or not, so a copied user sees the approval from its
            // creation.
            for (JsonElement e : step.getAsJsonObject().getAsJsonArray("ccNotification")) {
                if (userId.equals(userIdOf(e.getAsJsonObject()))) return true;
            }
        }
        return false;
    }

    /** A list row (and what approval/create answers). */
    private JsonObject summary(JsonObject approval) {
        JsonObject row = new JsonObject();
        // id and flowPathId hold the same number.
        row.addProperty("id", approval.get("flowPathId").getAsInt());
        row.addProperty("flowPathId", approval.get("flowPathId").getAsInt());
        row.addProperty("flowId", approval.get("flowId").getAsString());
        row.addProperty("title", approval.get("title").getAsString());
        row.addProperty("uuid", approval.get("uuid").getAsString());
        row.addProperty("createTime", approval.get("createTime").getAsString());
        row.addProperty("status", approval.get("status").getAsInt());
        JsonObject applicant = store.users.get(approval.get("uuid").getAsString());
        // An applicant missing from the store gives an empty avatar.
        row.addProperty("createAvatar", applicant == null ? "" : applicant.get("avatar").getAsString());
        row.add("tempShowData", approval.get("tempShowData").deepCopy());
        // Deep copies keep a caller from changing the stored steps through the answer.
        row.add("stepInfoList", approval.get("steps").deepCopy());
        row.add("extraContent", new JsonObject());
        return row;
    }

    /** The approval as its detail page shows it: form, filled values, steps and the user's part. */
    private Object info(Call call, JsonObject approval) {
        // Starts from the flow's form; copying the summary then overwrites same-named fields, so
        // id becomes the flowPathId, status the approval's state and stepInfoList the steps with
        // their decisions.
        JsonObject data = flowInfo(call, store.flows.get(approval.get("flowId").getAsString()));
        JsonObject row = summary(approval);
        for (String key : row.keySet()) data.add(key, row.get(key));
        JsonObject applicant = store.users.get(approval.get("uuid").getAsString());
        data.addProperty("userId", approval.get("uuid").getAsString());
        data.addProperty("showName", applicant == null ? "" : shownName(applicant));
        data.addProperty("avatar", applicant == null ? "" : applicant.get("avatar").getAsString());
        // Title and id run together: a title "Leave" with id 7 gives "Leave7".
        data.addProperty("pdfTitle", approval.get("title").getAsString() + approval.get("flowPathId").getAsInt());
        // isThisApproval is 1 while the caller can still decide; isApproval is 1 once the caller
        // has agreed, refused or transferred.
        data.addProperty("isThisApproval", waitingEntry(approval, call.userId()) != null ? 1 : 0);
        data.addProperty("isApproval", acted(approval, call.userId(), -1) ? 1 : 0);
        // Before any decision the update time is the creation time.
        data.addProperty("updateTime", approval.has("updateTime") ? approval.get("updateTime").getAsString() : approval.get("createTime").getAsString());
        return data;
    }

    /**
     * The current approver's decision: agreeing moves the approval to the next step once the step
     * passes (any one approver, or all of them when the step says passAll 1), or ends it as passed
     * after the last step; refusing, which needs a reason, ends it as refused.
     */
    private Object decide(Call call) {
        JsonObject approval = approval(call);
        // Locks the stored approval itself, so decisions, transfers and comments on it do not
        // interleave.
        synchronized (approval) {
            JsonObject entry = waitingEntry(approval, call.userId());
            if (entry == null) throw new ApiError(40300, "当前无需您审批");
            int action = call.integer("action", 0);
            // The reason is trimmed, so one of only spaces counts as missing.
            String reason = call.str("reason") == null ? "" : call.str("reason").trim();
            // Both checks run before any change, so a rejected call leaves the entry waiting.
            if (action == REFUSE && reason.isEmpty()) throw new ApiError(40000, "请填写拒绝理由");
            if (action != AGREE && action != REFUSE) throw new ApiError(40000, "未知的审批操作");
            // The new state is written first, so the passAll loop below counts this decision.
            entry.addProperty("status", action == AGREE ? USER_AGREED : USER_REFUSED);
            entry.addProperty("action", action);
            entry.addProperty("reason", reason);
            entry.addProperty("updateTime", now());
            approval.addProperty("updateTime", now());
            // One refusal ends the whole approval; other entries still waiting stay WAITING.
            if (action == REFUSE) {
                approval.addProperty("status", REFUSED);
                return null;
            }
            JsonObject step = approval.getAsJsonArray("steps").get(approval.get("current").getAsInt()).getAsJsonObject();
            boolean passed = true;
            // Without passAll 1 the first agreement passes the step; with it, an entry left
            // waiting, such as the one a transfer created, holds the step back.
            if (step.has("passAll") && step.get("passAll").getAsInt() == 1) {
                for (JsonElement e : step.getAsJsonArray("notification")) {
                    int status = e.getAsJsonObject().get("status").getAsInt();
                    passed &= status == USER_AGREED || status == TRANSFERRED;
                }
            }
            if (passed) {
                int next = approval.get("current").getAsInt() + 1;
                // With three steps, an agreement that passes step index 2 gives next 3, so the
                // approval is PASSED and current stays at 2.
                if (next >= approval.getAsJsonArray("steps").size()) approval.addProperty("status", PASSED);
                else approval.addProperty("current", next);
            }
            return null;
        }
    }

    /** The current approver hands his decision to a colleague of the company. */
    private Object transfer(Call call) {
        JsonObject approval = approval(call);
        synchronized (approval) {
            JsonObject entry = waitingEntry(approval, call.userId());
            if (entry == null) throw new ApiError(40300, "当前无需您审批");
            // An unknown target user gives the same 40400 as a non-member.
            JsonObject target = store.users.get(call.required("targetUserId"));
            JsonObject company = store.companies.get(approval.get("companyId").getAsString());
            if (target == null || !company.getAsJsonArray("members").contains(target.get("userId"))) {
                throw new ApiError(40400, "转交人不是本企业成员");
            }
            // Only a target still waiting in the current step is rejected here.
            if (waitingEntry(approval, target.get("userId").getAsString()) != null) {
                throw new ApiError(40000, "转交人已是当前审批人");
            }
            JsonArray entries = approval.getAsJsonArray("steps").get(approval.get("current").getAsInt())
                    .getAsJsonObject().getAsJsonArray("notification");
            // Continues the numbering create began: with entries 3 the new entry gets 4, and the
            // count is stored back.
            int nextId = approval.get("entries").getAsInt() + 1;
            approval.addProperty("entries", nextId);
            JsonObject taken = approver(target);
            taken.addProperty("id", nextId);
            // The two entries point at each other through fromNotificationId and
            // targetNotificationId.
            taken.addProperty("fromNotificationId", entry.get("id").getAsInt());
            taken.addProperty("updateTime", now());
            // The new entry joins the current step, so a passAll step needs its agreement too.
            entries.add(taken);
            // The transferring user stops waiting, but acted() still counts them as having taken
            // part.
            entry.addProperty("status", TRANSFERRED);
            entry.addProperty("reason", call.required("reason"));
            entry.addProperty("targetNotificationId", taken.get("id").getAsInt());
            entry.addProperty("updateTime", now());
            // Attached files are kept on the transferring entry's extraContent.
            if (call.body.has("transferFiles")) {
                entry.getAsJsonObject("extraContent").add("transferFiles", call.body.get("transferFiles"));
            }
            return null;
        }
    }

    /**
     * The notification arrays of every step in step order, reached or not.
     */
    private static JsonArray[] allSteps(JsonObject approval) {
        JsonArray steps = approval.getAsJsonArray("steps");
        JsonArray[] lists = new JsonArray[steps.size()];
        for (int i = 0; i < lists.length; i++) lists[i] = steps.get(i).getAsJsonObject().getAsJsonArray("notification");
        return lists;
    }

    /**
     * Any involved user may comment, including after the approval has ended.
     */
    private Object addComment(Call call) {
        JsonObject approval = approval(call);
        JsonObject user = call.user();
        String remark = call.str("remark") == null ? "" : call.str("remark").trim();
        JsonArray files = call.body.has("attachmentList") ? call.body.getAsJsonArray("attachmentList") : new JsonArray();
        // A comment needs a non-blank remark or at least one attachment.
        if (remark.isEmpty() && files.isEmpty()) throw new ApiError(40000, "评论内容不能为空");
        JsonObject comment = new JsonObject();
        comment.addProperty("flowPathId", approval.get("flowPathId").getAsInt());
        comment.addProperty("userId", user.get("userId").getAsString());
        comment.addProperty("avatar", user.get("avatar").getAsString());
        comment.addProperty("showName", shownName(user));
        comment.addProperty("remark", remark);
        comment.add("attachmentList", files);
        comment.addProperty("createTime", now());
        comment.addProperty("updateTime", now());
        // The lock keeps this append from interleaving with other changes to the same approval.
        synchronized (approval) {
            approval.getAsJsonArray("comments").add(comment);
        }
        return null;
    }

    /**
     * The approval as a PDF the server keeps (one per approval, rebuilt with its current state):
     * a one-page document that lists the form's fields and the approvers' decisions.
     */
    private Object export(Call call) {
        JsonObject approval = approval(call);
        StringBuilder text = new StringBuilder();
        // The text is the title, each filled field as label and value, then every approver with
        // the numeric status of their entry.
        text.append(approval.get("title").getAsString()).append('\n');
        for (JsonElement e : approval.getAsJsonArray("tempShowData")) {
            JsonObject value = e.getAsJsonObject();
            if (value.has("label") && value.has("value")) {
                text.append(value.get("label").getAsString()).append(": ").append(value.get("value").getAsString()).append('\n');
            }
        }
        for (JsonArray entries : allSteps(approval)) {
            for (JsonElement e : entries) {
                JsonObject entry = e.getAsJsonObject();
                text.append(entry.get("showName").getAsString()).append(": ").append(entry.get("status").getAsInt()).append('\n');
            }
        }
        // The name depends only on the id, so each export replaces the previous file.
        String name = "approval-" + approval.get("flowPathId").getAsInt() + ".pdf";
        store.files.put(name, pdf(text.toString()));
        return new MockResponse().setHeader("Content-Type", "application/pdf")
                .setBody(new Buffer().write(store.files.get(name)));
    }

    /** A minimal one-page PDF showing the lines in a CID font that covers Chinese. */
    static byte[] pdf(String text) {
        // Sets font F1 at 12 points with 14-point leading and starts near the top of the page;
        // each line becomes a hex string shown with Tj and moved down by T*.
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 14 TL 40 800 Td\n");
        for (String line : text.split("\n")) {
            content.append('<');
            // UTF-16BE gives two bytes per character, matching the UniGB-UCS2-H encoding: "A" is
            // written as 0041.
            for (byte b : line.getBytes(StandardCharsets.UTF_16BE)) content.append(String.format("%02X", b));
            content.append("> Tj T*\n");
        }
        content.append("ET");
        // Object numbers are array positions plus one, and the references such as 2 0 R and 5 0 R
        // depend on that order.
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H"
                        + " /DescendantFonts [<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light"
                        + " /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> >>] >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            // Each offset is taken before the object is written; the cross-reference table needs
            // these positions.
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        // The table has one more row than objects: the free entry for object 0, then one ten-digit
        // offset per object.
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        // ISO-8859-1 writes one byte per character, so the offsets computed in characters match
        // the file's bytes.
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
