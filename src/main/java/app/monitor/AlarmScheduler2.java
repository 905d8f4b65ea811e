/*
 * Sets a one-shot alarm two hours of elapsed time ahead that broadcasts the full-check action,
 * delivered only within the app's own package.
 */
package app.monitor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the experiments' next full check: an inexact alarm two hours on, broadcast within the app.
 */
final class AlarmScheduler2 {
    static final String ACTION_FULL_CHECK = ".exp.FULL_CHECK";

    private AlarmScheduler2() {
    }

    static void scheduleJob(Context context) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarms == null) {
            return;
        }
        Intent intent = new Intent(context.getPackageName() + ACTION_FULL_CHECK).setPackage(context.getPackageName());
        // Request code 0 and FLAG_UPDATE_CURRENT make each call reuse one PendingIntent, so
        // scheduling again replaces the earlier alarm rather than adding another.
        PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // ELAPSED_REALTIME does not wake the device; an alarm that falls due while it sleeps waits
        // for the next wake-up.
        alarms.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + TimeUnit.HOURS.toMillis(2), operation);
    }
}
