/*
 * Thin wrappers over ARouter that build a postcard for a route path, attach extras under fixed key
 * names, and navigate. The target screen must read the same key names and types used here, or it
 * gets defaults.
 */
package com.pelvelix.arouter;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.ArrayList;

public class RouteUtils {

    public static void gotoNextActivity(String url) {
        ARouter.getInstance().build(url)
                .navigation();
    }

    /**
     * The whole Bundle is attached as a single extra under "key", not merged into the target's
     * extras.
     */
    public static void gotoNextActivity(String url, Bundle bundle) {
        ARouter.getInstance().build(url)
                .withBundle("key", bundle)
                .navigation();
    }

    public static void gotoNextActivity(String url, String key) {
        ARouter.getInstance().build(url)
                .withString("key", key)
                .navigation();
    }

    /**
     * Two strings travel under "fkey" and "skey", so the receiver tells them apart by key name.
     */
    public static void gotoNextActivity(String url, String fkey, String skey) {
        ARouter.getInstance().build(url)
                .withString("fkey", fkey)
                .withString("skey", skey)
                .navigation();
    }

    public static void gotoNextActivity(String url, boolean bkey, String skey) {
        ARouter.getInstance().build(url)
                .withBoolean("bkey", bkey)
                .withString("skey", skey)
                .navigation();
    }

    /**
     * The Integer is unboxed for withInt, so a null key throws before navigation. A plain int
     * argument such as 5 also resolves to this overload, because Integer is more specific than
     * Serializable.
     */
    public static void gotoNextActivity(String url, Integer key) {
        ARouter.getInstance().build(url)
                .withInt("key", key)
                .navigation();
    }

    /**
     * Unboxed like the Integer overload, so key must not be null.
     */
    public static void gotoNextActivity(String url, Boolean key) {
        ARouter.getInstance().build(url)
                .withBoolean("key", key)
                .navigation();
    }

    /**
     * Same as the single Serializable overload, plus a flag under "bkey".
     */
    public static void gotoNextActivity(String url, Serializable key, boolean flags) {
        ARouter.getInstance().build(url)
                .withSerializable("key", key)
                .withBoolean("bkey",flags)
                .navigation();
    }

    public static void gotoNextActivity(String url, Serializable key) {
        ARouter.getInstance().build(url)
                .withSerializable("key", key)
                .navigation();
    }

    /**
     * The second int goes under "type", not under a "key2" name.
     */
    public static void gotoNextActivity(String url, int key, int key2) {
        ARouter.getInstance().build(url)
                .withInt("key", key)
                .withInt("type", key2)
                .navigation();
    }

    public static void gotoNextActivity(String url, ArrayList<String> key) {
        ARouter.getInstance().build(url)
                .withStringArrayList("key", key)
                .navigation();
    }

    /**
     * Key names "bkey", "skey" and "ikey" are shared with the next overload, which adds "pkey".
     */
    public static void gotoNextActivity(String url, boolean key, String skey, int i) {
        ARouter.getInstance().build(url)
                .withBoolean("bkey", key)
                .withString("skey", skey)
                .withInt("ikey", i)
                .navigation();
    }

    public static void gotoNextActivity(String url, boolean key, String skey, int key2, int pkey) {
        ARouter.getInstance().build(url)
                .withBoolean("bkey", key)
                .withString("skey", skey)
                .withInt("ikey", key2)
                .withInt("pkey", pkey)
                .navigation();
    }

    /**
     * Extras are keyed by role, not by parameter order: key is stored as "bean", key3 as "list",
     * and key2 as the int "index".
     */
    public static void gotoNextActivity(String url, String key, int key2, String key3) {
        ARouter.getInstance().build(url)
                .withString("bean", key)
                .withString("list", key3)
                .withInt("index", key2)
                .navigation();
    }

    /**
     * The route is given as bizUrl, and the page address travels as the "url" extra beside
     * "title".
     */
    public static void gotoWebViewActivity(String bizUrl, String name, String url) {
        ARouter.getInstance().build(bizUrl)
                .withString("title", name)
                .withString("url", url)
                .navigation();
    }

    /**
     * Navigating with an Activity and requestCode makes ARouter start the target for a result. The
     * result comes back to that activity's onActivityResult with the same requestCode.
     */
    public static void gotoNextActivity(Activity activityContext, String url, int requestCode, boolean b) {
        ARouter.getInstance().build(url)
                .withBoolean("bkey", b)
                .navigation(activityContext, requestCode);
    }

}
