// Stand-in for Huawei HMS push messaging (com.huawei.hms.push.HmsMessaging): no HMS service is
// reached; turning push on or off completes successfully at once.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

public class HmsMessaging {
    private HmsMessaging() {
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public Task<Void> turnOnPush() {
        return new Task<>(null, null);
    }

    public Task<Void> turnOffPush() {
        return new Task<>(null, null);
    }
}
