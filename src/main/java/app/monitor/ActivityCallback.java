package app.monitor;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Told when the app's screens come to the front and leave it.
 */
public interface ActivityCallback {

    void onShow(String name, WeakReference<Activity> activity);

    void onHide(String name, WeakReference<Activity> activity);
}
