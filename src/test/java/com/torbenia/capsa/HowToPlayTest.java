/*
 * Checks the six-page help screen: the next and previous arrows, the page indicator tracking the
 * pager, and what Play Now and Close do. open() sets the chip balance and points both of
 * DashBoard's static handlers at one recorder, so any message the screen sends to DashBoard shows
 * up in toDashBoard.
 */
package com.torbenia.capsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.game.GameState;

import com.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HowToPlayTest {
    private final List<Integer> toDashBoard = new ArrayList<>();

    private HowToPlay open(long chips) {
        PreferenceManager.setChips(chips);
        Handler dashBoard = new Handler(Looper.getMainLooper(), msg -> toDashBoard.add(msg.what));
        // Both handlers share one recorder, so a message on either one is captured.
        DashBoard.handler = dashBoard;
        DashBoard.uiHandler = dashBoard;
        return Robolectric.buildActivity(HowToPlay.class).setup().get();
    }

    private void step(HowToPlay help, View arrow, int expectedPage) {
        arrow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expectedPage, help.pager.getCurrentItem());
        // The indicator's current page is only reachable through its private mCurrentPage field,
        // read here by reflection.
        assertEquals(expectedPage, (int) ReflectionHelpers.getField(help.pageIndicator, "mCurrentPage"));
    }

    @Test
    public void sixPagesNextAndPreviousMoveAndTheIndicatorFollows() {
        HowToPlay help = open(5000);
        // Six pages, indices 0 to 5: the previous arrow is hidden on page 0, and the next arrow is
        // hidden after five steps reach page 5.
        assertEquals(6, help.pager.getAdapter().getCount());
        assertEquals(View.GONE, help.prevButton.getVisibility());
        for (int page = 1; page <= 5; page++) {
            step(help, help.nextButton, page);
        }
        assertEquals(View.GONE, help.nextButton.getVisibility());
        step(help, help.prevButton, 4);
        assertEquals(View.VISIBLE, help.nextButton.getVisibility());
    }

    private HowToPlay playNow(long chips) {
        HowToPlay help = open(chips);
        // Jumps to the last page, index 5, without animation, because the Play Now view is found
        // on that page.
        help.pager.setCurrentItem(5, false);
        help.pager.findViewById(R.id.image_playnow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(help.isFinishing());
        assertFalse(PreferenceManager.preferences.getBoolean("isFirstTime", true));
        return help;
    }

    @Test
    public void playNowWithEnoughChipsStartsTheGame() {
        // The multiplier is first set to 5 so that the check below proves Play Now sets it to 2.
        GameState.getInstance().multiplier = 5;
        // 1300 chips is enough to start the game, while 1299 in the next test is not; together
        // they pin the cutoff at 1300.
        Intent started = shadowOf(playNow(1300)).getNextStartedActivity();
        assertEquals(PlayingScreen.class.getName(), started.getComponent().getClassName());
        assertEquals(2, GameState.getInstance().multiplier);
        assertTrue(toDashBoard.isEmpty());
    }

    @Test
    public void playNowWithoutEnoughChipsSendsOutOfChips() {
        assertNull(shadowOf(playNow(1299)).getNextStartedActivity());
        assertEquals(List.of(3051), toDashBoard);
    }

    @Test
    public void closeOnTheFirstRunTellsDashBoardToShowTheTooltip() {
        // open() never sets isFirstTime, so Close runs as on a first run and must send 23395 to
        // DashBoard before finishing.
        HowToPlay help = open(5000);
        help.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(23395), toDashBoard);
        assertTrue(help.isFinishing());
    }
}
