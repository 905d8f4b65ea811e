package app.monitor;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.ss.android.socialbase.downloader.downloader.DownloadService;

import java.lang.ref.WeakReference;

/**
 * @param <T> DownloadService type
 */
public interface DownloadServiceHost<T extends DownloadService> {

    void bindHost(WeakReference<T> service);

    void setForeground(boolean foreground);

    void startForeground(int notifyId, Notification notification);

    void onCreate();

    IBinder onBind(Intent intent);

    void onStartCommand(Intent intent, int flag, int startId);

    void onStart(int startId);

    void onDestroy();

    void startTask(DownloadTaskInfo taskInfo);

    void stopTask(DownloadTaskInfo taskInfo);

    void setListener(DownloadStatusCallback listener);
}
