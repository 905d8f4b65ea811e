package app.monitor;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Creates a notification builder for the given channel id.
 */
public interface NotificationBuilderFactory {

    NotificationCompat.Builder buildNotification(Context context, String channelId);
}
