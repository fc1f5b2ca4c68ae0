/*
 * Writes long text to the info log in consecutive chunks whose size shrinks with the tag length.
 */
package cn.pelvelix.comeasy.utils;

import android.util.Log;

public class LogUtil {

    // 按最大长度分段输出日志
    public static void outPut(String TAG, String log)
    {
        // With tag "Net", chunks are 1998 characters, so a 5000-character log prints 1998, 1998
        // and 1004.
        int maxLogSize = 2001-TAG.length();
        while (log.length() > maxLogSize) {
            Log.i(TAG, log.substring(0, maxLogSize));
            log = log.substring(maxLogSize);
        }
        Log.i(TAG, log);
    }
}
