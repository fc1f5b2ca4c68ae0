/*
 * Receives Meizu push SDK callbacks. Only registration status is acted on: a non-empty push id is
 * forwarded as a registration token to PushService's local callback. Unregister, switch, tag and
 * alias status, along with notification arrival and click events, are accepted and ignored.
 */
package com.pelvelix.push.system.meizu;

import android.content.Context;
import android.text.TextUtils;

import com.pelvelix.push.utils.PushService;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public class MeizuPushMsgReceiver extends MzPushMessageReceiver {
    @Override
    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
        // The status object itself is checked for null before getPushId is read, alongside the
        // singleton and callback checks, and an empty id forwards nothing.
        if (PushService.getInstance() != null && PushService.getInstance().getLocalCallback() != null && registerStatus != null && !TextUtils.isEmpty(registerStatus.getPushId())) {
            PushService.getInstance().getLocalCallback().onRegister(registerStatus.getPushId());
        }
    }

    @Override
    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {

    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    @Override
    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {

    }

    /**
     * Arrivals and clicks reach no PushService callback, so this receiver never delivers message
     * content.
     */
    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {

    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {

    }
}
