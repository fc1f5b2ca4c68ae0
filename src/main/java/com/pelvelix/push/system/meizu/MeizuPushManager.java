/*
 * Adapts the Meizu push SDK to IPushManager. register only passes the stored app id and key to
 * PushManager and gets no id back directly. Pause and resume are empty.
 */
package com.pelvelix.push.system.meizu;

import android.content.Context;

import com.pelvelix.push.constraint.IPushManager;
import com.meizu.cloud.pushsdk.PushManager;

public class MeizuPushManager implements IPushManager {

    private String APP_ID;
    private String APP_KEY;

    public MeizuPushManager(String appId, String appKey) {
        APP_ID = appId;
        APP_KEY = appKey;
    }

    @Override
    public void register(Context context) {
        PushManager.register(context, APP_ID, APP_KEY);
    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public void onResume(Context context) {

    }
}
