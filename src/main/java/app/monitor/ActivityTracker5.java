package app.monitor;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTracker5 {
    // 跟踪最近处于不同状态的Activity的信息
    private String lastCreatedActivity;
    private long lastCreatedTime;
    private String lastStartedActivity;
    private long lastStartedTime;
    private String lastResumedActivity;
    private long lastResumedTime;
    private String lastPausedActivity;
    private long lastPausedTime;
    private String lastStoppedActivity;
    private long lastStoppedTime;
    private int resumedCount;

    private List<String> activityNames = new ArrayList<String>();
    private List<Long> activityCreateTimes = new ArrayList<Long>();
    private List<String> destroyedActivityNames = new ArrayList<String>();
    private List<Long> destroyedActivityTimes = new ArrayList<Long>();

    private Context context;
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            lastCreatedActivity = activity.getClass().getName();
            lastCreatedTime = System.currentTimeMillis();
            activityNames.add(lastCreatedActivity);
            activityCreateTimes.add(lastCreatedTime);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            lastStartedActivity = activity.getClass().getName();
            lastStartedTime = System.currentTimeMillis();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            lastResumedActivity = activity.getClass().getName();
            lastResumedTime = System.currentTimeMillis();
            resumedCount++;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            lastPausedActivity = activity.getClass().getName();
            lastPausedTime = System.currentTimeMillis();
            resumedCount--;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            lastStoppedActivity = activity.getClass().getName();
            lastStoppedTime = System.currentTimeMillis();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // 从创建列表中删除
            String name = activity.getClass().getName();
            int itemxIndex = activityNames.indexOf(name);
            if (itemxIndex > -1 && itemxIndex < activityNames.size()) {
                activityNames.remove(itemxIndex);
                activityCreateTimes.remove(itemxIndex);
            }
            // 添加到销毁列表中
            destroyedActivityNames.add(name);
            destroyedActivityTimes.add(System.currentTimeMillis());
        }
    };
    private Application application;

    ActivityTracker5(Context context) {
        this.context = context;
        if (context instanceof Application) {
            application = (Application) context;
        }
        registerCallbacks();
    }

    private void registerCallbacks() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // 最低支持4.0
            return;
        }
        if (application != null) {
            // 注册Activity生命周期回调
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    private JSONArray buildCreatedActivities() {
        JSONArray jsonArray = new JSONArray();

        if (activityNames == null || activityNames.isEmpty()) {
            return jsonArray;
        }

        for (int i = 0; i < activityNames.size(); i++) {
            try {
                jsonArray.put(buildActivityJson(activityNames.get(i), activityCreateTimes.get(i).longValue()));
            } catch (Throwable e) {
                return jsonArray;
            }
        }
        return jsonArray;
    }

    private JSONArray buildDestroyedActivities() {
        JSONArray jsonArray = new JSONArray();
        if (destroyedActivityNames == null || destroyedActivityNames.isEmpty()) {
            return jsonArray;
        }
        for (int i = 0; i < destroyedActivityNames.size(); i++) {
            try {
                jsonArray.put(buildActivityJson(destroyedActivityNames.get(i), destroyedActivityTimes.get(i).longValue()));
            } catch (Throwable e) {
                return jsonArray;
            }
        }
        return jsonArray;
    }

    private JSONObject buildActivityJson(String activityName, long activityTime) {
        JSONObject activityjson = new JSONObject();
        try {
            activityjson.put(StringDecoder.decode(""), activityName);
            activityjson.put(StringDecoder.decode(""), activityTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return activityjson;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // 处于不同状态的Activity信息
            jsonObject.put(StringDecoder.decode(""), buildActivityJson(lastCreatedActivity, lastCreatedTime));
            jsonObject.put(StringDecoder.decode(""), buildActivityJson(lastStartedActivity, lastStartedTime));
            jsonObject.put(StringDecoder.decode(""), buildActivityJson(lastResumedActivity, lastResumedTime));
            jsonObject.put(StringDecoder.decode(""), buildActivityJson(lastPausedActivity, lastPausedTime));
            jsonObject.put(StringDecoder.decode(""), buildActivityJson(lastStoppedActivity, lastStoppedTime));
            // 未销毁的Activity信息
            jsonObject.put(StringDecoder.decode(""), buildCreatedActivities());
            // 已销毁的Activity信息
            jsonObject.put(StringDecoder.decode(""), buildDestroyedActivities());
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    public JSONArray getRunningTasksJson() {
        JSONArray jsonTasks = new JSONArray();

        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            if (manager == null) {
                return jsonTasks;
            }

            // 获取最近5个RunningTask
            List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(5);
            if (tasks == null) {
                return jsonTasks;
            }

            for (ActivityManager.RunningTaskInfo task : tasks) {
                if (task == null || task.baseActivity == null) {
                    continue;
                }
                try {
                    // 将每个RunningTask的主要字段转换成JSON
                    JSONObject taskJson = new JSONObject();
                    taskJson.put(StringDecoder.decode(""), task.id);
                    taskJson.put(StringDecoder.decode(""), task.baseActivity.getPackageName());
                    taskJson.put(StringDecoder.decode(""), task.description);
                    taskJson.put(StringDecoder.decode(""), task.numActivities);
                    taskJson.put(StringDecoder.decode(""), task.numRunning);
                    taskJson.put(StringDecoder.decode(""), task.topActivity.toString());
                    taskJson.put(StringDecoder.decode(""), task.baseActivity.toString());
                    jsonTasks.put(taskJson);
                } catch (JSONException e) {
                }
            }
        } catch (Exception e) {
        }
        return jsonTasks;
    }
}
