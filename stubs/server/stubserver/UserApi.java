/*
 * The backend stand-in's account calls (user/*): SMS codes, registration, login by password or
 * code, password reset and change, the user's own profile and the company they work in; and
 * complaints (MsAppeal/addAppeal).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.StubServer.ApiError;

public class UserApi {
    private final Store store;

    UserApi(StubServer server) {
        store = server.store;
        server.register("user/getSmsVerifyCode", this::smsCode);
        server.register("user/register", this::register);
        server.register("user/login", this::login);
        server.register("user/resetPassword", this::resetPassword);
        server.register("user/getUserInfo", this::userInfo);
        server.register("user/editMyInfo", this::editMyInfo);
        server.register("user/changeCompany", this::changeCompany);
        server.register("MsAppeal/addAppeal", this::appeal);
        server.register("user/logout", call -> {
            store.tokens.values().remove(call.userId());
            return null;
        });
    }

    private Object smsCode(Call call) {
        String phone = call.required("phone");
        if (call.integer("verifyExist", 0) == 1 && store.userByPhone(phone) != null) {
            throw new ApiError(40309, "该手机号已注册");
        }
        JsonObject data = new JsonObject();
        data.addProperty("verifyId", store.sendSms(phone, call.str("type")));
        return data;
    }

    private Object register(Call call) {
        String phone = call.required("phone");
        if (store.userByPhone(phone) != null) throw new ApiError(40309, "该手机号已注册");
        if (!store.checkSms(phone, call.str("verifyId"), call.str("verifyCode"))) {
            throw new ApiError(40375, "验证码错误");
        }
        return store.login(store.createUser(phone, call.str("password")));
    }

    private Object login(Call call) {
        String phone = call.required("phone");
        JsonObject user = store.userByPhone(phone);
        String code = call.str("verifyCode");
        if (code != null) {
            if (!store.checkSms(phone, call.str("verifyId"), code)) throw new ApiError(41008, "验证码错误");
            if (user == null) user = store.createUser(phone, null);
        } else {
            String password = call.required("password");
            if (user == null) throw new ApiError(41002, "该手机号未注册");
            if (!password.equals(store.passwords.get(user.get("userId").getAsString()))) {
                throw new ApiError(41001, "密码错误");
            }
        }
        return store.login(user);
    }

    /**
     * Forgotten password (phone + SMS code) or change of password (token + old password or code).
     */
    private Object resetPassword(Call call) {
        String phone = call.required("phone");
        JsonObject user = store.userByPhone(phone);
        if (user == null) throw new ApiError(41002, "该手机号未注册");
        String userId = user.get("userId").getAsString();
        String origin = call.str("originPassword");
        if (origin != null) {
            if (!origin.equals(store.passwords.get(userId))) throw new ApiError(41001, "原密码错误");
        } else if (!store.checkSms(phone, call.str("verifyId"), call.str("verifyCode"))) {
            throw new ApiError(41008, "验证码错误");
        }
        String password = call.required("password");
        String confirm = call.str("confirmPassword");
        if (confirm != null && !confirm.equals(password)) throw new ApiError(40000, "两次输入的密码不一致");
        store.passwords.put(userId, password);
        return null;
    }

    /** The signed-in user, or the user named by "userId" without their session token. */
    private Object userInfo(Call call) {
        JsonObject self = call.user();
        String userId = call.str("userId");
        if (userId == null || userId.equals(self.get("userId").getAsString())) return self;
        // Another user, as the caller sees them: no token, with the caller's remark.
        return store.seenBy(self, store.users.get(userId));
    }

    private Object editMyInfo(Call call) {
        JsonObject user = call.user();
        for (String key : call.body.keySet()) {
            if (key.equals("token") || key.equals("userId") || key.equals("phone") || key.equals("companyList")) continue;
            JsonElement value = call.body.get(key);
            user.add(key, value);
        }
        return user;
    }

    private Object changeCompany(Call call) {
        JsonObject user = call.user();
        if (!store.selectCompany(user, call.required("companyId"))) {
            throw new ApiError(40400, "您不是该企业的成员");
        }
        return user;
    }

    /** A complaint: who sends it, about whom (the chat's user or group), its text and pictures. */
    private Object appeal(Call call) {
        JsonObject appeal = new JsonObject();
        appeal.addProperty("userId", call.userId());
        appeal.addProperty("targetId", call.str("targetId"));
        appeal.addProperty("content", call.str("content"));
        appeal.add("images", call.body.has("images") ? call.body.get("images") : new com.google.gson.JsonArray());
        store.appeals.add(appeal);
        return null;
    }
}
