package com.daltedex.business.config;

/**
 * The settings bbase keeps in the app's preferences.
 */
public enum SettingId {
    ACTIVATE_TOKEN,
    ACTIVATE_OLD_TOKEN,
    LAST_ACTIVATE_VERSION;

    /** The preference key of this setting. */
    public String getBaseKey() {
        return name();
    }
}
