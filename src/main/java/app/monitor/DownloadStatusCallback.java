package app.monitor;

import android.os.IBinder;

public interface DownloadStatusCallback {
    void onServiceConnected(IBinder serviceBinder);
    void onServiceDisconnected();
}
