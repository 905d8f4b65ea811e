/*
 * Package-level helpers for the ad download flow. They check storage permission and installed
 * packages, launch apps, hand APKs to the installer, read an APK file's package name and version,
 * and ping the APO address. Most calls go through the PackageManager or start activities in a new
 * task.
 */
package com.baidu.mobads.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.baidu.mobads.interfaces.utils.IXAdPackageUtils;

import java.io.File;

public class PackageUtils implements IXAdPackageUtils {

    /** Whether ads that download apps may be requested: the downloader needs the external storage. */
    public static boolean isDownloadSupported(Context context) {
        // Granted if either the calling process or this app holds WRITE_EXTERNAL_STORAGE.
        return context.checkCallingOrSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean isInstalled(Context context, String packageName) {
        try {
            // Throws when the package is absent, which the catch turns into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Packages without a launcher activity give no intent, and then nothing happens.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Hands the APK to the system installer through the app's file provider. */
    @Override
    public void installApk(Context context, String path) {
        // The authority is the package name plus ".download.files". It must match a FileProvider
        // declared in the app's manifest covering this path, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".download.files", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. A new task is needed when the
        // context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    @Override
    public ApkInfo getLocalApkFileInfo(Context context, String path) {
        ApkInfo info = new ApkInfo();
        PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        // An unparseable or missing file gives null, and the returned ApkInfo then keeps its
        // default fields.
        if (packageInfo != null) {
            info.packageName = packageInfo.packageName;
            info.versionCode = packageInfo.versionCode;
        }
        return info;
    }

    /** Reports the opened app to the APO address; the link may then be opened when the app is installed. */
    @Override
    public boolean sendAPOInfo(Context context, String url, String packageName, int code, int actType, int flag) {
        // The ping runs on its own thread and is not awaited. The return value reflects only
        // whether the package is installed.
        XAdSDKFoundationFacade.getInstance().getURIUitls().pintHttpInNewThread(url);
        return isInstalled(context, packageName);
    }
}
