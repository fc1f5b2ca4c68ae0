/*
 * The backend stand-in's real-name authentication calls: identity card pictures (AppUpload/image),
 * reading them (MsOcr/ocr) and the request checked by the real-name authority
 * (AppUser/authentication, AppUser/getAuthenticationList). The reader and the authority are
 * outside services; here the reader finds no text in a picture (the user types name and number)
 * and the authority checks the number's form and check digit (GB 11643).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer.ApiError;

public class AuthApi {
    private final Store store;

    AuthApi(StubServer server) {
        store = server.store;
        server.register("AppUpload/image", this::upload);
        server.register("MsOcr/ocr", call -> {
            call.user();
            uploaded(call.required("imageUrl"));
            return new JsonObject();
        });
        server.register("AppUser/authentication", this::authenticate);
        server.register("AppUser/getAuthenticationList", call ->
                store.authentications.getOrDefault(call.userId(), new JsonArray()));
    }

    private Object upload(Call call) {
        call.user();
        JsonArray list = new JsonArray();
        for (Object[] file : call.files()) {
            String name = (String) file[0];
            String id = store.newId() + name.substring(Math.max(0, name.lastIndexOf('.')));
            store.files.put(id, (byte[]) file[1]);
            JsonObject item = new JsonObject();
            item.addProperty("imageUrl", store.baseUrl + "files/" + id);
            list.add(item);
        }
        if (list.isEmpty()) throw new ApiError(40000, "没有上传图片");
        return list;
    }

    /** A picture this server holds. */
    private void uploaded(String url) {
        String prefix = store.baseUrl + "files/";
        if (!url.startsWith(prefix) || !store.files.containsKey(url.substring(prefix.length()))) {
            throw new ApiError(40000, "图片不存在，请重新上传");
        }
    }

    private Object authenticate(Call call) {
        String userId = call.userId();
        String realName = call.required("realName");
        String number = call.required("idCardNumber").toUpperCase();
        uploaded(call.required("idCardFront"));
        uploaded(call.required("idCardBack"));
        boolean valid = validNumber(number);
        JsonObject request = new JsonObject();
        request.addProperty("realName", realName);
        request.addProperty("idCardNumber", number);
        request.addProperty("idCardFront", call.str("idCardFront"));
        request.addProperty("idCardBack", call.str("idCardBack"));
        request.addProperty("idCardFrontThumb", "");
        request.addProperty("idCardBackThumb", "");
        request.addProperty("reason", valid ? "" : "身份证号码校验未通过");
        request.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // verifyStatus: 0 refused, 2 passed.
        request.addProperty("verifyStatus", valid ? 2 : 0);
        JsonArray list = store.authentications.computeIfAbsent(userId, id -> new JsonArray());
        JsonArray newest = new JsonArray();
        newest.add(request);
        newest.addAll(list);
        store.authentications.put(userId, newest);
        return null;
    }

    /** 17 digits and a check digit: the weighted sum of the digits mod 11 picks it from "10X98765432". */
    static boolean validNumber(String number) {
        if (!number.matches("\\d{17}[0-9X]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return "10X98765432".charAt(sum % 11) == number.charAt(17);
    }
}
