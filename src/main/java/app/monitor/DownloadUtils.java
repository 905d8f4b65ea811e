package app.monitor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.ss.android.downloadlib.a.b.a;

import java.io.File;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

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

    /** Whether the record's APK has been installed, so its install-pending events can be sent. */
    public static boolean isValid(DownloadInfo record) {
        return record != null && isApkInstalled(AppHost.getContext(), record.getFilePath());
    }

    /** Copies the keys of {@code from} that {@code into} lacks into it; {@code into}'s own values stay. */
    public static JSONObject mergeJson(JSONObject from, JSONObject into) {
        if (from == null || into == null) {
            return into;
        }
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!into.has(key)) {
                try {
                    into.put(key, from.opt(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return into;
    }

    /** Whether a package of that name is installed. */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean fileExists(String path) {
        return path != null && !path.isEmpty() && new File(path).isFile();
    }

    /** The icon of the APK at the path, or null when it cannot be read. */
    public static Drawable loadIcon(Context context, String apkPath) {
        if (context == null || !fileExists(apkPath)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, 0);
        if (archive == null || archive.applicationInfo == null) {
            return null;
        }
        archive.applicationInfo.sourceDir = apkPath;
        archive.applicationInfo.publicSourceDir = apkPath;
        return archive.applicationInfo.loadIcon(pm);
    }

    /**
     * Opens the URL in the installed app of the package (any app when the package is empty). Throws with code 1 when the
     * package is not installed, 2 when nothing there handles the URL (both mean: download instead), 4 when the start fails.
     */
    public static void tryOpenUrl(Context context, String url, String packageName) throws a {
        if (packageName != null && !packageName.isEmpty() && !isAppInstalled(context, packageName)) {
            throw new a(1, url, packageName);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (packageName != null && !packageName.isEmpty()) {
            intent.setPackage(packageName);
        }
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            throw new a(2, url, packageName);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            throw new a(4, url, packageName);
        }
    }
}
