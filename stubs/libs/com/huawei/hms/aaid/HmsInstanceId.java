// Stand-in for the Huawei HMS instance id (com.huawei.hms.aaid.HmsInstanceId): no HMS service is
// reached; getToken issues a token locally from the app id and a random UUID.
package com.huawei.hms.aaid;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** Blocking in the real service, so callers run it off the main thread. */
    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException("app id is empty");
        }
        return appId + ":" + UUID.randomUUID();
    }
}
