package com.bytedance.sdk.openadsdk.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import app.monitor.StringDecoder;

import java.io.File;

public class StorageUtils {

    static Context appContext;

    public static void setAppContext(Context context)
    {
        if (context == null)
        {
            throw new NullPointerException();
        }
        appContext = context;
    }

    @Deprecated
    /**
     * Use getDiskCacheDir(Context context) instead
     */
    public static File getDiskCacheDir() {
        return getDiskCacheDir(appContext);
    }

    /**
     * Returns the application's external cache directory, or the internal
     * cache directory when no external one is available.
     *
     * @param context Application context
     * @return Cache {@link File directory}
     */
    public static File getDiskCacheDir(Context context) {
        File appCacheDir = context.getExternalCacheDir();
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        return appCacheDir;
    }

    public static File getAdCacheDir() {
        if (isExternalStorageReadable() && isExternalStorageWritable()) {
            File adCache = new File(getDiskCacheDir(), StringDecoder.decode(""));
            ensureDir(adCache);
            return adCache;
        }
        return null;
    }

    public static File getCacheSubDir(File parent, String subName) {
        if (isExternalStorageReadable() && isExternalStorageWritable() && !TextUtils.isEmpty(subName)) {
            File subDir = new File(parent == null ? getDiskCacheDir() : parent, subName);
            ensureDir(subDir);
            return subDir;
        }
        return null;
    }

    public static void ensureDir(File dir) {
        if (!dir.exists())
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
    }

    /* Checks if external storage is available for read */
    public static boolean isExternalStorageReadable() {
        boolean mExternalStorageAvailable = false;
        try {
            String state = Environment.getExternalStorageState();

            if (StringDecoder.decode("").equals(state)) {
                mExternalStorageAvailable = true;
            } else if (StringDecoder.decode("").equals(state)) {
                mExternalStorageAvailable = true;
            } else {
                mExternalStorageAvailable = false;
            }
        } catch (Exception ex) {
            // Fall back to checking the removable volumes directly
            if (StorageManagerHelper.getInstance().isAnyVolumeMounted()) {
                mExternalStorageAvailable = true;
            }
        }
        return mExternalStorageAvailable;
    }

    public static boolean isExternalStorageWritable() {
        try {
            return StringDecoder.decode("").equals(Environment.getExternalStorageState());
        } catch (Exception ignored) {
        }
        return false;
    }
}
