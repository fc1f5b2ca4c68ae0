/*
 * Static helpers that return device details straight from android.os.Build. getDeviceID does not
 * read its Context argument, and getManufacturer returns the board name.
 */
package com.pelvelix.apmlog.utils;

import android.content.Context;
import android.os.Build;

public class DeviceInfoUtil {

    /**
     * 以 Build.USER 作为设备标识
     */
    public static String getDeviceID(Context context) {
        return Build.USER;
    }

    public static String getManufacturer() {
        return Build.BOARD;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel(){
        return Build.MODEL;
    }
}
