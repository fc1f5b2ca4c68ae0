/*
 * Stand-in for the app's backend, for tests and the start command: a small working server on
 * 127.0.0.1 (okhttp's MockWebServer) that keeps its state in memory and answers the app's API
 * calls with the response shape its beans parse: {"code": 20000, "message": ..., "data": ...}.
 * JSON bodies that the app encrypts (AesInterceptor) are read with the project's own AESUtil.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvelix.utils.AESUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StubServer {
    public static final int OK = 20000;

    /** Answers one API path; returns the "data" of a success, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A business error: the HTTP status stays 200 and the code tells the app what went wrong. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final Store store = new Store();
    /** The mail hosts (IMAP, SMTP, DNS) of the mailboxes the e-mail calls hold. */
    public final MailServer mail = new MailServer();
    public final ImApi im;
    public final String aesKey;
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final Gson gson = new Gson();

    public StubServer(String aesKey) {
        this.aesKey = aesKey;
        new UserApi(this);
        new CommonApi(this);
        new DocumentApi(this);
        new LogApi(this);
        new ApprovalApi(this);
        new ArticleApi(this);
        new WorkApi(this);
        new ContactsApi(this);
        new EmailApi(this);
        new ScheduleApi(this);
        new MemoApi(this);
        im = new ImApi(this);
        new CompanyApi(this);
        new AuthApi(this);
    }

    public void register(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public StubServer start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        store.baseUrl = url();
        mail.start();
        return this;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** How many requests have arrived so far. */
    public int requestCount() {
        return server.getRequestCount();
    }

    /** The API base, ending in "/". */
    public String url() {
        return server.url("/").toString();
    }

    public String webSocketUrl() {
        return url().replaceFirst("^http", "ws") + "im";
    }

    /**
     * Points the app's settings at this server (read by EasyApplication when it starts).
     */
    public void configureApp(String aesIv) {
        System.setProperty("easy.baseUrl", url());
        System.setProperty("easy.socketUrl", webSocketUrl());
        System.setProperty("easy.docsUrl", url() + "docs/");
        System.setProperty("easy.filesUrl", url() + "static/");
        System.setProperty("easy.logUrl", url() + "ms-log/ml/v1/add");
        System.setProperty("easy.aesKey", aesKey);
        System.setProperty("easy.aesIv", aesIv);
        mail.configureApp();
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().substring(1);
        try {
            if (path.startsWith("files/")) {
                byte[] bytes = store.files.get(path.substring("files/".length()));
                if (bytes == null) return new MockResponse().setResponseCode(404);
                return new MockResponse().setBody(new Buffer().write(bytes));
            }
            if (path.startsWith("docs/")) {
                return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                        .setBody("<html><body><h1>" + path.substring(5) + "</h1></body></html>");
            }
            Handler handler = handlers.get(path);
            if (handler == null) {
                return new MockResponse().setResponseCode(404);
            }
            Call call = new Call(this, request, path, readBody(request));
            Object data = handler.handle(call);
            if (data instanceof MockResponse) return (MockResponse) data;
            return json(OK, "成功", data);
        } catch (ApiError e) {
            return json(e.code, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            return json(50000, String.valueOf(e), null);
        }
    }

    private JsonObject readBody(RecordedRequest request) throws Exception {
        String contentType = request.getHeader("Content-Type");
        if (request.getBodySize() <= 0 || contentType == null || !contentType.startsWith("application/json")) {
            return new JsonObject();
        }
        String text = request.getBody().clone().readUtf8().trim();
        if (!text.startsWith("{")) {
            text = AESUtil.Decrypt(text, aesKey);
            if (text == null) throw new ApiError(40001, "请求数据无法解密");
        }
        JsonElement element = JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private MockResponse json(int code, String message, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        if (data != null) body.add("data", gson.toJsonTree(data));
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }
}
