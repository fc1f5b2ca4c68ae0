// Stand-in for the Meizu push SDK receiver (com.meizu.cloud.pushsdk.MzPushMessageReceiver): a
// BroadcastReceiver base class. PushManager.register broadcasts ACTION_REGISTER_STATUS with the push id
// in EXTRA_PUSH_ID, which turns into onRegisterStatus; the app's subclass must be declared in the
// manifest with an intent-filter for that action.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public class MzPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_REGISTER_STATUS = "com.meizu.cloud.pushsdk.stub.REGISTER_STATUS";
    public static final String EXTRA_PUSH_ID = "pushId";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the registration broadcast is dispatched here; the Meizu receiver also turns
        // arriving and clicked notifications into these callbacks.
        if (ACTION_REGISTER_STATUS.equals(intent.getAction())) {
            onRegisterStatus(context, new RegisterStatus(intent.getStringExtra(EXTRA_PUSH_ID)));
        }
    }

    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
    }

    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }

    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
    }

    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
    }
}
