package app.monitor;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Install and notification helpers of the app downloader: hands a finished APK to the system installer, compares it
 * with the installed version, reads the task's switches from its extra JSON and maps task statuses to the
 * notification's states (1 downloading, 2 paused, 3 finished or failed, 4 waiting).
 */
public class InstallUtils {

    static final String APK_MIME_TYPE = "application/vnd.android.package-archive";
    private static final String CHANNEL_ID = "app_download";

    /** Opens the system installer for the finished file of the download; 1 when it was started, else 0. */
    public static int startInstall(Context context, int downloadId, boolean fromNotification) {
        DownloadInfo info = DownloadDao2.getInstance(context).getTaskInfo(downloadId);
        if (info == null || TextUtils.isEmpty(info.getDirectory()) || TextUtils.isEmpty(info.getFileName())) {
            return 0;
        }
        File file = new File(info.getDirectory(), info.getFileName());
        if (!file.isFile()) {
            return 0;
        }
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".download.files", file);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, APK_MIME_TYPE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** Flags for parsing a package archive. */
    public static int getInstallFlags() {
        return PackageManager.GET_ACTIVITIES;
    }

    /** Whether the task's notification callbacks are switched off in its extra JSON. */
    public static boolean isJsonFlagSet(String extraJson) {
        return readSwitch(extraJson, "notification_off");
    }

    /** Whether the host installs the task's APK itself (the listener then starts no installer). */
    public static boolean isJsonAllowed(String extraJson) {
        return readSwitch(extraJson, "host_install");
    }

    /** Whether the task may not be paused from its notification. */
    public static boolean isJsonFlagTrue(String extraJson) {
        return readSwitch(extraJson, "pause_off");
    }

    private static boolean readSwitch(String extraJson, String key) {
        if (TextUtils.isEmpty(extraJson)) {
            return false;
        }
        try {
            return new JSONObject(extraJson).optInt(key, 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /** The notification state of a task status; 0 when the status shows no notification. */
    public static int mapStatusCode(int status) {
        switch (status) {
            case 2:
            case 3:
            case 4:
                return 1;
            case -2:
                return 2;
            case -1:
            case -3:
            case -4:
                return 3;
            case 1:
            case 5:
            case 6:
            case 7:
            case 8:
            case 11:
                return 4;
            default:
                return 0;
        }
    }

    /** Creates the downloads' notification channel (API 26+) and returns its id. */
    public static String ensureNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, label, NotificationManager.IMPORTANCE_LOW));
            }
        }
        return CHANNEL_ID;
    }

    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    /** Whether the APK's package is installed at the same or a newer version. */
    public static boolean isInstalledVersionNotNewer(Context context, String dir, String fileName) {
        if (context == null || TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName)) {
            return false;
        }
        File file = new File(dir, fileName);
        if (!file.isFile()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo apk = pm.getPackageArchiveInfo(file.getAbsolutePath(), getInstallFlags());
        if (apk == null) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(apk.packageName, 0);
            return installed.getLongVersionCode() >= apk.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The package name of the task's downloaded APK, or null while there is no readable archive. */
    public static String getApkPackageName(Context context, DownloadInfo info) {
        if (context == null || info == null || TextUtils.isEmpty(info.getTargetPath())) {
            return null;
        }
        PackageInfo apk = context.getPackageManager().getPackageArchiveInfo(info.getTargetPath(), getInstallFlags());
        return apk != null ? apk.packageName : null;
    }

    /** Whether the app runs in night mode, where the notification's own colour is set on its layout. */
    public static boolean isThemeColorMatch(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
