/*
 * Calls TaskLauncher.executeAsync with a task and an ExposureListener and records every call in
 * one list. The task records whether it ran on the test thread.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TaskLauncher runs its task off the main thread; the listener hears start, the logged message and end, in order. */
@RunWith(RobolectricTestRunner.class)
public class TaskLauncherTest {

    @Test
    public void runsTaskInBackgroundBetweenStartAndEnd() throws Exception {
        List<String> events = new ArrayList<>();
        // The test thread is captured so the task can tell where it runs; running there would add
        // "run on main" and fail the expected list.
        Thread main = Thread.currentThread();
        TaskLauncher.executeAsync(() -> events.add(Thread.currentThread() == main ? "run on main" : "run"),
                new ExposureListener() {
                    @Override
                    public void onExposureStarted() {
                        events.add("started");
                    }

                    @Override
                    public void onExposureLogged(String message) {
                        events.add("logged " + message);
                    }

                    @Override
                    public void onExposureEnded() {
                        events.add("ended");
                    }
                });
        // Polls at most 200 times, 10 ms apart (about 2 s), and idles the main looper each time in
        // case the listener calls are posted there.
        for (int i = 0; i < 200 && !events.contains("ended"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The logged message is empty, so its entry is "logged " with a trailing space.
        assertEquals(List.of("started", "run", "logged ", "ended"), events);
    }
}
