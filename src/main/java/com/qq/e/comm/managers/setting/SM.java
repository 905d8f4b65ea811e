package com.qq.e.comm.managers.setting;

import android.content.Context;

import java.util.UUID;

/**
 * The setting manager: the app's and the SDK's settings from their signed files (names of the files are
 * the holders'), the session id and the user id the server gave.
 */
public class SM {
    private final SettingStore.SettingHolder setting;
    private final SettingStore.ManagedSettingHolder managedSetting;
    private final String sid = UUID.randomUUID().toString();
    private volatile String suid;

    public SM(Context context) {
        setting = SettingStore.readSetting(context);
        managedSetting = SettingStore.readManagedSetting(context);
    }

    public String getSid() {
        return sid;
    }

    public String getSuid() {
        return suid;
    }

    public String getSdkCloudSettingSig() {
        return setting == null ? null : setting.getName();
    }

    public String getDevCloudSettingSig() {
        return managedSetting == null ? null : managedSetting.getName();
    }
}
