package app.monitor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

class PackageInfoUtils {

    private static HashMap<String, PackageInfo> cache = new HashMap<>();

    static PackageInfo getPackageInfo2(Context context, String packageName) {
        PackageInfo packageInfo = cache.get(packageName);
        if (packageInfo == null) {
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName
                        , PackageManager.GET_SIGNATURES);
                cache.put(packageName, packageInfo);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return packageInfo;
    }

    static String getVersionCode(final Context context, String packageName) {
        PackageInfo packageInfo = getPackageInfo2(context, packageName);
        if(packageInfo == null) {
            return null;
        }
        return String.valueOf(packageInfo.versionCode);
    }

    static String getVersionName(final Context context, String packageName) {
        PackageInfo packageInfo = getPackageInfo2(context, packageName);
        if(packageInfo == null) {
            return null;
        }
        return String.valueOf(packageInfo.versionName);
    }

}
