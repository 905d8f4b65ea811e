/* Stand-in for the awcn network SDK (not served by any registry): receives the SDK's statistics. The upload to the
 * monitoring server is not rebuilt: each stat is logged and the latest ones are kept in memory. */
package anet.channel.appmonitor;

import android.util.Log;

import anet.channel.statist.StatObject;

import java.util.ArrayList;
import java.util.List;

public class AppMonitor {
    private static final AppMonitor instance = new AppMonitor();
    private static final int KEEP = 100;
    private final List<StatObject> stats = new ArrayList<>();

    public static AppMonitor getInstance() {
        return instance;
    }

    public synchronized void commitStat(StatObject stat) {
        Log.i("awcn.AppMonitor", String.valueOf(stat));
        stats.add(stat);
        if (stats.size() > KEEP) {
            stats.remove(0);
        }
    }

    /** The stats committed lately, oldest first. */
    public synchronized List<StatObject> getStats() {
        return new ArrayList<>(stats);
    }
}
