/*
 * The backend stand-in's in-memory state: accounts, SMS codes, tokens, companies, uploaded files and
 * the texts and versions it publishes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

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
    /** userId → the system notices sent to that user, newest last. */
    public final Map<String, JsonArray> systemMessages = new ConcurrentHashMap<>();
    /** applyId → a request to join a company: companyId, userId, realName, status (0 open, 1 agreed, 2 refused). */
    public final Map<String, JsonObject> applications = new ConcurrentHashMap<>();
    /** userId → the user's real-name authentication requests, newest first. */
    public final Map<String, JsonArray> authentications = new ConcurrentHashMap<>();
    /** phone → company invitations waiting for that phone's account to be registered. */
    public final Map<String, JsonArray> phoneInvites = new ConcurrentHashMap<>();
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
     * notice is about), operate (0 open, 2 agreed, 3 refused) and the action's extraContent.
     */
    public JsonObject addSystemMessage(String userId, String action, String targetId, JsonObject extra) {
        JsonObject message = new JsonObject();
        message.addProperty("systemMessageId", newId());
        message.addProperty("targetId", targetId);
        message.addProperty("action", action);
        message.addProperty("operate", 0);
        message.addProperty("isRead", 0);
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
}
