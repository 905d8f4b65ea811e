/*
 * Holds an immutable pairing of a deep-link path with the Activity class that opens it, both fixed
 * at construction.
 */
package app.monitor;

import android.app.Activity;

/**
 * A deep-link path and the Activity that opens it.
 */
public class DeepLinkTarget {
    private final String path;
    private final Class<? extends Activity> activityClass;

    public DeepLinkTarget(String path, Class<? extends Activity> activityClass) {
        this.path = path;
        this.activityClass = activityClass;
    }

    public String getPath() {
        return path;
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }
}
