/*
 * The backend stand-in's OA article calls (article/*): the articles a company published, newest
 * first, searched by title; reading one counts a view.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer.ApiError;

public class ArticleApi {
    private final Store store;

    ArticleApi(StubServer server) {
        store = server.store;
        server.register("article/getList", this::list);
        server.register("article/getInfo", this::info);
    }

    private String companyId(Call call) {
        JsonObject company = store.currentCompany(call.user());
        if (company == null) throw new ApiError(40300, "请先加入企业");
        return company.get("companyId").getAsString();
    }

    private Object list(Call call) {
        String companyId = companyId(call);
        String title = call.str("title") == null ? "" : call.str("title").trim();
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject article : store.articles.values()) {
                if (article.get("companyId").getAsString().equals(companyId)
                        && article.get("title").getAsString().contains(title)) {
                    found.add(article);
                }
            }
        }
        Collections.reverse(found);
        int page = Math.max(1, call.integer("page", 1));
        int count = call.integer("pageCount", 20);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * count; i < found.size() && i < page * count; i++) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "department", "viewTimes", "updateTime"}) {
                row.add(key, found.get(i).get(key));
            }
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", rows);
        data.addProperty("dataCount", found.size());
        return data;
    }

    private Object info(Call call) {
        String companyId = companyId(call);
        synchronized (store) {
            JsonObject article = store.articles.get(call.required("id"));
            if (article == null || !article.get("companyId").getAsString().equals(companyId)) {
                throw new ApiError(40400, "发文不存在");
            }
            article.addProperty("viewTimes", article.get("viewTimes").getAsInt() + 1);
            return article.deepCopy();
        }
    }
}
