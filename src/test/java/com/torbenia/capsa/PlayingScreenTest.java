/*
 * Drives the card-game screen under Robolectric: each test opens it, waits on the main looper
 * until the deal completes, then works it through its fields, its static handler or its pass
 * button. Because Robolectric's main looper stays paused until idled, every step that expects
 * delayed posts to land idles it for a set span of virtual time. Before each test the static
 * handler and the NineOldAndroids animators are reset, since both live in statics and would
 * otherwise carry an earlier test's screen into the next.
 */
package com.torbenia.capsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import com.utils.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class PlayingScreenTest {

    /**
     * Builds the screen from an explicit intent through create, start and resume, then waits for
     * its deal before returning it.
     */
    private PlayingScreen open() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PlayingScreen.class);
        ActivityController<PlayingScreen> c = Robolectric.buildActivity(PlayingScreen.class, intent).setup();
        return dealt(c.get());
    }

    /** Idles until the deal has given the player 13 cards. */
    private static PlayingScreen dealt(PlayingScreen s) throws InterruptedException {
        // Bounded at 40 passes of 500 ms looper time each, so a deal that never reaches 13 cards
        // returns after about 20 virtual seconds and the caller's assertions report it instead of
        // the test hanging; the 50 ms real sleep gives time to any work the paused main looper
        // does not run.
        for (int i = 0; i < 40 && s.handCards.size() < 13; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return s;
    }

    @org.junit.Before
    public void freshHandler() {
        // The screen's handler is static and outlives the screen of an earlier test.
        PlayingScreen.handler = null;
        // NineOldAndroids keeps running animators in statics, also those of an earlier test's screen.
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
    }

    @Test
    public void screenOpensAndDeals() throws Exception {
        PlayingScreen s = open();
        for (int i = 0; i < 13; i++) assertNotNull(s.cardViews[i]);
        assertFalse(s.rightUserName.getText().toString().isEmpty());
        assertFalse(s.topUserName.getText().toString().isEmpty());
        assertFalse(s.leftUserName.getText().toString().isEmpty());
        assertEquals(PreferenceManager.formatChips(PreferenceManager.getChips()), s.chipButton.getText().toString());
        assertEquals(13, s.handCards.size());
        assertEquals(13, s.rightHand.size());

        // a win past the int range is kept whole
        PreferenceManager.setChips(3_000_000_000L);
        // 2,500,000,000 is above Integer.MAX_VALUE (2,147,483,647), so any cut to int along the
        // way would show up in the stored BiggestWin, while the highest level must follow the
        // 3,000,000,000 balance.
        s.recordWin(2_500_000_000L);
        assertEquals(3_000_000_000L, PreferenceManager.getHighestChipLevel());
        assertEquals(2_500_000_000L, PreferenceManager.preferences.getLong("BiggestWin", 0L));
    }

    @Test
    public void leavingFromTheScoreSheetClosesARecreatedScreen() {
        // a configuration change makes a new screen, which then takes the screen's messages
        PlayingScreen s = Robolectric.buildActivity(PlayingScreen.class).setup().recreate().get();
        PlayingScreen.handler.sendEmptyMessage(2020); // Winner's Leave
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, get() returns the new instance, so its finishing shows the handler now
        // reaches the recreated screen rather than the destroyed one.
        assertTrue(s.isFinishing());
    }

    @Test
    public void nextRoundDealsFiftyTwoDifferentCards() throws Exception {
        PlayingScreen s = open();
        s.leftThrown.add(s.parseCard("L-5")); // the left seat's last throw of the round
        PlayingScreen.handler.sendEmptyMessage(3001); // Winner's Next Round
        shadowOf(Looper.getMainLooper()).idle();
        dealt(s);
        // Four hands of 13 give 52 cards; 52 distinct codes in the set means the redeal put no
        // card in two hands.
        java.util.Set<String> codes = new java.util.HashSet<>();
        for (java.util.List<app.game.Card> hand : java.util.Arrays.asList(s.handCards, s.leftHand, s.rightHand, s.topHand)) {
            assertEquals(13, hand.size());
            for (app.game.Card c : hand) codes.add(c.getCode());
        }
        assertEquals("different cards", 52, codes.size());

        // the left seat, holding nothing higher, leaves the new round's full house whole
        s.leftHand.clear();
        for (String c : "F-3 K-7 L-6".split(" ")) s.leftHand.add(s.parseCard(c));
        s.bottomSelected.clear();
        for (String c : "S-4 F-4 K-4 L-5 K-5".split(" ")) s.bottomSelected.add(s.parseCard(c));
        s.playTurn(4);
        // Five cards still selected after the turn shows the left seat did not replace the throw.
        assertEquals(5, s.bottomSelected.size());
    }

    @Test
    public void passingEveryTurnReachesWinner() throws Exception {
        PlayingScreen s = open();
        Intent next = null;
        // Up to 600 steps of 1.1 s looper time, about 11 virtual minutes; the player passes
        // whenever it is their turn and the button is on screen, until the screen starts its next
        // activity.
        for (int i = 0; i < 600 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            if (s.canSubmit && s.passButton.isShown()) {
                s.passButton.performClick();
            }
            next = shadowOf(s).getNextStartedActivity();
        }
        // The message carries the four hand sizes, the turn flag and the table, so a timeout shows
        // where play stalled.
        assertNotNull("hands " + s.handCards.size() + "/" + s.rightHand.size() + "/" + s.topHand.size() + "/" + s.leftHand.size()
                + " myTurn " + s.canSubmit + " table " + s.bottomSelected, next);
        assertEquals(Winner.class.getName(), next.getComponent().getClassName());
        // The usernew extra is a JSON array, and its four entries match the four hands dealt.
        assertEquals(4, new org.json.JSONArray(next.getStringExtra("usernew")).length());
    }

}
