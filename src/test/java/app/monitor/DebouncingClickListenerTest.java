/*
 * Checks that DebouncingClickListener forwards only the first of two taps made before the main
 * looper runs. After the looper idles, it accepts a tap again.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebouncingClickListenerTest {

    @Test
    public void secondTapInTheSameLoopTurnIsDropped() {
        // An array, so the anonymous subclass can increment a counter held in an effectively final
        // local.
        int[] clicks = {0};
        DebouncingClickListener listener = new DebouncingClickListener() {
            @Override
            public void doClick(View v) {
                clicks[0]++;
            }
        };
        View view = new View(RuntimeEnvironment.getApplication());

        listener.onClick(view);
        listener.onClick(view);
        assertEquals(1, clicks[0]);

        // Running the main looper's pending tasks ends the loop turn, after which the next tap
        // counts again.
        shadowOf(Looper.getMainLooper()).idle();
        listener.onClick(view);
        assertEquals(2, clicks[0]);
    }
}
