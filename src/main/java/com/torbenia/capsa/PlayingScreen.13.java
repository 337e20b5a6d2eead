package com.torbenia.capsa;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.callbacks.BaseActivity;
import app.game.DebugLog;
import app.game.GameState;
import app.game.Card;
import app.trace.CardTrace;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {

    public boolean autoPlay = false;
    public int roundIndex = 0;
    public int handSize = 13;
    public Button straightFlushButton;
    public Button flushButton;
    public boolean isStraight = false;
    public boolean isStraightFlush = false;
    public boolean isFourCard = false;
    public boolean isFlush = false;
    public boolean isFullHouse = false;
    /**
     * Static, so it is shared by every instance of the screen.
     */
    public static Handler handler;
    public ArrayList<ArrayList<Card>> fullHouseGroups = new ArrayList<>();
    public ArrayList<ArrayList<Card>> fourCardGroups = new ArrayList<>();
    public ArrayList<Card> matchedCards = new ArrayList<>();
    public ArrayList<Card> selectedCards = new ArrayList<>();
    public ArrayList<Card> firstCards = new ArrayList<>();
    public ArrayList<Card> secondCards = new ArrayList<>();
    public ArrayList<Card> thirdCards = new ArrayList<>();
    public ArrayList<Card> fourthCards = new ArrayList<>();
    public ArrayList<Card> bufferCards = new ArrayList<>();
    public ArrayList<ArrayList<Card>> fifthMelds = new ArrayList<>();
    public ArrayList<ArrayList<Card>> altGroups = new ArrayList<>();
    public ArrayList<ArrayList<Card>> bottomGroups = new ArrayList<>();
    public ArrayList<ArrayList<Card>> workGroups = new ArrayList<>();
    public ArrayList<ArrayList<Card>> tempGroups = new ArrayList<>();
    public ArrayList<ArrayList<Card>> discardPiles = new ArrayList<>();
    public ArrayList<Card> tempCards = new ArrayList<>();
    public ArrayList<Card> workCards = new ArrayList<>();
    public ArrayList<ArrayList<Card>> groupedCards = new ArrayList<>();
    public int comboCount = 0;
    public int comboScore = 0;
    public int comboIndex = 0;
    public int bidLevel = 0;
    public int comboStep = 0;
    public int comboTotal = 0;
    public boolean isAnimating = false;
    public ArrayList<Card> lastCards = new ArrayList<>();
    public int bonusCount = 0;
    public int fFlushIndex = 0;
    public int hintCount = 0;
    public ArrayList<ArrayList<Card>> flushGroups = new ArrayList<>();
    public long startTime = 0;

    public ImageView[] cardViews = new ImageView[13];
    public ImageView[] pileBottomCards = new ImageView[3];
    public ImageView[] midSlotViews = new ImageView[3];
    public ImageView[] bottomSlotViews = new ImageView[3];
    public ImageView[] extraSlotViews = new ImageView[3];
    public ImageView avatarImage;
    public ImageView hintImage;
    public TextView statusText;
    public TextView statusText2;
    public ImageView[] coinViews = new ImageView[10];
    public ImageView[] faceCardViews = new ImageView[13];
    public ImageView[] backCardViews = new ImageView[13];
    public ImageView[] shadowCardViews = new ImageView[13];
    public int[] cardOffsets = new int[13];
    public LinearLayout topLayout;
    public LinearLayout actionBarLayout;
    public ImageView backImage2;
    public TextView titleText;
    public TextView balanceText;

    public ArrayList<Card> handCards = new ArrayList<>();
    public ArrayList<Card> sortedCards = new ArrayList<>();
    public ArrayList<Card> leftHand = new ArrayList<>();
    public ArrayList<Card> topHand = new ArrayList<>();
    public ArrayList<Card> rightHand = new ArrayList<>();
    public ArrayList<Card> bottomSpreadTemp = new ArrayList<>();
    public ArrayList<Card> spreadCards = new ArrayList<>();
    public ArrayList<Card> bottomSelected = new ArrayList<>();
    public ArrayList<Card> remainingCards = new ArrayList<>();
    public boolean canSubmit = false;
    public long animationDelay = 300;
    public int timerLimit = 5000;

    public String currentColor = "N";


    public boolean isWaiting = false;
    public boolean isTipShown = false;

    public GameState gameState = GameState.getInstance();
    public boolean isShowingCards = false;
    public long lastAutoShowCardsTime = 0;
    public boolean isActive = true;
    /**
     * Alpha 0 makes this fully transparent whatever the RGB values are.
     */
    public int highlightColor = Color.argb(0,0,0,0);
    public int scrollTo = 0;
    public int dealerSeat = 4;
    /**
     * Scales 160 out of a 1280 design height. For example, a designHeight of 1920 gives 240.
     * Integer division rounds the result down.
     */
    public int levelHeight = gameState.designHeight * 160 / 1280 ;

    public ArrayList<Card> bottomPlayed = new ArrayList<>();
    public int spreadCount = 0;
    public int cardStage = 0;
    public ArrayList<Card> pendingCards = new ArrayList<>();
    public ArrayList<Card> heldCards = new ArrayList<>();
    public ArrayList<Card> droppedCards = new ArrayList<>();
    public ArrayList<Card> spareCards = new ArrayList<>();


    /**
     * Taps are meant to be handled by cardClickListener; this listener only calls onCardClicked on
     * ACTION_UP with a y lower than touchPointY.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent e) {
            // touchPointY is a local reset to -1 on every event, so the DOWN value never reaches
            // the UP event. On UP the comparison is against -1, and y < -1 holds only for a touch
            // above the view's top edge.
            int touchPointY = -1;
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                touchPointY = (int) e.getY();
            }
            if (e.getAction() == MotionEvent.ACTION_UP) {
                int touchSlopY = (int) e.getY();
                if (touchSlopY < touchPointY) {
                    onCardClicked(v);
                }
            }
            // Returns false so the event still goes on to the view's click handling.
            return false;
        }
    };

    public View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DebugLog.logVerbose(">>>>>>  card click........: clicked");
            onCardClicked(v);
        }
    };
    public JSONArray gameStateJson = new JSONArray();

    /**
     * The objects made here are not stored anywhere; field initializers already set every list.
     */
    public PlayingScreen() {
        new ArrayList<>();
        new ArrayList<>();
        new AlphaAnimation(1.0f, .5f);
    }


    /**
     * Orders cards by getTwoHighRank in descending order, so the highest special rank comes first;
     * used only to sort matchedCards after a flush match.
     */
    public class WeightDescComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            Card p1 = (Card) o1;
            Card p2 = (Card) o2;
            Integer specRank1 = p1.getTwoHighRank();
            Integer specRank2 = p2.getTwoHighRank();
            // Arguments are swapped against the natural order to get the descending result;
            // comparing p1 to p2 would sort ascending.
            return specRank2.compareTo(specRank1);
        }
    }


    // Marks each hand type for which every card of one of its groups is among the selected cards.
    public final void checkPlayedCards() {

        // Tips are shown before any flag is evaluated, so they reflect the flags left from the
        // previous call.
        showTips();

        CardTrace.print(new StringBuilder().append(">>> CheckCards >>> "), selectedCards);

        // Each group counts as matched only when every one of its cards has a code equal to some
        // selected card. A group of 5 needs 5 hits; with 4 hits the flag stays unchanged.
        straightLoop:
        for (int x = 0; x < fifthMelds.size(); x++) {
            // The count restarts for each group, so hits in one group never carry over to the
            // next.
            int count = 0;
            for (int j = 0; j < fifthMelds.get(x).size(); j++) {
                // The size is read inside the loop but does not change while the group is scanned;
                // it is the hit total a full match needs.
                int sss = fifthMelds.get(x).size();
                for (int y = 0; y < selectedCards.size(); y++) {

                    // Cards are compared by code, not by reference, so a selected card matches a
                    // group card that is a different object with the same code.
                    if(selectedCards.get(y).getCode().equals(fifthMelds.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> Straight Perform >>> ");
                        count++;
                        // The check runs after each hit, so the loop stops at the first full group
                        // and later groups are not examined.
                        if (count == sss) {
                            CardTrace.sortCards(this, matchedCards);
                            // The flag is only ever set to true here and never reset in this
                            // method, so a value left from an earlier call stays set.
                            isStraight = true;
                            break straightLoop;
                        }
                    }
                }
            }
        }

        flushLoop:
        for (int x = 0; x < flushGroups.size(); x++) {
            int count = 0;
            for (int j = 0; j < flushGroups.get(x).size(); j++) {
                int sss = flushGroups.get(x).size();
                for (int y = 0; y < selectedCards.size(); y++) {

                    if(selectedCards.get(y).getCode().equals(flushGroups.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> Flush Perform >>> ");
                        count++;
                        if (count == sss) {
                            // After a flush match the cards are ordered by special rank, highest
                            // first, not by CardTrace.sortCards as the other hand types are.
                            Collections.sort(matchedCards, new WeightDescComparator());
                            isFlush = true;
                            break flushLoop;
                        }
                    }
                }
            }
        }

        fourCardLoop:
        for (int x = 0; x < fourCardGroups.size(); x++) {
            int count = 0;
            for (int j = 0; j < fourCardGroups.get(x).size(); j++) {
                int sss = fourCardGroups.get(x).size();
                for (int y = 0; y < selectedCards.size(); y++) {

                    if(selectedCards.get(y).getCode().equals(fourCardGroups.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> Straight Perform >>> ");
                        count++;
                        if (count == sss) {
                            // Sets the JVM-wide legacy merge sort flag before sorting; it then
                            // holds for the rest of the process, not just this sort.
                            System.setProperty("java.util.Arrays.useLegacyMergeSort","true");
                            CardTrace.sortCards(this, matchedCards);
                            isFourCard = true;
                            break fourCardLoop;
                        }
                    }
                }
            }
        }

        // A full house match sets only the flag; matchedCards is left in whatever order it already
        // has.
        fullHouseLoop:
        for (int x = 0; x < fullHouseGroups.size(); x++) {
            int count = 0;
            for (int j = 0; j < fullHouseGroups.get(x).size(); j++) {
                int sss = fullHouseGroups.get(x).size();
                for (int y = 0; y < selectedCards.size(); y++) {

                    if(selectedCards.get(y).getCode().equals(fullHouseGroups.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> FullHouse Perform >>> ");
                        count++;
                        if (count == sss) {
                            isFullHouse = true;
                            break fullHouseLoop;
                        }
                    }
                }
            }
        }


        // The straight flush check is last and returns as soon as one group matches. Both exits
        // call enablePlayButton, so it runs exactly once per call.
        for (int x = 0; x < groupedCards.size(); x++) {
            int count = 0;
            for (int j = 0; j < groupedCards.get(x).size(); j++) {
                int sss = groupedCards.get(x).size();
                for (int y = 0; y < selectedCards.size(); y++) {

                    if(selectedCards.get(y).getCode().equals(groupedCards.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> StraightFlush Perform >>> ");
                        count++;
                        if (count == sss) {
                            System.setProperty("java.util.Arrays.useLegacyMergeSort","true");
                            CardTrace.sortCards(this, matchedCards);
                            isStraightFlush = true;
                            // This is called before the early return because the final call below
                            // is skipped on this path.
                            enablePlayButton();
                            return;
                        }
                    }
                }
            }
        }

        enablePlayButton();
    }


    // Same check as checkPlayedCards, with more logging for straights.
    public final void checkPlayedCardsDetailed() {

        showTips();
        CardTrace.print(new StringBuilder().append(">>> CheckCards >>> "), selectedCards);

        straightLoop:
        for (int x = 0; x < fifthMelds.size(); x++) {
            int count = 0;
            for (int j = 0; j < fifthMelds.get(x).size(); j++) {
                int sss = fifthMelds.get(x).size();
                // Logged once per card of the group, so a five-card group writes this line five
                // times.
                DebugLog.logWarning(">>> FinalArraynew Size >>> " + sss);
                for (int y = 0; y < selectedCards.size(); y++) {

                    if(selectedCards.get(y).getCode().equals(fifthMelds.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> Straight Perform >>> ");
                        count++;
                        DebugLog.logWarning(">>> Counterrr 111 >>> " + count);
                        if (count == sss) {
                            DebugLog.logWarning(">>> isstraight Perform >>> ");
                            System.setProperty("java.util.Arrays.useLegacyMergeSort","true");
                            CardTrace.sortCards( this,matchedCards);
                            isStraight = true;
                            CardTrace.print( CardTrace.begin(">>> PairCrads Tips 11 >>>> "), matchedCards);
                            break straightLoop;
                        }
                    }
                }
            }
        }

        flushLoop:
        for (int x = 0; x < flushGroups.size(); x++) {
            int count = 0;
            for (int j = 0; j < flushGroups.get(x).size(); j++) {
                int sss = flushGroups.get(x).size();
                for (int y = 0; y < selectedCards.size(); y++) {

                    if(selectedCards.get(y).getCode().equals(flushGroups.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> Flush Perform >>> ");
                        count++;
                        if (count == sss) {

                            Collections.sort(matchedCards, new WeightDescComparator());
                            isFlush = true;
                            break flushLoop;
                        }
                    }
                }
            }
        }

        fourCardLoop:
        for (int x = 0; x < fourCardGroups.size(); x++) {
            int count = 0;
            for (int j = 0; j < fourCardGroups.get(x).size(); j++) {
                int sss = fourCardGroups.get(x).size();
                for (int y = 0; y < selectedCards.size(); y++) {

                    if(selectedCards.get(y).getCode().equals(fourCardGroups.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> Straight Perform >>> ");
                        count++;
                        if (count == sss) {
                            System.setProperty("java.util.Arrays.useLegacyMergeSort","true");
                            CardTrace.sortCards( this,matchedCards);
                            isFourCard = true;
                            break fourCardLoop;
                        }
                    }
                }
            }
        }

        fullHouseLoop:
        for (int x = 0; x < fullHouseGroups.size(); x++) {
            int count = 0;
            for (int j = 0; j < fullHouseGroups.get(x).size(); j++) {
                int sss = fullHouseGroups.get(x).size();
                for (int y = 0; y < selectedCards.size(); y++) {

                    if (selectedCards.get(y).getCode().equals(fullHouseGroups.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> FullHouse Perform >>> ");
                        count++;
                        if (count == sss) {
                            isFullHouse = true;
                            break fullHouseLoop;
                        }
                    }
                }
            }
        }


        for (int x = 0; x < groupedCards.size(); x++) {
            int count = 0;
            for (int j = 0; j < groupedCards.get(x).size(); j++) {
                int sss = groupedCards.get(x).size();
                for (int y = 0; y < selectedCards.size(); y++) {

                    if(selectedCards.get(y).getCode().equals(groupedCards.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> StraightFlush Perform >>> ");
                        count++;
                        if (count == sss) {
                            System.setProperty("java.util.Arrays.useLegacyMergeSort","true");
                            CardTrace.sortCards( this, matchedCards);
                            isStraightFlush = true;
                            enablePlayButton();
                            return;
                        }
                    }
                }
            }
        }

        enablePlayButton();
    }


    /**
     * The static helpers below only forward to instance methods so that callers holding a screen
     * reference can reach them; the parameter names do not match what the calls do.
     */
    public static void selectIndex(PlayingScreen rScreen, int stage) {
        rScreen.showStage(stage);
    }

    public static void handleCardClick(PlayingScreen rScreen, View view) {
        rScreen.onCardClicked(view);
    }

    public static void setPaused(PlayingScreen rScreen, boolean startScan) {
        rScreen.startTurnTimer(startScan);
    }

    public static void highlightIndex(PlayingScreen rScreen, int firstVisiblePos) {
        rScreen.playTurn(firstVisiblePos);
    }

    public static void resetScreen(PlayingScreen rScreen) {
        rScreen.redrawCards();
    }
}
