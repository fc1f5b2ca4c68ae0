/*
 * The backend stand-in's common calls: uploads (served back under files/), published texts and the
 * newest app version.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.StubServer.ApiError;

public class CommonApi {
    CommonApi(StubServer server) {
        Store store = server.store;
        server.register("common/attachment", call -> {
            JsonArray list = new JsonArray();
            JsonObject first = null;
            for (Object[] file : call.files()) {
                String name = (String) file[0];
                String id = store.newId() + name.substring(Math.max(0, name.lastIndexOf('.')));
                store.files.put(id, (byte[]) file[1]);
                JsonObject item = new JsonObject();
                item.addProperty("url", store.baseUrl + "files/" + id);
                item.addProperty("name", name);
                item.addProperty("originName", name);
                item.addProperty("size", ((byte[]) file[1]).length);
                list.add(item);
                if (first == null) first = item.deepCopy();
            }
            if (first == null) throw new ApiError(40000, "没有上传文件");
            first.add("list", list.deepCopy());
            return first;
        });
        server.register("common/getSystemConstant", call -> {
            String text = store.constants.get(call.required("param"));
            if (text == null) throw new ApiError(40400, "没有该内容");
            return text;
        });
        server.register("common/checkAppVersion", call -> store.latestVersion);
    }
}
