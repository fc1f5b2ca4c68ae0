/*
 * Holds one app-wide push entry point. setPushService builds it from a Builder, whose settings
 * pick a single vendor manager by testing the device ROM in a fixed order and checking that
 * vendor's credentials. getPushToken then starts registration through that manager, and vendor
 * receivers read getLocalCallback to report tokens. getInstance returns null until setPushService
 * has run.
 */
package com.pelvelix.push.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pelvelix.push.constraint.IPushManager;
import com.pelvelix.push.constraint.PushInterface;
import com.pelvelix.push.system.coloros.OppoPushManager;
import com.pelvelix.push.system.emui.EmuiPushManager;
import com.pelvelix.push.system.honor.HonorPushManager;
import com.pelvelix.push.system.meizu.MeizuPushManager;
import com.pelvelix.push.system.miui.MiuiPushManager;
import com.pelvelix.push.system.vivo.VivoPushManager;
import com.pelvelix.utils.RomUtils;

/**
 * 为调用层提供的初始化及方法
 */
public class PushService {
    // 静态单例
    private static PushService instance;


    public static PushService getInstance() {
        return instance;
    }

    private IPushManager pushManager;
    private PushInterface localCallback;

    /**
     * The first matching branch wins. Huawei, Xiaomi, Meizu and Oppo also need non-empty
     * credentials, while vivo and Honor need none. For example, if only the Xiaomi check holds and
     * the Xiaomi key is empty, no branch matches and pushManager stays null.
     */
    private PushService(Builder builder) {
        if (RomUtils.isHuawei() && !TextUtils.isEmpty(builder.emuiAppId)) {
            pushManager = new EmuiPushManager(builder.emuiAppId);
        } else if (RomUtils.isXiaomi() && !TextUtils.isEmpty(builder.miuiAppId) && !TextUtils.isEmpty(builder.miuiAppKey)) {
            pushManager = new MiuiPushManager(builder.miuiAppId, builder.miuiAppKey);
        } else if (RomUtils.isMeizu() && !TextUtils.isEmpty(builder.flymeAppId) && !TextUtils.isEmpty(builder.flymeAppKey)) {
            pushManager = new MeizuPushManager(builder.flymeAppId, builder.flymeAppKey);
        } else if (RomUtils.isVivo()) {
            pushManager = new VivoPushManager();
        } else if (RomUtils.isOppo() && !TextUtils.isEmpty(builder.oppoAppKey) && !TextUtils.isEmpty(builder.oppoAppSecret)) {
            pushManager = new OppoPushManager(builder.oppoAppSecret, builder.oppoAppKey);
        } else if (RomUtils.isHonor()) {
            pushManager = new HonorPushManager();
        }
        // The callback is kept only when a manager was chosen, so on unmatched devices
        // getLocalCallback returns null even if setCallback was used.
        if (pushManager != null && builder != null && builder.pushInterface != null) {
            this.localCallback = builder.pushInterface;
        }
    }

    /**
     * Does nothing when no manager was chosen or the context is null. No token is returned here;
     * the vivo path delivers it through the callback.
     */
    public void getPushToken(Context context) {
        if (pushManager != null && context != null) {
            pushManager.register(context);
        }
    }

    public PushInterface getLocalCallback() {
        return localCallback;
    }

    /**
     * A null builder keeps any existing instance, while each non-null call replaces it with a
     * newly built one.
     */
    public static void setPushService(Builder builder) {
        if (builder != null)
            instance = new PushService(builder);
    }

    public static class Builder {
        private String emuiAppId;
        private String miuiAppId;
        private String miuiAppKey;
        private String flymeAppId;
        private String flymeAppKey;
        private String oppoAppSecret;
        private String oppoAppKey;
        private PushInterface pushInterface;

        public Builder setEmuiAppId(String emuiAppId) {
            this.emuiAppId = emuiAppId;
            return this;
        }

        public Builder setMiuiPush(String miuiAppId, String miuiAppKey) {
            this.miuiAppId = miuiAppId;
            this.miuiAppKey = miuiAppKey;
            return this;
        }

        public Builder setFlymePush(String flymeAppId, String flymeAppKey) {
            this.flymeAppId = flymeAppId;
            this.flymeAppKey = flymeAppKey;
            return this;
        }

        /**
         * Takes the key first and the secret second, the reverse of the OppoPushManager
         * constructor order.
         */
        public Builder setOppoPush(String oppoAppKey, String oppoAppSecret) {
            this.oppoAppKey = oppoAppKey;
            this.oppoAppSecret = oppoAppSecret;
            return this;
        }

        public Builder setCallback(PushInterface pushInterface) {
            this.pushInterface = pushInterface;
            return this;
        }
    }
}
