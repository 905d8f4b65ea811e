package app.monitor;

import android.content.Context;

import com.daltedex.business.bbase;

/**
 * What a record says about the app: its context, server host, version, build, OS and channel.
 */
public abstract class InfoProvider {
    public abstract Context getContext();

    public abstract String getHost();

    public abstract String getVersion();

    public abstract String getBuild();

    public abstract String getOsInfo();

    public abstract String getExtra();

    /** The channel the app was started with. */
    public String getChannel() {
        return bbase.getChannel();
    }
}
