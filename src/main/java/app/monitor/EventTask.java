package app.monitor;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.embedapplog.AppLog;

import org.json.JSONObject;

class EventTask extends RetryPolicy3 {
    private static final long[] intervals = new long[]{60_000L};

    private final EventStore sender;
    private final AppConfig config;
    private long lastSendTime;

    EventTask(Context context, AppConfig config, EventStore sender) {
        super(context);
        this.sender = sender;
        this.config = config;
    }

    @Override
    long getNextTime() {
        return this.lastSendTime + 60_000L;
    }

    @Override
    String getName() {
        return StringDecoder.decode("");
    }

    @Override
    boolean isAllowed() {
        return false;
    }

    @Override
    long[] getDelays() {
        return intervals;
    }

    @Override
    public boolean tryRequest() {
        long now = System.currentTimeMillis();
        SessionTracker session = AppContext2.getSessionInfo();
        if (session != null) {
            // 当前页面时长大于50秒时进行打点
            Bundle bundle = session.buildPageBundle(now, 50000);
            if (bundle != null) {
                AppLog.onEventV3(StringDecoder.decode(""), bundle);
                AppLog.flush();
            }
        }

        if (this.config.getIntervalType() != 0) {
            JSONObject header = config.getHeader();
            if (header != null) {
                boolean result = this.sender.processEvents(header);
                this.lastSendTime = System.currentTimeMillis();
                return result;
            }
            Logger3.logThrowable(null);
        }
        return false;
    }
}
