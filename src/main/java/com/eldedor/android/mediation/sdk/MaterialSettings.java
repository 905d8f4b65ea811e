/*
 * Reads and writes the mediation's state in a private SharedPreferences file. Per-id values use a
 * prefix followed by the id. Version codes and risk switch values use fixed keys. Every write uses
 * apply, so the new value can be read at once while the disk write happens in the background.
 * Unset values read as null or 0.
 */
package com.eldedor.android.mediation.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.eldedor.android.mediation.api.IMaterialSettings;

/**
 * The mediation's saved state in its own preferences file, keyed per ad space.
 */
public class MaterialSettings implements IMaterialSettings {
    private static final String FILE = "mediation_settings";
    /**
     * Each of these prefixes gets the id appended, so CONFIG with id 7 is the key "config_7".
     */
    private static final String CONFIG = "config_";
    private static final String BACKUP_CONFIG = "backup_config_";
    private static final String ERROR_CODE = "error_code_";
    private static final String REQUEST_TIMES = "request_times_";
    private static final String LAST_REQUEST = "last_request_";
    private static final String UPDATE_TIME = "update_time_";
    private static final String VERSION_TS = "version_ts_";
    private static final String CONFIG_TS = "config_ts_";
    private static final String SERVER_TS = "server_ts_";
    /**
     * These keys are not tied to an id and are shared by the whole file.
     */
    private static final String LAST_VERSION_CODE = "last_version_code";
    private static final String CURRENT_VERSION_CODE = "current_version_code";
    private static final String RISK_CONFIG = "risk_config";
    private static final String RISK_UPDATE_TIME = "risk_update_time";

    private final SharedPreferences prefs;

    /** Also notes the app's version code, keeping the one of the previous start as the last one. */
    public MaterialSettings(Context context) {
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        int current = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Stays 0 when the package lookup fails.
            current = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // keeps 0
        }
        // Defaults to the current code, so on the first start the last and current codes are
        // equal. If code 12 was saved and the app now runs 13, the last code becomes 12 and the
        // current code 13.
        int saved = prefs.getInt(CURRENT_VERSION_CODE, current);
        prefs.edit().putInt(LAST_VERSION_CODE, saved).putInt(CURRENT_VERSION_CODE, current).apply();
    }

    @Override
    public String getFunctionConfig(int placementId) {
        return prefs.getString(CONFIG + placementId, null);
    }

    /** The config replaced by this one stays as the backup. */
    @Override
    public void setFunctionConfig(int placementId, String config) {
        // Read before the overwrite. Setting A, then B, then C leaves C as the config and B as the
        // backup.
        String old = getFunctionConfig(placementId);
        SharedPreferences.Editor editor = prefs.edit().putString(CONFIG + placementId, config);
        // With no earlier config, the existing backup is kept unchanged.
        if (old != null) {
            editor.putString(BACKUP_CONFIG + placementId, old);
        }
        editor.apply();
    }

    @Override
    public String getBackupFunctionConfig(int placementId) {
        return prefs.getString(BACKUP_CONFIG + placementId, null);
    }

    @Override
    public int getFunctionConfigErrorCode(int placementId) {
        // 0 when no error code has been saved for this id.
        return prefs.getInt(ERROR_CODE + placementId, 0);
    }

    @Override
    public void setFunctionConfigErrorCode(int placementId, int errorCode) {
        prefs.edit().putInt(ERROR_CODE + placementId, errorCode).apply();
    }

    @Override
    public int getFunctionConfigRequestTimes(int placementId) {
        return prefs.getInt(REQUEST_TIMES + placementId, 0);
    }

    @Override
    public void setFunctionConfigRequestTimes(int placementId, int times) {
        prefs.edit().putInt(REQUEST_TIMES + placementId, times).apply();
    }

    @Override
    public long getFunctionConfigLastRequestTime(int placementId) {
        // 0 means no request time has been saved for this id.
        return prefs.getLong(LAST_REQUEST + placementId, 0);
    }

    @Override
    public void setFunctionConfigLastRequestTime(int placementId, long time) {
        prefs.edit().putLong(LAST_REQUEST + placementId, time).apply();
    }

    @Override
    public long getFunctionConfigUpdateTime(int placementId) {
        return prefs.getLong(UPDATE_TIME + placementId, 0);
    }

    @Override
    public void setFunctionConfigUpdateTime(int placementId, long time) {
        prefs.edit().putLong(UPDATE_TIME + placementId, time).apply();
    }

    @Override
    public long getFunctionConfigVersionTimestamp(int placementId) {
        return prefs.getLong(VERSION_TS + placementId, 0);
    }

    @Override
    public void setFunctionConfigVersionTimestamp(int placementId, long timestamp) {
        prefs.edit().putLong(VERSION_TS + placementId, timestamp).apply();
    }

    @Override
    public long getFunctionConfigConfigTimestamp(int placementId) {
        return prefs.getLong(CONFIG_TS + placementId, 0);
    }

    @Override
    public void setFunctionConfigConfigTimestamp(int placementId, long timestamp) {
        prefs.edit().putLong(CONFIG_TS + placementId, timestamp).apply();
    }

    @Override
    public long getFunctionConfigUpdateServerTimestamp(int placementId) {
        return prefs.getLong(SERVER_TS + placementId, 0);
    }

    @Override
    public void setFunctionConfigUpdateServerTimestamp(int placementId, long timestamp) {
        prefs.edit().putLong(SERVER_TS + placementId, timestamp).apply();
    }

    @Override
    public int getLastVersionCode() {
        // The constructor always writes this key, so after construction the 0 default is not
        // returned.
        return prefs.getInt(LAST_VERSION_CODE, 0);
    }

    @Override
    public int getCurrentVersionCode() {
        return prefs.getInt(CURRENT_VERSION_CODE, 0);
    }

    @Override
    public String getRiskSwitchConfig() {
        // Null until a risk switch config is saved.
        return prefs.getString(RISK_CONFIG, null);
    }

    @Override
    public void setRiskSwitchConfig(String config) {
        prefs.edit().putString(RISK_CONFIG, config).apply();
    }

    @Override
    public long getRiskSwitchUpdateTime() {
        // 0 until a risk switch update time is saved.
        return prefs.getLong(RISK_UPDATE_TIME, 0);
    }

    @Override
    public void setRiskSwitchUpdateTime(long time) {
        prefs.edit().putLong(RISK_UPDATE_TIME, time).apply();
    }
}
