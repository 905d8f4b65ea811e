package app.monitor;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ExposureTracker
{
  public static final String TAG = StringDecoder.decode("");
  private int position;
  private ExposureConfig config;
  private ExposureSession session;
  private ExposureCalculator calculator;
  private Handler handler;
  private WeakReference<View> viewRef;
  private boolean started = false;
  private boolean stopped = false;
  private boolean durationRecorded = false;
  private int retryCount = 0;
  private String exposureLog = "";
  private long previousStartTime = 0;
  private long previousEndTime = 0;
  private long previousDuration = 0;
  private static ConcurrentHashMap<String, CachedSessionStats> sessionCache;

  public ExposureTracker(int position, final ExposureConfig config)
  {
    this.position = position;
    this.config = config;
    session = createSession(this.config);
    DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + sessionId());
    handler = new Handler() {
      @Override
	public void handleMessage(Message msg) {
        // 1001: exposure timeout, 1002: periodic visibility check
        if (msg.what == 1001) {
          DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + stopped);
          if (!stopped) {
            stopped = true;
            finish(true);
          }
        } else if (msg.what == 1002) {
          if ((retryCount <= 10) && (!stopped)) {
            if (viewRef != null) {
              View view = viewRef.get();
              if (view == null) return;
              ViewGroup container = (ViewGroup)((view instanceof ViewGroup) ? view : view.getParent());
              if (container == null) return;
              int exposureStatus = ViewVisibilityChecker.getExposureStatus(container, 1);
              String log = exposureLog;
              if (exposureStatus != 0) {
                handler.sendEmptyMessageDelayed(1002, 500L);
                exposureLog = (log + exposureStatus + StringDecoder.decode(""));
                retryCount += 1;
              }
              DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode("") + position + StringDecoder.decode("") + sessionId() + StringDecoder.decode("") + exposureStatus + StringDecoder.decode("") + exposureLog);
            }
          } else { handler.removeMessages(1002);
          }
        }
      }
    };
    if (sessionCache == null)
      sessionCache = new ConcurrentHashMap<>();
  }

  public void attachView(View p)
  {
    DebugLog.logDebug(TAG, StringDecoder.decode("") + sessionId());
    viewRef = new WeakReference<>(p);
  }

  public void recordPause()
  {
    if (session == null) return;
    long duration = SystemClock.elapsedRealtime() - session.startedAt;
    long currentDuration = duration + session.accumulated;
    session.pauseTimes.add(Long.valueOf(currentDuration));
    DebugLog.logDebug(TAG, StringDecoder.decode("") + sessionId());
  }

  public void start()
  {
    if ((started) || (session == null)) {
      return;
    }
    started = true;
    handler.removeCallbacksAndMessages(null);
    handler.sendEmptyMessageDelayed(1001, 300000L);
    session.position = position;
    session.id = session.hashCode();
    session.endTime = (SystemClock.elapsedRealtime() - session.startedAt + session.accumulated);
    if (viewRef != null) {
      View view = viewRef.get();
      if (view != null) {
        handler.sendEmptyMessage(1002);

        session.viewShown = DeviceStateUtils.isViewShown(view);

        calculator = ExposureCalculator.create(position, session.viewType, session.key);
        calculator.attach(view);

        ViewMetrics viewMetrics = ViewMetrics.measure(view);
        if ((viewMetrics.width == 0) && (viewMetrics.height == 0)) {
          view.postDelayed(new Runnable() {
            @Override
			public void run() {
              ViewMetrics viewMetrics = ViewMetrics.measure(view);
              if (session != null) {
                session.viewWidth = viewMetrics.width;
                session.viewHeight = viewMetrics.height;
                session.viewX = viewMetrics.x;
                session.viewY = viewMetrics.y;
                session.location = ViewMetrics.snapshot(view);
              }
            }
          }
          , 300L);
        } else {
          session.viewWidth = viewMetrics.width;
          session.viewHeight = viewMetrics.height;
          session.viewX = viewMetrics.x;
          session.viewY = viewMetrics.y;
          session.location = ViewMetrics.snapshot(view);
        }
      }
    }
    session.optedIn = (!AnalyticsClient.getInstance().isOptedOut());
    if (AnalyticsClient.context != null) {
      session.keyguardLocked = DeviceStateUtils.isKeyguardLocked(AnalyticsClient.context);
      session.powerInteractive = DeviceStateUtils.isPowerInteractive(AnalyticsClient.context);
      session.charging = DeviceStateUtils.isCharging(AnalyticsClient.context);
    }
    String cacheKey = session.key;
    if (cacheKey != null) {
      CachedSessionStats cache;
      if (sessionCache.containsKey(cacheKey)) {
        cache = sessionCache.get(cacheKey);
        previousStartTime = cache.startTime;
        previousEndTime = cache.endTime;
        previousDuration = cache.duration;
      } else {
        cache = new CachedSessionStats();
      }
      cache.startTime = session.accumulated;
      cache.endTime = session.endTime;
      sessionCache.put(cacheKey, cache);
      DebugLog.logDebug(TAG, StringDecoder.decode("") + (session.accumulated - previousStartTime));
      DebugLog.logDebug(TAG, StringDecoder.decode("") + (session.endTime - previousEndTime));
    }
    DebugLog.logDebug(TAG, StringDecoder.decode("") + sessionId());
    DebugLog.logDebug(TAG, StringDecoder.decode("") + session.toString());
  }

  public void recordExposure()
  {
    if (session == null) return;
    session.exposureCount += 1;
    long duration = SystemClock.elapsedRealtime() - session.startedAt;
    long currentDuration = duration + session.accumulated;
    session.exposureTimes.add(Long.valueOf(currentDuration));
    session.visibleTimes.add(Long.valueOf(currentDuration));
    long currentDuration2 = firstOrZero(session.exposureTimes).longValue();
    if (!durationRecorded) {
      String cacheKey = session.key;
      if ((cacheKey != null) && (sessionCache.containsKey(cacheKey))) {
        CachedSessionStats cache = sessionCache.get(cacheKey);
        cache.duration = currentDuration2;
        sessionCache.put(cacheKey, cache);
      }
      durationRecorded = true;
    }
    DebugLog.logDebug(TAG, StringDecoder.decode("") + sessionId());
    DebugLog.logDebug(TAG, StringDecoder.decode("") + (currentDuration2 - previousDuration) + StringDecoder.decode("") + session.exposureCount);
    DebugLog.logDebug(TAG, StringDecoder.decode("") + session.toString());
  }

  public void stop()
  {
    DebugLog.logDebug(TAG, StringDecoder.decode("") + sessionId());
    if (stopped) {
      return;
    }
    if (!this.started) {
      return;
    }
    this.stopped = true;
    this.handler.postDelayed(new Runnable()
    {
      @Override
	public void run() {
    	finish(false);
        config = null;
        session = null;
      }
    }
    , 1000L);
  }

  private ExposureSession createSession(ExposureConfig config)
  {
    if (config == null) {
      return null;
    }
    return ExposureSession.create(config);
  }

  private void finish(boolean force)
  {
    if (session == null) {
      return;
    }
    DebugLog.logDebug(TAG, StringDecoder.decode("") + position + StringDecoder.decode("") + force);
    DebugLog.logDebug(TAG, StringDecoder.decode("") + (session.firstExposure - session.accumulated));
    DebugLog.logDebug(TAG, StringDecoder.decode("") + (session.endTime - session.firstExposure));
    DebugLog.logDebug(TAG, StringDecoder.decode("") + (firstOrZero(session.exposureTimes).longValue() - session.endTime));
    Long firstPause = firstOrZero(session.pauseTimes);
    DebugLog.logDebug(TAG, StringDecoder.decode("") + (firstPause.longValue() - session.firstExposure));
    Long firstVisible = firstOrZero(session.visibleTimes);
    DebugLog.logDebug(TAG, StringDecoder.decode("") + (firstVisible.longValue() - firstPause.longValue()));
    if (calculator != null) {
      session.exposureStatus = calculator.getStatus();
      session.calcInfo = calculator.getInfo();
      session.calcValue = calculator.getValue();
      DebugLog.logDebug(TAG, StringDecoder.decode("") + session.location);
      DebugLog.logDebug(TAG, StringDecoder.decode("") + session.exposureStatus);
      DebugLog.logDebug(TAG, StringDecoder.decode("") + session.calcInfo);
      DebugLog.logDebug(TAG, StringDecoder.decode("") + session.calcValue);
    }
    if (!force)
      session.endReason = StringDecoder.decode("");
    else {
      session.endReason = StringDecoder.decode("");
    }
    reportSession(session);
    DebugLog.logDebug(TAG, StringDecoder.decode(""));
  }

  private void reportSession(ExposureSession session)
  {
    if (session == null) return;
    HashMap<String, Object> params = new HashMap<>();
    params.put(StringDecoder.decode(""), Integer.valueOf(session.id));
    params.put(StringDecoder.decode(""), Integer.valueOf(session.position));
    params.put(StringDecoder.decode(""), Integer.valueOf(session.viewType));
    params.put(StringDecoder.decode(""), Long.valueOf(session.resumedAt));
    params.put(StringDecoder.decode(""), session.key);
    params.put(StringDecoder.decode(""), Long.valueOf(session.lastExposed));
    params.put(StringDecoder.decode(""), Long.valueOf(session.accumulated));
    params.put(StringDecoder.decode(""), Long.valueOf(session.firstExposure));
    params.put(StringDecoder.decode(""), Long.valueOf(session.endTime));
    params.put(StringDecoder.decode(""), Integer.valueOf(session.viewWidth));
    params.put(StringDecoder.decode(""), Integer.valueOf(session.viewHeight));
    params.put(StringDecoder.decode(""), Integer.valueOf(session.viewX));
    params.put(StringDecoder.decode(""), Integer.valueOf(session.viewY));
    params.put(StringDecoder.decode(""), session.location);
    params.put(StringDecoder.decode(""), session.calcInfo);
    params.put(StringDecoder.decode(""), Float.valueOf(session.calcValue));
    params.put(StringDecoder.decode(""), Integer.valueOf(session.exposureStatus));
    params.put(StringDecoder.decode(""), Long.valueOf(previousStartTime));
    params.put(StringDecoder.decode(""), Long.valueOf(previousEndTime));
    params.put(StringDecoder.decode(""), Long.valueOf(previousDuration));
    params.put(StringDecoder.decode(""), Integer.valueOf(session.exposureCount));
    params.put(StringDecoder.decode(""), firstOrZero(session.exposureTimes));
    params.put(StringDecoder.decode(""), firstOrZero(session.pauseTimes));
    params.put(StringDecoder.decode(""), Integer.valueOf(session.pauseTimes == null ? 0 : session.pauseTimes.size()));
    params.put(StringDecoder.decode(""), DeviceStateUtils.listToString(session.pauseTimes));
    params.put(StringDecoder.decode(""), firstOrZero(session.visibleTimes));
    params.put(StringDecoder.decode(""), Boolean.valueOf(session.viewShown));
    params.put(StringDecoder.decode(""), Boolean.valueOf(session.optedIn));
    params.put(StringDecoder.decode(""), Boolean.valueOf(session.keyguardLocked));
    params.put(StringDecoder.decode(""), Boolean.valueOf(session.powerInteractive));
    params.put(StringDecoder.decode(""), Boolean.valueOf(session.charging));
    params.put(StringDecoder.decode(""), exposureLog);
    params.put(StringDecoder.decode(""), DeviceStateUtils.classifyString(AnalyticsClient.networkType));
    params.put(StringDecoder.decode(""), session.endReason);
    DebugLog.logDebug(TAG, StringDecoder.decode("") + previousStartTime + StringDecoder.decode("") + previousEndTime + StringDecoder.decode("") + previousDuration);
    DebugLog.logDebug(TAG, StringDecoder.decode("") + session.toString());
    AnalyticsClient.getInstance().logEvent(StringDecoder.decode(""), params);
    handler.removeCallbacksAndMessages(null);
  }

  private Long firstOrZero(ArrayList<Long> list)
  {
    if ((list != null) && (list.size() > 0)) {
      return (Long)list.get(0);
    }
    return Long.valueOf(0L);
  }

  private String sessionId() {
    return session != null ? session.viewType + StringDecoder.decode("") + session.hashCode() + StringDecoder.decode("") : null;
  }
}
