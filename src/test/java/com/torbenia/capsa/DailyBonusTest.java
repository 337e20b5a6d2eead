/*
 * Drives the daily bonus screen under Robolectric. open() stores the last collect day and the
 * streak count, sets the game's day to 100 and its level to 0, and captures what the screen sends
 * to DashBoard's handler before building the activity. Each test then clicks collect and reads
 * back the chips, the stored streak and the captured messages.
 */
package com.torbenia.capsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.game.GameState;

import com.utils.PreferenceManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyBonusTest {
    /**
     * Copies of the messages DashBoard's handler received, in arrival order; JUnit builds a fresh
     * test instance for each test, so the list starts empty every time.
     */
    private final List<Message> toDashBoard = new ArrayList<>();

    /** Opens the screen on day 100 of the year after a collect on lastDay that left the stored count at count; level 0 as in a fresh process. */
    private DailyBonus open(int lastDay, int count) {
        // Starts from 1000 chips, so each test can work out the amount paid from the balance
        // afterwards.
        PreferenceManager.preferences.edit().putInt("DB_COLLECT_DAY", lastDay).putInt("DB_COUNT", count).putLong("CHIPS", 1000).commit();
        GameState.getInstance().dayOfYear = 100;
        GameState.getInstance().level = 0;
        // Message.obtain(msg) keeps a copy because the looper recycles the original once the
        // callback returns.
        DashBoard.messageHandler = new Handler(Looper.getMainLooper(), msg -> toDashBoard.add(Message.obtain(msg)));
        DailyBonus bonus = Robolectric.buildActivity(DailyBonus.class).setup().get();
        // The clock starts near 0 here: get past the screen's 2 s tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return bonus;
    }

    @Test
    public void collectingOnTheNextDayPaysTodayMovesTheStreakAndTellsDashBoard() {
        DailyBonus bonus = open(99, 2);
        // A last collect on day 99 with today at 100 is the next day, so the streak continues from
        // count 2: the button offers 1500, and 1000 + 1500 gives the 2500 checked below.
        assertEquals("Collect 1500 Chips", bonus.collectButton.getText().toString());
        bonus.collectButton.performClick();
        // Lets 1.1 s pass before checking the message to DashBoard and the finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        assertEquals(2500, PreferenceManager.getChips());
        assertEquals(3, PreferenceManager.preferences.getInt("DB_COUNT", -1));
        assertEquals(100, PreferenceManager.preferences.getInt("DB_COLLECT_DAY", -1));
        assertEquals(1, toDashBoard.size());
        assertEquals(7777, toDashBoard.get(0).what);
        assertEquals(1500, toDashBoard.get(0).arg1);
        assertTrue(bonus.isFinishing());
    }

    @Test
    public void aMissedDayStartsTheStreakAgain() {
        // A last collect on day 98 with today at 100 skips day 99, so stored count 4 is dropped:
        // the first label reads Today, chips go from 1000 to 1500, and the count restarts at 1.
        DailyBonus bonus = open(98, 4);
        assertEquals("Today", bonus.dayLabels[0].getText().toString());
        bonus.collectButton.performClick();

        // Read straight after the click with no idling, so chips and count are stored during the
        // click itself.
        assertEquals(1500, PreferenceManager.getChips());
        assertEquals(1, PreferenceManager.preferences.getInt("DB_COUNT", -1));
    }
}
