package app.monitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.daltedex.lamech.common.log.TLog;

class PushDispatcher2 {

    private static final String TAG = PushDispatcher2.class.getSimpleName();

    private static HandlerThread handlerThread = new HandlerThread(PushDispatcher2.TAG);

    static {
        handlerThread.start();
    }

    private Handler handler = new Handler(handlerThread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
            TLog.cco(TAG, StringDecoder.decode("") + msg);
            // 1: scheduled pull, 2: forced pull
            if (msg.what == 1) {
                handlePullRequest();
            } else if (msg.what == 2) {
                handleForcedPull();
            }
            super.handleMessage(msg);
        }
    };

    private void handlePullRequest() {
        TLog.cco(TAG, StringDecoder.decode(""));
        PushManager3.getInstance().requestPull();
    }

    private void handleForcedPull() {
        TLog.cco(TAG, StringDecoder.decode(""));
        PushManager3.getInstance().requestForcedPull();
    }

    void requestPull() {
        handler.sendEmptyMessage(1);
    }

    void dispatchPayload(String payload) {
        TLog.cco(TAG, StringDecoder.decode("") + payload);
        Message msg = new Message();
        msg.obj = payload;
        msg.what = 4;
        String appSpecific = ServiceLocator.getConfig().getAppSpecific();
        if (TextUtils.isEmpty(appSpecific)) {
            TLog.cco(TAG, StringDecoder.decode(""));
            PushManager3.getInstance().getPullHandler().sendMessage(msg);
        } else {
            TLog.cco(TAG, StringDecoder.decode("") + appSpecific);
            PushManager3.getInstance().getPullHandler().sendMessage(msg);
        }
    }
}
