package app.monitor;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * What the usage-statistics reporter needs from the app it runs in: context, channel, readiness,
 * server ports and address, timing, and the hooks it calls on a switch, a reset and an error.
 */
public abstract class CacheEnvironment {
    private static final long DEFAULT_START_TIME = 30000L;
    private static final long DEFAULT_THROTTLE_INTERVAL = 3600000L;
    private static final int DEFAULT_TIMEOUT = 30000;

    protected abstract Context getContext();

    protected abstract String getChannel();

    protected abstract boolean isReady();

    protected abstract int getHttpPort();

    protected abstract int getHttpsPort();

    /** The address the statistics go to. */
    protected abstract String getAppName();

    protected abstract void setEnabled(boolean enable);

    /** How long after start the first upload waits, in milliseconds. */
    protected long getStartTime() {
        return DEFAULT_START_TIME;
    }

    /** How long recorded statistics are kept before an upload, in milliseconds. */
    protected abstract long getCacheDuration();

    /** Called when the server no longer accepts this install's token. */
    protected abstract void reset();

    public abstract void onError(String error, Throwable throwable);

    /** Whether the reporter logs what it does; off unless the app turns it on. */
    protected boolean isDebug() {
        return false;
    }

    /** The least time between two server-time syncs, in milliseconds. */
    protected long getThrottleInterval() {
        return DEFAULT_THROTTLE_INTERVAL;
    }

    protected int getReadTimeout() {
        return DEFAULT_TIMEOUT;
    }

    protected int getConnectTimeout() {
        return DEFAULT_TIMEOUT;
    }

    /** The sampling policies' XML text given inline; none by default, so the file below is read. */
    protected String getConfigContent() {
        return null;
    }

    /** The policies' file: stored in the app's files, else the bundled asset of that name. */
    protected String getConfigFileName() {
        return "usage_config.xml";
    }

    /** Where the usage files are kept, one folder per policy. */
    protected File getCacheDirectory() {
        return new File(getContext().getFilesDir(), "usage");
    }

    /** The text the usage files' cipher key is made from. */
    protected String getKeySeed() {
        return getContext().getPackageName();
    }

    /** The number of events sent with each report; negative sends none. */
    protected int getEventCount() {
        return -1;
    }

    /** Whether every report is uploaded at once. */
    protected boolean isUploadForced() {
        return false;
    }

    /** The least time between forced uploads, in milliseconds. */
    protected long getForceUploadInterval() {
        return getCacheDuration();
    }

    /** Called after a new policy file replaced the old one (true) or was rolled back (false). */
    protected void onConfigReplaced(boolean replaced) {
    }

    /** The install's upload token; none until the app gets one, and uploads wait for it. */
    protected String getToken() {
        return null;
    }

    /** The Base64 RSA key the upload's AES key is wrapped with; none sends plain. */
    protected String getPublicKey() {
        return null;
    }

    /** The proxy hosts tried after the direct attempts. */
    protected List<String> getProxyList() {
        return Collections.emptyList();
    }

    protected int getDirectRetryCount() {
        return 1;
    }

    protected int getTimeoutSeconds() {
        return DEFAULT_TIMEOUT / 1000;
    }
}
