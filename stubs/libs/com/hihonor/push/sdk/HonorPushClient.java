// Stand-in for the Honor push SDK client (com.hihonor.push.sdk.HonorPushClient): no Honor service is
// reached. init with auto-init issues a token locally (package name and a random UUID, kept for the
// process) and hands it to the app's HonorMessageService; the notification switches complete at once.
package com.hihonor.push.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();

    private String token;

    private HonorPushClient() {
    }

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    /** The local stand-in needs no system service, so push is supported everywhere. */
    public boolean checkSupportHonorPush(Context context) {
        // Always true here; the Honor SDK answers false on devices without Honor push.
        return true;
    }

    public void init(Context context, boolean isAutoInit) {
        synchronized (this) {
            if (token == null) {
                token = context.getPackageName() + ":" + UUID.randomUUID();
            }
        }
        if (isAutoInit) {
            Intent intent = new Intent(HonorMessageService.ACTION_NEW_TOKEN)
                    .setPackage(context.getPackageName())
                    .putExtra(HonorMessageService.EXTRA_TOKEN, token);
            context.startService(intent);
        }
    }

    public void turnOnNotificationCenter(HonorPushCallback<Void> callback) {
        callback.onSuccess(null);
    }

    public void turnOffNotificationCenter(HonorPushCallback<Void> callback) {
        callback.onSuccess(null);
    }
}
