package com.torbenia.capsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import com.utils.PreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class PlayingScreenTest {

    private PlayingScreen open() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PlayingScreen.class);
        ActivityController<PlayingScreen> c = Robolectric.buildActivity(PlayingScreen.class, intent).setup();
        PlayingScreen s = c.get();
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

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private PlayingScreen myTurn() throws Exception {
        PlayingScreen s = open();
        for (int i = 0; i < 100 && !s.isMyTurn; i++) idle(500);
        assertTrue(s.isMyTurn);
        idle(1100);
        return s;
    }

    private static int raised(PlayingScreen s) {
        int n = 0;
        for (boolean b : s.cardUpFlags) if (b) n++;
        return n;
    }

    @Test
    public void screenOpensAndDeals() throws Exception {
        PlayingScreen s = open();
        for (int i = 0; i < 13; i++) assertNotNull(s.cardViews[i]);
        assertFalse(s.rightUserName.getText().toString().isEmpty());
        assertFalse(s.topUserName.getText().toString().isEmpty());
        assertFalse(s.leftUserName.getText().toString().isEmpty());
        assertEquals(PreferenceManager.formatChips(PreferenceManager.getChips()), s.centerButton.getText().toString());
        assertEquals(13, s.handCards.size());
        assertEquals(13, s.rightHand.size());
    }

    @Test
    public void passingEveryTurnReachesWinner() throws Exception {
        PlayingScreen s = open();
        Intent next = null;
        for (int i = 0; i < 600 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            if (s.isMyTurn && s.actionButton.getVisibility() == View.VISIBLE) {
                s.actionButton.performClick();
            }
            next = shadowOf(s).getNextStartedActivity();
        }
        assertNotNull("hands " + s.handCards.size() + "/" + s.rightHand.size() + "/" + s.topHand.size() + "/" + s.leftHand.size()
                + " myTurn " + s.isMyTurn + " table " + s.bottomSelected, next);
        assertEquals(Winner.class.getName(), next.getComponent().getClassName());
        assertEquals(4, new org.json.JSONArray(next.getStringExtra("usernew")).length());
    }

    @Test
    public void raisedSingleEnablesPlayAndPlayPutsItOnTheTable() throws Exception {
        PlayingScreen s = myTurn();
        s.cardViews[0].performClick();
        idle(200);
        assertTrue(s.playButton.isEnabled());
        s.playButton.performClick();
        idle(300);
        assertEquals(12, s.handCards.size());
        assertEquals(1, s.bottomSelected.size());
    }

    @Test
    public void cardsThatDoNotBeatTheTableLeavePlayDisabled() throws Exception {
        PlayingScreen s = myTurn();
        s.bottomSelected.add(s.parseCard("K-2"));
        s.playTurn(1);
        idle(1100);
        for (int i = 0; i < 13; i++) {
            s.cardViews[i].performClick();
            idle(200);
        }
        assertFalse(s.playButton.isEnabled());
        assertEquals(13, s.handCards.size());
    }

    @Test
    public void combinationButtonsRaiseAGroupOfTheirKind() throws Exception {
        PlayingScreen s = myTurn();
        Button[] buttons = {s.hintButton, s.sortButton, s.buttonB, s.flushButton, s.fullHouseButton, s.straightButton, s.straightFlushButton};
        int[] sizes = {2, 3, 4, 5, 5, 5, 5};
        int shown = 0;
        for (int b = 0; b < buttons.length; b++) {
            if (buttons[b].getVisibility() != View.VISIBLE) continue;
            shown++;
            buttons[b].performClick();
            idle(1100);
            assertTrue("button " + b, raised(s) >= sizes[b]);
        }
        assertTrue(shown >= 2);
        assertEquals(View.VISIBLE, s.hintButton.getVisibility());
        assertEquals(View.VISIBLE, s.straightFlushButton.getVisibility());
    }

    @Test
    public void passMovesTheTurnToSeatTwo() throws Exception {
        PlayingScreen s = myTurn();
        s.actionButton.performClick();
        idle(1100);
        assertFalse(s.isMyTurn);
        assertEquals(View.VISIBLE, s.avatarRight.getVisibility());
    }

    @Test
    public void exitYesTakesThePenaltyAndCloses() throws Exception {
        PlayingScreen s = myTurn();
        long chips = PreferenceManager.getChips();
        s.backButton.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.button1).performClick();
        idle(100);
        assertTrue(PreferenceManager.getChips() < chips);
        assertTrue(s.isFinishing());
    }

    @Test
    public void exitNoResumes() throws Exception {
        PlayingScreen s = myTurn();
        s.backButton.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.button2).performClick();
        idle(100);
        assertFalse(d.isShowing());
        assertFalse(s.isFinishing());
        assertTrue(s.actionButton2.isEnabled());
    }
}
