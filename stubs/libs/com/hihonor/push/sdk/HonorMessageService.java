// Stand-in for the Honor push SDK message service (com.hihonor.push.sdk.HonorMessageService): a plain
// Service base class. HonorPushClient starts it with ACTION_NEW_TOKEN and the token in EXTRA_TOKEN;
// the app's subclass must be declared in the manifest with an intent-filter for that action.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HonorMessageService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.hihonor.push.sdk.stub.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra(EXTRA_TOKEN));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String pushToken) {
    }

    public void onMessageReceived(HonorPushDataMsg message) {
    }
}
