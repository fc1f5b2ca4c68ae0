/*
 * Adapts the Heytap push SDK to IPushManager. register initialises the SDK and then registers with
 * the stored key and secret, passing mPushCallback to receive results. The SDK reports the
 * registration id through that callback, which forwards it to PushService's local callback. Pause
 * and resume map directly to the SDK's static pausePush and resumePush.
 */
package com.pelvelix.push.system.coloros;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelvelix.push.constraint.IPushManager;
import com.pelvelix.push.utils.PushService;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

public class OppoPushManager implements IPushManager {

    private String APP_SECRET;
    private String APP_KEY;


    /**
     * Arguments arrive secret first and key second, but register passes them to the SDK as key
     * then secret.
     */
    public OppoPushManager(String AppSecret, String AppKey) {
        APP_SECRET = AppSecret;
        APP_KEY = AppKey;
    }

    @Override
    public void register(Context context) {
        // Initialisation uses the application context and must come before register, which depends
        // on it.
        HeytapPushManager.init(context.getApplicationContext(), false);
        HeytapPushManager.register(context, APP_KEY, APP_SECRET, mPushCallback);
    }

    @Override
    public void onPause(Context context) {
        HeytapPushManager.pausePush();
    }

    @Override
    public void onResume(Context context) {
        HeytapPushManager.resumePush();
    }

    private ICallBackResultService mPushCallback = new ICallBackResultService() {
        @Override
        public void onRegister(int i, String registerId, String s1, String s2) {
            // The id is forwarded only when it is non-empty and both the PushService singleton and
            // its local callback exist; the log line below runs either way.
            if (!TextUtils.isEmpty(registerId) && PushService.getInstance() != null && PushService.getInstance().getLocalCallback() != null) {
                PushService.getInstance().getLocalCallback().onRegister(registerId);
            }
            Log.i("testpush", "注册成功:registerId:" + registerId);
        }

        @Override
        public void onUnRegister(int i, String s, String s1) {

        }

        @Override
        public void onSetPushTime(int i, String s) {

        }

        @Override
        public void onGetPushStatus(int i, int i1) {

        }

        @Override
        public void onGetNotificationStatus(int i, int i1) {

        }

        @Override
        public void onError(int i, String s, String s1, String s2) {

        }
    };
}
