/*
 * Service for Honor push SDK events. A new non-empty token is forwarded to PushService's local
 * callback as a refreshed token, guarded against a missing singleton or callback, while incoming
 * messages get only the superclass handling.
 */
package com.pelvelix.push.system.honor;

import android.text.TextUtils;

import com.pelvelix.push.utils.PushService;
import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

public class HonorMsgService extends HonorMessageService {
    @Override
    public void onNewToken(String pushToken) {
        super.onNewToken(pushToken);
        if (!TextUtils.isEmpty(pushToken) && PushService.getInstance() != null && PushService.getInstance().getLocalCallback() != null) {
            PushService.getInstance().getLocalCallback().onRefreshToken(pushToken);
        }
    }

    @Override
    public void onMessageReceived(HonorPushDataMsg message) {
        super.onMessageReceived(message);
    }
}
