/*
 * The backend stand-in's document calls (document/*): the folders and files of the user's current
 * company that the user may see, and the state of one document (deleted or not).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.ApiError;

public class DocumentApi {
    private final Store store;

    DocumentApi(StubServer server) {
        store = server.store;
        server.register("document/getDocumentListByVisibility", this::list);
        server.register("document/getDocumentInfo", call -> {
            JsonObject user = call.user();
            JsonObject doc = store.documents.get(call.integer("documentId", 0));
            if (doc == null || !visible(doc, user)) throw new ApiError(40400, "文档不存在");
            return shown(doc);
        });
    }

    /** One page of the live documents directly under parentId whose title holds the search text. */
    private Object list(Call call) {
        JsonObject user = call.user();
        int parentId = call.integer("parentId", 0);
        String title = call.str("title");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject doc : store.documents.values()) {
            if (doc.get("parentId").getAsInt() != parentId || doc.get("isDelete").getAsInt() == 1) continue;
            if (!visible(doc, user)) continue;
            if (title != null && !doc.get("title").getAsString().contains(title)) continue;
            found.add(doc);
        }
        found.sort((a, b) -> a.get("id").getAsInt() - b.get("id").getAsInt());
        long pageCount = Math.max(1, call.integer("pageCount", 20));
        long from = Math.max(0, (call.integer("page", 1) - 1) * pageCount);
        JsonArray page = new JsonArray();
        for (long i = from; i < found.size() && i < from + pageCount; i++) page.add(shown(found.get((int) i)));
        JsonObject data = new JsonObject();
        data.add("dataList", page);
        data.addProperty("dataCount", found.size());
        return data;
    }

    /** In the user's current company, and the user is among those it is shown to (or it is shown to all). */
    private boolean visible(JsonObject doc, JsonObject user) {
        JsonObject company = store.currentCompany(user);
        if (company == null || !company.get("companyId").equals(doc.get("companyId"))) return false;
        JsonArray to = doc.getAsJsonArray("visibleTo");
        if (to.size() == 0) return true;
        for (JsonElement id : to) {
            if (id.equals(user.get("userId"))) return true;
        }
        return false;
    }

    private JsonObject shown(JsonObject doc) {
        JsonObject copy = doc.deepCopy();
        copy.remove("visibleTo");
        return copy;
    }
}
