/*
 * Message codes for download toasts and progress, plus a storage flag. AVAILABLE is read once when
 * the class loads, so later changes in external storage state do not update it.
 */
package com.pelvelix.download.bean;

import com.pelvelix.utils.StorageUtils;

public class DownloadConstant {
    public static final int SHOW_TOAST_ERROR_SDCARD_STATE = 0x01;
    public static final int SHOW_TOAST_ERROR_SDCARD_SIZE = 0x02;
    public static final int SHOW_TOAST_ERROR_SDCARD_UNKNOW = 0x03;
    public static final int UPDATE_PROGRESS = 0x04;
    public static final int SHOW_UPGRADE_DIALOG = 0x05;
    public static final int SHOW_TOAST_ERROR_SOURCE_FILE = 0x06;
    public static final boolean AVAILABLE = StorageUtils.externalMemoryAvailable();

}
