/*
 * Vendor-neutral push contract: register a client, then pause or resume delivery.
 */
package com.pelvelix.push.constraint;

import android.content.Context;

public interface IPushManager {
    void register(Context context);
    void onPause(Context context);
    void onResume(Context context);
}
