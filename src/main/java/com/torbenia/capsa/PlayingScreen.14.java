package com.torbenia.capsa;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.callbacks.BaseActivity;
import app.game.GameState;
import app.game.RobotHandPlanner;
import app.game.Card;
import app.game.DebugLog;

import com.utils.PreferenceManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {

    public static Handler handler;
    public TextView titleText;
    public Button centerButton;
    public TextView balanceText;
    public TextView centerTextRight;
    public Button actionButton;
    public ImageView cardMiddleBottom;
    public Button resetButton;
    public ImageView cardTopRight;
    public Button playButton;
    public ImageView cardTopLeft;
    public Button actionButton2;
    public ImageView bottomCard;
    public ImageView cardTopCenter;
    public int leftSeatIndex;
    public ImageView cardLeftSlot;
    public int comboCount;
    public ImageView cardRightSlot;
    public int rightSeatIndex;
    public ImageView cardSlotA;
    public ImageView cardSlotB;
    public ImageView cardSlotD;
    public LinearLayout actionPanel;
    public AnimationDrawable cardAnimation;
    public ImageView cardSlotE;
    public TextView infoText;
    public Button exitButton;
    public ImageView cardSlotC;
    public ImageView bottomAnimCard;
    public ImageView deckCard1;
    public ImageView deckCard2;
    public ImageView bottomGlowView;
    public ImageView bottomCardTurn;
    public ImageView slotImageU;
    public ImageView leftCardHide;
    public TextView cardCountLabelW;
    public ImageView rightCardHide;
    public TextView cardCountLabelX;
    public ImageView bottomCardHide;
    public TextView cardCountLabelY;
    public ImageView avatarRight;
    public TextView bottomPass;
    public ImageView avatarBottomRight;
    public ImageView avatarLeft;
    public ImageView avatarBottom;
    public RelativeLayout gameRootLayout;
    public RelativeLayout bottomUserFrame;
    public RobotHandPlanner deck;
    public RelativeLayout boardLayout;
    public RelativeLayout userFrameLayout;
    public ImageView dealImage;
    public ImageView glowImageB;
    public ImageView hintImage;
    public TextView statusText;
    public LinearLayout topLayout;
    public ImageView bottomDealerImage;
    public LinearLayout bottomActionLayout;
    public Button hintButton;
    public ImageView avatarImage;
    public ImageView backImage;
    public Button sortButton;
    public Button buttonB;
    public Button flushButton;
    public Button straightButton;
    public Button fullHouseButton;
    public Button straightFlushButton;
    public ArrayList<ArrayList<Card>> groupedCards;
    public TextView bottomUserName;
    public TextView bottomPoint;
    public boolean autoPlay = false;
    public int gameState = 0;
    public int baseBet = 13;
    public int handSize = 13;
    public int cardsLeftW = 13;
    public int cardsLeftX = 13;
    public ArrayList<HashMap<String, BigDecimal>> chipHistory = new ArrayList<>();
    public int bidLevel = 0;
    public boolean isStraightFlush = false;
    public boolean[] cardUpFlags = new boolean[13];
    public ArrayList<ArrayList<Card>> bottomGroups;
    public ArrayList<ArrayList<Card>> rightGroups;
    public ArrayList<ArrayList<Card>> leftGroups;
    public ArrayList<ArrayList<Card>> discardPiles;
    public ArrayList<ArrayList<Card>> cardGroups;
    public int cardWidth;
    public boolean isAnimating;
    public ImageView[] cardViews;
    public ArrayList<Card> handCards;
    public ArrayList<Card> leftHand;
    public ArrayList<Card> topHand;
    public ArrayList<Card> rightHand;
    public ArrayList<Card> bottomSelected;
    public boolean canSubmit;
    public long animationDelay;
    public GameState screenMetrics;
    public boolean dealing;
    public int highlightColor;
    public View.OnTouchListener touchListener;
    public View.OnClickListener clickListener;
    public JSONArray gameStateJson;


    /**
     * Orders cards by weight, highest first, by swapping the operands so that heavier cards come
     * before lighter ones.
     */
    public class WeightDescComparator implements Comparator {
        @Override
        public int compare(Object i1, Object i2) {
            Card agentB1 = (Card) i1;
            Card agentB2 = (Card) i2;
            int weightA = agentB1.getWeight();
            int weightB = agentB2.getWeight();
            return new Integer(weightB).compareTo(new Integer(weightA));
        }
    }

    /**
     * Orders cards by value, lowest first. Cards with equal values compare as 0, so their relative
     * order is left to the sort that uses this comparator.
     */
    public class ValueAscComparator implements Comparator {
        @Override
        public int compare(Object i1, Object i2) {
            Card agentA = (Card) i1;
            Card agentB = (Card) i2;
            int valueA = agentA.getValue();
            int valueB = agentB.getValue();

            return new Integer(valueA).compareTo(new Integer(valueB));
        }
    }

    /**
     * Orders cards by the raw rank field, highest first. Like the weight comparator, it swaps the
     * operands to reverse the natural order.
     */
    public class RankDescComparator implements Comparator {
        @Override
        public int compare(Object i1, Object i2) {
            Card agentB = (Card) i1;
            Card agentB2 = (Card) i2;
            int rankA = agentB.rank;
            int rankB = agentB2.rank;
            return new Integer(rankB).compareTo(new Integer(rankA));
        }
    }

    /**
     * Returns true only for the LARGE and XLARGE size buckets. NORMAL, SMALL and UNDEFINED screens
     * all return false.
     */
    public boolean isLargeScreen() {
        Configuration configuration = getResources().getConfiguration();

        // Get the size bucket of the current screen
        int screenSizeLongFormat = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        // Check if the size is LARGE or XLARGE
        return (screenSizeLongFormat == Configuration.SCREENLAYOUT_SIZE_XLARGE ||
                screenSizeLongFormat == Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    /**
     * Ends a round in two delayed stages. The first clears the table after animationDelay / 2. The
     * second runs animationDelay + 300 ms after that and scores every seat. Both stages run on the
     * shared static handler, so it must be set before this is called.
     */
    public final void finishRound() {
        try {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // bottomSelected still holds the last played set here. It is read before it is
                    // cleared a few steps below.
                    DebugLog.logVerbose(">>>>>>------------- total uttarcards  = " + bottomSelected);
                    arrangeAllHands();
                    // When the final play was the single card "K-2", isAnimating is set. Every
                    // seat's points are then doubled in the scoring stage. This check must stay
                    // ahead of the clear below, or the doubling is never applied.
                    if (bottomSelected.size() == 1) {
                        for (int i = 0; i < bottomSelected.size(); i++) {
                            if (bottomSelected.get(i).getName().equals("K-2")) {
                                isAnimating = true;
                            }
                        }
                    }
                    bottomPoint.setVisibility(View.GONE);
                    centerTextRight.setVisibility(View.GONE);
                    titleText.setVisibility(View.GONE);
                    balanceText.setVisibility(View.GONE);

                    // Clearing here means the scoring stage cannot see the last played set. It
                    // relies only on the isAnimating flag captured above.
                    bottomSelected.clear();
                    bottomActionLayout.setVisibility(View.GONE);
                    DebugLog.logVerbose("_MY_TURN : 8365 " + canSubmit);

                    // Any running animation is stopped before the card views are hidden. Otherwise
                    // a running animation could redraw a view after it is set to GONE.
                    if (cardLeftSlot.getAnimation() != null) {
                        cardLeftSlot.clearAnimation();
                    }
                    if (cardTopCenter.getAnimation() != null) {
                        cardTopCenter.clearAnimation();
                    }
                    if (cardRightSlot.getAnimation() != null) {
                        cardRightSlot.clearAnimation();
                    }
                    if (bottomCard.getAnimation() != null) {
                        bottomCard.clearAnimation();
                    }
                    if (cardTopLeft.getAnimation() != null) {
                        cardTopLeft.clearAnimation();
                    }
                    if (cardMiddleBottom.getAnimation() != null) {
                        cardMiddleBottom.clearAnimation();
                    }
                    if (cardTopRight.getAnimation() != null) {
                        cardTopRight.clearAnimation();
                    }

                    cardLeftSlot.setVisibility(View.GONE);
                    cardTopCenter.setVisibility(View.GONE);
                    cardRightSlot.setVisibility(View.GONE);
                    bottomCard.setVisibility(View.GONE);

                    bottomCard.setVisibility(View.GONE);
                    cardTopLeft.setVisibility(View.GONE);
                    cardMiddleBottom.setVisibility(View.GONE);
                    cardTopRight.setVisibility(View.GONE);

                    // Every hand card view gets the same highlightColor filter. This resets any
                    // selection tint left over from play.
                    for (int i = 0; i < cardViews.length; i++) {
                        cardViews[i].setColorFilter(highlightColor);
                    }

                    DebugLog.logVerbose(">>>>>>---------leftCards  = " + cardsLeftX);
                    DebugLog.logVerbose(">>>>>>---------rightCards  = " + cardsLeftW);
                    DebugLog.logVerbose(">>>>>>---------topCards  = " + handSize);
                    DebugLog.logVerbose(">>>>>>---------bottomCards  = " + baseBet);

                    try {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // Marks the table as dealing before the score sheet is built, so
                                // other handlers can tell that a new deal is pending.
                                dealing = true;
                                hideBidIcons();

                                // Each seat is written as an object with pp (player index), un
                                // (name), si (seat order: 0 bottom, 1 left, 2 top, 3 right),
                                // point, chips, cards and cardsequence. The winner also gets
                                // totalP and totalC.
                                JSONObject bottomPlayerData = new JSONObject();
                                JSONObject leftPlayerData;
                                JSONObject rightPlayerData;
                                JSONObject topPlayerData;
                                JSONArray gameStateData = new JSONArray();


                                //=================================Bottom data Total====================================
                                int basePoints = 10;
                                JSONArray arraycB1;
                                try {
                                    bottomPlayerData = new JSONObject();
                                    arraycB1 = new JSONArray();
                                    bottomPlayerData.put("pp", 0);
                                    bottomPlayerData.put("un", bottomUserName.getText().toString());
                                    bottomPlayerData.put("chips", 1);
                                    bottomPlayerData.put("si", 0);
                                    JSONArray jsonArray = new JSONArray();
                                    int ppB;
                                    long chipsTotalB;
                                    // An empty hand means this seat went out. It scores 0 points
                                    // and 0 chips, and its cards and cardsequence arrays stay
                                    // empty.
                                    if (handCards.size() > 0) {
                                        for (int i = 0; i < handCards.size(); i++) {
                                            jsonArray.put(handCards.get(i));
                                        }
                                        // Worked example: with baseBet 13 the base is 130. With 8
                                        // cards left it doubles to 260. One card of face value 2
                                        // makes it 520. Two groups multiply that by 4, giving
                                        // 2080. Chips are then the multiplier times 2080.
                                        int basePointsB = basePoints * baseBet;
                                        int ppB1;

                                        // Holding seven or more cards doubles the base once. Six
                                        // cards or fewer keep the base as it is.
                                        if (handCards.size() >= 7) {
                                            ppB1 = basePointsB * 2;
                                        } else {
                                            ppB1 = basePointsB;
                                        }

                                        // every 2 left in the hand doubles the points
                                        for (int i = 0; i < handCards.size(); i++) {
                                            if (handCards.get(i).getFaceValue() == 2) {
                                                ppB1 = ppB1 * 2;
                                                DebugLog.logWarning(">>> bbbbbbb 111 >>>> " + ppB1);
                                            }
                                        }
                                        DebugLog.logWarning(">>> bbbbbbb >>>> " + ppB1);

                                        // Each card named "F-3" still in hand triples the points.
                                        // This stacks with the doubling for each 2.
                                        for (int i = 0; i < handCards.size(); i++) {
                                            if (handCards.get(i).getName().equals("F-3")) {
                                                ppB1 = ppB1 * 3;
                                            }
                                        }
                                        // Set in the first stage when the last play was a lone
                                        // "K-2". It doubles every seat with cards left, not just
                                        // this one.
                                        if (isAnimating) {
                                            ppB1 = ppB1 * 2;
                                        }
                                        DebugLog.logWarning(">>>> arryForBottom size >>> " + bottomGroups.size());
                                        // The first group is free. Each extra group multiplies by
                                        // 4: one group gives x1, two give x4, three give x16. The
                                        // groups themselves are copied into cardsequence either
                                        // way.
                                        if (bottomGroups.size() > 0) {
                                            for (int i = 0; i < bottomGroups.size() - 1; i++) {
                                                ppB1 = ppB1 * 4;
                                            }
                                            for (int i = 0; i < bottomGroups.size(); i++) {
                                                arraycB1.put(bottomGroups.get(i));
                                            }
                                        }
                                        DebugLog.logWarning(">>>> arraycB1  >>> " + arraycB1);
                                        ppB = ppB1;
                                        // Chips scale the final points by the shared multiplier.
                                        // This is the amount the bottom player pays when another
                                        // seat wins.
                                        chipsTotalB = screenMetrics.multiplier * ppB;
                                    } else {
                                        chipsTotalB = 0;
                                        ppB = 0;
                                    }
                                    bottomPlayerData.put("point", ppB);
                                    bottomPlayerData.put("chips", chipsTotalB);
                                    bottomPlayerData.put("cards", jsonArray);
                                    bottomPlayerData.put("cardsequence", arraycB1);

                                    //=================================Left Player Score sheet====================================

                                    leftPlayerData = new JSONObject();
                                    JSONArray arraycL1;
                                    arraycL1 = new JSONArray();
                                    // The left, top and right seats look up their names by index
                                    // in GameState.playerNames. leftSeatIndex, comboCount and
                                    // rightSeatIndex must therefore be valid indexes into that
                                    // array.
                                    leftPlayerData.put("pp", leftSeatIndex);
                                    leftPlayerData.put("un", GameState.playerNames[leftSeatIndex]);
                                    leftPlayerData.put("chips", 1);
                                    leftPlayerData.put("si", 1);
                                    JSONArray jsonArray1 = new JSONArray();
                                    int ppL1;
                                    long chipsTotalL;
                                    if (leftHand.size() > 0) {
                                        for (int i = 0; i < leftHand.size(); i++) {
                                            jsonArray1.put(leftHand.get(i));
                                        }
                                        // This block uses the same rules as the bottom seat, but
                                        // the base is taken from cardsLeftX and the groups come
                                        // from leftGroups.
                                        int ppL = basePoints * cardsLeftX;
                                        if (leftHand.size() >= 7) {
                                            ppL1 = ppL * 2;
                                        } else {
                                            ppL1 = ppL;
                                        }
                                        for (int i = 0; i < leftHand.size(); i++) {
                                            if (leftHand.get(i).getFaceValue() == 2) {
                                                ppL1 = ppL1 * 2;
                                                DebugLog.logWarning(">>> llllll 111 >>>> " + ppL1);
                                            }
                                        }
                                        DebugLog.logWarning(">>> lllllll >>>> " + ppL1);
                                        for (int i = 0; i < leftHand.size(); i++) {
                                            if (leftHand.get(i).getName().equals("F-3")) {
                                                ppL1 = ppL1 * 3;
                                            }
                                        }
                                        if (isAnimating) {
                                            ppL1 = ppL1 * 2;
                                        }

                                        if (leftGroups.size() > 0) {
                                            for (int i = 0; i < leftGroups.size() - 1; i++) {
                                                ppL1 = ppL1 * 4;
                                            }
                                            for (int i = 0; i < leftGroups.size(); i++) {
                                                arraycL1.put(leftGroups.get(i));
                                            }
                                        }
                                        DebugLog.logWarning(">>>> arraycL1  >>> " + arraycL1);
                                        chipsTotalL = ppL1 * screenMetrics.multiplier;
                                    } else {
                                        ppL1 = 0;
                                        chipsTotalL = 0;
                                    }
                                    leftPlayerData.put("point", ppL1);
                                    leftPlayerData.put("chips", chipsTotalL);
                                    leftPlayerData.put("cards", jsonArray1);
                                    leftPlayerData.put("cardsequence", arraycL1);

                                    //=================================top Player Score sheet====================================
                                    topPlayerData = new JSONObject();
                                    JSONArray jsonArray2 = new JSONArray();
                                    JSONArray arraycT;
                                    arraycT = new JSONArray();
                                    // comboCount serves as the top seat's player index. It
                                    // supplies both pp and the name lookup.
                                    topPlayerData.put("pp", comboCount);
                                    topPlayerData.put("un", GameState.playerNames[comboCount]);
                                    topPlayerData.put("chips", 1);
                                    topPlayerData.put("si", 2);
                                    int ppT;
                                    long chipsTotalT;
                                    if (topHand.size() > 0) {

                                        for (int i = 0; i < topHand.size(); i++) {
                                            jsonArray2.put(topHand.get(i));
                                        }
                                        // This block uses the same rules as the bottom seat, with
                                        // handSize as the base and discardPiles as the top seat's
                                        // groups.
                                        int ppT1 = basePoints * handSize;
                                        int ppT3;
                                        if (topHand.size() >= 7) {
                                            ppT3 = ppT1 * 2;
                                        } else {
                                            ppT3 = ppT1;
                                        }
                                        for (int i = 0; i < topHand.size(); i++) {
                                            if (topHand.get(i).getFaceValue() == 2) {
                                                ppT3 = ppT3 * 2;
                                                DebugLog.logWarning(">>> tttttt 111 >>>> " + ppT3);
                                            }
                                        }
                                        DebugLog.logWarning(">>> tttttt >>>> " + ppT3);
                                        for (int i = 0; i < topHand.size(); i++) {
                                            if (topHand.get(i).getName().equals("F-3")) {
                                                ppT3 = ppT3 * 3;
                                            }
                                        }
                                        if (isAnimating) {
                                            ppT3 = ppT3 * 2;
                                        }
                                        if (discardPiles.size() > 0) {
                                            for (int i = 0; i < discardPiles.size() - 1; i++) {
                                                ppT3 = ppT3 * 4;
                                            }
                                            for (int i = 0; i < discardPiles.size(); i++) {
                                                arraycT.put(discardPiles.get(i));
                                            }
                                        }
                                        DebugLog.logWarning(">>>> arraycT1  >>> " + arraycT);
                                        ppT = ppT3;
                                        chipsTotalT = ppT * screenMetrics.multiplier;
                                    } else {
                                        ppT = 0;
                                        chipsTotalT = 0;
                                    }
                                    topPlayerData.put("point", ppT);
                                    topPlayerData.put("chips", chipsTotalT);
                                    topPlayerData.put("cards", jsonArray2);
                                    topPlayerData.put("cardsequence", arraycT);

                                    //=================================right Player Score sheet====================================
                                    rightPlayerData = new JSONObject();
                                    JSONArray jsonArray3 = new JSONArray();
                                    JSONArray arraycR;
                                    arraycR = new JSONArray();
                                    rightPlayerData.put("pp", rightSeatIndex);
                                    rightPlayerData.put("un", GameState.playerNames[rightSeatIndex]);
                                    rightPlayerData.put("chips", 1);
                                    rightPlayerData.put("si", 3);
                                    int ppR;
                                    long chipsTotalR;
                                    if (rightHand.size() > 0) {
                                        for (int i = 0; i < rightHand.size(); i++) {
                                            jsonArray3.put(rightHand.get(i));
                                        }
                                        // This block uses the same rules as the bottom seat, with
                                        // cardsLeftW as the base and rightGroups as the groups.
                                        int ppR1 = basePoints * cardsLeftW;
                                        int ppR3;
                                        if (rightHand.size() >= 7) {
                                            ppR3 = ppR1 * 2;
                                        } else {
                                            ppR3 = ppR1;
                                        }
                                        for (int i = 0; i < rightHand.size(); i++) {
                                            if (rightHand.get(i).getFaceValue() == 2) {
                                                ppR3 = ppR3 * 2;
                                                DebugLog.logWarning(">>> rrrrrr 111 >>>> " + ppR3);
                                            }
                                        }
                                        DebugLog.logWarning(">>> rrrrrr >>>> " + ppR3);
                                        for (int i = 0; i < rightHand.size(); i++) {
                                            if (rightHand.get(i).getName().equals("F-3")) {
                                                ppR3 = ppR3 * 3;
                                            }
                                        }
                                        if (isAnimating) {
                                            ppR3 = ppR3 * 2;
                                        }
                                        if (rightGroups.size() > 0) {
                                            for (int i = 0; i < rightGroups.size() - 1; i++) {
                                                ppR3 = ppR3 * 4;
                                            }
                                            for (int i = 0; i < rightGroups.size(); i++) {
                                                arraycR.put(rightGroups.get(i));
                                            }
                                        }
                                        DebugLog.logWarning(">>>> arraycR1  >>> " + arraycR);
                                        ppR = ppR3;
                                        chipsTotalR = screenMetrics.multiplier * ppR;
                                    } else {
                                        ppR = 0;
                                        chipsTotalR = 0;
                                    }
                                    rightPlayerData.put("point", ppR);
                                    rightPlayerData.put("chips", chipsTotalR);
                                    rightPlayerData.put("cards", jsonArray3);
                                    rightPlayerData.put("cardsequence", arraycR);

                                    //=================================Winner set at first position====================================

                                    if (handCards.size() <= 0) {

                                        // The winner's totals are the sums of the other three
                                        // seats' points and chips. The winner's own values are 0.
                                        bottomPlayerData.put("totalP", ppL1 + ppR + ppT);
                                        bottomPlayerData.put("totalC", chipsTotalR + chipsTotalL + chipsTotalT);
                                        gameStateData.put(bottomPlayerData);
                                        gameStateData.put(rightPlayerData);
                                        gameStateData.put(topPlayerData);
                                        gameStateData.put(leftPlayerData);
                                        // Only a bottom win adds chips. It adds everything the
                                        // three opponents owe and resets the loss streak.
                                        PreferenceManager.setChips(PreferenceManager.getChips() + (chipsTotalR + chipsTotalL + chipsTotalT));
                                        PreferenceManager.setGameLosCount(0L);
                                        // mode counts consecutive bottom wins. Any loss sets it
                                        // back to 0.
                                        screenMetrics.mode = screenMetrics.mode + 1;
                                        DebugLog.logWarning(">>> GameWon >>>> " + PreferenceManager.getGameWonCount());
                                        recordWin((chipsTotalR + chipsTotalL + chipsTotalT));
                                        DebugLog.logWarning(">>> GameWon 111 >>>> " + PreferenceManager.getGameWonCount());
                                        // The flag is raised only on exactly the second win in a
                                        // row, and only while the rate prompt has not been
                                        // completed. It is cleared on every other outcome.
                                        if (screenMetrics.mode == 2 && !PreferenceManager.isRateUs()) {
                                            screenMetrics.isDirty = true;
                                        } else {
                                            screenMetrics.isDirty = false;
                                        }
                                        DebugLog.logWarning(">>> Chipssssmmm >>>> " + PreferenceManager.getChips());
                                    } else if (rightHand.size() <= 0) {
                                        rightPlayerData.put("totalP", ppL1 + ppB + ppT);
                                        rightPlayerData.put("totalC", chipsTotalB + chipsTotalL + chipsTotalT);
                                        gameStateData.put(rightPlayerData);
                                        gameStateData.put(topPlayerData);
                                        gameStateData.put(leftPlayerData);
                                        gameStateData.put(bottomPlayerData);
                                        screenMetrics.mode = 0;
                                        PreferenceManager.setChips(PreferenceManager.getChips() - chipsTotalB);
                                        PreferenceManager.setGameLosCount(PreferenceManager.getGameLosCount() + 1L);
                                        screenMetrics.isDirty = false;
                                        DebugLog.logWarning(">>> Chipssssrrrr >>>> " + PreferenceManager.getChips());
                                    } else if (topHand.size() <= 0) {
                                        topPlayerData.put("totalP", ppL1 + ppB + ppR);
                                        topPlayerData.put("totalC", chipsTotalB + chipsTotalL + chipsTotalR);
                                        gameStateData.put(topPlayerData);
                                        gameStateData.put(leftPlayerData);
                                        gameStateData.put(bottomPlayerData);
                                        gameStateData.put(rightPlayerData);
                                        screenMetrics.mode = 0;
                                        PreferenceManager.setChips(PreferenceManager.getChips() - chipsTotalB);
                                        PreferenceManager.setGameLosCount(PreferenceManager.getGameLosCount() + 1L);
                                        screenMetrics.isDirty = false;
                                        DebugLog.logWarning(">>> Chipssssttttt >>>> " + PreferenceManager.getChips());
                                    } else if (leftHand.size() <= 0) {
                                        leftPlayerData.put("totalP", ppR + ppB + ppT);
                                        leftPlayerData.put("totalC", chipsTotalB + chipsTotalR + chipsTotalT);
                                        gameStateData.put(leftPlayerData);
                                        gameStateData.put(bottomPlayerData);
                                        gameStateData.put(rightPlayerData);
                                        gameStateData.put(topPlayerData);
                                        screenMetrics.mode = 0;
                                        PreferenceManager.setChips(PreferenceManager.getChips() - chipsTotalB);
                                        PreferenceManager.setGameLosCount(PreferenceManager.getGameLosCount() + 1L);
                                        screenMetrics.isDirty = false;
                                        DebugLog.logWarning(">>> Chipsssslllll >>>> " + PreferenceManager.getChips());
                                    }
                                } catch (JSONException e) {
                                    // If a put fails, the sheet built so far is still passed on
                                    // below. It may be partial or empty.
                                    DebugLog.logVerbose("_SCORE_SCREEN : " + "exception in setting user");
                                }
                                // An interstitial ad is shown only when ads have not been removed
                                // or restored and one is loaded. In that case the sheet is kept in
                                // gameStateJson instead of opening the score screen directly.
                                if (!PreferenceManager.isRemoveAdPurchased() && !PreferenceManager.getRestoreBtnClicked() && DashBoard.bridge != null && DashBoard.bridge.isLoaded()) {
                                    // Show the interstitial ad
                                    DashBoard.bridge.showAd("startwinner");
                                    gameStateJson = gameStateData;
                                } else {
                                    openScoreScreen(gameStateData);
                                }
                            }
                        }, animationDelay + 300L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, animationDelay / 2L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the true entries in the 13 cardUpFlags. The result ranges from 0 to 13.
     */
    public final int countFaceUpCards() {
        int upCardCount = 0;
        for (int i = 0; i < cardUpFlags.length; ++i) {
            DebugLog.logWarning(" <<< Upcard Count >>> " + cardUpFlags[i]);
            if (cardUpFlags[i]) {
                ++upCardCount;
            }
        }
        DebugLog.logWarning(">>>> mycard Count >>>> " + upCardCount);
        return upCardCount;
    }

    /**
     * Drops the background and image drawables from every view, along with both listeners. This
     * lets the bitmaps and listener objects be released. Any failure is logged and the rest of the
     * steps are skipped.
     */
    public final void clearHighlights() {
        try {

            exitButton.setBackgroundResource(0);
            centerButton.setBackgroundResource(0);
            resetButton.setBackgroundResource(0);
            playButton.setBackgroundResource(0);
            actionButton.setBackgroundResource(0);
            actionButton2.setBackgroundResource(0);
            cardTopCenter.setBackgroundResource(0);
            cardLeftSlot.setBackgroundResource(0);
            cardRightSlot.setBackgroundResource(0);
            bottomCard.setBackgroundResource(0);
            avatarLeft.setBackgroundResource(0);
            avatarBottom.setBackgroundResource(0);
            avatarRight.setBackgroundResource(0);
            avatarBottomRight.setBackgroundResource(0);
            boardLayout.setBackgroundResource(0);
            gameRootLayout.setBackgroundResource(0);
            userFrameLayout.setBackgroundResource(0);
            bottomUserFrame.setBackgroundResource(0);
            glowImageB.setImageResource(0);
            hintImage.setImageResource(0);
            bottomDealerImage.setImageResource(0);
            dealImage.setImageResource(0);
            buttonB.setBackgroundResource(0);
            fullHouseButton.setBackgroundResource(0);
            straightFlushButton.setBackgroundResource(0);
            straightButton.setBackgroundResource(0);
            flushButton.setBackgroundResource(0);
            hintButton.setBackgroundResource(0);
            sortButton.setBackgroundResource(0);
            bottomPass.setBackgroundResource(0);
            cardCountLabelY.setBackgroundResource(0);
            cardCountLabelW.setBackgroundResource(0);
            cardCountLabelX.setBackgroundResource(0);
            cardMiddleBottom.setBackgroundResource(0);
            cardTopRight.setBackgroundResource(0);
            cardTopLeft.setBackgroundResource(0);
            bottomCard.setBackgroundResource(0);
            cardSlotA.setBackgroundResource(0);
            cardSlotB.setBackgroundResource(0);
            cardSlotD.setImageResource(0);
            cardSlotE.setImageResource(0);
            cardSlotC.setImageResource(0);
            bottomAnimCard.setImageResource(0);
            deckCard1.setBackgroundResource(0);
            deckCard2.setBackgroundResource(0);
            bottomGlowView.setBackgroundResource(0);
            bottomCardTurn.setBackgroundResource(0);
            slotImageU.setBackgroundResource(0);
            leftCardHide.setBackgroundResource(0);
            rightCardHide.setBackgroundResource(0);
            bottomCardHide.setBackgroundResource(0);
            actionPanel.setBackgroundResource(0);
            infoText.setBackgroundResource(0);
            DebugLog.logVerbose("WWWWWW : " + "ended");
            clickListener = null;
            touchListener = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
