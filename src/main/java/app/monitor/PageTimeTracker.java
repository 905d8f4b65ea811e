package app.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.daltedex.business.base.BBaseFragment;
import com.daltedex.business.bbase;
import com.daltedex.business.func.apptracer.PageType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PageTimeTracker implements ApplicationInitializer, ActivityCallback {

    private static final String TAG = StringDecoder.decode("");
    private static final String EVENT_PAGE_STAT = StringDecoder.decode("");
    private static final String KEY_PAGE = StringDecoder.decode("");
    private static final String KEY_DURATION = StringDecoder.decode("");
    private static final String KEY_TIMESTAMP = StringDecoder.decode("");
    private static final String KEY_END_TIME = StringDecoder.decode("");
    private static final String KEY_FROM_PAGE = StringDecoder.decode("");
    private static final String KEY_TO_PAGE = StringDecoder.decode("");
    private static final String KEY_SESSION_ID = StringDecoder.decode("");
    private static final String KEY_TYPE = StringDecoder.decode("");

    private static final String STATS_GROUP = StringDecoder.decode("");

    private static final String EVENT_COLD_START = StringDecoder.decode("");
    private static final String EVENT_WARM_START = StringDecoder.decode("");
    private static final String EVENT_PAGE_VIEW = StringDecoder.decode("");
    private static final String EVENT_SESSION_START = StringDecoder.decode("");
    private static final String EVENT_ACTIVITY_VIEW = StringDecoder.decode("");
    private static final String EVENT_ACTIVITY_SESSION = StringDecoder.decode("");
    private static final String KEY_ACTIVITY_DURATION = StringDecoder.decode("");

    private static final String KEY_TOTAL_DURATION = StringDecoder.decode("");

    private static final String KEY_LAST_SESSION = StringDecoder.decode("");


    // 上一次启动的页面
    private PageSession sessionStart;

    private PageSession lastResume;

    private PageSession lastPause;

    private Handler handler = new Handler(Looper.getMainLooper());

    private ArrayMap<String, Long> pageStartTimes = new ArrayMap<>();

    private ArrayMap<String, Boolean> fragmentVisible = new ArrayMap<>();

    private ArrayMap<String, Boolean> configChanging = new ArrayMap<>();

    private ArrayMap<String, PageType> pageTypes = new ArrayMap<>();

    private final ArrayList<ActivityCallback> listeners = new ArrayList<>();

    private ActivityTracker2 lifecycleCallbacks;

    private String sessionId = StringDecoder.decode("");

    private String pageSessionId = StringDecoder.decode("");

    private long totalDuration;
    private long activityDuration;

    // 离开前台超时后上报本次会话的时长
    private Runnable pageTimeoutTask = new Runnable() {
        @Override
        public void run() {
            bbase.log(TAG, StringDecoder.decode(""));
            reportDurations(true, totalDuration, activityDuration, sessionId);
            sessionId = StringDecoder.decode("");
        }
    };
    private boolean isActivity;

    private boolean registered;

    @Override
    public synchronized void register(Application application) {
        if (application != null && !registered) {
            registered = true;
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        // 上报上次保存的时长
        reportStoredDurations();
    }


    public static void init() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new PageTimeTracker();
                }
            }
        }

        bbase.initializers.add(instance);
    }

    public static long getSessionTimeout() {
        return 120 * 1000L;
    }


    private PageTimeTracker() {
        lifecycleCallbacks = new ActivityTracker2(this);
    }

    private static volatile PageTimeTracker instance;
    private static final Object LOCK = new Object();

    public void markPageStart(String page) {
        pageStartTimes.put(page, SystemClock.uptimeMillis());
    }

    @Override
    public void onPageStart(String page, PageType def) {
        pageStartTimes.put(page, SystemClock.uptimeMillis());

        String type = PageType.getPageType(page, PageType.activity);
        if (PageType.activity.name().equals(type) && !isActivity) {
            isActivity = true;
            reportCount(page, EVENT_ACTIVITY_VIEW);
        }
    }

    @Override
    public void recordPageEnd(String pageName, boolean identityChanging, PageType pageType, Map<String, Object> extra) {
        long currentTime = SystemClock.uptimeMillis();

        final Long startTime = pageStartTimes.get(pageName);
        if (startTime == null) {
            return;
        }
        pageStartTimes.remove(pageName);

        long duration = currentTime - startTime;
        String type = PageType.getPageType(pageName, pageType);

        PrefsHelper.getInstance().putString(KEY_LAST_SESSION, getSessionId());

        // 更新总时长
        if (PageType.activity.name().equals(type) || PageType.carrack.name().equals(type)) {
            totalDuration += duration;
            saveLong(KEY_TOTAL_DURATION, totalDuration);
        }
        if (PageType.activity.name().equals(type)) {
            activityDuration += duration;
            saveLong(KEY_ACTIVITY_DURATION, activityDuration);
        }


        Map<String, Object> properties = new HashMap<>();
        properties.put(KEY_PAGE, pageName);
        properties.put(KEY_DURATION, duration);
        properties.put(KEY_TIMESTAMP, startTime);
        properties.put(KEY_END_TIME, currentTime);
        properties.put(KEY_SESSION_ID, getSessionId());
        properties.put(KEY_TYPE, type);

        if (identityChanging) {
            String fromPage = TextUtils.isEmpty(lifecycleCallbacks.getPreviousActivityName()) ? null : lifecycleCallbacks.getPreviousActivityName();
            String toPage = TextUtils.isEmpty(lifecycleCallbacks.getCurrentActivityName()) ? null : lifecycleCallbacks.getCurrentActivityName();
            properties.put(KEY_FROM_PAGE, fromPage);
            properties.put(KEY_TO_PAGE, toPage);
        }
        if (extra != null) {
            properties.putAll(extra);
        }

        bbase.usage().record(EVENT_PAGE_STAT, properties);
        if (bbase.isDebug()) {
            Log.v(TAG, StringDecoder.decode("") + pageName + StringDecoder.decode("") + properties);
            Log.v(TAG, StringDecoder.decode("") + pageName + StringDecoder.decode("") + duration);
        }
    }

    @Override
    public void markPageVisible(String page) {
        Boolean change = configChanging.get(page);
        if (change != null && change) {
            // 配置改变不计时
        } else {
            Boolean visible = fragmentVisible.get(page);
            if (visible != null && !visible) {
                // 已判定为不可见时不处理
            } else {
                fragmentVisible.put(page, true);
                refreshPageSession();
                markPageStart(page);
            }
        }

    }

    @Override
    public void onFragmentDetached(Fragment fragment, String page, Map<String, Object> parameters) {
        boolean change = fragment.getActivity() != null && fragment.getActivity().isChangingConfigurations();
        configChanging.put(page, change);
        if (!change) {
            Boolean visible = fragmentVisible.get(page);
            if (visible != null && visible) {
                recordPageEnd(page, false, PageType.fragment, parameters);
                fragmentVisible.remove(page);
            }
        }
    }

    @Override
    public void onFragmentVisibilityChanged(Fragment fragment, String page, boolean visible) {
        final boolean configurationChanging = fragment.getActivity() != null && fragment.getActivity().isChangingConfigurations();

        Boolean last = fragmentVisible.get(page);
        boolean visibilityChanged = (last != null && last == visible) ? false : true;
        fragmentVisible.put(page, visible);

        // 只处理已添加、非配置改变且可见性确实变化的情况
        if (fragment.isAdded() && !configurationChanging && visibilityChanged) {
            if (visible) {
                refreshPageSession();
                markPageStart(page);
            } else {
                Map<String, Object> extra = null;
                if (fragment instanceof BBaseFragment) {
                    BBaseFragment bBaseFragment = (BBaseFragment) fragment;
                    extra = bBaseFragment.getPageParams();
                }

                recordPageEnd(page, false, PageType.fragment, extra);
                fragmentVisible.remove(page);
            }
        }
    }

    @Override
    public boolean isIdentityMissing() {
        if (lifecycleCallbacks == null) {
            return false;
        }
        return TextUtils.isEmpty(lifecycleCallbacks.getCurrentActivityName());
    }

    public void startSession(String page) {
        sessionStart = PageSession.update(sessionStart, page);
        resetDurations();
        String uid = AppInfo.getIdentifier(bbase.app());
        long timestamp = System.currentTimeMillis();
        sessionId = AppInfo.hash(uid + StringDecoder.decode("") + timestamp);
        bbase.log(TAG, StringDecoder.decode("") + sessionId);
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void refreshPageSession() {
        String uid = AppInfo.getIdentifier(bbase.app());
        long timestamp = System.currentTimeMillis();
        pageSessionId = AppInfo.hash(uid + StringDecoder.decode("") + timestamp);
        bbase.log(TAG, StringDecoder.decode("") + pageSessionId);
    }

    @Override
    public String getPageSessionId() {
        return pageSessionId;
    }

    @Override
    public void onShow(String name, WeakReference<Activity> p) {
        bbase.log(TAG, StringDecoder.decode("") + p);

        lastResume = PageSession.update(lastResume, name);

        // 删除超时统计任务
        handler.removeCallbacks(pageTimeoutTask);
        MonitorManager2.getInstance().onForeground();

        String type = PageType.getPageType(name, PageType.activity);
        isActivity = PageType.activity.name().equals(type);

        if (lastPause == null || (SystemClock.elapsedRealtime() - lastPause.elapsedRealtime) > getSessionTimeout()) {
            // 后台启动或者超时回到前台
            startSession(name);

            reportCount(name, EVENT_SESSION_START);
            if (isActivity) {
                reportCount(name, EVENT_ACTIVITY_SESSION);
            }
        }
        reportCount(name, EVENT_PAGE_VIEW);
        if (isActivity) {
            reportCount(name, EVENT_ACTIVITY_VIEW);
        }

        dispatchResume(name, p);
    }

    @Override
    public void onHide(String name, WeakReference<Activity> p) {
        bbase.log(TAG, StringDecoder.decode("") + p);

        lastPause = PageSession.update(lastPause, name);

        // 计算总时长
        reportAllDuration(lastResume, lastPause);

        MonitorManager2.getInstance().onBackground();

        handler.postDelayed(pageTimeoutTask, getSessionTimeout());
        pageSessionId = StringDecoder.decode("");
        dispatchPause(name, p);
    }

    @Override
    public void addListener(ActivityCallback callback) {
        if (callback != null) {
            synchronized (listeners) {
                listeners.add(callback);
            }
        }
    }

    @Override
    public void setPageType(String page, PageType type) {
        pageTypes.put(page, type);
    }

    public ArrayMap<String, PageType> getPageTypes() {
        return pageTypes;
    }

    private void dispatchPause(String name, WeakReference<Activity> p) {
        Object[] list = null;

        synchronized (listeners) {
            if (listeners.size() > 0) {
                list = listeners.toArray();
            }
        }

        if (list == null) {
            return;
        }

        for (Object object : list) {
            ((ActivityCallback) object).onHide(name, p);
        }
    }

    private void dispatchResume(String name, WeakReference<Activity> p) {
        Object[] list = null;

        synchronized (listeners) {
            if (listeners.size() > 0) {
                list = listeners.toArray();
            }
        }

        if (list == null) {
            return;
        }

        for (Object object : list) {
            ((ActivityCallback) object).onShow(name, p);
        }
    }

    private void reportCount(String name, String countName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(KEY_PAGE, countName);
        properties.put(KEY_TYPE, PageType.count.name());
        properties.put(KEY_SESSION_ID, getSessionId());
        properties.put(KEY_DURATION, 0);
        properties.put(KEY_TO_PAGE, name);

        properties.put(KEY_TIMESTAMP, System.currentTimeMillis());
        bbase.usage().record(EVENT_PAGE_STAT, properties);
        if (bbase.isDebug()) {
            Log.v(TAG, StringDecoder.decode("") + countName + StringDecoder.decode("") + properties);
        }
    }

    private void reportAllDuration(PageSession start, PageSession end) {
        if (end == null || start == null) {
            return;
        }

        long duration = (end.elapsedRealtime - start.elapsedRealtime);

        Map<String, Object> properties = new HashMap<>();
        properties.put(KEY_PAGE, STATS_GROUP);
        properties.put(KEY_TYPE, PageType.all_duration.name());
        properties.put(KEY_SESSION_ID, getSessionId());
        properties.put(KEY_DURATION, duration);
        properties.put(KEY_FROM_PAGE, start.page);
        properties.put(KEY_TO_PAGE, end.page);
        properties.put(KEY_TIMESTAMP, start.timestamp);
        properties.put(KEY_END_TIME, end.timestamp);

        bbase.usage().record(EVENT_PAGE_STAT, properties);
    }

    private void reportStoredDurations() {
        long activityDuration = PrefsHelper.getInstance().getLong(KEY_ACTIVITY_DURATION, 0L);
        long totalDuration = PrefsHelper.getInstance().getLong(KEY_TOTAL_DURATION, 0L);
        String lastSessionId = PrefsHelper.getInstance().getString(KEY_LAST_SESSION, StringDecoder.decode(""));
        bbase.log(TAG, StringDecoder.decode("") + totalDuration + StringDecoder.decode("") + activityDuration);

        reportDurations(false, totalDuration, activityDuration, lastSessionId);
    }

    private void reportDurations(boolean reportStartTime, long totalDuration, long activityDuration, String sessionId) {
        if (totalDuration != 0) {
            Map<String, Object> p = new HashMap<>();
            p.put(KEY_PAGE, EVENT_COLD_START);
            p.put(KEY_TYPE, PageType.all_duration.name());
            p.put(KEY_DURATION, totalDuration);
            p.put(KEY_SESSION_ID, sessionId);

            if (reportStartTime) {
                if (sessionStart != null) {
                    p.put(KEY_TIMESTAMP, sessionStart.timestamp);
                }
                if (lastPause != null) {
                    p.put(KEY_END_TIME, lastPause.timestamp);
                    p.put(KEY_TO_PAGE, lastPause.page);
                }
                if (lastResume != null) {
                    p.put(KEY_FROM_PAGE, lastResume.page);
                }
            }

            bbase.usage().record(EVENT_PAGE_STAT, p);
            if (bbase.isDebug()) {
                Log.v(TAG, StringDecoder.decode("") + p);
                Log.d(TAG, StringDecoder.decode("") + totalDuration + " " + sessionId);
            }
        }

        if (activityDuration != 0) {
            Map<String, Object> p = new HashMap<>();
            p.put(KEY_PAGE, EVENT_WARM_START);
            p.put(KEY_TYPE, PageType.all_duration.name());
            p.put(KEY_DURATION, activityDuration);
            p.put(KEY_SESSION_ID, sessionId);

            if (reportStartTime) {
                if (sessionStart != null) {
                    p.put(KEY_TIMESTAMP, sessionStart.timestamp);
                }
                if (lastPause != null) {
                    p.put(KEY_END_TIME, lastPause.timestamp);
                    p.put(KEY_TO_PAGE, lastPause.page);
                }
                if (lastResume != null) {
                    p.put(KEY_FROM_PAGE, lastResume.page);
                }
            }

            bbase.usage().record(EVENT_PAGE_STAT, p);
            if (bbase.isDebug()) {
                Log.v(TAG, StringDecoder.decode("") + p);
                Log.d(TAG, StringDecoder.decode("") + activityDuration + " " + sessionId);
            }
        }
        resetDurations();
    }

    private void saveLong(String key, long value) {
        PrefsHelper.getInstance().putLong(key, value);
    }

    private void resetDurations() {
        saveLong(KEY_TOTAL_DURATION, 0);
        saveLong(KEY_ACTIVITY_DURATION, 0);
        activityDuration = 0;
        totalDuration = 0;
    }

}
