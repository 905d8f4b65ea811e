/*
 * One receiver is created on the first get and registered for connectivity and locale broadcasts.
 * It hands each broadcast's action to every listener added so far.
 */
package app.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Tells its listeners when the device's network or locale changes, with the broadcast's action as source. */
public class ChangeMonitor extends BroadcastReceiver {
    private static ChangeMonitor instance;
    /**
     * Copy-on-write lets a listener be added while onReceive is iterating, without a
     * ConcurrentModificationException.
     */
    private final List<Consumer<String>> listeners = new CopyOnWriteArrayList<>();

    public static synchronized ChangeMonitor get(Context context) {
        if (instance == null) {
            instance = new ChangeMonitor();
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(Intent.ACTION_LOCALE_CHANGED);
            // Registering on the application context ties the receiver to the app rather than to
            // the caller's component.
            context.getApplicationContext().registerReceiver(instance, filter);
        }
        return instance;
    }

    public void addListener(Consumer<String> listener) {
        listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        for (Consumer<String> listener : listeners) {
            // Listeners get only the action string, not the intent's extras.
            listener.accept(intent.getAction());
        }
    }
}
