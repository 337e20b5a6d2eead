package com.torbenia.capsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import app.game.Card;
import com.utils.PreferenceManager;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The player's turn (issue 6): raising cards, Play, the combination buttons, Pass, and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTurnTest {

    @Before
    public void freshHandler() {
        // The screen's static handler outlives the screen of an earlier test.
        PlayingScreen.handler = null;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts the screen and idles until the deal is over and the player's turn has come. */
    private static PlayingScreen myTurn() {
        PlayingScreen s = Robolectric.buildActivity(PlayingScreen.class).setup().get();
        for (int i = 0; i < 120 && !(s.isMyTurn && s.actionBarLayout.getVisibility() == View.VISIBLE); i++) {
            idle(500);
        }
        assertTrue("player's turn", s.isMyTurn);
        return s;
    }

    /** Gives the player this hand and this table, then starts the player's turn as the game does. */
    private static void deal(PlayingScreen s, String table, String hand) {
        s.bottomSelected.clear();
        for (String c : table.split(" ")) if (!c.isEmpty()) s.bottomSelected.add(s.parseCard(c));
        s.handCards.clear();
        for (String c : hand.split(" ")) s.handCards.add(s.parseCard(c));
        s.redrawCards();
        s.playTurn(1);
        idle(1100);
    }

    private static void tap(PlayingScreen s, String code) {
        for (int k = 0; k < s.handCards.size(); k++) {
            if (s.handCards.get(k).getCode().equals(code)) {
                s.cardViews[k].performClick();
                idle(150);
                return;
            }
        }
        throw new AssertionError(code + " not in hand");
    }

    private static int raised(PlayingScreen s) {
        int n = 0;
        for (int k = 0; k < s.handCards.size(); k++) if (s.cardUpFlags[k]) n++;
        return n;
    }

    @Test
    public void raisedPairEnablesPlayAndPlayPutsItOnTheTable() {
        PlayingScreen s = myTurn();
        deal(s, "", "S-3 F-4 S-6 F-9 K-9 L-10 S-11 F-12 K-13 S-14 F-14 L-2 K-2");
        assertFalse(s.playButton.isEnabled());
        tap(s, "F-9");
        tap(s, "K-9");
        assertTrue(s.playButton.isEnabled());
        s.playButton.performClick();
        assertEquals("[F-9, K-9]", s.bottomSelected.toString());
        assertEquals(11, s.handCards.size());
        idle(100);
        assertEquals(View.VISIBLE, s.newThrowLayout.getVisibility());
        assertEquals(2, s.newThrowLayout.getChildCount());
        idle(2000);
        assertEquals("seat 2's turn", View.VISIBLE, s.avatarRight.getVisibility());
    }

    @Test
    public void raisedCardThatDoesNotBeatTheTableLeavesPlayDisabled() {
        PlayingScreen s = myTurn();
        deal(s, "L-10", "S-3 F-4 S-6 F-9 K-9 S-10 S-11 F-12 K-13 S-14 F-14 L-2 K-2");
        tap(s, "S-10");
        assertEquals(1, raised(s));
        assertFalse(s.playButton.isEnabled());
        tap(s, "S-10");
        tap(s, "S-11");
        assertTrue(s.playButton.isEnabled());
    }

    @Test
    public void eachCombinationButtonRaisesAGroupOfItsKind() {
        PlayingScreen s = myTurn();
        deal(s, "", "F-3 K-3 L-3 S-3 S-4 S-5 S-6 S-7 S-8 F-9 K-9 F-11 L-12");
        Button[] buttons = {s.hintButton, s.sortButton, s.buttonB, s.flushButton, s.fullHouseButton, s.straightButton, s.straightFlushButton};
        int[] sizes = {2, 3, 5, 5, 5, 5, 5};
        for (int b = 0; b < buttons.length; b++) {
            assertEquals("button " + b + " shown", View.VISIBLE, buttons[b].getVisibility());
            idle(1100);
            buttons[b].performClick();
            assertEquals("button " + b + " raises", sizes[b], raised(s));
        }
    }

    @Test
    public void passHandsTheTurnToSeatTwo() {
        PlayingScreen s = myTurn();
        idle(1100);
        s.actionButton.performClick();
        assertFalse(s.isMyTurn);
        idle(1000);
        assertEquals(View.VISIBLE, s.avatarRight.getVisibility());
        idle(1500);
        assertTrue(s.rightHand.size() < 13);
    }

    @Test
    public void exitDialogYesTakesThePenaltyAndLeavesNoResumes() {
        PlayingScreen s = myTurn();
        long chips = PreferenceManager.getChips();
        idle(1100);
        s.backButton.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertTrue(d.isShowing());
        d.findViewById(R.id.button2).performClick();
        assertFalse(d.isShowing());
        assertFalse(s.isFinishing());
        assertTrue(s.cardViews[0].isEnabled());

        idle(1100);
        s.backButton.performClick();
        d.findViewById(R.id.button1).performClick();
        assertTrue(PreferenceManager.getChips() < chips);
        assertTrue(s.isFinishing());
    }
}
