package app.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.embedapplog.IPicker;

import java.util.HashSet;

public class ActivitySessionTracker implements Application.ActivityLifecycleCallbacks {
    private static String pageKey;
    private static long resumeTime;
    private static long pauseTime;
    private static BatchTable pendingRecord;
    private static Object pendingToken;
    private static BatchTable currentRecord;
    private static String currentPage;
    private static int startedCount;
    private static int activityHash = -1;
    private static Object activityRef;
    private final IPicker picker;
    private static final HashSet<Integer> createdActivities = new HashSet<>(8);

    public ActivitySessionTracker(IPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long now = System.currentTimeMillis();
        currentRecord = createRecord(activity.getClass().getName(), "", now, currentPage);
        currentRecord.flag = createdActivities.remove(activity.hashCode()) ? 0 : 1;
        if (!activity.isChild()) {
            try {
                activityHash = activity.getWindow().getDecorView().hashCode();
                activityRef = activity;
            } catch (Exception e) {
                Logger3.logThrowable(e);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (pendingRecord != null) {
            ignore(pendingToken);
        }
        if (currentRecord != null) {
            currentPage = currentRecord.pageName;
            pauseTime = System.currentTimeMillis();
            finishRecord(currentRecord, pauseTime);
            currentRecord = null;
            if (!activity.isChild()) {
                activityHash = -1;
                activityRef = null;
            }
        }
    }

    public static BatchTable createRecord(String pageClass, String pageKeyExtra, long time, String refPage) {
        BatchTable record = new BatchTable();
        if (!TextUtils.isEmpty(pageKeyExtra)) {
            record.pageName = pageClass + StringDecoder.decode("DQ==") + pageKeyExtra;
        } else {
            record.pageName = pageClass;
        }
        record.timestamp = time;
        record.duration = -1L;
        record.ref = refPage != null ? refPage : "";
        AppContext2.addEvent(record);
        return record;
    }

    public static BatchTable finishRecord(BatchTable record, long leaveTime) {
        BatchTable copy = (BatchTable) record.copy();
        copy.timestamp = leaveTime;
        long stayMs = leaveTime - record.timestamp;
        if (stayMs >= 0L) {
            copy.duration = stayMs;
        } else {
            Logger3.logThrowable(null);
        }
        AppContext2.addEvent(copy);
        return copy;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1 && picker != null) {
            picker.show(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (currentPage != null) {
            startedCount--;
            if (startedCount <= 0) {
                currentPage = null;
                pageKey = null;
                resumeTime = 0;
                pauseTime = 0;
                if (picker != null) {
                    picker.show(false);
                }
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        createdActivities.remove(activity.hashCode());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedState) {
        createdActivities.add(activity.hashCode());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    public static void ignore(Object token) {}
}
