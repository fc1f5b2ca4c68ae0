/*
 * Receives callbacks from the vivo push SDK. A new registration ID is forwarded to the app
 * callback held by PushService, while passthrough messages and notification clicks go to the
 * superclass and are only logged.
 */
package com.pelvelix.push.system.vivo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.pelvelix.push.utils.PushService;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * vivo的回调
 */
public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    @Override
    public void onReceiveRegId(Context context, String regId) {
        //regId，开发者可以把regid传给服务器，用于绑定用户
        Log.d("testpush", " onReceiveRegId= " + regId);
        // All three checks are needed: getInstance() is null until setPushService runs, and the
        // callback is only kept when one was supplied. An empty ID is dropped. This path reports
        // through onRefreshToken, while VivoPushManager uses onRegister.
        if(PushService.getInstance() != null && PushService.getInstance().getLocalCallback() != null && !TextUtils.isEmpty(regId)) {
            PushService.getInstance().getLocalCallback().onRefreshToken(regId);
        }
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
        super.onTransmissionMessage(context, message);

        Log.d("testpush", " onTransmissionMessage= " + message.getMessage());
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        super.onNotificationMessageClicked(context, message);

        Log.d("testpush", " onTransmissionMessage= " + message.toString());
    }

}
