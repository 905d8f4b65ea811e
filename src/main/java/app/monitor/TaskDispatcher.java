package app.monitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public class TaskDispatcher {
    public static final String tag = StringDecoder.decode("");

    private static final String threadName = StringDecoder.decode("");

    static class DispatchThread extends HandlerThread {
        DispatchThread() {
            super(threadName, Process.THREAD_PRIORITY_BACKGROUND);
        }
    }

    private final Handler handler;
    private final ExecutorService executor;
    private final Map<Integer, ScheduledJob> pendingTasks;

    private TaskDispatcher() {
        DispatchThread dispatcherThread = new DispatchThread();
        dispatcherThread.start();
        handler = new DispatchHandler(dispatcherThread.getLooper(), this);
        executor = new PriorityTaskExecutor();
        pendingTasks = new ConcurrentHashMap<>();
    }

    static class DispatchHandler extends Handler {
        private final TaskDispatcher owner;

        DispatchHandler(Looper looper, TaskDispatcher owner) {
            super(looper);
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ScheduledJob job = (ScheduledJob) msg.obj;
                    owner.submitTask(job);
                    break;
                case 2:
                    owner.storeTask((ScheduledJob) msg.obj);
                    break;
                case 3:
                    owner.redispatchPending();
                default:
                    break;
            }
        }
    }

    static class InstanceHolder {
        private static TaskDispatcher instance = new TaskDispatcher();
    }

    public static TaskDispatcher getInstance() {
        return InstanceHolder.instance;
    }

    // Posts the job to the dispatcher thread, which submits it to the executor.
    public void dispatch(ScheduledJob ScheduledJob) {
        handler.sendMessage(handler.obtainMessage(1, ScheduledJob));
    }

    // Parks the job until flush() dispatches it again.
    public void defer(ScheduledJob ScheduledJob) {
        handler.sendMessage(handler.obtainMessage(2, ScheduledJob));
    }

    // Dispatches all parked jobs again.
    public void flush() {
        handler.sendMessage(handler.obtainMessage(3));
    }

    private void submitTask(ScheduledJob f) {
        f.future = executor.submit(f);
    }

    private void storeTask(ScheduledJob f) {
        pendingTasks.put(f.hashCode(), f);
    }

    private void redispatchPending() {
        Map<Integer, ScheduledJob> clone = new HashMap<>(pendingTasks);
        pendingTasks.clear();
        for (Map.Entry<Integer, ScheduledJob> entry: clone.entrySet()) {
            this.dispatch(entry.getValue());
        }
    }
}
