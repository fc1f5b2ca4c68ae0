/*
 * Holds a template's title, description and raw JSON component array. getComponents turns that
 * array into ComponentBean objects with Gson each time it is called. It has three outcomes: an
 * empty list when no array is set, a parsed list on success, or null if any element fails to
 * parse.
 */
package cn.pelvelix.comeasy.bean;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

public class PageBean {
    private String title; //模版名称：{tempName}
    private String desc; //模版简述：{ tempDesc}
    private JsonArray tempInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Each call builds a new Gson and a new list, and nothing is cached. Edits to the returned
     * beans are never written back to tempInfo.
     */
    public List<ComponentBean> getComponents() {
        try {
            if (tempInfo != null) {
                // 定义返回的组件集合
                List<ComponentBean> components = new ArrayList<>();
                Gson gson = new Gson();
                for (int i = 0; i < tempInfo.size(); i++) {
                    // Each element is turned back into JSON text and parsed on its own, in array
                    // order, so list indexes match array indexes.
                    ComponentBean componentBean = gson.fromJson(tempInfo.get(i).toString(), ComponentBean.class);
                    components.add(componentBean);
                }
                return components;
            } else {
                // A missing array gives an empty list, not null.
                return new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("test", "===解析模板异常====" + e.getMessage());
            // One bad element drops the whole result: callers get null, not a partial list, and
            // must check for it.
            return null;
        }
    }

    public JsonArray getTempInfo() {
        return tempInfo;
    }

    public void setTempInfo(JsonArray tempInfo) {
        this.tempInfo = tempInfo;
    }
}
