/*
 * Drives the vivo push client. register initializes it with privacy consent set and turns push on;
 * once the switch reports success, it fetches the registration ID and hands it to the PushService
 * callback. onPause and onResume turn the switch off and on, with listeners that ignore the
 * result.
 */
package com.pelvelix.push.system.vivo;

import android.content.Context;
import android.text.TextUtils;

import com.pelvelix.push.constraint.IPushManager;
import com.pelvelix.push.utils.PushService;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

/**
 * VIVO推送
 */
public class VivoPushManager implements IPushManager {

    @Override
    public void register(Context context) {
        // An initialization failure is only printed, and the turnOnPush call below still runs.
        try {
            PushClient.getInstance(context.getApplicationContext()).initialize(new PushConfig.Builder()
                    .agreePrivacyStatement(true)
                    .build());
        } catch (VivoPushException e) {
           e.printStackTrace();
        }
        PushClient.getInstance(context.getApplicationContext()).turnOnPush(new IPushActionListener() {  // 打开push开关，
            @Override
            public void onStateChanged(int state) {
                // Only state 0 continues; any other state ends the flow with no token fetched and
                // no callback made.
                if (state == 0) {
                    // 订阅成功
                    PushClient.getInstance(context).getRegId(new IPushQueryActionListener() {   //获取当前RegId
                        @Override
                        public void onSuccess(String token) {
                            // The token reaches onRegister only when it is non-empty and both
                            // PushService and its callback exist; onFail drops the error code.
                            if(!TextUtils.isEmpty(token) && PushService.getInstance() != null && PushService.getInstance().getLocalCallback() != null){
                                PushService.getInstance().getLocalCallback().onRegister(token);
                            }
                        }

                        @Override
                        public void onFail(Integer error) {

                        }
                    });

                }
            }
        });
    }

    @Override
    public void onPause(Context context) {
        PushClient.getInstance(context).turnOffPush(i -> {});
    }

    @Override
    public void onResume(Context context) {
        PushClient.getInstance(context).turnOnPush(i -> {});
    }
}
