package com.daltedex.eden;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * What the activation client needs from the app: product, channel, server, secret, device fields and
 * the extra id pairs; the install's uuid is made once and kept.
 */
public abstract class SdkConfig {
    static final String PREFS = "eden_activation";
    private static final String UUID_KEY = "uuid";

    protected abstract String getProductId();

    protected abstract Context getContext();

    protected abstract String getDeviceId();

    protected abstract boolean isEnabled();

    protected abstract int getPlainPort();

    protected abstract int getSslPort();

    protected abstract String getBaseUrl();

    protected abstract boolean isDebug();

    protected abstract String getSecret();

    protected abstract String getServerUrl();

    protected abstract void logEvent(String name, Map params);

    protected abstract String getName();

    protected abstract List<IdInfo> getInterceptors();

    public abstract String getAppKey();

    public abstract String getChannelId();

    public abstract String getUserToken();

    public abstract String getAppVersion();

    public abstract String getExtraInfo();

    protected abstract void onRegister();

    /** This install's uuid: made on first use and kept in the activation's preferences. */
    public synchronized String getOrCreateUuid() {
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(UUID_KEY, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(UUID_KEY, uuid).apply();
        }
        return uuid;
    }
}
