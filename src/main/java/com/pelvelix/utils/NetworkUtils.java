/*
 * Reports whether the device has a connected network, using the application context held by
 * ContextUtils, so callers pass no context.
 */
package com.pelvelix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * Whether the active network is connected; false before ContextUtils.init.
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnected() {
        Context context = ContextUtils.getContext();
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        // A null result means no default network, which counts as not connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
