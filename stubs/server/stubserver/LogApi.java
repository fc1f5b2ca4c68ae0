/*
 * The backend stand-in's log service (ms-log/ml/v1/add): keeps each log entry the app posts, with
 * the logged record (rspResult) read out of it, and answers with the log service's own success
 * code, 200.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.mockwebserver.MockResponse;

public class LogApi {
    LogApi(StubServer server) {
        Store store = server.store;
        server.register("ms-log/ml/v1/add", call -> {
            JsonObject entry = JsonParser.parseString(call.required("data")).getAsJsonObject();
            entry.addProperty("appChannelId", call.str("appChannelId"));
            entry.add("record", JsonParser.parseString(entry.get("rspResult").getAsString()));
            store.logs.add(entry);
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody("{\"code\":200,\"message\":\"success\"}");
        });
    }
}
