/*
 * Forwards push lifecycle calls to the Xiaomi client: register passes the stored ID and key to
 * registerPush, and onPause and onResume disable and re-enable push.
 */
package com.pelvelix.push.system.miui;

import android.content.Context;
import android.util.Log;

import com.pelvelix.push.constraint.IPushManager;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 小米推送
 */
public class MiuiPushManager implements IPushManager {

    /**
     * PushService builds this class only when both the ID and the key are non-empty.
     */
    private String APP_ID;
    private String APP_KEY;
    public MiuiPushManager(String APP_ID,String APP_KEY){
        this.APP_ID = APP_ID;
        this.APP_KEY = APP_KEY;
    }
    @Override
    public void register(Context context) {
        Log.i("testpush","MiuiPushManager.register>>>>>>>");
        MiPushClient.registerPush(context, APP_ID, APP_KEY);
    }

    @Override
    public void onPause(Context context) {
        MiPushClient.disablePush(context);
    }

    @Override
    public void onResume(Context context) {
        MiPushClient.enablePush(context);
    }
}
