/*
 * Drives the horse race through the real app start: setting up MainActivity puts the app in the
 * foreground, after which a strategy update for host race.test must sit in
 * HorseRaceManager.pendingTasks with the worker thread alive. Once the activity is paused and
 * stopped, the host must leave the queue within about five seconds.
 */
package anet.channel.horserace;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.strategy.StrategyCenter;
import anet.channel.strategy.StrategyModels;

import com.ju.cai.calendar.cn.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The horse race as App.onCreate starts it: a strategy update queues its hosts, and the race worker takes
 * them only once the app has gone to the background.
 */
@RunWith(RobolectricTestRunner.class)
public class HorseRaceManagerTest {

    private static boolean pending(String host) {
        // Reads under the map's own monitor, since another thread may change the map while the
        // test polls it.
        synchronized (HorseRaceManager.pendingTasks) {
            return HorseRaceManager.pendingTasks.containsKey(host);
        }
    }

    @Test
    public void strategyUpdateIsRacedOnlyInTheBackground() throws Exception {
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(GlobalAppRuntimeInfo.isAppBackground());

        StrategyModels.EndpointConfig config = new StrategyModels.EndpointConfig("http", 1, 500, 500);
        StrategyCenter.getInstance().update(new StrategyModels.StrategyUpdate(
                new StrategyModels.HostStrategy("race.test", new StrategyModels.Endpoint("127.0.0.1", "/", config))));
        // Gives the update 300 ms to reach the queue before checking it.
        Thread.sleep(300);
        assertTrue(pending("race.test"));
        assertTrue(HorseRaceManager.workerThread.isAlive());

        activity.pause().stop();
        assertTrue(GlobalAppRuntimeInfo.isAppBackground());
        // Polls at most 50 times at 100 ms, about 5 s in all, and stops early once the host is
        // gone.
        for (int i = 0; i < 50 && pending("race.test"); i++) {
            Thread.sleep(100);
        }
        assertFalse(pending("race.test"));
    }
}
