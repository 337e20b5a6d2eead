package com.torbenia.capsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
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
    public void freshStatics() {
        // The screen's static handler and NineOldAndroids' running animations outlive the screen
        // of an earlier test (whose looper messages are dropped).
        PlayingScreen.handler = null;
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts the screen and idles until the deal is over and the player's turn has come. */
    private static PlayingScreen myTurn() throws InterruptedException {
        return myTurn(Robolectric.buildActivity(PlayingScreen.class).setup().get());
    }

    private static PlayingScreen myTurn(PlayingScreen s) throws InterruptedException {
        // Up to 120 rounds of 500 ms looper time (60 s), with real sleeps for the Timer thread,
        // stopping once the cards are arranged, submitting is allowed and the action bar shows.
        for (int i = 0; i < 120 && !(s.cardsArranged && s.canSubmit && s.actionBarLayout.getVisibility() == View.VISIBLE); i++) {
            Thread.sleep(50); // the countdown that starts the deal ticks on its own Timer thread
            idle(500);
        }
        assertTrue("player's turn after the deal", s.cardsArranged && s.canSubmit);
        return s;
    }

    /** Gives the player this hand and this table, then starts the player's turn as the game does. */
    private static void deal(PlayingScreen s, String table, String hand) {
        s.bottomSelected.clear();
        // A code is a suit letter, a dash and a rank. Empty codes are skipped, so "" leaves the
        // table empty; the hand below has no such guard, so every code in it must parse.
        for (String c : table.split(" ")) if (!c.isEmpty()) s.bottomSelected.add(s.parseCard(c));
        s.handCards.clear();
        for (String c : hand.split(" ")) s.handCards.add(s.parseCard(c));
        // Redraws before playTurn so the card views match the new hand.
        s.redrawCards();
        s.playTurn(1);
        idle(1100);
    }

    private static java.util.ArrayList<app.game.Card> hand(PlayingScreen s, String codes) {
        java.util.ArrayList<app.game.Card> cards = new java.util.ArrayList<>();
        for (String c : codes.split(" ")) cards.add(s.parseCard(c));
        return cards;
    }

    /** Taps the hand's cards with these codes, as the player does. */
    private static void tap(PlayingScreen s, String codes) {
        for (String code : codes.split(" ")) {
            int k = 0;
            while (!s.handCards.get(k).getCode().equals(code)) k++;
            s.cardViews[k].performClick();
            idle(150);
        }
    }

    private static void click(View v) {
        idle(1100); // the screen's buttons ignore a click within a second of the last one
        v.performClick();
    }

    private static int raised(PlayingScreen s) {
        int n = 0;
        // cardUpFlags is indexed like handCards, and only the first size() entries count.
        for (int k = 0; k < s.handCards.size(); k++) if (s.cardUpFlags[k]) n++;
        return n;
    }

    /** Holds four threes, a straight flush 4-8 of spades, a pair of nines and two singles. */
    private static final String HAND = "F-3 K-3 L-3 S-3 S-4 S-5 S-6 S-7 S-8 F-9 K-9 F-11 L-12";

    @Test
    public void raisedValidSetEnablesPlayAndPlayPutsItOnTheTable() throws Exception {
        PlayingScreen s = myTurn();
        deal(s, "", HAND);
        deal(s, "", HAND); // a second turn finds the same sets
        assertFalse(s.playButton.isEnabled());
        // Each set must enable Play on an empty table: pair, triple, straight, flush, full house,
        // four of a kind with a fifth card, and straight flush.
        String[] sets = {"F-9 K-9", "F-3 K-3 L-3", "S-5 S-6 S-7 S-8 F-9", "S-3 S-4 S-5 S-7 S-8",
                "S-3 F-3 L-3 F-9 K-9", "S-3 F-3 L-3 K-3 S-8", "S-4 S-5 S-6 S-7 S-8"};
        for (String set : sets) {
            tap(s, set);
            assertTrue(set, s.playButton.isEnabled());
            // Reset lowers every card and disables Play, so each set starts with nothing raised.
            click(s.resetButton);
            assertEquals(0, raised(s));
            assertFalse(s.playButton.isEnabled());
        }
        tap(s, "F-9 K-9");
        click(s.playButton);
        assertEquals("[F-9, K-9]", s.bottomSelected.toString());
        // 13 cards less the pair leaves 11.
        assertEquals(11, s.handCards.size());
        idle(100);
        assertEquals(View.VISIBLE, s.newThrowLayout.getVisibility());
        assertEquals(2, s.newThrowLayout.getChildCount());
        // Waits up to 10 s for seat 2 to throw or pass.
        for (int i = 0; i < 20 && s.rightHand.size() == 13 && s.rightPassText.getVisibility() != View.VISIBLE; i++) idle(500);
        assertTrue("seat 2 answered", s.rightHand.size() < 13 || s.rightPassText.getVisibility() == View.VISIBLE);
    }

    @Test
    public void raisedSetThatDoesNotBeatTheTableLeavesPlayDisabled() throws Exception {
        PlayingScreen s = myTurn();
        deal(s, "", HAND);
        tap(s, "S-3 F-9 L-12");
        assertFalse(s.playButton.isEnabled());
        click(s.resetButton);
        // Dealt twice, so the second table (L-10) replaces F-5.
        deal(s, "F-5", HAND);
        deal(s, "L-10", HAND);
        tap(s, "F-9");
        assertFalse(s.playButton.isEnabled());
        // F-9 is already raised, so tapping it lowers it: only F-11 stays up, a single that beats
        // L-10.
        tap(s, "F-9 F-11");
        assertTrue(s.playButton.isEnabled());
        click(s.resetButton);
        PreferenceManager.setStraight(true); // a robot's straight 5-9 is on the table
        deal(s, "L-9 K-8 L-7 K-6 L-5", HAND);
        tap(s, "S-5 S-6 S-7 S-8 F-9");
        assertFalse("a lower straight", s.playButton.isEnabled());
        click(s.resetButton);
        s.isStraight = true; // as the robot's lead of that straight leaves it
        deal(s, "L-9 K-8 L-7 K-6 L-5", HAND);
        tap(s, "S-3 S-4 S-5 S-7 S-8");
        assertTrue("a flush beats a straight", s.playButton.isEnabled());
        click(s.playButton);
        // An empty choice means the robot makes no play.
        assertTrue("a robot's straight does not answer the flush",
                s.chooseRobotPlay(hand(s, "F-9 K-10 L-11 S-12 F-13")).isEmpty());
    }

    @Test
    public void aLedStraightFlushIsNotAnsweredByAFlush() throws Exception {
        PlayingScreen s = myTurn();
        deal(s, "", HAND);
        tap(s, "S-4 S-5 S-6 S-7 S-8");
        click(s.playButton);
        // An all-F flush must not be offered against the led straight flush.
        assertTrue(s.chooseRobotPlay(hand(s, "F-3 F-6 F-9 F-11 F-13")).isEmpty());
    }

    @Test
    public void aHigherStraightOrStraightFlushIsOfferedOnce() throws Exception {
        PlayingScreen s = myTurn();
        PreferenceManager.setStraight(true);
        deal(s, "L-9 K-8 L-7 K-6 L-5", "F-3 S-6 F-7 L-8 K-9 S-10 F-12 L-13");
        // Only 6-10 in the hand beats 5-9, and it must be found once rather than once per way of
        // forming it.
        assertEquals(1, s.straightMelds.size());
        PreferenceManager.setStraight(false);
        PreferenceManager.setStraightFlush(true);
        deal(s, "F-8 F-7 F-6 F-5 F-4", "F-3 S-5 S-6 S-7 S-8 S-9 F-12 L-13");
        // S-5 to S-9 is the only straight flush in the hand that beats F-4 to F-8.
        assertEquals(1, s.straightFlushMelds.size());
    }

    @Test
    public void eachCombinationButtonAndTipsRaiseAGroupOfItsKind() throws Exception {
        PlayingScreen s = myTurn();
        deal(s, "", HAND);
        Button[] buttons = {s.pairButton, s.tripleButton, s.fourOfAKindButton, s.flushButton, s.fullHouseButton, s.straightButton, s.straightFlushButton};
        String[] kinds = {"pair", "triple", "four", "flush", "full house", "straight", "straight flush"};
        // Four of a kind is raised together with a fifth card, so it also raises 5.
        int[] sizes = {2, 3, 5, 5, 5, 5, 5};
        for (int b = 0; b < buttons.length; b++) {
            assertEquals(kinds[b] + " shown", View.VISIBLE, buttons[b].getVisibility());
            click(buttons[b]);
            assertEquals(kinds[b] + " raised", sizes[b], raised(s));
        }
        click(s.flushButton);
        String top = s.matchedCards.get(0).getCode();
        tap(s, top + " " + top); // lowered and raised again by hand, the flush is still playable
        assertTrue(s.playButton.isEnabled());
        click(s.tipsButton);
        assertEquals("tips raised", 5, raised(s));
        assertTrue(s.playButton.isEnabled());
        // The next turn's hand holds one triple (three pairs): each button starts again from its
        // first group, and the pair button does not move the triple button's place.
        deal(s, "", "S-3 F-4 S-6 F-9 K-9 L-9 S-11 F-12 K-13 S-14 L-7 F-2 L-5");
        click(s.pairButton);
        assertEquals("pair raised on the next turn", 2, raised(s));
        click(s.tripleButton);
        assertEquals("triple raised after a pair", 3, raised(s));
    }

    @Test
    public void passHandsTheTurnToSeatTwo() throws Exception {
        PlayingScreen s = myTurn();
        click(s.passButton);
        assertFalse(s.canSubmit);
        idle(1000);
        assertEquals(View.VISIBLE, s.rightGlowImage.getVisibility());
        idle(1500);
        assertTrue(s.rightHand.size() < 13);
    }

    @Test
    public void afterTheLeftSeatPassesTheControlsShowAndPlayThrows() throws Exception {
        PlayingScreen s = myTurn();
        s.leftHand.clear();
        for (String c : "F-3 K-4 L-5".split(" ")) s.leftHand.add(s.parseCard(c));
        deal(s, "F-9", HAND);
        s.actionBarLayout.setVisibility(View.GONE); // as the player's Play or Pass leaves it
        // With three low cards the left seat passes on F-9, which brings the turn back to the
        // player.
        s.playTurn(4);
        assertEquals("left passed", View.VISIBLE, s.leftPassText.getVisibility());
        idle(1100);
        assertTrue("controls shown", s.canSubmit && s.playButton.isShown());
        tap(s, "F-11");
        click(s.playButton);
        assertEquals("[F-11]", s.bottomSelected.toString());
    }

    @Test
    public void theTopRowHoldsOnlyTheTopSeatsLatestThrow() throws Exception {
        PlayingScreen s = myTurn();
        for (int turn = 0; turn < 2; turn++) {
            // Run twice, so a throw left over from the first turn would show up as a second child.
            s.topHand.clear();
            for (String c : "F-3 K-5 L-7 S-9 F-11".split(" ")) s.topHand.add(s.parseCard(c));
            s.bottomSelected.clear();
            s.playTurn(3);
            idle(1100);
            assertEquals("top threw one card", 4, s.topHand.size());
            assertEquals("turn " + turn, 1, s.topThrowLayout.getChildCount() + s.topNewThrowLayout.getChildCount());
            // Waits for the turn to come round to the player before the next pass of the loop.
            for (int i = 0; i < 20 && !s.canSubmit; i++) idle(500);
        }
    }

    @Test
    public void exitDialogYesTakesThePenaltyAndLeavesNoResumes() throws Exception {
        PlayingScreen s = myTurn();
        long chips = PreferenceManager.getChips();
        click(s.backButton);
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertTrue(d.isShowing());
        // button2 only dismisses the dialog, leaving the game in play; button1 below takes the
        // penalty and finishes.
        d.findViewById(R.id.button2).performClick();
        assertFalse(d.isShowing());
        assertFalse(s.isFinishing());
        assertTrue(s.cardViews[0].isEnabled());

        click(s.backButton);
        d.findViewById(R.id.button1).performClick();
        assertTrue(PreferenceManager.getChips() < chips);
        assertTrue(s.isFinishing());
    }

    private static String exitMessage(PlayingScreen s) {
        click(s.backButton);
        Dialog d = ShadowDialog.getLatestDialog();
        String message = ((TextView) d.findViewById(R.id.txt_message)).getText().toString();
        // Dismissed with button2 so the game goes on and this can be called again.
        d.findViewById(R.id.button2).performClick();
        return message;
    }

    @Test
    public void exitPenaltyDoublesOnlyWhileALoneTopTwoIsOnTheTable() throws Exception {
        PlayingScreen s = myTurn();
        s.rightHand.clear();
        // The right seat's four nines must not show the player's four-of-a-kind button.
        s.rightHand.addAll(hand(s, "F-9 K-9 L-9 S-9 F-3 K-5"));
        deal(s, "K-2", "F-4 K-6 L-9");
        String withTopTwo = exitMessage(s);
        assertNotEquals("a robot's four of a kind shows no button", View.VISIBLE, s.fourOfAKindButton.getVisibility());
        deal(s, "F-5", "F-4 K-6 L-9");
        // A lone K-2 on the table changes the penalty; F-5 does not.
        assertNotEquals(withTopTwo, exitMessage(s));
    }

    /** The left seat throws and keeps two cards, the player goes out on this table; returns the left seat of the score sheet. */
    private static org.json.JSONObject leftSeatAfterGoingOut(PlayingScreen s, String table) throws Exception {
        s.leftHand.clear();
        s.leftHand.addAll(hand(s, "S-9 L-11"));
        s.leftSpreadCards.clear();
        s.leftSpreadCards.addAll(hand(s, "K-7"));
        s.leftCardViews = new android.widget.ImageView[1]; // as the left throw sizes it
        s.refreshLeftSpread();
        return leftSeatOnTheSheet(s, table);
    }

    /** The player goes out on this table; returns the left seat of the score sheet. */
    private static org.json.JSONObject leftSeatOnTheSheet(PlayingScreen s, String table) throws Exception {
        s.handCards.clear();
        s.bottomSelected.clear();
        s.bottomSelected.addAll(hand(s, table));
        // Ends the round as if the player's empty hand went out on this table.
        s.finishRound();
        android.content.Intent sheet = null;
        for (int i = 0; i < 20 && sheet == null; i++) {
            idle(500);
            sheet = shadowOf(s).getNextStartedActivity();
        }
        org.json.JSONArray seats = new org.json.JSONArray(sheet.getStringExtra("usernew"));
        // The loop has no bound, so with no seat whose si is 1, getJSONObject throws.
        for (int i = 0; ; i++) if (seats.getJSONObject(i).getInt("si") == 1) return seats.getJSONObject(i);
    }

    @Test
    public void theLeftSeatPaysTenForEachCardItHolds() throws Exception {
        // Two cards held at 10 each give 20.
        assertEquals(20, leftSeatAfterGoingOut(myTurn(), "F-5").getInt("point"));
    }

    @Test
    public void aRoundEndingOnALoneTopTwoDoublesThatRoundOnly() throws Exception {
        PlayingScreen s = myTurn();
        // Ending on K-2 doubles the same two cards to 40; the next round pays 20 again.
        assertEquals(40, leftSeatAfterGoingOut(s, "K-2").getInt("point"));
        PlayingScreen.handler.sendEmptyMessage(3001); // Winner's Next Round
        assertEquals(20, leftSeatAfterGoingOut(myTurn(s), "F-5").getInt("point"));
    }

    @Test
    public void aSeatThatThrowsNothingInALaterRoundPaysOnThirteenCards() throws Exception {
        PlayingScreen s = myTurn();
        leftSeatAfterGoingOut(s, "F-5");
        PlayingScreen.handler.sendEmptyMessage(3001); // Winner's Next Round; the player leads again
        myTurn(s);
        s.leftHand.clear(); // no 2, no F-3 and no five-card group, so 13 cards x 10, doubled for seven or more
        s.leftHand.addAll(hand(s, "K-3 L-3 K-4 S-4 F-5 K-6 L-8 L-9 S-9 F-10 K-11 L-13 S-14"));
        assertEquals(260, leftSeatOnTheSheet(s, "F-5").getInt("point"));
    }
}
