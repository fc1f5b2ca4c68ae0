// Stand-in for the OPPO (HeyTap) push SDK entry point (com.heytap.msp.push.HeytapPushManager): no
// HeyTap service is reached. register issues a register id locally (app key and a random UUID) and
// reports it through ICallBackResultService.onRegister with code 0; pause and resume have nothing to switch.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_NOT_INITIALIZED = -1;

    private static boolean initialized;

    public static void init(Context context, boolean debugMode) {
        initialized = true;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        String packageName = context.getPackageName();
        if (!initialized) {
            callback.onError(CODE_NOT_INITIALIZED, "init has not been called", packageName, null);
        } else {
            callback.onRegister(CODE_SUCCESS, appKey + ":" + UUID.randomUUID(), packageName, null);
        }
    }

    /**
     * Does nothing here; the HeyTap SDK stops push messages until resumePush.
     */
    public static void pausePush() {
    }

    public static void resumePush() {
    }
}
