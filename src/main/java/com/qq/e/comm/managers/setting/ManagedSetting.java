package com.qq.e.comm.managers.setting;

/** The settings the app's developer manages on the server (read from their own signed file). */
public class ManagedSetting extends SettingStore {
    public ManagedSetting(String data) {
        super(data);
    }
}
