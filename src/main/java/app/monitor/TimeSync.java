package app.monitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.bytedance.sdk.openadsdk.utils.NetworkUtils2;

import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeSync {

    private CacheEnvironment config;
    private Handler handler;
    private HandlerThread thread;
    private static final String throttleKey = StringDecoder.decode("");
    private final static String syncedKey = StringDecoder.decode("");
    private final static String offsetKey = StringDecoder.decode("");
    private final static String pathSuffix = StringDecoder.decode("");
    private final static String checkKey = StringDecoder.decode("");
    private final static String urlPrefix = StringDecoder.decode("");

    TimeSync(CacheEnvironment config) {
        this.config = config;
        thread = new HandlerThread(StringDecoder.decode(""));
        thread.start();
        handler = new TimeSyncHandler(thread.getLooper());
    }

    /** 构造地址。*/
    private String buildUrl() {
        String baseUrl = StatsReporter.instance.getAppName();
        if (baseUrl.contains(urlPrefix)) {
            return baseUrl;
        }
        return urlPrefix + baseUrl + ":" + config.getHttpPort() + pathSuffix + "/";
    }

    /** 同步时间。*/
    private void syncTime() {
        long actualTime = 0;
        long syncedStamp = PrefsStore.getInstance().getTimestamp(syncedKey);
        CacheEnvironment environment = StatsReporter.instance;

        if (syncedStamp == 0) {
            int netType = NetworkUtils2.getNetworkType(environment.getContext());
            if (netType > 0) {
                try {
                    URL url = new URL(buildUrl());
                    if (config.isDebug())
                    Log.i(StringDecoder.decode(""), buildUrl().toString());
                    URLConnection connection = url.openConnection();
                    connection.setReadTimeout(StatsReporter.instance.getReadTimeout());
                    connection.setConnectTimeout(StatsReporter.instance.getConnectTimeout());
                    connection.connect();
                    actualTime = connection.getDate();
                } catch (Exception exception) {
                    if (StatsReporter.instance.isDebug()) {
                        Log.i(StringDecoder.decode(""), StringDecoder.decode("")+exception.toString());
                        Log.i(StringDecoder.decode(""), buildUrl().toString());
                    }
                    return;
                }
                if (actualTime == 0) {
                    return;
                }
                long localTime = System.currentTimeMillis();

                // 记录已同步及服务器时间与本地时间的偏差
                PrefsStore.getInstance().setTimestamp(syncedKey, 1);
                PrefsStore.getInstance().setStatus(offsetKey, actualTime - localTime);

                if (StatsReporter.instance.isDebug()) {
                    String mms = Long.toString(actualTime);
                    String res = new SimpleDateFormat(StringDecoder.decode("")).format(new
                            Date(Long.parseLong(mms)));
                    Log.i(StringDecoder.decode(""), res);
                    Log.i(StringDecoder.decode(""), Long.toString(actualTime));
                }
            }
        } else {
            // 直接使用乖离率
            if (environment.isDebug()) {
                long offset = PrefsStore.getInstance().getStatus(offsetKey);
                actualTime = offset + System.currentTimeMillis();

                String mms = Long.toString(actualTime);
                String res = new SimpleDateFormat(StringDecoder.decode("")).format(new
                        Date(Long.parseLong(mms)));
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + res);
                Log.i(StringDecoder.decode(""), StringDecoder.decode("") + Long.toString(actualTime));
            }
        }
    }

    /** 启动时间刷新。*/
    public void requestSync() {
        if (PrefsStore.getInstance().getCount(checkKey) == 0) {
            if (config.isDebug()) {
                Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }
        long currentTime = System.currentTimeMillis();
        long lastRequestTime = PrefsStore.getInstance().getDuration(throttleKey);
        if (lastRequestTime == 0
                || (currentTime - lastRequestTime) >= config.getThrottleInterval()) {
            PrefsStore.getInstance().setDuration(throttleKey, currentTime);
        } else {
            return;
        }

        if (!config.isReady()) {
            return;
        }

        Message msg = handler.obtainMessage(9);
        handler.sendMessage(msg);
    }

    class TimeSyncHandler extends Handler {

        public TimeSyncHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                int action = msg.what;
                if (action == 9) {
                    syncTime();
                }
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }
    }

}
