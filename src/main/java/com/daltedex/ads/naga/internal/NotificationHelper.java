/*
 * Builds and posts download notifications on one shared channel. A caller makes a builder per
 * download, fills in its text and progress, and posts it under an id of its own; posting again
 * with the same id updates that notification in place.
 */
package com.daltedex.ads.naga.internal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.daltedex.ads.naga.R;

/**
 * Download notifications: one channel, a builder per download, shown under the download's id.
 */
public class NotificationHelper {

    public static final String CHANNEL_ID = "naga_download";
    public static int idCounter = 0;

    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        // Keeps the application context, so the helper holds no activity alive.
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26 on, and creating an existing channel id again only refreshes
        // its name, so every new helper can run this.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.naga_download_title), NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * Only-alert-once keeps repeated progress updates under one id from sounding or vibrating each
     * time.
     */
    public NotificationCompat.Builder createBuilder() {
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setOnlyAlertOnce(true);
    }

    public void show(Notification notification, int id) {
        notificationManager.notify(id, notification);
    }
}
