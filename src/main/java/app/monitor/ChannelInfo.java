package app.monitor;

import android.content.Context;

/**
 * The channel saved for this install, if any.
 */
public final class ChannelInfo {
    private final String channel;

    private ChannelInfo(String channel) {
        this.channel = channel;
    }

    public static ChannelInfo of(Context context) {
        return new ChannelInfo(PrefsHelper.obtain(context).getString(PrefsHelper.KEY_CHANNEL, null));
    }

    public String getChannel() {
        return channel;
    }
}
