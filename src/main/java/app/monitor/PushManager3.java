package app.monitor;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.daltedex.lamech.common.log.TLog;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PushManager3 {

    private static String TAG = PushManager3.class.getSimpleName();

    public static ExecutorService executor = new ThreadPoolExecutor(1, 1, 20, TimeUnit.SECONDS,
            new ArrayBlockingQueue<Runnable>(20),
            new NamedThreadFactory(StringDecoder.decode("")),
            new ThreadPoolExecutor.DiscardOldestPolicy());

    private HandlerThread handlerThread;
    private MessagePullHandler pullHandler;
    private EventSource eventQueue;
    private Context context;

    private PushManager3() {
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        pullHandler = new MessagePullHandler(handlerThread.getLooper());
        eventQueue = new NoOpEventSource();
    }

    static class InstanceHolder {
        private static PushManager3 INSTANCE = new PushManager3();
    }

    public static PushManager3 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void attachContext(Context context) {
        TLog.cco(TAG, StringDecoder.decode(""));
        this.context = context;
        SettingsStore.getInstance().init(context);
    }

    EventSource getEventQueue() {
        return eventQueue;
    }

    public void requestPull() {
        TLog.cco(TAG, StringDecoder.decode(""));
        Message msg = pullHandler.obtainMessage(2);
        pullHandler.sendMessage(msg);
    }

    Handler getPullHandler() {
        return pullHandler;
    }

    void requestForcedPull() {
        TLog.cco(TAG, StringDecoder.decode(""));
        Message msg = pullHandler.obtainMessage(3);
        pullHandler.sendMessage(msg);
    }

    Context getContext() {
        return this.context;
    }

    public static class BackgroundTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            PushDispatcher.syncPendingEvents();
            return null;
        }
    }
}
