/*
 * Adapts the HMS push SDK to IPushManager. register fetches a token for the stored app id on an IO
 * thread through ThreadUtils, keeping that request off the caller's thread. A non-empty token is
 * then forwarded to PushService's local callback, and the task's success, cancel and fail hooks do
 * nothing. Pause and resume turn HMS push off and on asynchronously and only log how the request
 * completed.
 */
package com.pelvelix.push.system.emui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelvelix.push.constraint.IPushManager;
import com.pelvelix.push.utils.PushService;
import com.pelvelix.utils.ThreadUtils;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;

public class EmuiPushManager implements IPushManager {

    private String appId;

    /**
     * The app id is kept for the token request in register.
     */
    public EmuiPushManager(String appId) {
        this.appId = appId;
    }

    @Override
    public void register(Context context) {
        ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }

            @Override
            public Boolean doInBackground() throws Throwable {
                // Starting from an empty string means that an ApiException leaves the token empty,
                // so the check below skips forwarding.
                String token = "";
                try {
                    token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                } catch (ApiException e) {
                    e.printStackTrace();
                }
                if (PushService.getInstance() != null && PushService.getInstance().getLocalCallback() != null && !TextUtils.isEmpty(token)) {
                    PushService.getInstance().getLocalCallback().onRegister(token);
                }
                // The Boolean result is always null and is never read, because onSuccess ignores
                // its argument.
                return null;
            }
        });
    }

    @Override
    public void onPause(Context context) {
        HmsMessaging.getInstance(context).turnOffPush().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    Log.e("testpush","turnOffPush Complete");
                } else {
                    Log.e("testpush", "turnOffPush failed: ret=" + task.getException().getMessage());
                }
            }
        });
    }

    @Override
    public void onResume(Context context) {
        // Mirrors onPause: turnOnPush re-enables delivery, and the listener only logs whether the
        // task succeeded.
        HmsMessaging.getInstance(context).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    Log.e("testpush","turnOffPush Complete");
                } else {
                    Log.e("testpush", "turnOffPush failed: ret=" + task.getException().getMessage());
                }
            }
        });
    }
}
