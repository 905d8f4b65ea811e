package com.baidu.mobads.interfaces.utils;

import android.content.Context;

public interface IXAdPackageUtils {
    boolean isInstalled(Context context, String packageName);

    void openApp(Context context, String packageName);

    void installApk(Context context, String path);

    ApkInfo getLocalApkFileInfo(Context context, String path);

    /** Sends the app-promotion-open (APO) info of an installed app; true when the link may be opened. */
    boolean sendAPOInfo(Context context, String url, String packageName, int code, int actType, int flag);

    class ApkInfo {
        public String packageName;
        public int versionCode;
    }
}
