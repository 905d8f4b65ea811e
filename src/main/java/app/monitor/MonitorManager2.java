package app.monitor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.colibrow.daltedex.monitorcompat2.backgroundmonitor.BackgroundStatMonitor;

public class MonitorManager2 {

    private boolean enabled = false;

    private MonitorManager2(){
    }

    public static MonitorManager2 getInstance(){
        return Holder.instance;
    }

    public void init(Context context, final MonitorListener listener){
        enabled = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        BackgroundStatMonitor.getInstance().init(context, listener);
        AppStateMonitor.getInstance().init(context, listener);
        LaunchCounter launchCounter = new LaunchCounter(context, listener);
        StatsTracker.init(context, listener, launchCounter);
        WatchdogMonitor.init(context, listener, launchCounter);
    }

    public void pause() {
        BackgroundStatMonitor.getInstance().pause();
    }

    public void resume() {
        BackgroundStatMonitor.getInstance().resume();
    }

    public void trackActivity(Activity activity) {
        ActivityTracker3.getInstance().addActivity(activity);
    }

    public void onForeground() {
        AppStateMonitor.getInstance().onForeground();
    }

    public void onBackground() {
        AppStateMonitor.getInstance().onBackground();
    }

    public boolean isEnabled() {
        return enabled;
    }

    private static final class Holder {
        private static MonitorManager2 instance = new MonitorManager2();
    }
}
