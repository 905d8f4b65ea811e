package com.qq.e.comm.managers.status;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

/** The app the SDK runs in: its package, the app id given to the SDK, its version and label. */
public class APPStatus {
    private final String appId;
    private final Context context;

    public APPStatus(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public String getAPPID() {
        return appId;
    }

    public String getAPPName() {
        return context.getPackageName();
    }

    public String getAPPVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public String getAPPRealName() {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(info.loadLabel(context.getPackageManager()));
    }
}
