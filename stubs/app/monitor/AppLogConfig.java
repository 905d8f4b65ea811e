package app.monitor;

import android.content.Context;

/**
 * Stand-in for the vendor analytics SDK's init config (outside code that cannot be had here):
 * the app's id, name and channel.
 */
public class AppLogConfig {
    private final Context context;
    private String appName;
    private int appId;
    private String channel;
    private boolean enabled = true;
    private String tag;
    private String label;
    private int retryCount;
    private AccessCredentials credentials;

    private AppLogConfig(Context context) {
        this.context = context;
    }

    /** The config that {@code ConfigBuilder2} builds: enabled switch, tag, label, retries and access keys. */
    public AppLogConfig(Context context, boolean enabled, String tag, String label, int retryCount,
                        AccessCredentials credentials) {
        this.context = context;
        this.enabled = enabled;
        this.tag = tag;
        this.label = label;
        this.retryCount = retryCount;
        this.credentials = credentials;
    }

    public static AppLogConfig create(Context context) {
        return new AppLogConfig(context);
    }

    public AppLogConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public AppLogConfig setAppId(int appId) {
        this.appId = appId;
        return this;
    }

    public AppLogConfig setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public AppLogConfig build() {
        return this;
    }

    Context getContext() {
        return context;
    }

    @Override
    public String toString() {
        return appName + " " + appId + " " + channel;
    }
}
