package app.monitor;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;

public class ForegroundNotifier {
    public static String CHANNEL_ID = StringDecoder.decode("");
    public static boolean foregroundPending = false;

    public static void createChannel(Service service) {
        NotificationManager manager = (NotificationManager) service.getApplicationContext()
                .getSystemService(StringDecoder.decode(""));
        if (manager == null) {
            return;
        }
        CharSequence name = StringDecoder.decode("");
        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
        mChannel.enableLights(false);
        mChannel.enableVibration(false);
        manager.createNotificationChannel(mChannel);
    }

    public static void showForeground(Service service) {
        if (!foregroundPending) {
            return;
        }
        service.startForeground(1, new Notification.Builder(service.getApplicationContext())
                .setSmallIcon(android.R.drawable.ic_notification_overlay)
                .setContentTitle(StringDecoder.decode(""))
                .setContentText(StringDecoder.decode(""))
                .build());
        foregroundPending = false;
    }
}
