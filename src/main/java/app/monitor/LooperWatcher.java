package app.monitor;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Printer;

import com.colibrow.daltedex.monitorcompat2.loopermonitor.LooperMonitor;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LooperWatcher{

    private LooperTracker dispatcher;
    private Context context;
    private boolean started;
    private long startNanos;
    private long endNanos;
    private LagListener listener;
    private LooperMonitor.Config config;
    private MonitorListener traceConfig;

    /**
     * 当前消息是否在执行之中
     */
    private boolean inMessage = false;
    /**
     * 主线程发送的消息执行计数，每出现一条消息+1
     */
    private long messageCount = 1;

    private static final String stripPrefix = StringDecoder.decode("");


    private LinkedList<Pair<Long,Long>> busyWindows = new LinkedList<>();
    private long busyNanos = 0;

    /**
     * 监控Looper的消息执行，统计每条消息执行开始时候的messageCount以及每次
     * before和after之间执行的时间，并和配置中的lagThreshold做比较，大于则触发onLooperMessage
     */
    public LooperWatcher(Context context, LooperMonitor.Config config, MonitorListener traceConfig,
                                LagListener listener, boolean configLoad) {
        this.context = context;
        this.listener = listener;
        dispatcher = new LooperTracker(config, listener,traceConfig);
        this.config = config;
        this.traceConfig = traceConfig;
        if (configLoad) {
            loadConfig();
        }
    }

    public void start() {
        context.getMainLooper().setMessageLogging(printer);
        if (started) {
            return;
        }
        started = true;
        dispatcher.start2();
    }

    public void resume() {
        dispatcher.start2();
    }

    public void pause() {
        dispatcher.stop();
    }

    private Printer printer = new Printer() {

        @Override
        public void println(String x) {
            if (!started) {
                inMessage = false;
                return;
            }
            inMessage = !inMessage;
            if (inMessage) {
                dispatchStart();
            } else {
                onMessageEnd(x);
            }
        }
    };

    /**
     * 消息分发开始的处理
     */
    private void dispatchStart() {
        startNanos = System.nanoTime();
        dispatcher.onMessageStart(messageCount, startNanos);
        if (listener != null) {
            listener.onDispatchStart(messageCount);
        }
    }

    /**
     * 消息分发结束的处理
     */
    private void onMessageEnd(String message) {
        endNanos = System.nanoTime();
        dispatcher.onMessageEnd(messageCount, endNanos);
        reportIfLagging(message);
        messageCount++;
        if (listener != null) {
            listener.onDispatchEnd(messageCount);
        }
    }

    /**
     * 判断消息是否卡顿，如果卡顿触发上报
     */
    private void reportIfLagging(String message) {
        double lagTime = SystemMetrics.nanosToMillis(endNanos - startNanos);
        int sampledLagTime = (int)(computeBusyRatio(startNanos, endNanos) * 100);
        if ((lagTime >= config.lagThreshold ||
                (sampledLagTime > config.busyPercentThreshold)) && listener != null) {
            if (MonitorManager2.getInstance().isEnabled()) {
                listener.onLooperMessage(4,
                        String.format(Locale.US, StringDecoder.decode(""),
                                messageCount,
                                String.format(Locale.US, StringDecoder.decode(""), lagTime, sampledLagTime),
                                message.replace(stripPrefix, "")));
            }
            listener.onSampleCount(sampledLagTime);
        }
    }

    /**
     * 统计滑动窗口内消息执行时间所占的比例
     */
    private double computeBusyRatio(long currentStart, long currentEnd){
        long currentLength = SystemMetrics.millisToNanos(config.busyWindow);
        long windowStart=currentEnd-currentLength;
        //如果本次消息开始时间早于窗口的起始时间，全部清掉
        if(currentStart<windowStart){
            busyWindows.clear();
            busyWindows.add(Pair.create(windowStart,currentEnd));
            busyNanos = currentLength;
            return 1;
        }else{
            Pair<Long,Long> interSectClip = null;
            Iterator<Pair<Long,Long>> pairIt = busyWindows.iterator();
            while(pairIt.hasNext()){
                Pair<Long,Long> clip = pairIt.next();
                if(clip.first>=windowStart){
                    break;
                }
                pairIt.remove();
                busyNanos=busyNanos-(clip.second-clip.first);
                if(clip.second>windowStart){
                    interSectClip = Pair.create(windowStart,clip.second);
                }
            }
            if(null!=interSectClip){
                busyWindows.addFirst(interSectClip);
                busyNanos=busyNanos+interSectClip.second-interSectClip.first;
            }
            if(busyNanos<0){
                busyNanos = 0;
            }
            busyWindows.add(Pair.create(currentStart,currentEnd));
            busyNanos = busyNanos + currentEnd - currentStart;
            return (double)busyNanos/currentLength;
        }
    }

    /**
     * 读取配置
     */
    private void loadConfig() {
        String configFile = config.configDir + File.separator
                + StringDecoder.decode("");
        String jsonStr = ConfigFiles.readFirstLine(configFile);
        if (TextUtils.isEmpty(jsonStr)) {
            ConfigFiles.writeText(configFile, serializeConfig(config));
        } else {
            try {
                JSONObject object = new JSONObject(jsonStr);
                config.sampleInterval = object
                        .optInt(StringDecoder.decode(""));
                config.lagThreshold = object
                        .optInt(StringDecoder.decode(""));
                config.stackLagThreshold = object
                        .optInt(StringDecoder.decode(""));
                config.busyPercentThreshold = object
                        .optInt(StringDecoder.decode(""));
                config.busyWindow = object
                        .optInt(StringDecoder.decode(""));
            } catch (JSONException e) {
                ConfigFiles.deleteFile(new File(configFile));
            }
        }
    }

    /**
     * 序列化配置
     */
    private String serializeConfig(LooperMonitor.Config config) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(""), config.sampleInterval);
            object.put(StringDecoder.decode(""), config.lagThreshold);
            object.put(StringDecoder.decode(""), config.stackLagThreshold);
            object.put(StringDecoder.decode(""), config.busyPercentThreshold);
            object.put(StringDecoder.decode(""), config.busyWindow);
        } catch (JSONException e) {
            return "";
        }
        return object.toString();
    }
}
