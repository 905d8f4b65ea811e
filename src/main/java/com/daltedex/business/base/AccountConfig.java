package com.daltedex.business.base;

/**
 * The app's accounts with outside services, as the app hands them to bbase.
 */
public class AccountConfig {

    private final TTAppLogBean ttAppLog;

    private MaterialConfig material;

    public AccountConfig(TTAppLogBean ttAppLog) {
        this.ttAppLog = ttAppLog;
    }

    /** The vendor analytics (AppLog) account, or null when the app has none. */
    public TTAppLogBean getTtAppLog() {
        return ttAppLog;
    }

    /** The app's popup materials, or null when it has none. */
    public MaterialConfig getMaterial() {
        return material;
    }

    public AccountConfig setMaterial(MaterialConfig material) {
        this.material = material;
        return this;
    }

    /** The popup materials: the one shown on entering the app and the one on leaving it. */
    public static class MaterialConfig {
        private final MaterialBean enter;
        private final MaterialBean exit;

        public MaterialConfig(MaterialBean enter, MaterialBean exit) {
            this.enter = enter;
            this.exit = exit;
        }

        public MaterialBean getEnter() {
            return enter;
        }

        public MaterialBean getExit() {
            return exit;
        }
    }

    /** One popup material: its type, its ad space (davinci id), and whether it was shown in this run. */
    public static class MaterialBean {
        private String type;
        private int davinciId;
        private volatile boolean shown;

        public MaterialBean() {
        }

        public MaterialBean(int davinciId) {
            this.davinciId = davinciId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getDavinciId() {
            return davinciId;
        }

        public boolean isShown() {
            return shown;
        }

        public void setShown(boolean shown) {
            this.shown = shown;
        }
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
