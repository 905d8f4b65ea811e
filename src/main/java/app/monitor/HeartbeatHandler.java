package app.monitor;

import android.os.Handler;

public class HeartbeatHandler {
    private Handler handler;

    public void sendFlushMessage() {
        handler.sendEmptyMessage(3);
    }

    public void resetHeartbeat() {
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 180000L);
    }


}
