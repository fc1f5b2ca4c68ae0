package com.pelvelix.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * Size of the external storage, in bytes.
 */
public class StorageUtils {

    public static boolean externalMemoryAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Total bytes of the external storage; 0 when it is not mounted.
     */
    public static long getTotalExternalMemorySize() {
        StatFs stat = externalStat();
        // Block count times block size as longs, since large storage overflows int: 15,000,000
        // blocks × 4096 bytes ≈ 61 GB.
        return stat == null ? 0 : stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    /**
     * Bytes still free for the app on the external storage; 0 when it is not mounted.
     */
    public static long getAvailableExternalMemorySize() {
        StatFs stat = externalStat();
        // Available blocks are those an app may use, which can be fewer than the free blocks.
        return stat == null ? 0 : stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    @SuppressWarnings("deprecation")
    private static StatFs externalStat() {
        if (!externalMemoryAvailable()) return null;
        try {
            return new StatFs(Environment.getExternalStorageDirectory().getPath());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
