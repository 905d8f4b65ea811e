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

    private AppLogConfig(Context context) {
        this.context = context;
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
