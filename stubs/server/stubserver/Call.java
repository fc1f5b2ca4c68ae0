/*
 * One request to the backend stand-in: its JSON parameters, its uploaded files and the user its
 * token belongs to.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

public class Call {
    public final StubServer server;
    public final RecordedRequest request;
    public final String path;
    public final JsonObject body;

    Call(StubServer server, RecordedRequest request, String path, JsonObject body) {
        this.server = server;
        this.request = request;
        this.path = path;
        this.body = body;
    }

    public String str(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public String required(String key) {
        String value = str(key);
        if (value == null || value.isEmpty()) throw new StubServer.ApiError(40000, "缺少参数" + key);
        return value;
    }

    public int integer(String key, int fallback) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? fallback : e.getAsInt();
    }

    /** The signed-in user: the token comes as a header, or as a body parameter on some calls. */
    public JsonObject user() {
        String token = request.getHeader("token");
        if (token == null || token.isEmpty()) token = str("token");
        JsonObject user = token == null ? null : server.store.userByToken(token);
        if (user == null) throw new StubServer.ApiError(40002, "登录已失效，请重新登录");
        return user;
    }

    public String userId() {
        return user().get("userId").getAsString();
    }

    /** The file parts of a multipart/form-data body, as (file name, bytes). */
    public List<Object[]> files() {
        List<Object[]> parts = new ArrayList<>();
        String type = request.getHeader("Content-Type");
        if (type == null || !type.contains("boundary=")) return parts;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] raw = request.getBody().clone().readByteArray();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int next = text.indexOf(boundary, at + boundary.length());
            if (next < 0) break;
            String part = text.substring(at + boundary.length(), next);
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0) {
                String headers = part.substring(0, headerEnd);
                int nameAt = headers.indexOf("filename=\"");
                if (nameAt >= 0) {
                    String name = new String(headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10))
                            .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    String content = part.substring(headerEnd + 4, part.length() - 2);
                    parts.add(new Object[]{name, content.getBytes(StandardCharsets.ISO_8859_1)});
                }
            }
            at = next;
        }
        return parts;
    }
}
