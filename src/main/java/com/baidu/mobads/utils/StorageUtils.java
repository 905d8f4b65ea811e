package com.baidu.mobads.utils;

import android.content.Context;

import java.io.File;

public final class StorageUtils {
    private StorageUtils() {
    }

    /** The folder (ending in a separator) downloaded APKs go to: the app's external downloads, else its files. */
    public static String getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "downloads");
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
