package app.monitor;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.embedapplog.AppLog;
import com.bytedance.embedapplog.collector.Collector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AppContext2 implements Handler.Callback, Comparator {

    private static AppContext2 instance;
    public Application application;
    private EventStore dbHelper;
    private Handler workHandler;
    private Handler netHandler;

    private AppConfig settings;
    private ConfigStore config;
    private SessionTracker sessionInfo;
    private AbConfigTask reportTask;
    private boolean started;

    private final ArrayList<DataRecord> pendingEvents = new ArrayList<>(32);

    /** Told of each record of the engine's own upload counts as it is sent. */
    interface StatsListener {
        void onEvent(DataRecord record);
    }

    private static StatsListener statsListener;

    private AppContext2() { }

    public static void flush() {
        if (instance != null) {
            instance.processEvents(null);
        }
    }

    public static AppContext2 getInstance() {
        if (instance == null) {
            synchronized (AppContext2.class) {
                if (instance == null) {
                    instance = new AppContext2();
                }
            }
        }
        return instance;
    }

    public static String getAppId() {
        return getSessionInfo().sessionId;
    }

    static StatsListener getCrashListener() {
        return statsListener;
    }

    public static SessionTracker getSessionInfo() {
        if (instance != null) {
            return instance.sessionInfo;
        } else {
            Logger3.logThrowable(null);
            return null;
        }
    }

    public void init(Application app,
                     ConfigStore store,
                     AppConfig config,
                     ActivitySessionTracker sessionTracker) {
        this.application = app;
        this.dbHelper = new EventStore(app, config, store);
        this.config = store;
        this.settings = config;
        this.sessionInfo = new SessionTracker(settings, this.config);
        application.registerActivityLifecycleCallbacks(sessionTracker);

        HandlerThread workThread = new HandlerThread(StringDecoder.decode(""));
        workThread.start();
        workHandler = new Handler(workThread.getLooper(), this);
        workHandler.sendEmptyMessage(1);
        UsageTracker.setActive(this.config.getSamplingRate() != 0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Logger3.debugEnabled = config.isLogEnabled();

                if (settings.isEnabled()) {
                    if (config.isMainProcess()) {
                        HandlerThread netThread = new HandlerThread(StringDecoder.decode(""));
                        netThread.start();
                        netHandler = new Handler(netThread.getLooper(), this);
                        netHandler.sendEmptyMessage(2);
                        if (pendingEvents.size() > 0) {
                            workHandler.removeMessages(4);
                            workHandler.sendEmptyMessageDelayed(4, 1000L);
                        }
                        Logger3.info(StringDecoder.decode(""), null);
                    }
                } else {
                    workHandler.removeMessages(1);
                    workHandler.sendEmptyMessageDelayed(1, 1000L);
                }

                EventQueue.flush();
                break;
            case 2:
                ArrayList<RetryPolicy3> tasks = new ArrayList<>(4);
                tasks.add(new RegisterTask(application, settings, sessionInfo));
                tasks.add(new TelephonyCollector(application, settings, config));
                tasks.add(new EventTask(application, settings, dbHelper));
                tasks.add(new BaseSyncTask(application, dbHelper, config, settings));

                for (RetryPolicy3 task : tasks) {
                    long delay = task.getNextDelay();
                    if (delay < 864000000L) {
                        netHandler.sendMessageDelayed(workHandler.obtainMessage(6, task), delay);
                    }
                }

                refreshReportTask();
                break;
            case 4:
                processEvents(null);
                break;
            case 5:
                String[] jsonList = (String[]) msg.obj;
                processEvents(jsonList);
                break;
            case 6:
                RetryPolicy3 task = (RetryPolicy3) msg.obj;
                if (!task.isExhausted()) {
                    long retryDelay = task.getNextDelay();
                    if (retryDelay < 864000000L) {
                        netHandler.sendMessageDelayed(workHandler.obtainMessage(6, task), retryDelay);
                    }
                    refreshReportTask();
                }
                break;
            case 7:
                synchronized (pendingEvents) {
                    final DataRecord event = SessionTracker.getPauseEvent();
                    pendingEvents.add(event);
                }

                processEvents(null);
                break;
            default:
                Logger3.logThrowable(null);
        }

        return true;
    }

    private void refreshReportTask() {
        if (config.isAbTestEnabled()) {
            if (reportTask == null) {
                reportTask = new AbConfigTask(application, settings, config);
                netHandler.obtainMessage(6, reportTask).sendToTarget();
            }
        } else if (reportTask != null) {
            reportTask.markExhausted();
            reportTask = null;
        }
    }

    /**
     * Marks the session as started and posts an activation task to the network handler.
     */
    public boolean resumeSession() {
        started = true;
        ActiveConfigTask task = new ActiveConfigTask(application, settings);
        if (netHandler != null) {
            netHandler.obtainMessage(6, task).sendToTarget();
            return true;
        }
        return false;
    }

    @Override
    public int compare(Object o1, Object o2) {
        DataRecord event1 = (DataRecord) o1;
        DataRecord event2 = (DataRecord) o2;
        return compareByTime(event1, event2);
    }

    /**
     * 比较两个DataRecord事件顺序的比较器
     */
    public int compareByTime(DataRecord event1, DataRecord event2) {
        long delta = event1.timestamp - event2.timestamp;
        return (delta < 0 ? -1 : (delta > 0 ? 1 : 0));
    }

    private void processEvents(String[] rawEvents) {
        final ArrayList<DataRecord> events;
        synchronized (pendingEvents) {
            events = (ArrayList<DataRecord>) pendingEvents.clone();
            pendingEvents.clear();
        }

        if (rawEvents != null) {
            events.ensureCapacity(events.size() + rawEvents.length);
            for (String json : rawEvents) {
                DataRecord event = DataRecord.parseRecord(json);
                events.add(event);
            }
        }

        boolean shouldSend = config.canSend(events);
        if (events.size() > 0) {
            if (config.isMainProcess()) {
                if (shouldSend || events.size() > 100) {
                    Collections.sort(events, this);
                    final ArrayList<DataRecord> sessionBuffer =
                            new ArrayList<>(events.size());

                    boolean hasBatchEvent = false;
                    boolean isStartEvent = false;
                    for (DataRecord event : events) {
                        if (sessionInfo.handleEvent(event, sessionBuffer)) {
                            dispatchSyncTasks();
                        }
                        if (event instanceof BatchTable) {
                            isStartEvent = SessionTracker.isStartEvent(event);
                            hasBatchEvent = true;
                        }
                    }

                    if (hasBatchEvent) {
                        if (isStartEvent) {
                            workHandler.removeMessages(7);
                        } else {
                            workHandler.sendEmptyMessageDelayed(7, config.getSessionInterval());
                        }
                    }

                    dbHelper.insertRecords(sessionBuffer);

                    if (!started && sessionInfo.isStarted() && netHandler != null) {
                        if (AppLog.getAutoActiveState()) {
                            resumeSession();
                        }
                    }
                } else {
                    synchronized (pendingEvents) {
                        pendingEvents.addAll(events);
                    }
                }
            } else {
                Intent broadcast = new Intent(application, Collector.class);
                int totalBytes = 0;
                int count = events.size();
                final String[] jsonStrings = new String[count];
                for (int i = 0; i < count; ++i) {
                    DataRecord record = events.get(i);
                    jsonStrings[i] = record.toJsonWithHeader().toString();
                    totalBytes += jsonStrings[i].length();
                }

                if (totalBytes >= 307200) {
                    Logger3.logThrowable(null);
                }
                broadcast.putExtra(StringDecoder.decode(""), jsonStrings);
                try {
                    application.sendBroadcast(broadcast);
                } catch (Exception e) {
                    Logger3.logThrowable(e);
                }
            }
        }
    }

    private void dispatchSyncTasks() {
        if (Logger3.verboseEnabled) {
            Logger3.debug(StringDecoder.decode("") + sessionInfo.sessionId + StringDecoder.decode("") + sessionInfo.isStarted(), null);
        }
        if (netHandler != null) {
            netHandler.sendMessage(workHandler.obtainMessage(6, new OnceTask(application,
                    settings, dbHelper)));
            netHandler.sendMessage(workHandler.obtainMessage(6, new SyncTask(application, dbHelper,
                    config, settings)));
        }
    }

    public static void addEvent(DataRecord event) {
        if (instance == null) {
            Logger3.warn(
                    StringDecoder.decode(""),
                    null
            );
            EventQueue.enqueue(event);
        } else {
            if (event.timestamp == 0) {
                Logger3.logThrowable(null);
            }

            if (event instanceof CountRecord) {
                ((CountRecord) event).samplingRate = instance.config.getSamplingRate();
            }

            int queueSize;
            synchronized (instance.pendingEvents) {
                queueSize = instance.pendingEvents.size();
                instance.pendingEvents.add(event);
            }

            if (queueSize % 10 == 0 && instance.workHandler != null) {
                instance.workHandler.removeMessages(4);
                instance.workHandler.sendEmptyMessageDelayed(4,
                        queueSize == 0 ? 500L : 250L);
            }
        }
    }

    public static void addRawEvents(String[] jsonEvents) {
        if (instance == null) {
            Logger3.logThrowable(new RuntimeException(
                    StringDecoder.decode("")));
        } else {
            instance.workHandler.removeMessages(4);
            instance.workHandler.obtainMessage(5, jsonEvents).sendToTarget();
        }
    }
}
