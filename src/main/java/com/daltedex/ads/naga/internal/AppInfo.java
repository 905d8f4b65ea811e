package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.ArrayList;
import java.util.List;

/** Facts about this app and the apps installed beside it, from the package manager. */
public class AppInfo {

    /** This app's version name. */
    public static String get(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName(), 0);
        return info == null ? null : info.versionName;
    }

    /** This app's version code. */
    public static String getVersion(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName(), 0);
        return info == null ? null : String.valueOf(info.getLongVersionCode());
    }

    public static boolean isInstalled(String packageName, Context context) {
        return packageName != null && packageInfo(context, packageName, 0) != null;
    }

    public static boolean exists(String packageName, Context context) {
        return isInstalled(packageName, context);
    }

    public static String getVersionName(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName, 0);
        return info == null ? null : info.versionName;
    }

    /** The installed package's signing certificates, each as the MD5 of its text form. */
    public static List<String> getSignatures(Context context, String packageName) {
        List<String> result = new ArrayList<>();
        PackageInfo info = packageInfo(context, packageName, PackageManager.GET_SIGNATURES);
        if (info != null && info.signatures != null) {
            for (Signature signature : info.signatures) {
                result.add(NagaUtils.md5Of(signature.toCharsString()));
            }
        }
        return result;
    }

    /** The package inside an APK file, or null when the file is no APK. */
    public static PackageInfo getArchiveInfo(Context context, String apkPath) {
        return context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
    }

    private static PackageInfo packageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
