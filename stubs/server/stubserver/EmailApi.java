/*
 * The backend stand-in's e-mail calls: the company mailboxes it holds (a user's own ones and the
 * business ones shared with users), their status and capacity (what the mailbox takes on the mail
 * server), and the address book of the mailboxes of the user's companies.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubserver.StubServer.ApiError;

public class EmailApi {
    EmailApi(StubServer server) {
        Store store = server.store;
        server.register("email/getMailboxStatus", call -> {
            call.user();
            JsonArray list = new JsonArray();
            JsonElement asked = call.body.get("emailAddressList");
            if (asked == null || !asked.isJsonArray()) throw new ApiError(40000, "缺少参数emailAddressList");
            for (JsonElement address : asked.getAsJsonArray()) {
                JsonObject box = store.mailboxes.get(address.getAsString());
                if (box == null) continue;
                JsonObject item = person(store, box);
                item.addProperty("emailAddress", box.get("emailAddress").getAsString());
                item.addProperty("type", box.get("type").getAsInt());
                item.addProperty("status", box.get("status").getAsInt());
                list.add(item);
            }
            return list;
        });
        server.register("email/getMailboxInfo", call -> {
            call.user();
            JsonObject box = store.mailboxes.get(call.required("emailAddress"));
            if (box == null) throw new ApiError(40400, "邮箱不存在");
            long used = server.mail.usedBytes(box.get("emailAddress").getAsString());
            long quota = box.get("quota").getAsLong();
            JsonObject info = new JsonObject();
            info.addProperty("emailAddress", box.get("emailAddress").getAsString());
            info.addProperty("used", size(used));
            info.addProperty("quota", size(quota));
            info.addProperty("ratio", (used * 100 / quota) + "%");
            return info;
        });
        server.register("email/getBusinessEmailListByUser", call -> accounts(store, call.userId(), true));
        server.register("email/getMailboxListByUser", call -> accounts(store, call.userId(), false));
        server.register("email/getContactsList", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement entry : call.user().getAsJsonArray("companyList")) {
                String companyId = entry.getAsJsonObject().get("companyId").getAsString();
                JsonArray business = new JsonArray();
                JsonArray employees = new JsonArray();
                for (JsonObject box : store.mailboxes.values()) {
                    if (!companyId.equals(box.get("companyId").getAsString()) || box.get("status").getAsInt() != 1) continue;
                    JsonObject item = new JsonObject();
                    if (box.get("type").getAsInt() == Store.BUSINESS_MAILBOX) {
                        item.addProperty("emailAddress", box.get("emailAddress").getAsString());
                        item.addProperty("businessName", box.get("businessName").getAsString());
                        business.add(item);
                    } else {
                        item = person(store, box);
                        item.addProperty("companyEmail", box.get("emailAddress").getAsString());
                        employees.add(item);
                    }
                }
                JsonObject mailboxList = new JsonObject();
                mailboxList.add("businessMailboxList", business);
                mailboxList.add("employeeMailboxList", employees);
                mailboxList.add("groupMailboxList", new JsonArray());
                JsonObject company = new JsonObject();
                company.addProperty("companyId", companyId);
                company.addProperty("companyName", entry.getAsJsonObject().get("companyName").getAsString());
                company.add("mailboxList", mailboxList);
                list.add(company);
            }
            return list;
        });
    }

    /** The usable mailboxes of a user: own and shared business ones, or the business ones alone. */
    private static JsonArray accounts(Store store, String userId, boolean businessOnly) {
        JsonArray list = new JsonArray();
        for (JsonObject box : store.mailboxes.values()) {
            boolean business = box.get("type").getAsInt() == Store.BUSINESS_MAILBOX;
            boolean mine = business ? box.getAsJsonArray("users").toString().contains("\"" + userId + "\"")
                    : userId.equals(box.get("ownerId").getAsString());
            if (!mine || (businessOnly && !business) || box.get("status").getAsInt() != 1) continue;
            JsonObject item = new JsonObject();
            item.addProperty("businessName", box.get("businessName").getAsString());
            item.addProperty("emailAddress", box.get("emailAddress").getAsString());
            item.addProperty("password", box.get("password").getAsString());
            list.add(item);
        }
        return list;
    }

    /** The names of the mailbox's owner. */
    private static JsonObject person(Store store, JsonObject box) {
        JsonObject owner = store.users.get(box.get("ownerId").getAsString());
        JsonObject item = new JsonObject();
        item.addProperty("username", owner == null ? "" : owner.get("username").getAsString());
        item.addProperty("stageName", owner == null ? "" : owner.get("nickname").getAsString());
        item.addProperty("realName", owner == null ? "" : owner.get("realName").getAsString());
        item.addProperty("avatar", owner == null ? "" : owner.get("avatar").getAsString());
        return item;
    }

    private static String size(long bytes) {
        return bytes < 1024 * 1024 ? String.format("%.1fKB", bytes / 1024.0) : String.format("%.1fMB", bytes / 1048576.0);
    }
}
