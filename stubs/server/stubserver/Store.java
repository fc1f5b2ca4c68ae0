/*
 * The backend stand-in's in-memory state: accounts, SMS codes, tokens, companies, uploaded files and
 * the texts and versions it publishes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {
    private final SecureRandom random = new SecureRandom();
    public String baseUrl = "";

    /** userId → user; each user holds its login fields and what getUserInfo returns. */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** userId → password. */
    public final Map<String, String> passwords = new ConcurrentHashMap<>();
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** verifyId → {phone, type, code}. */
    public final Map<String, String[]> smsCodes = new ConcurrentHashMap<>();
    /** phone → the code most recently sent to it. */
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    /** companyId → company. */
    public final Map<String, JsonObject> companies = new ConcurrentHashMap<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** userId → the ids of the user's friends. */
    public final Map<String, Set<String>> friends = new ConcurrentHashMap<>();
    /** Friend applications, oldest first: applicant, respondent, comment, operate (1 open, 2 passed, 3 refused). */
    public final List<JsonObject> friendApplies = new CopyOnWriteArrayList<>();
    /** viewerId + "/" + userId → the remark the viewer keeps on that user (markName, company, phones …). */
    public final Map<String, JsonObject> remarks = new ConcurrentHashMap<>();
    /** userId → the system notices sent to that user, newest last. */
    public final Map<String, JsonArray> systemMessages = new ConcurrentHashMap<>();
    /** applyId → a request to join a company: companyId, userId, realName, status (0 open, 1 agreed, 2 refused). */
    public final Map<String, JsonObject> applications = new ConcurrentHashMap<>();
    /** userId → the user's real-name authentication requests, newest first. */
    public final Map<String, JsonArray> authentications = new ConcurrentHashMap<>();
    /** Complaints, oldest first: userId (who), targetId (about whom), content and images (urls). */
    public final List<JsonObject> appeals = new CopyOnWriteArrayList<>();
    /** phone → company invitations waiting for that phone's account to be registered. */
    public final Map<String, JsonArray> phoneInvites = new ConcurrentHashMap<>();
    public final Map<String, String> constants = new LinkedHashMap<>();
    /**
     * id → flow (an approval template of a company): "id" and "flowId" (the same), companyId, its
     * workbench section ("type"), title, icon, desc, isStop; its form (tempInfo) and steps with
     * their approvers. Kept in the order flows were added.
     */
    public final Map<String, JsonObject> flows = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    /** flowPathId → approval: its flow, applicant, filled fields, steps and comments. */
    public final Map<Integer, JsonObject> approvals = new ConcurrentHashMap<>();
    /** articleId → OA article of a company. */
    public final Map<String, JsonObject> articles = new LinkedHashMap<>();
    /** companyId → the company's attendance set (rules, places, hours). */
    public final Map<String, JsonObject> attendSets = new ConcurrentHashMap<>();
    /** Clock-in records, oldest first; each holds its userId and companyId. */
    public final List<JsonObject> clocks = new CopyOnWriteArrayList<>();
    /** Schedules and memos (memo folders too) by their numeric id: ScheduleApi, MemoApi. */
    public final Map<Integer, JsonObject> schedules = new ConcurrentHashMap<>();
    public final Map<Integer, JsonObject> memos = new ConcurrentHashMap<>();
    private final AtomicInteger numbers = new AtomicInteger();
    /** What common/checkAppVersion answers: the newest version the server offers. */
    public JsonObject latestVersion = new JsonObject();
    /** The entries that reached the log endpoint, oldest first. */
    public final java.util.List<JsonObject> logs = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** documentId → a company's folder (type 1) or file (type 2), with its password and deleted flag. */
    public final Map<Integer, JsonObject> documents = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger documentIds = new java.util.concurrent.atomic.AtomicInteger();
    /** Mailbox types: a user's own one, and a business one shared with users. */
    public static final int USER_MAILBOX = 1, BUSINESS_MAILBOX = 2;
    /**
     * address → mailbox of the mail service: emailAddress, password, type, status (1 usable,
     * 0 disabled, 2 removed), quota in bytes, companyId, ownerId, businessName and (business) users.
     */
    public final Map<String, JsonObject> mailboxes = new ConcurrentHashMap<>();

    public Store() {
        constants.put("userPrivacyPolicy", "# 用户隐私权及保护政策\n\n我们只在提供服务所必需的范围内收集和使用您的个人信息。");
        latestVersion.addProperty("versionCode", "1.0.0");
        latestVersion.addProperty("updateLevel", 0);
    }

    /**
     * Offers a new version: its APK's bytes are served under files/ at the version's download url.
     */
    public JsonObject publishVersion(String versionCode, int updateLevel, byte[] apk, String... notes) {
        String fileId = newId() + ".apk";
        files.put(fileId, apk);
        JsonObject version = new JsonObject();
        version.addProperty("versionCode", versionCode);
        version.addProperty("updateLevel", updateLevel);
        version.addProperty("redirectUrl", baseUrl + "files/" + fileId);
        JsonArray list = new JsonArray();
        for (String note : notes) list.add(note);
        version.add("descriptionList", list);
        latestVersion = version;
        return version;
    }

    public String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    /** A new numeric id, for the records the app keeps as Int. */
    public int newNumber() {
        return numbers.incrementAndGet();
    }

    public String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    public JsonObject userByPhone(String phone) {
        for (JsonObject user : users.values()) {
            if (phone.equals(user.get("phone").getAsString())) return user;
        }
        return null;
    }

    public JsonObject userByToken(String token) {
        String userId = tokens.get(token);
        return userId == null ? null : users.get(userId);
    }

    public JsonObject createUser(String phone, String password) {
        JsonObject user = new JsonObject();
        // Numeric, as the approval lists send a user's id as a number (createUserId).
        String userId = String.valueOf(newNumber());
        user.addProperty("userId", userId);
        user.addProperty("msUserId", userId);
        user.addProperty("phone", phone);
        user.addProperty("username", phone);
        user.addProperty("nickname", "");
        user.addProperty("realName", "");
        user.addProperty("avatar", "");
        user.addProperty("gender", 0);
        user.add("companyList", new JsonArray());
        users.put(userId, user);
        if (password != null) passwords.put(userId, password);
        JsonArray invites = phoneInvites.remove(phone);
        for (int i = 0; invites != null && i < invites.size(); i++) {
            addSystemMessage(userId, "inviteCompany", userId, invites.get(i).getAsJsonObject());
        }
        return user;
    }

    /**
     * A company with its creator as admin; it joins the creator's company list, unselected.
     * Members and departments are kept on the company: "members" holds user ids,
     * "departments" the department objects of its tree.
     */
    public JsonObject createCompany(String name, JsonObject admin) {
        JsonObject company = new JsonObject();
        company.addProperty("companyId", newId());
        company.addProperty("companyName", name);
        company.addProperty("adminId", admin.get("userId").getAsString());
        company.add("members", new JsonArray());
        company.add("departments", new JsonArray());
        companies.put(company.get("companyId").getAsString(), company);
        addMember(company, admin, 1);
        return company;
    }

    /** Adds a user to a company, and the company to the user's list. */
    public void addMember(JsonObject company, JsonObject user, int isAdmin) {
        String userId = user.get("userId").getAsString();
        JsonArray members = company.getAsJsonArray("members");
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).getAsString().equals(userId)) return;
        }
        members.add(userId);
        JsonObject entry = new JsonObject();
        entry.addProperty("companyId", company.get("companyId").getAsString());
        entry.addProperty("companyName", company.get("companyName").getAsString());
        entry.addProperty("isAdmin", isAdmin);
        entry.addProperty("isSelected", 0);
        user.getAsJsonArray("companyList").add(entry);
    }

    /**
     * A department of the company's tree, under the department parentId (null at the top), with
     * these users as its members ("userIds").
     */
    public JsonObject addDepartment(JsonObject company, String name, String parentId, JsonObject... members) {
        JsonObject department = new JsonObject();
        department.addProperty("id", newId());
        department.addProperty("name", name);
        department.addProperty("parentId", parentId);
        JsonArray userIds = new JsonArray();
        for (JsonObject member : members) userIds.add(member.get("userId").getAsString());
        department.add("userIds", userIds);
        company.getAsJsonArray("departments").add(department);
        return department;
    }

    public void befriend(JsonObject a, JsonObject b) {
        String idA = a.get("userId").getAsString(), idB = b.get("userId").getAsString();
        friends.computeIfAbsent(idA, k -> ConcurrentHashMap.newKeySet()).add(idB);
        friends.computeIfAbsent(idB, k -> ConcurrentHashMap.newKeySet()).add(idA);
    }

    /** A user's profile as another user sees it: no token, with the viewer's remark on them. */
    public JsonObject seenBy(JsonObject viewer, JsonObject user) {
        if (user == null) throw new StubServer.ApiError(40400, "用户不存在");
        JsonObject profile = user.deepCopy();
        profile.remove("token");
        JsonObject remark = remarks.get(viewer.get("userId").getAsString() + "/" + user.get("userId").getAsString());
        profile.addProperty("markName", remark == null ? "" : remark.get("markName").getAsString());
        if (remark != null) {
            JsonObject remarkInfo = new JsonObject();
            remarkInfo.add("remark", remark);
            profile.add("remarkInfo", remarkInfo);
        }
        return profile;
    }

    /** Takes a user out of a company, and the company out of the user's list. */
    public void removeMember(JsonObject company, JsonObject user) {
        String companyId = company.get("companyId").getAsString();
        company.getAsJsonArray("members").remove(user.get("userId"));
        JsonArray list = user.getAsJsonArray("companyList");
        for (int i = list.size() - 1; i >= 0; i--) {
            if (companyId.equals(list.get(i).getAsJsonObject().get("companyId").getAsString())) list.remove(i);
        }
        if (company.equals(currentCompany(user))) user.remove("companyId");
    }

    /**
     * A system notice for a user, in the form the notice list reads: action, targetId (what the
     * notice is about), operate (0 open, 2 agreed, 3 refused), isRead (1 until the user reads it)
     * and the action's extraContent. ImApi.notify also pushes it to the user's sockets.
     */
    public JsonObject addSystemMessage(String userId, String action, String targetId, JsonObject extra) {
        JsonObject message = new JsonObject();
        message.addProperty("systemMessageId", newId());
        message.addProperty("targetId", targetId);
        message.addProperty("action", action);
        message.addProperty("operate", 0);
        message.addProperty("isRead", 1);
        com.google.gson.JsonElement text = extra.get("additionText");
        message.addProperty("messageContent", text != null && !text.isJsonNull() ? text.getAsString() : action);
        message.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        message.add("extraContent", extra);
        systemMessages.computeIfAbsent(userId, id -> new JsonArray()).add(message);
        return message;
    }

    /** Makes the company the user's current one (it must be in the user's list). */
    public boolean selectCompany(JsonObject user, String companyId) {
        boolean found = false;
        for (int i = 0; i < user.getAsJsonArray("companyList").size(); i++) {
            JsonObject entry = user.getAsJsonArray("companyList").get(i).getAsJsonObject();
            boolean selected = companyId.equals(entry.get("companyId").getAsString());
            entry.addProperty("isSelected", selected ? 1 : 0);
            found |= selected;
        }
        if (found) user.addProperty("companyId", companyId);
        return found;
    }

    /** The user's current company, or null. */
    public JsonObject currentCompany(JsonObject user) {
        return user.has("companyId") ? companies.get(user.get("companyId").getAsString()) : null;
    }

    /** A new session: the user with a fresh token. */
    public JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.values().remove(user.get("userId").getAsString());
        tokens.put(token, user.get("userId").getAsString());
        user.addProperty("token", token);
        return user;
    }

    /**
     * The SMS code last sent to a phone, as the phone's owner would read it.
     */
    public String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Sends a code to a phone; returns the verifyId that ties a later check to it. */
    public String sendSms(String phone, String type) {
        String verifyId = newId();
        String code = newCode();
        smsCodes.put(verifyId, new String[]{phone, type, code});
        lastCodes.put(phone, code);
        return verifyId;
    }

    /** True when the code is the one sent to this phone under this verifyId; a code is used once. */
    public boolean checkSms(String phone, String verifyId, String code) {
        String[] sms = verifyId == null ? null : smsCodes.get(verifyId);
        if (sms == null || !sms[0].equals(phone) || !sms[2].equals(code)) return false;
        smsCodes.remove(verifyId);
        return true;
    }

    /**
     * A folder (bytes null) or a file of the company under parentId (0 for the top); a file's bytes
     * are served under files/. "visibleTo" (user ids, empty for everyone) says who lists it.
     */
    public JsonObject addDocument(JsonObject company, int parentId, String title, String password, byte[] bytes) {
        JsonObject doc = new JsonObject();
        int id = documentIds.incrementAndGet();
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        doc.addProperty("id", id);
        doc.addProperty("companyId", company.get("companyId").getAsString());
        doc.addProperty("parentId", parentId);
        doc.addProperty("title", title);
        doc.addProperty("type", bytes == null ? 1 : 2);
        doc.addProperty("isDelete", 0);
        doc.addProperty("password", password == null ? "" : password);
        doc.addProperty("size", bytes == null ? "" : String.format("%.1fKB", bytes.length / 1024f));
        doc.addProperty("resourceAddress", "");
        if (bytes != null) {
            String fileId = newId() + title.substring(Math.max(0, title.lastIndexOf('.')));
            files.put(fileId, bytes);
            doc.addProperty("resourceAddress", baseUrl + "files/" + fileId);
        }
        doc.addProperty("createTime", now);
        doc.addProperty("updateTime", now);
        doc.add("visibleTo", new JsonArray());
        documents.put(id, doc);
        return doc;
    }

    /** Keeps a file the server serves under files/; returns its url. */
    public String putFile(String name, byte[] bytes) {
        String id = newId() + name.substring(Math.max(0, name.lastIndexOf('.')));
        files.put(id, bytes);
        return baseUrl + "files/" + id;
    }

    /**
     * An approval flow of a company with its form (the template's component array) and one step
     * per approver, in order: each step waits for the approver it names.
     */
    public JsonObject createFlow(JsonObject company, String title, JsonArray tempInfo, JsonObject... approvers) {
        JsonObject flow = addFlow(company, "审批", title);
        flow.add("tempInfo", tempInfo);
        JsonArray steps = new JsonArray();
        for (int i = 0; i < approvers.length; i++) {
            JsonObject step = new JsonObject();
            step.addProperty("id", i + 1);
            step.addProperty("stepId", "step" + (i + 1));
            step.addProperty("srcId", i == 0 ? "start" : "step" + i);
            step.addProperty("title", "审批人");
            step.addProperty("status", 2);
            step.addProperty("type", 1);
            step.addProperty("passAll", 0);
            JsonObject extra = new JsonObject();
            extra.addProperty("approverSetType", 2);
            extra.addProperty("emptySkp", 0);
            extra.addProperty("stepId", "step" + (i + 1));
            extra.addProperty("srcId", i == 0 ? "start" : "step" + i);
            JsonArray next = new JsonArray();
            next.add(i == approvers.length - 1 ? "end" : "step" + (i + 2));
            extra.add("dstId", next);
            step.add("extraContent", extra);
            JsonArray notification = new JsonArray();
            notification.add(ApprovalApi.approver(approvers[i]));
            step.add("notification", notification);
            step.add("ccNotification", new JsonArray());
            steps.add(step);
        }
        flow.add("steps", steps);
        flows.put(flow.get("flowId").getAsString(), flow);
        return flow;
    }

    /** An OA article of a company; "keyWordList" and "fileList" ({name, url, size}) start empty. */
    public synchronized JsonObject addArticle(JsonObject company, String title, String department, String content) {
        JsonObject article = new JsonObject();
        article.addProperty("id", newId());
        article.addProperty("companyId", company.get("companyId").getAsString());
        article.addProperty("title", title);
        article.addProperty("department", department);
        article.addProperty("content", content);
        article.addProperty("viewTimes", 0);
        article.addProperty("createTime", ApprovalApi.now());
        article.addProperty("updateTime", ApprovalApi.now());
        article.add("keyWordList", new JsonArray());
        article.add("fileList", new JsonArray());
        articles.put(article.get("id").getAsString(), article);
        return article;
    }

    /** A flow (approval template) of a company, listed in the workbench section of its type. */
    public synchronized JsonObject addFlow(JsonObject company, String type, String title) {
        JsonObject flow = new JsonObject();
        flow.addProperty("id", newId());
        flow.addProperty("flowId", flow.get("id").getAsString());
        flow.addProperty("companyId", company.get("companyId").getAsString());
        flow.addProperty("type", type);
        flow.addProperty("title", title);
        flow.addProperty("icon", "");
        flow.addProperty("desc", "");
        flow.addProperty("isStop", 0);
        flow.addProperty("freedom", 0);
        flow.add("extraContent", new JsonObject());
        flows.put(flow.get("id").getAsString(), flow);
        return flow;
    }

    /**
     * A company's attendance set as its admin first saves it: free hours on every day of the week
     * (09:00-18:00 when hours are fixed), no places or Wi-Fi yet, out-of-range clocks allowed and
     * marked abnormal, three make-up clocks a month. Places are added with {@link #addPlace}.
     */
    public JsonObject createAttendSet(JsonObject company, String name) {
        JsonObject set = new JsonObject();
        set.addProperty("id", attendSets.size() + 1);
        set.addProperty("companyId", company.get("companyId").getAsString());
        set.addProperty("attendanceName", name);
        set.addProperty("ruleType", 1);
        JsonObject mode = new JsonObject();
        mode.add("wifi", new JsonArray());
        mode.add("location", new JsonArray());
        set.add("modeConfig", mode);
        set.addProperty("outRangeType", 1);
        JsonArray ruleTime = new JsonArray();
        for (int week = 1; week <= 7; week++) {
            JsonObject rule = new JsonObject();
            JsonArray time = new JsonArray();
            time.add("09:00");
            time.add("18:00");
            rule.add("time", time);
            rule.addProperty("week", week);
            ruleTime.add(rule);
        }
        set.add("ruleTime", ruleTime);
        set.addProperty("dayStartTime", "00:00");
        set.addProperty("isRestore", 1);
        set.addProperty("restoreMaxNum", 3);
        set.addProperty("createUserId", company.get("adminId").getAsString());
        set.addProperty("createTime", LocalDate.now().toString());
        attendSets.put(company.get("companyId").getAsString(), set);
        return set;
    }

    /** A place of the attendance set: clocks within radius metres of (lat, lng) are in range. */
    public void addPlace(JsonObject set, String name, double lat, double lng, int radius) {
        JsonObject place = new JsonObject();
        place.addProperty("poi", lng + "," + lat);
        place.addProperty("name", name);
        place.addProperty("distance", radius);
        set.getAsJsonObject("modeConfig").getAsJsonArray("location").add(place);
    }

    /**
     * A usable mailbox of a company: the owner's own one, or (owner null) a business one named
     * businessName that the given users share.
     */
    public JsonObject createMailbox(String address, String password, String companyId, JsonObject owner, String businessName, JsonObject... users) {
        JsonObject box = new JsonObject();
        box.addProperty("emailAddress", address);
        box.addProperty("password", password);
        box.addProperty("type", owner == null ? BUSINESS_MAILBOX : USER_MAILBOX);
        box.addProperty("status", 1);
        box.addProperty("quota", 50L * 1024 * 1024);
        box.addProperty("companyId", companyId);
        box.addProperty("ownerId", owner == null ? "" : owner.get("userId").getAsString());
        box.addProperty("businessName", businessName);
        JsonArray shared = new JsonArray();
        for (JsonObject user : users) shared.add(user.get("userId").getAsString());
        box.add("users", shared);
        mailboxes.put(address, box);
        return box;
    }
}
