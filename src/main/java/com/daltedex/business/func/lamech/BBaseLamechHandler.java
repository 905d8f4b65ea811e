/*
 * Turns a parsed push into either a system notification or the opening of its link, chosen by
 * HandleType. Only YPData.YPDataSchema content is acted on. SHOW shows the schema's title and
 * message, and CLICK starts the view intent built from its notification URL.
 */
package com.daltedex.business.func.lamech;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.daltedex.lamech.push.PushAnalyzeInfo;
import com.daltedex.lamech.push.schema.YPData;

/**
 * Shows a parsed push as a notification (SHOW), and opens its link when the user clicks it (CLICK).
 */
public final class BBaseLamechHandler {
    public enum HandleType { SHOW, CLICK }

    static final String CHANNEL_ID = "push";

    private BBaseLamechHandler() {
    }

    public static void ccc(Context context, PushAnalyzeInfo info, Object content, HandleType type) {
        // Anything else, or a null context, is ignored without error.
        if (context == null || !(content instanceof YPData.YPDataSchema)) {
            return;
        }
        YPData.YPDataSchema schema = (YPData.YPDataSchema) content;
        // One intent serves both cases; it is null when the schema has no URL, so CLICK does
        // nothing and SHOW's notification opens nothing. NEW_TASK is needed because the context
        // need not be an activity.
        Intent open = TextUtils.isEmpty(schema.getNotificationUrl()) ? null
                : new Intent(Intent.ACTION_VIEW, Uri.parse(schema.getNotificationUrl()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (type == HandleType.CLICK) {
            if (open != null) {
                context.startActivity(open);
            }
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later need a channel before notifying; CHANNEL_ID serves as both its
            // id and its visible name.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(schema.getNotificationTitle())
                .setContentText(schema.getNotificationMsg())
                .setAutoCancel(true);
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        // The id comes from the push id's text, so the same push id always yields the same id and
        // a repeated SHOW replaces its earlier notification.
        manager.notify(String.valueOf(info.getPushId()).hashCode(), builder.build());
    }
}
