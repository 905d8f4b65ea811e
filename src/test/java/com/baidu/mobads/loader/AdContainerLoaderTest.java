/*
 * Checks under Robolectric two things about the container loader. First, with no plugin file at
 * its temp path, it posts one message with what 0, carrying a single-entry Bundle that holds
 * Boolean.FALSE, never calls the success callback, and leaves no container factory. Second, a
 * PluginInfo built from another with a path and flag keeps its extra, version and enabled state
 * through a Parcel round trip. Building the loader installs a CrashReporter as the default
 * uncaught exception handler, so the previous handler is captured and put back after each test.
 */
package com.baidu.mobads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdContainerLoaderTest {
    /**
     * JUnit creates a new instance for each test, so this reads whatever handler was set before
     * that test's loader replaced it.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    @Test
    public void withNoStoredPluginTheBundledOneIsTriedAndTheFailureReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Bundle> results = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                assertEquals(0, msg.what);
                results.add(msg.getData());
            }
        };
        AdContainerLoader2 loader = new AdContainerLoader2(app);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter);
        assertFalse(new File(AdContainerLoader2.getTempPath()).isFile());

        loader.loadAsync(success -> fail("no plugin can load"), handler);
        // Polls up to 100 times at 50 ms, about 5 s, because the load runs off the main thread.
        // Each pass idles the paused main looper so the posted message reaches handleMessage and
        // fills results.
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, results.size());
        Bundle result = results.get(0);
        assertEquals(1, result.size());
        // The key is taken from the Bundle rather than named, so only one boolean entry set to
        // FALSE is required; assertSame also needs the boxed Boolean.FALSE instance itself.
        assertSame(Boolean.FALSE, result.get(result.keySet().iterator().next()));
        assertNull(loader.getContainerFactory());
    }

    @Test
    public void pluginInfoHandedToTheContainerHandlerSurvivesTheParcel() {
        PluginInfo received = new PluginInfo("{}");
        assertFalse(received.isEnabled());
        PluginInfo downloaded = new PluginInfo(received, "/data/plugin.jar", true);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        downloaded.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start of what writeToParcel wrote;
        // without it the read would begin after the written data.
        parcel.setDataPosition(0);
        PluginInfo copy = PluginInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("/data/plugin.jar", copy.getExtra());
        // The delta of 0.0 demands the version come back exactly equal.
        assertEquals(downloaded.getVersion(), copy.getVersion(), 0.0);
        assertEquals(downloaded.isEnabled(), copy.isEnabled());
    }
}
