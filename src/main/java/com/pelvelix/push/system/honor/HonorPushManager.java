/*
 * Adapts the Honor push client to IPushManager. register initialises the client on the application
 * context only when the device reports Honor push support. Pause and resume switch the
 * notification centre off and on with callbacks that ignore the outcome. checkSupportPush exposes
 * the same support check, so callers can decide beforehand whether to use this manager.
 */
package com.pelvelix.push.system.honor;

import android.content.Context;

import com.pelvelix.push.constraint.IPushManager;
import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;

public class HonorPushManager implements IPushManager {
    @Override
    public void register(Context context) {
        // On a device without support, register returns without initialising anything.
        if (HonorPushClient.getInstance().checkSupportHonorPush(context.getApplicationContext())) {
            HonorPushClient.getInstance().init(context.getApplicationContext(), true);
            HonorPushClient.getInstance().init(context.getApplicationContext(), true);
        }
    }

    @Override
    public void onPause(Context context) {
        HonorPushClient.getInstance().turnOffNotificationCenter(new HonorPushCallback<Void>() {
            // Both outcomes are ignored, so the caller never learns whether the switch took
            // effect.
            public void onSuccess(Void aVoid) {

            }
            public void onFailure(int i, String s) {

            }
        });
    }

    @Override
    public void onResume(Context context) {
        HonorPushClient.getInstance().turnOnNotificationCenter(new HonorPushCallback<Void>() {
            public void onSuccess(Void aVoid) {

            }
            public void onFailure(int i, String s) {

            }
        });
    }

    /**
     * 检测荣耀系统是否支持push功能
     * checkSupportHonorPush，检测Push功能是否支持接口
     * 该接口用于检测手机系统是否支持荣耀开放能力，请在初始化接口前调用该方法，
     * 当该接口返回true再调用初始化接口注册客户端
     * 成功：返回true，失败或无结果：返回false
     */
    public static boolean checkSupportPush(Context context) {
        return HonorPushClient.getInstance().checkSupportHonorPush(context.getApplicationContext());
    }
}
