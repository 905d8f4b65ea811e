package app.monitor;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.embedapplog.AppLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

public class SessionTracker {
    private static long sequence;
    private static PauseEvent pauseEvent;
    private final AppConfig config;
    private final ConfigStore store;
    String sessionId;
    private EventRecord currentSession;
    private long sessionStartTime = -1;
    private volatile boolean started;
    private long pauseTime;
    private String dayKey;
    private int dayCount;
    private int pageCount;
    private BatchTable lastPageStart;
    private BatchTable lastPageEnd;

    private long lastBundleTime;

    SessionTracker(AppConfig config, ConfigStore store) {
        this.config = config;
        this.store = store;
    }

    synchronized EventRecord getCurrentSession() {
        return this.currentSession;
    }

    synchronized Bundle buildPageBundle(long currentTime, long maxPageDuration) {
        Bundle result = null;
        if (store.isPlayEnabled() && isRunning()) {
            long duration = currentTime - this.lastBundleTime;
            if (duration > maxPageDuration) {
                result = new Bundle();
                result.putInt(StringDecoder.decode(""), this.dayCount);
                result.putInt(StringDecoder.decode(""), ++this.pageCount);
                result.putLong(StringDecoder.decode(""), duration / 1000L);
                result.putString(StringDecoder.decode(""), DataRecord.formatTime(this.sessionStartTime));
                this.lastBundleTime = currentTime;
            }
        }
        return result;
    }

    public boolean isStarted() {
        return this.started;
    }

    boolean isRunning() {
        return this.isStarted() && this.pauseTime == 0;
    }

    /**
     * 新建会话：生成新的会话id并重置会话状态；
     * 若当前事件不是暂停事件，则生成一条会话事件加入事件列表。
     *
     * @param lastEvent    触发新会话的当前事件，其时间作为会话开始时间。
     * @param eventBuffer  用于接收新会话事件的事件列表。
     * @param isStartEvent 当前事件是否为页面启动事件，是则更新当日启动计数。
     */
    private synchronized void startSession(DataRecord lastEvent, ArrayList<DataRecord> eventBuffer, boolean isStartEvent) {
        long lastEventTime = lastEvent instanceof PauseEvent ? -1 : lastEvent.timestamp;
        this.sessionId = UUID.randomUUID().toString();
        sequence = store.getDefaultDelay();
        this.sessionStartTime = lastEventTime;
        this.started = isStartEvent;
        this.pauseTime = 0L;

        if (Logger3.verboseEnabled) Logger3.debug(StringDecoder.decode("") + this.sessionId + StringDecoder.decode("") + isStartEvent + StringDecoder.decode("") + lastEvent, null);
        if (isStartEvent) { // 设置启动事件的指标
            Calendar calendar = Calendar.getInstance();
            String today = "" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.MONTH) + calendar.get(Calendar.DAY_OF_MONTH);
            if (TextUtils.isEmpty(this.dayKey)) {
                this.dayKey = store.getStoredDeviceId();
                this.dayCount = store.getDeviceIdVersion();
            }
            if (!today.equals(this.dayKey)) {
                this.dayKey = today;
                this.dayCount = 1;
            } else {
                this.dayCount++;
            }
            store.saveDeviceId(today, this.dayCount);
            this.pageCount = 0;
        }
        if (lastEventTime != -1) {
            EventRecord event = new EventRecord();
            event.sessionId = this.sessionId;
            event.sequence = nextSequence(store);
            event.timestamp = this.sessionStartTime;
            event.deviceId = config.getDeviceId();
            event.version = config.getVersionCode();
            if (store.isAbTestEnabled()) {
                event.abConfigVersion = AppLog.getAbConfigVersion();
                event.abSdkVersion = AppLog.getAbSDKVersion();
            }
            eventBuffer.add(event);
            this.currentSession = event;
            if (Logger3.verboseEnabled) Logger3.debug(StringDecoder.decode("") + event.sessionId + StringDecoder.decode("") + isStartEvent, null);
        }
    }

    public static boolean isStartEvent(DataRecord extraEvent) {
        return extraEvent instanceof BatchTable && ((BatchTable) extraEvent).isStart();
    }

    /**
     * @param event 当前事件
     * @return true 表示本次事件新建了会话
     */
    boolean handleEvent(DataRecord event, ArrayList<DataRecord> eventBuffer) {
        boolean isExtraEvent = event instanceof BatchTable;
        boolean isStartEvent = isStartEvent(event);
        boolean rescheduleUpload = false;
        if (this.sessionStartTime == -1) {
            startSession(event, eventBuffer, isStartEvent(event));
            rescheduleUpload = true;
        } else if (!this.started && isStartEvent) {
            // case 1：会话未处于启动状态时收到页面启动事件，新建会话
            startSession(event, eventBuffer, true);
            rescheduleUpload = true;
        } else if (this.pauseTime != 0L && event.timestamp > this.pauseTime + this.store.getSessionInterval()) {
            // case 2：暂停后超过会话间隔才有新事件，新建会话
            startSession(event, eventBuffer, isStartEvent);
            rescheduleUpload = true;
        } else if (this.sessionStartTime > event.timestamp + 2 * 60 * 60 * 1000L) {
            // case 3：会话开始时间比事件时间晚两小时以上，新建会话
            startSession(event, eventBuffer, isStartEvent);
            rescheduleUpload = true;
        }

        if (isExtraEvent) {
            BatchTable extra = (BatchTable) event;
            if (extra.isStart()) {
                // 开始一个新的页面，清除暂停时间
                this.lastBundleTime = event.timestamp;
                this.pauseTime = 0L;
                eventBuffer.add(event);
                if (TextUtils.isEmpty(extra.pageId)) {
                    // 距上一页面结束不足500毫秒时，沿用上一页面的id
                    if (this.lastPageStart != null && (extra.timestamp - this.lastPageStart.timestamp - this.lastPageStart.duration) < 500L)
                        extra.pageId = this.lastPageStart.pageId;
                    else if (this.lastPageEnd != null && (extra.timestamp - this.lastPageEnd.timestamp - this.lastPageEnd.duration) < 500L)
                        extra.pageId = this.lastPageEnd.pageId;
                }
            } else {
                Bundle bundle = this.buildPageBundle(event.timestamp, 0);
                if (bundle != null) AppLog.onEventV3(StringDecoder.decode(""), bundle);
                // 结束当前页面
                this.lastBundleTime = 0L;
                this.pauseTime = extra.timestamp;
                eventBuffer.add(event);
                if (extra.isPageEnd()) {
                    this.lastPageEnd = extra;
                } else {
                    this.lastPageStart = extra;
                    this.lastPageEnd = null;
                }
            }
        } else if (!(event instanceof SessionTracker.PauseEvent)) {
            eventBuffer.add(event);
        }
        this.fillEventHeader(event);
        return rescheduleUpload;
    }

    /**
     * 填充事件头
     */
    public void fillEventHeader(DataRecord event) {
        if (event != null) {
            event.sessionKey = this.config.getSessionKey();
            event.sessionId = this.sessionId;
            event.sequence = nextSequence(this.store);
            if (this.store.isAbTestEnabled()) {
                event.abConfigVersion = AppLog.getAbConfigVersion();
                event.abSdkVersion = AppLog.getAbSDKVersion();
            }
        }
    }

    public static long nextSequence(ConfigStore store) {
        sequence++;
        if (sequence % 1000 == 0) {
            store.onTimeSynced(sequence + 1000);
        }
        return sequence;
    }

    /**
     * 复用的暂停事件，每次取用时将时间更新为当前时间。
     */
    static PauseEvent getPauseEvent() {
        if (pauseEvent == null) {
            pauseEvent = new PauseEvent();
        }
        pauseEvent.timestamp = System.currentTimeMillis();
        return pauseEvent;
    }

    static class PauseEvent extends EventRecord3 {
        private PauseEvent() {
        }
    }
}
