/*
 * Each call to of looks up the app's own ApplicationInfo with its metadata and keeps the result in
 * an immutable holder.
 */
package app.monitor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The distribution channel the app was packed with: its manifest's "channel" meta-data, null when it has none.
 */
public final class ChannelInfo {
    private static final String CHANNEL_KEY = "channel";

    private final String channel;

    private ChannelInfo(String channel) {
        this.channel = channel;
    }

    public static ChannelInfo of(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Bundle.getString also gives null when the value is not a string, such as a number
            // written in the manifest.
            return new ChannelInfo(metaData == null ? null : metaData.getString(CHANNEL_KEY));
        } catch (PackageManager.NameNotFoundException e) {
            return new ChannelInfo(null);
        }
    }

    public String getChannel() {
        return channel;
    }
}
