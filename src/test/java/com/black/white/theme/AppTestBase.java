/*
 * Base for the Robolectric tests. launch builds MainActivity through create, start and resume,
 * then lets the looper settle. idleUntil alternates main-looper idling with real sleeps, so
 * answers posted from background threads get run. It fails the test if its condition is still
 * false after the last round.
 */
package com.black.white.theme;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.black.white.theme.activity.MainActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as the launcher does and runs the main looper while billing, consent, ads and
 * background threads answer on it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition is already true, so the loop is skipped and only the final 50 ms idle
        // runs.
        idleUntil(() -> true);
        return activity;
    }

    protected static void idleUntil(BooleanSupplier done) {
        // Runs at most 100 rounds of 50 ms looper time plus 20 ms of real sleep, about 7 s of wall
        // time.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep gives background threads time to post their answers to the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the loop, so callbacks that the last check triggered also run before
        // the assert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(done.getAsBoolean());
    }
}
