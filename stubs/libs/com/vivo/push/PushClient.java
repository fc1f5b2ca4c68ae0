// Stand-in for the vivo push SDK client (com.vivo.push.PushClient): no vivo service is reached.
// Turning push on after an initialize that accepted the privacy statement issues a reg id locally
// (package name and a random UUID, kept for the process); getRegId hands it back.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

import java.util.UUID;

public class PushClient {
    private static final int STATE_SUCCESS = 0;
    private static final int STATE_NOT_INITIALIZED = 1;
    private static final int ERROR_NO_REG_ID = 2;
    private static PushClient instance;

    private final Context appContext;
    private boolean initialized;
    private String regId;

    private PushClient(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (config == null || !config.isAgreePrivacyStatement()) {
            throw new VivoPushException("the privacy statement has not been accepted");
        }
        initialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (!initialized) {
            listener.onStateChanged(STATE_NOT_INITIALIZED);
            return;
        }
        synchronized (this) {
            if (regId == null) {
                regId = appContext.getPackageName() + ":" + UUID.randomUUID();
            }
        }
        listener.onStateChanged(STATE_SUCCESS);
    }

    public void turnOffPush(IPushActionListener listener) {
        listener.onStateChanged(initialized ? STATE_SUCCESS : STATE_NOT_INITIALIZED);
    }

    public void getRegId(IPushQueryActionListener listener) {
        String id = regId;
        if (id != null) {
            listener.onSuccess(id);
        } else {
            listener.onFail(ERROR_NO_REG_ID);
        }
    }
}
