/* Stand-in for the Umeng common SDK (not served by any registry): the app key and channel from the manifest's meta-data. */
package com.umeng.commonsdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class UMUtils {
    private static String metaData(Context ctx, String key) {
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            Object v = info.metaData == null ? null : info.metaData.get(key);
            return v == null ? null : v.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppkey(Context ctx) {
        return metaData(ctx, "UMENG_APPKEY");
    }

    public static String getChannel(Context ctx) {
        return metaData(ctx, "UMENG_CHANNEL");
    }
}
