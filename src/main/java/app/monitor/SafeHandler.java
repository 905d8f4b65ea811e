package app.monitor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 以弱引用持有回调的 Handler
 */
public class SafeHandler extends Handler {

    private final WeakReference<MessageCallback> callbackRef;

    public SafeHandler(Looper looper, MessageCallback callback) {
        super(looper);
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageCallback callback = this.callbackRef.get();
        if (callback != null && msg != null) {
            callback.onMessage(msg);
        }
    }

    /**
     * 消息回调
     */
    public interface MessageCallback {
        /**
         * 处理消息
         *
         * @param msg 消息
         */
        void onMessage(Message msg);
    }
}
