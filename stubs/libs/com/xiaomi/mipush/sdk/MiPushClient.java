// Stand-in for the Xiaomi push SDK client (com.xiaomi.mipush.sdk.MiPushClient): no Xiaomi service is
// reached. registerPush issues a reg id locally (app id and a random UUID) and keeps it; the app reads
// it nowhere (it has no Xiaomi receiver). Enabling and disabling have nothing to switch.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.UUID;

public class MiPushClient {
    private static volatile String regId;

    public static void registerPush(Context context, String appId, String appKey) {
        regId = appId + ":" + UUID.randomUUID();
    }

    public static void enablePush(Context context) {
    }

    public static void disablePush(Context context) {
    }
}
