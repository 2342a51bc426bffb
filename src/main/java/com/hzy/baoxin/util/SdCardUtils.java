/*
 * Returns the absolute path of the device's primary external storage directory.
 */
package com.hzy.baoxin.util;

import android.os.Environment;

/**
 * 存储卡路径
 */
public class SdCardUtils {

    private SdCardUtils() {
    }

    /** 存储卡根目录 */
    public static String getSdCardRoot() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
