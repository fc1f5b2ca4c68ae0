/*
 * Parses a JSON page definition into a PageBean with Gson, and returns null for null or empty
 * input.
 */
package cn.pelvelix.lowcode.utils;

import android.text.TextUtils;

import cn.pelvelix.comeasy.bean.PageBean;

import com.google.gson.Gson;

public class DataParseUtil {
    public static PageBean parsePageDataWith(String controls) {
        if (!TextUtils.isEmpty(controls)) {
            return new Gson().fromJson(controls, PageBean.class);
        }
        return null;
    }
}
