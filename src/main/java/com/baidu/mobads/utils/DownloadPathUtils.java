/*
 * Gives the download folder by delegating to StorageUtils, so the path ends with a separator.
 */
package com.baidu.mobads.utils;

import android.content.Context;

public final class DownloadPathUtils {
    private DownloadPathUtils() {
    }

    public static String getDownloadPath(Context context) {
        return StorageUtils.getDownloadDir(context);
    }
}
