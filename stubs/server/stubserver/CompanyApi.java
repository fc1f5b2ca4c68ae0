/*
 * The backend stand-in's company calls (company/*): creating a company, finding one by name,
 * requests to join that reach the company's admin, invitations that reach the invited user, the
 * admin's answer, leaving, and the template of the authorisation letter a binding request needs.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import stubserver.StubServer.ApiError;

public class CompanyApi {
    private final Store store;
    private final StubServer server;

    CompanyApi(StubServer server) {
        this.server = server;
        store = server.store;
        server.register("company/addCompany", this::addCompany);
        server.register("company/getCompanyList", this::companyList);
        server.register("company/applyCompany", this::apply);
        server.register("company/agreeJoinCompany", call -> answer(call, true));
        server.register("company/refuseJoinCompany", call -> answer(call, false));
        server.register("company/inviteCompany", this::invite);
        server.register("ErpCompany/inviteJoinCompanyPhoneUser", this::invitePhones);
        server.register("company/leaveCompany", this::leave);
        // The letter of authorisation's template (a plain text stand-in for the document).
        server.register("static/template/" + okhttp3.HttpUrl.get("http://h/经办人授权委托书4.0.docx").encodedPath().substring(1),
                call -> new MockResponse().setBody(new Buffer().writeString(
                        "经办人授权委托书\n\n兹委托____（身份证号____）为我单位经办人，办理企业绑定事宜。\n\n单位（盖章）：\n日期：\n",
                        StandardCharsets.UTF_8)));
    }

    private JsonObject company(Call call) {
        JsonObject company = store.companies.get(call.required("companyId"));
        if (company == null) throw new ApiError(40400, "企业不存在");
        return company;
    }

    private static boolean isMember(JsonObject company, JsonObject user) {
        return company.getAsJsonArray("members").contains(user.get("userId"));
    }

    private Object addCompany(Call call) {
        JsonObject user = call.user();
        String name = call.required("companyName");
        for (JsonObject company : store.companies.values()) {
            if (name.equals(company.get("companyName").getAsString())) {
                throw new ApiError(40017, "该企业信息已存在，请进行查询");
            }
        }
        JsonObject company = store.createCompany(name, user);
        for (String key : new String[]{"companyType", "profession", "personnelScale", "area"}) {
            company.addProperty(key, call.str(key));
        }
        JsonObject data = new JsonObject();
        data.addProperty("companyId", company.get("companyId").getAsString());
        data.addProperty("token", call.user().get("token").getAsString());
        return data;
    }

    /** Companies whose name holds the text, an exact match first. */
    private Object companyList(Call call) {
        call.user();
        String name = call.required("companyName").trim();
        JsonArray list = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonObject company : store.companies.values()) {
            String companyName = company.get("companyName").getAsString();
            if (!companyName.contains(name)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("companyId", company.get("companyId").getAsString());
            item.addProperty("companyName", companyName);
            (companyName.equals(name) ? list : others).add(item);
        }
        list.addAll(others);
        return list;
    }

    /** A request to join: it waits for the admin, who gets a notice of it. */
    private Object apply(Call call) {
        JsonObject user = call.user();
        JsonObject company = company(call);
        if (isMember(company, user)) throw new ApiError(40323, "您已加入该企业");
        JsonObject application = new JsonObject();
        String applyId = store.newId();
        application.addProperty("applyId", applyId);
        application.addProperty("companyId", company.get("companyId").getAsString());
        application.addProperty("userId", user.get("userId").getAsString());
        application.addProperty("status", 0);
        store.applications.put(applyId, application);

        JsonObject extra = new JsonObject();
        extra.addProperty("companyId", company.get("companyId").getAsString());
        extra.addProperty("companyName", company.get("companyName").getAsString());
        extra.addProperty("userId", user.get("userId").getAsString());
        extra.addProperty("realName", call.str("realName"));
        extra.addProperty("additionText", call.str("additionText"));
        extra.addProperty("additionUrl", call.str("additionUrl"));
        extra.addProperty("applySource", call.str("applySource"));
        JsonObject notice = server.im.notify(company.get("adminId").getAsString(), "applyCompany", applyId, null, extra);
        application.addProperty("systemMessageId", notice.get("systemMessageId").getAsString());
        application.add("notice", notice);
        return null;
    }

    /** The admin agrees (the applicant becomes a member) or refuses; a request is answered once. */
    private Object answer(Call call, boolean agree) {
        JsonObject admin = call.user();
        JsonObject company = company(call);
        if (!admin.get("userId").getAsString().equals(company.get("adminId").getAsString())) {
            throw new ApiError(40300, "只有企业管理员可以处理申请");
        }
        JsonObject application = store.applications.get(call.required("applyId"));
        if (application == null || !application.get("companyId").equals(company.get("companyId"))) {
            throw new ApiError(40400, "申请不存在");
        }
        if (application.get("status").getAsInt() != 0) throw new ApiError(40323, "该申请已处理");
        JsonObject applicant = store.users.get(application.get("userId").getAsString());
        application.addProperty("status", agree ? 1 : 2);
        application.getAsJsonObject("notice").addProperty("operate", agree ? 2 : 3);
        if (agree) store.addMember(company, applicant, 0);
        return null;
    }

    private JsonObject inviteNotice(Call call, JsonObject company, JsonObject inviter) {
        JsonObject extra = new JsonObject();
        extra.addProperty("companyId", company.get("companyId").getAsString());
        extra.addProperty("companyName", company.get("companyName").getAsString());
        extra.addProperty("userId", inviter.get("userId").getAsString());
        extra.addProperty("realName", inviter.get("realName").getAsString());
        String text = call.str("additionText");
        extra.addProperty("additionText", text != null ? text
                : inviter.get("realName").getAsString() + "邀请您加入" + company.get("companyName").getAsString());
        String source = call.str("applySource");
        extra.addProperty("applySource", source != null ? source : "由好友" + inviter.get("realName").getAsString() + "邀请");
        return extra;
    }

    private JsonObject memberOf(Call call) {
        JsonObject company = company(call);
        if (!isMember(company, call.user())) throw new ApiError(40300, "您不是该企业的成员");
        return company;
    }

    /** An invitation reaches the invited user as a notice; joining still goes through the admin. */
    private Object invite(Call call) {
        JsonObject company = memberOf(call);
        String username = call.required("username");
        JsonObject invited = null;
        for (JsonObject user : store.users.values()) {
            if (username.equals(user.get("username").getAsString())) invited = user;
        }
        if (invited == null) throw new ApiError(40400, "用户不存在");
        if (isMember(company, invited)) throw new ApiError(40323, "该用户已加入企业");
        server.im.notify(invited.get("userId").getAsString(), "inviteCompany",
                company.get("companyId").getAsString(), null, inviteNotice(call, company, call.user()));
        return new JsonArray();
    }

    /** Invitations by phone: an account gets the notice now, a phone without one when it registers. */
    private Object invitePhones(Call call) {
        JsonObject company = memberOf(call);
        JsonElement rows = call.body.get("phoneUserList");
        if (rows == null || !rows.isJsonArray() || rows.getAsJsonArray().isEmpty()) {
            throw new ApiError(40000, "缺少参数phoneUserList");
        }
        JsonObject extra = inviteNotice(call, company, call.user());
        for (JsonElement row : rows.getAsJsonArray()) {
            String phone = row.getAsJsonObject().get("phone").getAsString();
            JsonObject invited = store.userByPhone(phone);
            if (invited == null) {
                store.phoneInvites.computeIfAbsent(phone, p -> new JsonArray()).add(extra);
            } else if (!isMember(company, invited)) {
                server.im.notify(invited.get("userId").getAsString(), "inviteCompany",
                        company.get("companyId").getAsString(), null, extra);
            }
        }
        return null;
    }

    /** A member leaves; the admin has to hand the company over first. */
    private Object leave(Call call) {
        JsonObject user = call.user();
        JsonObject company = memberOf(call);
        if (user.get("userId").getAsString().equals(company.get("adminId").getAsString())) {
            throw new ApiError(40335, "您是该企业的管理员，请先转让管理员后再退出");
        }
        store.removeMember(company, user);
        return user;
    }
}
