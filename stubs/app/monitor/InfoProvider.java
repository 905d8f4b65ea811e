package app.monitor;

import android.content.Context;

/**
 * Stand-in for the ad-exposure SDK's app-info hook (an ad service, not rebuilt here): what the app
 * tells the SDK about itself.
 */
public abstract class InfoProvider {

    public abstract Context getContext();

    public abstract String getHost();

    public abstract String getVersion();

    public abstract String getBuild();

    public abstract String getOsInfo();

    public String getChannel() {
        return "";
    }

    public abstract String getExtra();
}
