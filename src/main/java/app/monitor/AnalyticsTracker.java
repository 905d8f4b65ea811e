package app.monitor;

import android.app.Activity;

import java.util.Map;

/**
 * An analytics SDK plugged into bbase's tracker registry: bbase initialises it, tells it of
 * resumed and paused screens and hands it the usage events it records.
 */
public abstract class AnalyticsTracker {

    public abstract void init();

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void trackEvent(EventData eventData);

    public abstract void trackEvent(String eventName, Map<String, ? extends Object> props);
}
