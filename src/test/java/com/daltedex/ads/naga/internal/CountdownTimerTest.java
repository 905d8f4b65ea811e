/*
 * Checks that the countdown reports the remaining time at start and once per second after that,
 * then finishes, and that cancel stops any further ticks. All ticks go into one string, so their
 * order and values are asserted together.
 */
package com.daltedex.ads.naga.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest {

    @Test
    public void ticksEachSecondThenFinishesAndACancelledTimerStops() {
        StringBuilder ticks = new StringBuilder();
        CountdownTimer timer = new CountdownTimer();
        timer.setListener(new CountdownTimer.CountdownTickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                ticks.append(millisUntilFinished).append(';');
            }

            @Override
            public void onFinish() {
                ticks.append("done");
            }
        });
        timer.setDuration(2500);
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // With 2500 ms, ticks come at 2500, 1500 and 500 remaining, and onFinish follows within
        // the 3 s advanced.
        assertEquals("2500;1500;500;done", ticks.toString());

        ticks.setLength(0);
        timer.setDuration(5000);
        timer.start();
        // Cancelling right after start keeps the tick sent at start (5000) and none of the later
        // ones over the 6 s advanced.
        timer.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("5000;", ticks.toString());
    }
}
