/*
 * The backend stand-in's in-memory state: accounts, SMS codes, tokens, companies, uploaded files and
 * the texts and versions it publishes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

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
    public final Map<String, String> constants = new LinkedHashMap<>();
    /** What common/checkAppVersion answers: the newest version the server offers. */
    public JsonObject latestVersion = new JsonObject();

    public Store() {
        constants.put("userPrivacyPolicy", "# 用户隐私权及保护政策\n\n我们只在提供服务所必需的范围内收集和使用您的个人信息。");
        latestVersion.addProperty("versionCode", "1.0.0");
        latestVersion.addProperty("updateLevel", 0);
    }

    public String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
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
        String userId = newId();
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
}
