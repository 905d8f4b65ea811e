package app.monitor;

import android.content.Context;

import com.bytedance.embedapplog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterTask extends RetryPolicy3 {
    private static final long[] shortIntervals = new long[]{10_000, 10_000, 20_000, 20_000, 60_000, 6_000, 180_000, 180_000, 540_000, 540_000};
    static final long[] mediumIntervals = new long[]{60_000, 60_000, 60_000, 120_000, 120_000, 120_000, 180_000, 180_000};
    static final long[] longIntervals = new long[]{180_000, 180_000, 360_000, 360_000, 540_000, 540_000};

    private AppConfig config;
    private SessionTracker session;

    RegisterTask(Context context, AppConfig config, SessionTracker session) {
        super(context);
        this.config = config;
        this.session = session;
    }

    @Override
    long getNextTime() {
        return this.config.getBaseTime() + (this.session.isRunning() ? 6 * 60 * 60 * 1000 : 12 * 60 * 60 * 1000);
    }

    @Override
    long[] getDelays() {
        switch (this.config.getIntervalType()) {
            case 0:
                return shortIntervals;
            case 1:
                return longIntervals;
            case 2:
                return mediumIntervals;
        }
        Logger3.logThrowable(null);
        return longIntervals;
    }

    @Override
    String getName() {
        return StringDecoder.decode("");
    }

    @Override
    boolean tryRequest() throws JSONException {
        JSONObject userInfo = this.config.getHeader();
        if (userInfo != null) {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(""), StringDecoder.decode(""));
            body.put(StringDecoder.decode(""), userInfo);
            body.put(StringDecoder.decode(""), System.currentTimeMillis());
            String uri = UrlBuilder.buildUrl(this.context, this.config.getHeader(), HttpSender.getUriConfig().getRegisterUri(), true, AppLog.getIAppParam());
            JSONObject response = HttpSender.sendEncrypted(uri, body);
            if (response != null) {
                String aid = response.optString(StringDecoder.decode(""), "");
                String appId = response.optString(StringDecoder.decode(""), "");
                String sessionKey = response.optString(StringDecoder.decode(""), "");
                return this.config.applyResponse(response, aid, appId, sessionKey);
            }
        } else {
            Logger3.logThrowable(null);
        }
        return false;
    }

    @Override
    boolean isAllowed() {
        return true;
    }
}
