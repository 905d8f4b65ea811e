/*
 * Process-wide singleton that queues ad events on a dedicated handler thread and sends them on a
 * cached thread pool. Each enqueued task is checked in dispatch. If the host package check passes,
 * the task is re-posted after a delay until its total wait exceeds a limit, and it then runs with
 * remote set to false. Otherwise it runs at once with remote set to true. The task's remote flag
 * only chooses which trace tag the report carries.
 */
package com.bytedance.sdk.openadsdk.cache;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.utils.AdReportUtils;
import com.bytedance.sdk.openadsdk.utils.Logger;

import app.monitor.StringDecoder;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class StatsDispatcher {
    /**
     * Volatile, so the double-checked locking in getInstance never publishes a half-built instance
     * to another thread.
     */
    private static volatile StatsDispatcher sInstance;

    private final Handler handler;

    private HandlerThread handlerThread;

    private Map<String, Object> eventExtras;

    private final Executor executor = Executors.newCachedThreadPool();

    private SendConfig sendConfig = SendConfig.create();

    private StatsDispatcher() {
        if (handlerThread == null) {
            // The looper thread runs at maximum priority and is started before the handler is
            // created, because the handler needs its looper.
            handlerThread = new HandlerThread(StringDecoder.decode(""), Thread.MAX_PRIORITY);
            handlerThread.start();
        }

        handler = new Handler(handlerThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only code 100 is handled, but the callback returns true for every message, so
                // other messages are consumed without action.
                if (msg.what == 100) {
                    SendTask task = null;
                    if (msg.obj != null && msg.obj instanceof SendTask) {
                        task = (SendTask) msg.obj;
                    }
                    if (task != null) {
                        dispatch(task);
                    }
                }
                return true;
            }
        });
    }

    public static StatsDispatcher getInstance() {
        if (sInstance == null) {
            synchronized (StatsDispatcher.class) {
                if (sInstance == null) {
                    sInstance = new StatsDispatcher();
                }
            }
        }
        return sInstance;
    }

    public void enqueue(AdInfo adInfo, String eventType) {
        Message msg = handler.obtainMessage();
        msg.what = 100;
        // The task holds the same extras map reference that the dispatcher holds when enqueue is
        // called.
        msg.obj = SendTask.create(adInfo, eventType, eventExtras);
        msg.sendToTarget();
    }

    private void schedule(SendTask sendTask) {
        if (sendTask == null) {
            return;
        }

        // The attempt count is incremented before the check, so the first deferral already counts
        // as one attempt.
        sendTask.incrementAttempts();

        // Once the total waiting time exceeds the limit, the task is sent anyway.
        if (sendTask.getAttempts() * this.sendConfig.delayMs > this.sendConfig.maxWaitMs) {
            execute(sendTask.setRemote(false));
            return;
        }

        Message msg = handler.obtainMessage();
        msg.what = 100;
        msg.obj = sendTask;
        // The delayed message returns through handleMessage to dispatch, so the package check is
        // repeated on every retry.
        handler.sendMessageDelayed(msg, this.sendConfig.delayMs);
    }

    private void dispatch(SendTask sendTask) {
        if (sendTask == null) {
            return;
        }
        final Context context = SdkContext.getContext();
        boolean remote = AdReportUtils.isPackageActive(context, context.getPackageName());
        if (remote) {
            schedule(sendTask);
        } else {
            execute(sendTask.setRemote(true));
        }
    }

    private void execute(SendTask sendTask) {
        if (sendTask == null) {
            return;
        }
        // Reports run on the pool, so slow sends never block the handler thread.
        executor.execute(sendTask);
    }

    static class SendConfig {
        public int delayMs = 500;

        public int maxWaitMs = 5000;

        public SendConfig() {
        }

        public static SendConfig create() {
            return new SendConfig();
        }
    }

    static class SendTask implements Serializable, Runnable {
        public AdInfo adInfo;
        public String slotId;
        public Map<String, Object> extras;
        /**
         * Atomic fields make the attempt count and the remote flag, written on the handler thread,
         * visible to the pool thread that runs the task.
         */
        public final AtomicInteger attempts = new AtomicInteger(0);
        public final AtomicBoolean remote = new AtomicBoolean(false);

        public SendTask() {
        }

        public SendTask(AdInfo info, String slotType, Map<String, Object> extras) {
            this.adInfo = info;
            // slotId holds the event type string that enqueue passes in.
            this.slotId = slotType;
            this.extras = extras;
        }

        public static SendTask create(AdInfo info, String slotType, Map<String, Object> extras) {
            return new SendTask(info, slotType, extras);
        }

        public SendTask setRemote(boolean remote) {
            this.remote.set(remote);
            return this;
        }

        public int getAttempts() {
            return attempts.get();
        }

        public void incrementAttempts() {
            attempts.incrementAndGet();
        }

        @Override
        public void run() {
            // A task without ad info or with an empty slotId only logs and sends nothing.
            if (adInfo == null || TextUtils.isEmpty(slotId)) {
                Logger.log(StringDecoder.decode(""));
                return;
            }
            boolean remote = this.remote.get();
            // The remote flag set by dispatch or schedule only picks which decoded trace tag goes
            // to the reporter.
            String traceTag = StringDecoder.decode(remote ? "" : "");
            final Context context = SdkContext.getContext();
            AdEventReporter.reportMapEvent(context, adInfo, slotId, traceTag, extras);
        }
    }
}
