package app.monitor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Package checks of the ad-download parts. */
public class DownloadUtils {

    /** Whether the APK at the path is already installed on the device (same package). */
    public static boolean isApkInstalled(Context context, String apkPath) {
        if (context == null || apkPath == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, 0);
        if (archive == null || archive.packageName == null) {
            return false;
        }
        try {
            pm.getPackageInfo(archive.packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
