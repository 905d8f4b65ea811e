package app.monitor;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.push.ActStatus;
import com.daltedex.lamech.push.DataType;
import com.daltedex.lamech.push.EdStatus;
import com.daltedex.lamech.push.LamechPush;
import com.daltedex.lamech.push.PushAnalyzeInfo;
import com.daltedex.lamech.push.model.LamechEvent;
import com.daltedex.lamech.push.upload.RecStatus;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static app.monitor.StringDecoder.decode;

public class PushDispatcher {
    public final static long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(3); // ms
    private static final String TAG = PushDispatcher.class.getSimpleName();
    private static CopyOnWriteArrayList<DataType> supportedTypes = new CopyOnWriteArrayList<>();
    private static volatile long lastSyncTime = 0;
    private static volatile boolean syncing = false;
    public final static ExecutorService executor = new ThreadPoolExecutor(3, 3, 20L, TimeUnit.SECONDS,
            new ArrayBlockingQueue<Runnable>(20), new NamedThreadFactory(decode("")),
            new ThreadPoolExecutor.DiscardOldestPolicy());
    public final static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void addSupportedTypes(DataType[] types) {
        if (types == null) {
            return;
        }
        supportedTypes.addAll(Arrays.asList(types));
    }

    public static void handleEvent(final LamechEvent event) {
        TLog.cco(TAG, decode("") + event);
        final Object model = parseEvent(event, false);
        final PushAnalyzeInfo analyzeInfo = new PushAnalyzeInfo(event);
        PushStatistics.record(RecStatus.PASS, null, analyzeInfo);

        LamechPush.ccc(EdStatus.SUCCESS, null, analyzeInfo);
        final PushConfig.ClickHandler clickHandler = PushConfig.getInstance().getClickHandler();

        if (model == null || clickHandler == null) {
            LamechPush.ccc(ActStatus.CLICK, null, analyzeInfo);
        } else {
            TLog.cco(TAG, decode("") + analyzeInfo.getPushId());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ActStatus.Info actInfo = clickHandler.handle(analyzeInfo, model);
                    if (!ActStatus.Info.PLACEHOLDER.equals(actInfo)) {
                        LamechPush.ccc(ActStatus.CLICK, actInfo, analyzeInfo);
                    }
                }
            });
        }
    }

    public static void syncPendingEvents() {
        if (!PushSwitch.isEnabled()) {
            return;
        }
        if (syncing) {
            return;
        }
        syncing = true;
        long currentTime;
        synchronized (PushDispatcher.class) {
            currentTime = System.currentTimeMillis();
            if (Math.abs(currentTime - lastSyncTime) <= getSyncIntervalMs()) {
                syncing = false;
                return;
            }
            lastSyncTime = currentTime;
        }
        final PushConfig.SyncHandler syncHandler = PushConfig.getInstance().getSyncHandler();
        List<LamechEvent> events = PushServiceManager.getInstance().fetchEvents();
        if (events == null || events.size() == 0) {
            TLog.ccc(TAG, decode(""));
            syncing = false;
            return;
        }
        final CountDownLatch latch = new CountDownLatch(events.size());
        TLog.cco(TAG, decode("") + events.size());
        for (final LamechEvent event : events) {
            final Object model = parseEvent(event, false);
            final PushAnalyzeInfo analyzeInfo = new PushAnalyzeInfo(event);
            if (model != null) {
                if (syncHandler != null) {
                    TLog.cco(TAG, decode("") + analyzeInfo.getPushId());
                    PushServiceManager.getInstance().sendEvent(event.cco(), event.ccp(), new Callback2() {
                        @Override
                        public void onSuccess() {
                            TLog.cco(TAG, decode("") + analyzeInfo.getPushId());
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    syncHandler.handle(analyzeInfo, model);
                                    latch.countDown();
                                }
                            });
                        }

                        @Override
                        public void onFailure() {
                            TLog.cco(TAG, decode(""));
                            latch.countDown();
                        }
                    });
                } else { // no sync handler
                    TLog.cco(TAG, decode(""));
                    latch.countDown();
                }
            } else { // parse event fails
                TLog.cco(TAG, decode(""));
                latch.countDown();
            }
        }
        try {
            TLog.cco(TAG, decode(""));
            latch.await(6, TimeUnit.MINUTES);
            TLog.cco(TAG, decode(""));
            syncing = false;
        } catch (InterruptedException e) {
            TLog.cco(TAG, decode(""));
            syncing = false;
        }
    }

    public static Object parseEvent(LamechEvent event, boolean upload) {
        PushAnalyzeInfo analyzeInfo = new PushAnalyzeInfo(event);

        // log
        String type = event.ccf();
        String data = event.cca();
        DataType dataType = DataType.valueOfString(type);
        if (dataType == null || !supportedTypes.contains(dataType)) {
            TLog.cco(TAG, decode("") + type
                          + decode("") + dataType);
            if (upload) {
                PushStatistics.record(RecStatus.BLOCK, RecStatus.Info.BLOCK_SUPPORT_FAIL, analyzeInfo);
            }
            return null;
        }
        TLog.cco(TAG, decode("") + type
                      + decode("") + data
                      + decode("") + dataType
                      + decode("") + dataType.getClazz().getSimpleName());

        // parse
        if (data== null || data.length() == 0) {
            if (upload) {
                PushStatistics.record(RecStatus.BLOCK, RecStatus.Info.BLOCK_PARSE_FAIL, analyzeInfo);
            }
            return null;
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            TLog.cco(TAG, decode("") + bytes.length
                          + decode("") + bytes);
            Method method = dataType.getClazz().getMethod(decode(""), byte[].class);
            Object model = method.invoke(dataType.getClazz(), bytes);
            if (dataType.getClazz().isInstance(model)) {
                return model; // success
            }
            if (upload) {
                PushStatistics.record(RecStatus.BLOCK, RecStatus.Info.BLOCK_PARSE_FAIL, analyzeInfo);
            }
            return null;
        } catch (Throwable e) {
            if (upload) {
                PushStatistics.record(RecStatus.BLOCK, RecStatus.Info.BLOCK_PARSE_FAIL, analyzeInfo);
            }
            TLog.cco(TAG, decode("") + e.getMessage());
            return null;
        }
    }

    private static long getSyncIntervalMs() {
        return DEFAULT_TIMEOUT_MS;
    }

    public interface Callback2 {

        void onSuccess();

        void onFailure();

    }

}
