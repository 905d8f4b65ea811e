package app.monitor;

import android.content.Context;

import java.util.Map;

/** The crash SDK's configuration at run time: the app's {@link CrashConfig} and its app-info parameters. */
public class SdkCore {
    private final CrashConfig crashConfig;
    private final AppInfoProvider appInfoProvider;

    SdkCore(Context context, CrashConfig crashConfig) {
        this.crashConfig = crashConfig;
        this.appInfoProvider = new AppInfoProvider(context, crashConfig);
    }

    public CrashConfig getCrashConfig() {
        return crashConfig;
    }

    /** The common parameters, with the app's version filled in where the app left it out. */
    public Map<String, Object> getParams() {
        return appInfoProvider.buildAppInfo();
    }

    /** The device id the app configured, or null. */
    public String getConfig() {
        return crashConfig.getDeviceId();
    }
}
