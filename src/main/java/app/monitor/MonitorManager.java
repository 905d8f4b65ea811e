package app.monitor;

import android.content.Context;

/**
 * 监控总入口
 */
public class MonitorManager {

    private final CrashMonitor monitor;

    private volatile static MonitorManager instance;

    public static MonitorManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MonitorManager.class) {
                if (instance == null) {
                    instance = new MonitorManager(context);
                }
            }
        }
        return instance;
    }

    private MonitorManager(Context ctx){
        this.monitor = new CrashMonitor(ctx);
    }

    public void start() {
        monitor.start();
    }

}
