package com.daltedex.business.base;

/**
 * The app's accounts with outside services, as the app hands them to bbase.
 */
public class AccountConfig {

    private final TTAppLogBean ttAppLog;

    public AccountConfig(TTAppLogBean ttAppLog) {
        this.ttAppLog = ttAppLog;
    }

    /** The vendor analytics (AppLog) account, or null when the app has none. */
    public TTAppLogBean getTtAppLog() {
        return ttAppLog;
    }

    public static class TTAppLogBean {
        private final String appId;
        private final String appName;

        public TTAppLogBean(String appId, String appName) {
            this.appId = appId;
            this.appName = appName;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppName() {
            return appName;
        }
    }
}
