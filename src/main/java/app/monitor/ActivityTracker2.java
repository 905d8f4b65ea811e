package app.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import com.daltedex.business.bbase;
import com.daltedex.business.func.apptracer.PageType;

import java.lang.ref.WeakReference;
import java.util.Map;

class ActivityTracker2 implements Application.ActivityLifecycleCallbacks {
    private ActivityCallback pageListener;
    private SimpleArrayMap<String, Boolean> configChangeMap = new SimpleArrayMap();
    private int resumedCount = 0;
    private String previousActivityName;
    private String currentActivityName;

    ActivityTracker2(ActivityCallback listener) {
        this.pageListener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        MonitorManager2.getInstance().trackActivity(activity);
        bbase.cow().ccc(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++this.resumedCount;
        if (!this.wasConfigChanging(activity) && this.resumedCount == 1) {
            bbase.ccc(StringDecoder.decode(""), StringDecoder.decode(""));
            if (this.pageListener != null) {
                this.pageListener.onShow(activity.getClass().getSimpleName(), new WeakReference(activity));
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (this.wasConfigChanging(activity)) {
            this.configChangeMap.put(activity.getClass().getSimpleName(), false);
        } else {
            this.previousActivityName = this.currentActivityName;
            this.currentActivityName = activity.getClass().getSimpleName();
            bbase.ccu().cci();
            bbase.ccu().ccc(activity.getClass().getSimpleName(), PageType.activity);
            this.logPageChange();
        }

        MonitorManager2.getInstance().resume();
        bbase.ccq().cco(activity.getClass().getSimpleName());
        bbase.ccq().ccm(activity.getClass().getSimpleName());
        bbase.cof().ccc(activity);

    }

    @Override
    public void onActivityPaused(Activity activity) {
        MonitorManager2.getInstance().pause();

        if (!activity.isChangingConfigurations()) {
            Map pageParams = activity instanceof BaseMaterialActivity ? ((BaseMaterialActivity)activity).getPageParams() : null;
            bbase.ccu().ccc(activity.getClass().getSimpleName(), true, PageType.activity, (Map)pageParams);
        }

        bbase.cof().cco(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        --this.resumedCount;
        if (activity.isChangingConfigurations()) {
            this.configChangeMap.put(activity.getClass().getSimpleName(), true);
        } else if (this.currentActivityName != null && this.currentActivityName.equals(activity.getClass().getSimpleName())) {
            bbase.ccc(StringDecoder.decode(""), StringDecoder.decode(""));
            this.currentActivityName = null;
            if (this.pageListener != null) {
                this.pageListener.onHide(activity.getClass().getSimpleName(), new WeakReference(activity));
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            bbase.ccq().cco();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    String getCurrentActivityName() {
        return this.currentActivityName;
    }

    String getPreviousActivityName() {
        return this.previousActivityName;
    }

    private boolean wasConfigChanging(Activity activity) {
        Boolean wasConfigChanging = (Boolean)this.configChangeMap.get(activity.getClass().getSimpleName());
        if (wasConfigChanging == null) {
            return false;
        } else {
            return wasConfigChanging;
        }
    }

    private void logPageChange() {
        if (bbase.ccc()) {
            String from = !TextUtils.isEmpty(this.previousActivityName) ? this.previousActivityName : null;
            String to = !TextUtils.isEmpty(this.currentActivityName) ? this.currentActivityName : null;
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + from + StringDecoder.decode("") + to);
        }

    }
}
