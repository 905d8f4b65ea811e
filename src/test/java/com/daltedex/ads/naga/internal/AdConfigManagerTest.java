/*
 * Checks that AdConfigManager serves its defaults and starts one load when it has no config. It
 * turns a reply whose code is not 200 into null, takes a parsed config's 60000 as maxAge, and
 * starts a new load only once that age has passed on the shadow clock. The shared
 * ThreadPools.executor is swapped for a recorder that holds back this manager's ConfigLoadTask
 * instances and passes every other task to the real pool. The finally block restores the real pool
 * even when an assertion fails.
 */
package com.daltedex.ads.naga.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdConfigManagerTest {

    @Test
    public void configIsRefetchedAfterItsMaxAgeAndNotBefore() throws Exception {
        List<Runnable> started = new ArrayList<>();
        ExecutorService pool = ThreadPools.executor;
        ThreadPools.executor = new AbstractExecutorService() {
            @Override public void execute(Runnable task) {
                // only the loads of the manager under test (start-up threads load the app's own)
                if (task instanceof ConfigLoadTask && ((ConfigLoadTask) task).owner != AdConfigManager.instance) {
                    started.add(task);
                } else {
                    pool.execute(task);
                }
            }
            @Override public void shutdown() { }
            // shutdownNow hands back the held tasks; the other lifecycle methods are stubs because
            // the test never shuts this executor down.
            @Override public List<Runnable> shutdownNow() { return started; }
            @Override public boolean isShutdown() { return false; }
            @Override public boolean isTerminated() { return false; }
            @Override public boolean awaitTermination(long t, TimeUnit u) { return true; }
        };
        try {
            refetchAfterMaxAge(started);
        } finally {
            ThreadPools.executor = pool;
        }
    }

    private static void refetchAfterMaxAge(List<Runnable> started) throws Exception {
        AdConfigManager manager = new AdConfigManager();
        // before any config, the defaults answer and a load starts
        assertSame(manager.defaultConfig, manager.getConfig());
        assertEquals(1, started.size());
        // Running the held task by hand on this thread completes the first load; afterwards
        // fetchTask is null, so no load counts as in flight.
        started.get(0).run();
        assertNull(manager.fetchTask);

        // a reply whose code is not 200 gives no config (the reply's keys are hidden literals, so its one key is "")
        assertNull(manager.parseConfig("{\"\":404}"));
        // The reply's one key "" holds 60000, which updateConfig reads into maxAge; the JSON is
        // built on the manager's defaults.
        ParamReader config = new JsonAdParams(new JSONObject().put("", 60000), manager.defaultConfig);
        manager.updateConfig(config);
        assertEquals(60000, manager.maxAge);

        // 59 s after the update is under the 60 s max age, so getConfig returns the kept config
        // and starts no load.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(59));
        assertSame(config, manager.getConfig());
        assertEquals(1, started.size());

        // Two more seconds make 61 s, past 60000 ms. The kept config is still returned, but a
        // second load is recorded and stored as fetchTask.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        assertSame(config, manager.getConfig());
        assertEquals(2, started.size());
        assertSame(manager.fetchTask, started.get(1));
    }

}
