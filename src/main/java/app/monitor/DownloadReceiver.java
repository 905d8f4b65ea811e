package app.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.notification.DownloadNotificationService;

public class DownloadReceiver extends BroadcastReceiver {
    private static final String TAG = DownloadReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (action.equals(StringDecoder.decode(""))) {
            if (DownloadLogger.isLoggable()) {
                DownloadLogger.logVerbose(TAG, StringDecoder.decode(""));
            }
            startNotificationService(context, action);
        } else if (action.equals(StringDecoder.decode("")) ||
                action.equals(StringDecoder.decode("")) ||
                action.equals(StringDecoder.decode("")) ||
                action.equals(StringDecoder.decode(""))){
            restartNotificationService(context, action);
        }
    }

    private void startNotificationService(Context context, String action) {
        try {
            Intent intent = new Intent(context, DownloadNotificationService.class);
            intent.setAction(action);
            context.startService(intent);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void restartNotificationService(Context context, String action) {
        try {
            Intent intent = new Intent(context, DownloadNotificationService.class);
            intent.setAction(action);
            context.startService(intent);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
