/*
 * Checks that the splash screen starts the dashboard only after about three seconds of looper time
 * and finishes itself.
 */
package com.torbenia.capsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.utils.PreferenceManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void opensDashBoardAfterThreeSeconds() {
        // The loaded flag is static, so it is reset to keep an earlier test's value from carrying
        // over.
        PreferenceManager.loaded = false;
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Idling 2,900 ms and then 200 ms more places the start between 2.9 and 3.1 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(DashBoard.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
