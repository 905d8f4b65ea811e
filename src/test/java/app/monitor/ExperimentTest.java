/*
 * Covers the experiment code from three sides. The fetch diff and parameter diff are checked as
 * pure computations over maps. ExpManager is checked for its defaults when nothing is stored. The
 * three-day back-off is checked for whether ExpManager2 fetches. A tracker registered in setUp
 * collects every exp_state event, which the back-off test takes as the sign that a fetch ran, and
 * reads its code.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.daltedex.business.bbase;
import com.daltedex.ezalter.ChangedDefaultParam;
import com.daltedex.ezalter.ChangedExpMeta;
import com.daltedex.ezalter.ExpAttribute;
import com.daltedex.ezalter.ExpState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExperimentTest {

    /**
     * Copy-on-write, so the polling test can read it while tracker calls add to it from other
     * threads.
     */
    private final List<Map<String, ?>> expStates = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        bbase.trackerRegistry.register(new AnalyticsTracker() {
            @Override
            public void init() {
            }

            @Override
            public void onResume(Activity activity) {
            }

            @Override
            public void onPause(Activity activity) {
            }

            @Override
            public void trackEvent(EventData eventData) {
            }

            @Override
            public void trackEvent(String eventName, Map<String, ?> props) {
                // Only exp_state events are kept; every other tracker call does nothing.
                if ("exp_state".equals(eventName)) {
                    expStates.add(props);
                }
            }
        });
    }

    /**
     * Builds a joined, synced experiment from name/value pairs: "x","1" puts x=1 in extras. An odd
     * count would throw at params[i + 1].
     */
    private static ExpInfo exp(String name, ExpAttribute attribute, String... params) {
        ExpInfo info = new ExpInfo(name, ExpState.JOIN_AND_SYNCED, attribute, "server", 1L);
        for (int i = 0; i < params.length; i += 2) {
            info.extras.put(params[i], params[i + 1]);
        }
        return info;
    }

    /** Against the stored experiments and parameters, only what the fetch changed is to be written. */
    @Test
    public void fetchedListDiffsToItsChangesOnly() {
        HashMap<String, ExpInfo> stored = new HashMap<>();
        // Stored: same and changed both with x=1, gone and local with no params, and local marked
        // LOCAL_DIVERT.
        for (ExpInfo info : Arrays.asList(exp("same", ExpAttribute.SERVER_DIVERT, "x", "1"),
                exp("changed", ExpAttribute.SERVER_DIVERT, "x", "1"), exp("gone", ExpAttribute.SERVER_DIVERT),
                exp("local", ExpAttribute.LOCAL_DIVERT))) {
            stored.put(info.name, info);
        }
        ExpInfo fresh = exp("new", ExpAttribute.SERVER_DIVERT);
        fresh.state = ExpState.NONE;
        // Fetched: same unchanged, changed now with x=2, plus new in state NONE. gone and local
        // are absent.
        ArrayList<ExpInfo> fetched = new ArrayList<>(Arrays.asList(exp("same", ExpAttribute.SERVER_DIVERT, "x", "1"),
                exp("changed", ExpAttribute.SERVER_DIVERT, "x", "2"), fresh));

        HashMap<String, ChangedExpMeta> changes = new ExpFetchDiffer(stored, new HashSet<>()).diff(fetched);
        // changed (x went from 1 to 2), new and gone are reported. same is unchanged, and local,
        // though missing from the fetch, is left out while the server-diverted gone is deleted.
        assertEquals(new HashSet<>(Arrays.asList("changed", "new", "gone")), changes.keySet());
        assertEquals(ChangedExpMeta.ChangeType.PARAM_CHANGE, changes.get("changed").changeType);
        assertEquals(ChangedExpMeta.ChangeType.NEW, changes.get("new").changeType);
        // The new experiment, fetched in state NONE, is reported in PREFETCH state.
        assertEquals(ExpState.PREFETCH, changes.get("new").exp.state);
        assertEquals(ChangedExpMeta.ChangeType.DELETE, changes.get("gone").changeType);

        HashMap<String, String> remote = new HashMap<>();
        remote.put("p", "1");
        remote.put("q", "2");
        HashMap<String, String> local = new HashMap<>();
        local.put("p", "1");
        local.put("r", "3");
        // remote {p=1,q=2} against local {p=1,r=3}: p matches and drops out, q (only remote) is
        // ADD, and r (only local) is DELETE.
        HashMap<String, ChangedDefaultParam> params = new ParamDiffer(remote, local).diff();
        assertEquals(new HashSet<>(Arrays.asList("q", "r")), params.keySet());
        assertEquals(ChangedDefaultParam.ChangeType.ADD, params.get("q").changeType);
        assertEquals(ChangedDefaultParam.ChangeType.DELETE, params.get("r").changeType);
    }

    /**
     * The experiment database's table names are hidden literals, so nothing is stored: every key answers its
     * default and no experiment is on.
     */
    @Test
    public void valuesFallBackToTheDefault() {
        ExpManager manager = new ExpManager();
        manager.init(RuntimeEnvironment.getApplication());
        // Nothing is stored, so an unknown key answers the caller's default.
        assertEquals("fallback", manager.getValue("unknown", "fallback"));
        assertFalse(manager.isEnabled("unknown"));
        assertTrue(manager.getEnabledKeys().isEmpty());
    }

    /**
     * A sync the server blocked (sub-codes 4701/4702) less than three days ago keeps the next manager from
     * fetching; three days on it fetches again (the fetch itself stops at the server's hidden address: code -1).
     */
    @Test
    public void threeDayBackOffSkipsTheFetch() throws InterruptedException {
        // The same decoded key under which the manager looks up the last blocked sync.
        String lastSyncKey = StringDecoder.decode("");
        long now = System.currentTimeMillis();
        // One day ago is inside the three-day window, so this refresh must skip the fetch.
        storeLastSync(lastSyncKey, now - TimeUnit.DAYS.toMillis(1));
        refresh();
        // Fixed 500 ms wait: a skipped fetch produces no event to wait for, so the check is that
        // none arrived in that time.
        Thread.sleep(500);
        assertTrue(expStates.isEmpty());

        // Three days and one millisecond ago is just past the window, so this refresh fetches.
        storeLastSync(lastSyncKey, now - TimeUnit.DAYS.toMillis(3) - 1);
        refresh();
        // Polls up to 100 × 50 ms = 5 s for the fetch's exp_state event.
        for (int i = 0; i < 100 && expStates.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals(1, expStates.size());
        assertEquals(-1, expStates.get(0).get("code"));
    }

    /** Stores the time of the last blocked sync; the preferences write it off the main thread. */
    private static void storeLastSync(String key, long time) throws InterruptedException {
        PrefsManager.getInstance().putLong(key, time);
        // Polls up to 100 × 20 ms until the read returns the new time, so the next manager sees
        // it.
        for (int i = 0; i < 100 && PrefsManager.getInstance().getLong(key, 0) != time; i++) {
            Thread.sleep(20);
        }
    }

    private static void refresh() {
        // A new manager per refresh, joined with fixed device fields and an empty list, then
        // forced to refresh.
        ExpManager2 manager = new ExpManager2(RuntimeEnvironment.getApplication(), null);
        manager.startJoin("device", "brand", "en_US", "model", "US", "carrier", new ArrayList<>());
        manager.forceRefresh();
    }
}
