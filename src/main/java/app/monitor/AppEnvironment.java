package app.monitor;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;

public class AppEnvironment {
    /**
     * Gets the Application by reflection; returns null on any failure.
     */
    public static Application getApplication() {
        Application application = null;

        try {
            Class<?> app = Class.forName(StringDecoder.decode("Vl4FRF5bVUgFRUIZIFdEUUFZFU9lWkMDBVE="));
            application = (Application) app.getMethod(StringDecoder.decode("VEUTRFRcRScURV5eAlVEUVhe")).invoke(null, (Object[]) null);
        } catch (Throwable e) {
        }
        return application;
    }

    /**
     * Each getter swallows every error and returns trimmed text, or "" (0 for the version code),
     * so callers never get null.
     */
    public static String getPackageName(Context context) {
        String pkgName = "";
        try {
            pkgName = context.getPackageName();
        } catch (Throwable e) {
        }
        return pkgName != null ? pkgName.trim() : "";
    }

    public static String getDataDirectoryPath() {
        String path = null;
        try {
            path = Environment.getDataDirectory().getPath();
        } catch (Throwable e) {
        }
        if (path == null) {
            path = "";
        }
        return path.trim();
    }

    public static String getFilesDirPath(Context context) {
        String dir = "";
        try {
            dir = context.getFilesDir().getAbsolutePath();
        } catch (Throwable e) {
        }
        return dir != null ? dir.trim() : "";
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Throwable e) {
        }
        return versionCode;
    }

    /**
     * Tells whether this install was updated since it was first installed.
     */
    public static boolean isAppUpdated(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.lastUpdateTime != info.firstInstallTime;
        } catch (Throwable e) {
            return false;
        }
    }

    public static String getExternalStoragePath() {
        String path = null;
        try {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        } catch (Throwable e) {
        }
        if (path == null) {
            path = "";
        }
        return path.trim();
    }

    public static String getApkPath(Context context) {
        String apkPath = "";
        try {
            ApplicationInfo info = context.getApplicationInfo();
            apkPath = info.sourceDir;
        } catch (Throwable e) {
        }
        return apkPath != null ? apkPath.trim() : "";
    }
}
