// Stand-in for the Meizu push SDK entry point (com.meizu.cloud.pushsdk.PushManager): no Meizu service
// is reached. register issues a push id locally (app id and a random UUID) and broadcasts it to the
// app's MzPushMessageReceiver, as the real service reports registration asynchronously.
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {
    public static void register(Context context, String appId, String appKey) {
        Intent intent = new Intent(MzPushMessageReceiver.ACTION_REGISTER_STATUS)
                .setPackage(context.getPackageName())
                .putExtra(MzPushMessageReceiver.EXTRA_PUSH_ID, appId + ":" + UUID.randomUUID());
        context.sendBroadcast(intent);
    }
}
