package app.monitor;

import android.content.Context;

/**
 * What the usage-statistics reporter needs from the app it runs in.
 */
public abstract class CacheEnvironment {

    protected abstract Context getContext();
}
