/*
 * Base for analytics trackers: implementations set up in init, receive activity resumes, and
 * record events with either one string value or a property map.
 */
package app.monitor;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.Map;

public abstract class StatsTracker2 {
    public abstract void init();

    public abstract void onResume(Activity activity);

    public abstract void trackEvent(@NonNull String eventId, @NonNull String react);

    public abstract void trackEvent(@NonNull String eventId, @NonNull Map<String, ? extends Object> props);
}
