/*
 * Read-only bundle of app-upgrade settings: timing values, check and prompt limits, the APK file,
 * UI resources and an upgrade lifecycle listener. It also holds flags for auto check, auto
 * download, forced upgrade, hotfix, silent install and toasts. The class exposes only getters, and
 * each returns its field as stored.
 */
package app.monitor;

import android.app.Activity;

import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.UILifecycleListener;

import java.io.File;
import java.util.List;

public class UpgradeConfig {
    private long expiryTime;
    private long checkDelay;
    private int checkPeriod;
    private int maxTipCount;
    private int retryInterval;
    private File apkFile;

    private int notificationIcon;

    private int themeResId;

    private UILifecycleListener<UpgradeInfo> lifecycleListener;


    private boolean autoCheck;

    private boolean autoDownload;

    private boolean forceUpgrade;

    private boolean enableHotfix;

    private boolean silentInstall;

    private boolean showToast;
    /**
     * Returned by reference from getExcludedActivities, so a caller that changes the list changes
     * this config.
     */
    private List<Class<? extends Activity>> excludedActivities;
    

    public boolean isAutoCheck() {
        return autoCheck;
    }

    public boolean isShowToast() {
        return showToast;
    }

    public long getCheckDelay() {
        return checkDelay;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public int getCheckPeriod() {
        return checkPeriod;
    }

    public int getMaxTipCount() {
        return maxTipCount;
    }

    public int getRetryInterval() {
        return retryInterval;
    }

    public File getApkFile() {
        return apkFile;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    public List<Class<? extends Activity>> getExcludedActivities() {
        return excludedActivities;
    }

    public int getThemeResId() {
        return themeResId;
    }

    public int getNotificationIcon() {
        return notificationIcon;
    }

    public boolean isAutoDownload() {
        return autoDownload;
    }

    public boolean isSilentInstall() {
        return silentInstall;
    }

    public boolean isEnableHotfix() {
        return enableHotfix;
    }

    public UILifecycleListener<UpgradeInfo> getLifecycleListener() {
        return lifecycleListener;
    }
}
