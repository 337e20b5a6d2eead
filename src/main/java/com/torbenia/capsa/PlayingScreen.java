package com.torbenia.capsa;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.callbacks.BaseActivity;
import app.callbacks.BottomRowRefresher;
import app.callbacks.ExitClickListener;
import app.callbacks.FirstViewAnimRunnable;
import app.callbacks.HeartBeatRunnable;
import app.callbacks.SideRowRefresher;
import app.callbacks.LeftSpreadEndListener;
import app.callbacks.NewRoundClickListener;
import app.callbacks.PlayingScreenMessageHandler;
import app.callbacks.RightSpreadAnimationListener;
import app.callbacks.RightSpreadEndListener;
import app.callbacks.SecondViewAnimRunnable;
import app.callbacks.SpreadModeRunnable;
import app.callbacks.SpreadStartRunnable;
import app.callbacks.ThirdViewAnimRunnable;
import app.callbacks.TopRowRefresher;
import app.game.Card;
import app.game.DebugLog;
import app.game.FontHolder;
import app.game.GameState;
import app.game.RobotHandPlanner;
import app.game.SoundManager;
import app.trace.CardTrace;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;
import com.utils.PreferenceManager;
import com.utils.SquareProgressView;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one game with four seats (bottom, right, top and left). For nearly every
 * seat-specific view and list there is one field per seat, so a change made for one seat usually
 * has to be repeated for the other three.
 */
public class PlayingScreen extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so it belongs to the class rather than to one screen instance and outlives it.
     * Anything that posts to it after the screen is gone still reaches this shared handler.
     */
    public static Handler mHandler;
    public TextView rightNameText;
    public Button playButton;
    public TextView bottomCardCountText;
    public TextView topNameText;
    public FrameLayout chipsFrame;
    public TextView rightCardCountText;
    public TextView leftNameText;
    public TextView topCardCountText;
    public Button passButton;
    public ImageView bottomDealerIcon;
    public TextView leftCardCountText;
    public Button hintButton;
    public ImageView rightDealerIcon;
    public ImageView bottomAvatar;
    public Button sortButton;
    public ImageView topDealerIcon;
    public ImageView rightAvatar;
    public Button exitButton;
    public ImageView leftDealerIcon;
    public ImageView topAvatar;
    public ImageView bottomTurnIcon;
    public ImageView leftAvatar;
    public int dealerSeat = 4;
    public ImageView rightTurnIcon;
    public Timer turnTimer;
    public int leftSeatIndex;
    public ImageView topTurnIcon;
    public int rightSeatIndex;
    public ImageView leftTurnIcon;
    public ImageView bottomPassIcon;
    public Timer autoPlayTimer;
    public ImageView rightPassIcon;
    public LinearLayout topUserCardLayout;
    public AnimationDrawable glowAnimation;
    public ImageView topPassIcon;
    public TextView messageText;
    public Button chatButton;
    public ImageView leftPassIcon;
    public TextView bootValueText;
    public ImageView bottomWinIcon;
    public ArrayList<ArrayList<Card>> candidateGroups = new ArrayList<>();
    public ImageView rightWinIcon;
    public TextView rightPoint;
    public SoundManager soundManager;
    public ImageView topWinIcon;
    public TextView bootAmountText;
    public Dialog pauseDialog;
    public ImageView leftWinIcon;
    public TextView tableText;
    public ImageView bottomChipIcon;
    public ImageView rightDealerImage;
    public ImageView rightChipIcon;
    public TextView resultText;
    public ImageView topChipIcon;
    public TextView winAmountText;
    public TextView bottomChipsText;
    public ImageView leftChipIcon;
    public LinearLayout resultLayout;
    public TextView rightChipsText;
    public ImageView settingsImage;
    public TextView leftPoint;
    public TextView topChipsText;
    public ImageView soundImage;
    public TextView countText;
    public TextView leftChipsText;
    public ImageView menuImage;
    public TextView infoText;
    public ImageView bottomBubble;
    public ImageView logoImage;
    public ImageView winnerImage;
    public ImageView rightBubble;
    public ImageView tableImage;
    public LinearLayout bottomNavLayout;
    public ImageView topBubble;
    public RelativeLayout bottomUserFrame;
    public LinearLayout scoreLayout;
    public ObjectAnimator shrinkAnimator;
    public ImageView leftBubble;
    public RelativeLayout rightUserFrame;
    public LinearLayout menuLayout;
    public ObjectAnimator growAnimator;
    public RobotHandPlanner handPlanner;
    public ImageView bottomEmojiView;
    public RelativeLayout topUserFrame;
    public LinearLayout buttonLayout;
    public ImageView rightEmojiView;
    public RelativeLayout leftUserFrame;
    public TextView statusText;
    public ImageView topEmojiView;
    public ImageView bottomFrameImage;
    public LinearLayout bottomHandLayout;
    public ImageView leftEmojiView;
    public ImageView rightFrameImage;
    public TextView bottomPassText;
    public LinearLayout rightHandLayout;
    public LinearLayout bottomPlayedLayout;
    public ImageView topFrameImage;
    public TextView rightPassText;
    public LinearLayout topHandLayout;
    public LinearLayout rightPlayedLayout;
    public ImageView leftFrameImage;
    public TextView topPassText;
    public LinearLayout leftHandLayout;
    public LinearLayout topPlayedLayout;
    public ImageView bottomGlowImage;
    public TextView leftPassText;
    public Button pairButton;
    public LinearLayout leftPlayedLayout;
    public ImageView rightGlowImage;
    public ImageView homeImage;
    public Button threeButton;
    public LinearLayout bottomInfoLayout;
    public ImageView topGlowImage;
    public Button straightButton;
    public LinearLayout rightInfoLayout;
    public ImageView leftGlowImage;
    public int screenWidth;
    public Button flushButton;
    public LinearLayout topInfoLayout;
    public ProgressBar bottomPicLoader;
    public int screenHeight;
    public Button fullHouseButton;
    public LinearLayout leftInfoLayout;
    public ProgressBar rightPicLoader;
	public int cardWidth = 0;
    public Button fourButton;
    public ImageView[] bottomCardViews = new ImageView[13];
    public ProgressBar topPicLoader;
    public int cardHeight = 0;
    public Button straightFlushButton;
    public ImageView[] rightCardViews;
    public ArrayList<ArrayList<Card>> bottomGroups = new ArrayList<>();
    public ProgressBar leftPicLoader;
    public int cardSpacing;
    public ImageView[] topCardViews = new ImageView[13];
    public ArrayList<ArrayList<Card>> rightGroups = new ArrayList<>();
    public TextView bottomTimerText;
    public int cardOverlap;
    public ImageView[] leftCardViews;
    public ArrayList<ArrayList<Card>> topGroups;
    public TextView rightTimerText;
    public int boardWidth;
    public ArrayList<ArrayList<Card>> leftGroups = new ArrayList<>();
    public TextView topTimerText;
    public int boardHeight;
    public TextView leftTimerText;
    /**
     * The progress value advances by progressStep each tick. A step of zero means the value never
     * moves.
     */
    public float progress;
    public SquareProgressView bottomProgressView;
    public float progressStep;
    public FrameLayout cardContainer;
    public SquareProgressView rightProgressView;
    public FrameLayout boardFrame;
    public SquareProgressView topProgressView;
    public TextView bottomNameText;
    public ImageView backgroundImage;
    public SquareProgressView leftProgressView;
    // Card codes: suit prefix and rank, with 14 for the ace
    public final String[] cardCodes = {"S-14", "S-2", "S-3", "S-4", "S-5", "S-6", "S-7", "S-8", "S-9", "S-10", "S-11", "S-12",
            "S-13", "F-14", "F-2", "F-3", "F-4", "F-5", "F-6", "F-7", "F-8", "F-9", "F-10", "F-11", "F-12", "F-13",
            "K-14", "K-2", "K-3", "K-4", "K-5", "K-6", "K-7", "K-8", "K-9", "K-10", "K-11", "K-12", "K-13", "L-14",
            "L-2", "L-3", "L-4", "L-5", "L-6", "L-7", "L-8", "L-9", "L-10", "L-11", "L-12", "L-13"};
    /**
     * Drawable for each entry of cardCodes at the same index, so the two arrays must stay the same
     * length (52) and in the same order: 13 cards per suit block, ace first. The codes write the
     * ace as rank 14 but the drawable names number it 1. For example, index 13 is "F-14" here and
     * card_f_1. Reordering or inserting into only one array shows the wrong face for a card.
     */
    public final int[] cardDrawables = {R.drawable.card_c_1, R.drawable.card_c_2,
            R.drawable.card_c_3, R.drawable.card_c_4,
            R.drawable.card_c_5, R.drawable.card_c_6,
            R.drawable.card_c_7, R.drawable.card_c_8,
            R.drawable.card_c_9, R.drawable.card_c_10,
            R.drawable.card_c_11, R.drawable.card_c_12,
            R.drawable.card_c_13, R.drawable.card_f_1,
            R.drawable.card_f_2, R.drawable.card_f_3,
            R.drawable.card_f_4, R.drawable.card_f_5,
            R.drawable.card_f_6, R.drawable.card_f_7,
            R.drawable.card_f_8, R.drawable.card_f_9,
            R.drawable.card_f_10, R.drawable.card_f_11,
            R.drawable.card_f_12, R.drawable.card_f_13,
            R.drawable.card_k_1, R.drawable.card_k_2,
            R.drawable.card_k_3, R.drawable.card_k_4,
            R.drawable.card_k_5, R.drawable.card_k_6,
            R.drawable.card_k_7, R.drawable.card_k_8,
            R.drawable.card_k_9, R.drawable.card_k_10,
            R.drawable.card_k_11, R.drawable.card_k_12,
            R.drawable.card_k_13, R.drawable.card_l_1,
            R.drawable.card_l_2, R.drawable.card_l_3,
            R.drawable.card_l_4, R.drawable.card_l_5,
            R.drawable.card_l_6, R.drawable.card_l_7,
            R.drawable.card_l_8, R.drawable.card_l_9,
            R.drawable.card_l_10, R.drawable.card_l_11,
            R.drawable.card_l_12, R.drawable.card_l_13};
    /**
     * Highlighted faces, indexed the same way as cardDrawables and cardCodes. For example, index
     * 26 is "K-14" in cardCodes, card_k_1 in cardDrawables and card_select_k_1 here. Swapping a
     * card between its plain and selected look relies on all three arrays sharing that index.
     */
    public final int[] selectedCardDrawables = {R.drawable.card_select_c_1,
            R.drawable.card_select_c_2, R.drawable.card_select_c_3,
            R.drawable.card_select_c_4, R.drawable.card_select_c_5,
            R.drawable.card_select_c_6, R.drawable.card_select_c_7,
            R.drawable.card_select_c_8, R.drawable.card_select_c_9,
            R.drawable.card_select_c_10, R.drawable.card_select_c_11,
            R.drawable.card_select_c_12, R.drawable.card_select_c_13,
            R.drawable.card_select_f_1, R.drawable.card_select_f_2,
            R.drawable.card_select_f_3, R.drawable.card_select_f_4,
            R.drawable.card_select_f_5, R.drawable.card_select_f_6,
            R.drawable.card_select_f_7, R.drawable.card_select_f_8,
            R.drawable.card_select_f_9, R.drawable.card_select_f_10,
            R.drawable.card_select_f_11, R.drawable.card_select_f_12,
            R.drawable.card_select_f_13, R.drawable.card_select_k_1,
            R.drawable.card_select_k_2, R.drawable.card_select_k_3,
            R.drawable.card_select_k_4, R.drawable.card_select_k_5,
            R.drawable.card_select_k_6, R.drawable.card_select_k_7,
            R.drawable.card_select_k_8, R.drawable.card_select_k_9,
            R.drawable.card_select_k_10, R.drawable.card_select_k_11,
            R.drawable.card_select_k_12, R.drawable.card_select_k_13,
            R.drawable.card_select_l_1, R.drawable.card_select_l_2,
            R.drawable.card_select_l_3, R.drawable.card_select_l_4,
            R.drawable.card_select_l_5, R.drawable.card_select_l_6,
            R.drawable.card_select_l_7, R.drawable.card_select_l_8,
            R.drawable.card_select_l_9, R.drawable.card_select_l_10,
            R.drawable.card_select_l_11, R.drawable.card_select_l_12,
            R.drawable.card_select_l_13};
    /**
     * Off by default, so turns wait for player input unless this is set.
     */
    public boolean autoPlay = false;
    public int turnIndex = 0;
    /**
     * Each seat starts a round holding 13 cards, which is the 52 entries of cardCodes split
     * between four seats. These counters start at 13 and must be reset to 13 before a new deal.
     */
    public int bottomCardsLeft = 13;
    public int rightCardsLeft = 13;
    public int topCardsLeft = 13;
    public int leftCardsLeft = 13;
    /**
     * Set while cards are being dealt, so other actions can check it and wait until the deal is
     * finished.
     */
    public boolean dealing = false;
    /**
     * One map per entry, from a key to a chip amount. BigDecimal keeps the amounts exact decimals,
     * unlike float or double.
     */
    public ArrayList<HashMap<String, BigDecimal>> chipHistory = new ArrayList<>();
    public Random random = new Random();
    /**
     * Starts false and marks the end of the round; play actions are meant to stop once it is set.
     */
    public boolean gameOver = false;
    /**
     * Shared length of the card animations, in milliseconds.
     */
    public int animationDuration = 350;
    /**
     * hintIndex selects which candidate in the current hint list is offered next. kFlushIndex is
     * where sortFlushes starts its next five-card window over the K suit.
     */
    public int hintIndex = 0;
    public int kFlushIndex = 0;
    /**
     * Flags for which combination types the current hand can form. They default to false, so the
     * matching buttons have nothing to offer until the flags are computed.
     */
    public boolean isStraightFlush = false;
    public boolean isFlush = false;
    public boolean isFullHouse = false;
    public boolean isStraight = false;
    public boolean isFourOfAKind = false;
    public ArrayList<Card> bottomHand = new ArrayList<>();
    public ArrayList<Card> rightHand = new ArrayList<>();
    public ArrayList<Card> topHand = new ArrayList<>();
    public ArrayList<Card> leftHand = new ArrayList<>();
    /**
     * Candidate groupings of the hand by combination type. Each inner list is one possible play of
     * that kind. They start empty rather than null, so they can be cleared and refilled without a
     * null check.
     */
    public ArrayList<ArrayList<Card>> pairGroups = new ArrayList<>();
    public ArrayList<ArrayList<Card>> threeGroups = new ArrayList<>();
    public ArrayList<ArrayList<Card>> straightGroups = new ArrayList<>();
    public ArrayList<ArrayList<Card>> flushGroups = new ArrayList<>();
    public ArrayList<ArrayList<Card>> fullHouseGroups = new ArrayList<>();
    public ArrayList<ArrayList<Card>> fourCardGroups = new ArrayList<>();
    /**
     * Cards the player currently has picked from the bottom hand. selectedCount is kept in a
     * separate field, so the two have to be updated together.
     */
    public ArrayList<Card> selectedCards = new ArrayList<>();
    public ArrayList<Card> playedCards = new ArrayList<>();
    /**
     * The last combination put on the table, held separately from playedCards.
     */
    public ArrayList<Card> lastPlayedCards = new ArrayList<>();
    public ArrayList<Card> hintCards = new ArrayList<>();
    public ArrayList<Card> sortedCards = new ArrayList<>();
    /**
     * One flag per slot of the 13-card bottom hand, so its indexes run 0 to 12. It is sized to
     * match the starting hand of 13, not the current count in bottomCardsLeft.
     */
    public boolean[] cardSelected = new boolean[13];
    /**
     * Cards placed in the front, middle and back rows. Each row list is filled separately from the
     * hand lists.
     */
    public ArrayList<Card> frontRowCards = new ArrayList<>();
    public ArrayList<Card> middleRowCards = new ArrayList<>();
    public ArrayList<Card> backRowCards = new ArrayList<>();
    /**
     * Per-slot rank values for the 13 hand positions, kept at the same index as cardSuits and
     * cardSelected.
     */
    public int[] cardValues = new int[13];
    /**
     * Per-slot suit values, at the same index as cardValues, so both arrays must be updated
     * together when a slot changes.
     */
    public int[] cardSuits = new int[13];
    public int selectedCount = 0;
    public ArrayList<Card> deckCards;
    public ArrayList<Card> tempCards = new ArrayList<>();
    public ArrayList<Card> remainingCards = new ArrayList<>();
    public ArrayList<Card> bestCards;
    public ArrayList<Card> discardCards = new ArrayList<>();
    public ArrayList<ArrayList<Card>> straightFlushGroups;
    public ArrayList<ArrayList<Card>> combinedGroups;
    public ArrayList<ArrayList<Card>> bestGroups;
    public ArrayList<ArrayList<Card>> frontGroups;
    public ArrayList<ArrayList<Card>> middleGroups;
    public ArrayList<ArrayList<Card>> backGroups;
    public ArrayList<Card> handCopy;
    public ArrayList<Card> sortedHand;
	public ArrayList<ArrayList<Card>> allGroups = new ArrayList<ArrayList<Card>>();
    public int pairCount;
    public int threeCount;
    public int straightCount;
    public int flushCount;
    public int fullHouseCount;
    public int fourCount;
    public boolean hasSpecialHand;
    public ArrayList<Card> robotHand;
    public int bottomScore;
    public int rightScore;
    public int topScore;
    public int leftScore;
    public ArrayList<ArrayList<Card>> arrangedGroups;
    public long startTime = 0;
    public ImageView[] coinViews = new ImageView[10];
    public ImageView[] bottomPlayedViews;
    public ImageView[] rightPlayedViews;
    public ImageView[] topPlayedViews;
    public ImageView[] leftPlayedViews;
    public ImageView[] resultCardViews;
    public ImageView[] frontRowViews;
    public ImageView[] middleRowViews;
    public ImageView[] backRowViews;
    public int[] cardOffsets = new int[13];

    public ArrayList<Card> handCards = new ArrayList<>();
    public ArrayList<Card> tableCards;
    public ArrayList<Card> lastMoveCards;
    public ArrayList<Card> bottomMoveCards;
    public ArrayList<Card> rightMoveCards;
    public ArrayList<Card> topMoveCards;
    public ArrayList<Card> leftMoveCards;
    public ArrayList<Card> highCards;
    public ArrayList<Card> lowCards;
    public boolean timerRunning;
    public long turnStartTime;
    public int countdownSeconds;
    public String roomId;
    public boolean soundEnabled;
    public boolean paused;

    public GameState gameState = GameState.getInstance();
    /**
     * lastClickTime together with clickLocked gives a way to ignore taps that arrive too close
     * together or while an action is still running.
     */
    public boolean clickLocked;
    public long lastClickTime;
    public boolean resultShown;
    public int bottomRank;
    public int rightRank;
    public int topRank;
    public int leftRank;
    public ArrayList<Card> hintList;
    public int winnerSeat;
    public int roundCount;
	public ArrayList<Card> bottomSpreadCards = new ArrayList<>();
	public ArrayList<Card> rightSpreadCards = new ArrayList<>();
	public ArrayList<Card> topSpreadCards = new ArrayList<>();
	public ArrayList<Card> leftSpreadCards = new ArrayList<>();
    public View.OnTouchListener cardTouchListener;

    public View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DebugLog.logVerbose(">>>>>>  card click........: clicked");
            onCardClicked(v);
        }
    };
    public JSONArray gameStateJson = new JSONArray();
	public TextView topPoint;
	public Button tripleButton;
	public Button fourKindButton;
	public ArrayList<Card> pairCandidates = new ArrayList<Card>();
	public RobotHandPlanner planner;
	public LinearLayout actionBarLayout;
    public ArrayList<ArrayList<Card>> straightFlushMelds = new ArrayList<>();
	public ArrayList<ArrayList<Card>> cardGroups = new ArrayList<>();
	public boolean autoMode = false;
	public ArrayList<Card> singleCardBuffer = new ArrayList<Card>();
	public ArrayList<ArrayList<Card>> singleCardGroups = new ArrayList<ArrayList<Card>>();
	public ArrayList<Card> tripleCandidates = new ArrayList<Card>();
	public LinearLayout bottomActionLayout;
    public ArrayList<ArrayList<Card>> straightMelds = new ArrayList<>();
	public ArrayList<ArrayList<Card>> playableGroups = new ArrayList<>();
	public TextView bidSelectedBottom;

    public ImageView[] cardViews = new ImageView[13];
    public ArrayList<Card> bottomSelected = new ArrayList<>();
	public ArrayList<Card> playableSingles = new ArrayList<>();
    public boolean canSubmit = false;
    /**
     * Alpha 0 makes this fully transparent whatever the RGB values are.
     */
    public int highlightColor = Color.argb(0,0,0,0);
	public ImageView leftDealerImage;

    // Orders cards by two-high rank, highest first
    public class TwoHighRankDescComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            Card c0 = (Card)lhs;
            Card c1 = (Card)rhs;
            int v0 = c0.getTwoHighRank();
            int v1 = c1.getTwoHighRank();
            // Swapping the operands (v1 before v0) makes this sort in descending order, so the
            // card with the higher two-high rank comes first.
            Integer i0 = new Integer(v1);
            return i0.compareTo(new Integer(v0));
        }
    }

    // Orders cards by rank, highest first
    public class RankDescComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            Card c0 = (Card)lhs;
            Card c1 = (Card)rhs;
            int v0 = c0.rank;
            int v1 = c1.rank;
            // The operands are swapped here too, so higher rank sorts first. Compare with
            // AceLowRankAscComparator, which keeps v0 first and sorts ascending.
            Integer i0 = new Integer(v1);
            return i0.compareTo(new Integer(v0));
        }
    }

    // Orders cards by ace-low rank, lowest first
    public class AceLowRankAscComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            Card c0 = (Card)lhs;
            Card c1 = (Card)rhs;
            int v0 = c0.getAceLowRank();
            int v1 = c1.getAceLowRank();
            // v0 is compared first, so the lowest ace-low rank comes first.
            Integer i0 = new Integer(v0);
            return i0.compareTo(new Integer(v1));
        }
    }
	
	// ─── Card Tint ────────────────────────────────────────────────────────────

    // Works out which hand cards and combinations can beat the cards on the table
    public final void applyTint() {
        DebugLog.logWarning(CardTrace.builder(">>>> UttarCrads Size >>> ").append(bottomSelected.size()).toString());
        DebugLog.logVerbose(">>> mycard  isStraight >>>> " + PreferenceManager.isStraight());
        DebugLog.logVerbose(">>> mycard  isFlush >>>> " + PreferenceManager.isFlush());
        DebugLog.logVerbose(">>> mycard  isFullHouse >>>> " + PreferenceManager.isFullHouse());
        DebugLog.logVerbose(">>> mycard  isForAkind >>>> " + PreferenceManager.isFourOfAKind());
        DebugLog.logVerbose(">>> mycard  isStraightFlush >>>> " + PreferenceManager.isStraightFlush());

        DebugLog.logWarning(">>>> Appluytint Perform >>>> ");

        // canSubmit decides whether the hand is evaluated at all. Without it, the final else
        // disables every card view.
        if (canSubmit) {

            if (bottomSelected.size() == 1) {
                playableGroups.clear();
                bottomActionLayout.setVisibility(View.GONE);
                DebugLog.logWarning(">>>> applyTint Size 1 Perform >>> ");

                for (int j = 0; j < handCards.size(); j++) {
                    for (int i = 0; i < bottomSelected.size(); i++) {
                        // A single table card is beaten by a hand card with a higher two-high
                        // rank. It is also beaten by a card of equal rank whose suit order is not
                        // lower. With a lower rank the card only gets its tint refreshed and is
                        // never added to playableSingles.
                        if (bottomSelected.get(i).getTwoHighRank() > handCards.get(j).getTwoHighRank()) {
                            DebugLog.logWarning(CardTrace.builder(">>>> CardValue ApplyTint 111 >>>> ").append(handCards.get(j).rank).toString());
                            enableCard(j);
                            bottomActionLayout.setEnabled(false);
                        }
                        else if (bottomSelected.get(i).getTwoHighRank() == handCards.get(j).getTwoHighRank()) {
                            // On a rank tie the table card wins only if its suit order is strictly
                            // higher. Equal suit order falls to the else branch and counts as
                            // playable.
                            if (bottomSelected.get(i).getSuitOrder() > handCards.get(j).getSuitOrder()) {
                                DebugLog.logWarning(">>>> CardValue ApplyTint 222 >>>> ");
                                enableCard(j);
                            } else {
                                DebugLog.logWarning(">>>> CardValue ApplyTint 333 >>>> ");
                                playableSingles.add(handCards.get(j));
                                enableCard(j);
                                CardTrace.log(new StringBuilder().append(">>> OneCard 111 >>> "), playableSingles);
                            }
                        } else {
                            DebugLog.logWarning(">>>> CardValue ApplyTint 444 >>>> ");
                            playableSingles.add(handCards.get(j));
                            enableCard(j);
                            CardTrace.log(new StringBuilder().append(">>> OneCard 222 >>> "), playableSingles);
                        }
                    }
                }

                // If any single can be played, the tips button is enabled. Otherwise it is disabled,
                // every card is disabled and the status text is brought to the front, so the player
                // can only pass.
                if (playableSingles.size() > 0) {
                    enableTipsButton();
                    statusText.setVisibility(View.GONE);
                } else {
                    disableTipsButton();
                    // This loop runs over cardViews.length, not the hand size, so empty slots are
                    // disabled as well.
                    for (int k = 0; k < cardViews.length; k++) {
                        disableCard(k);
                    }
                    statusText.setVisibility(View.VISIBLE);
                    statusText.bringToFront();
                }
                CardTrace.log(CardTrace.builder(">>> OneCard >>> "), playableSingles);

            } else if (bottomSelected.size() == 2) {
                playableGroups.clear();
                // Only the pair button can apply against a two-card table, so every other
                // combination button is hidden.
                tripleButton.setVisibility(View.GONE);
                straightButton.setVisibility(View.GONE);
                flushButton.setVisibility(View.GONE);
                fourOfAKindButton.setVisibility(View.GONE);
                fullHouseButton.setVisibility(View.GONE);
                straightFlushButton.setVisibility(View.GONE);

                for (int j = 0; j < handCards.size(); j++) {
                    enableCard(j);
                }

                DebugLog.logWarning(">>>> applyTint Size 2 Perform >>> ");
                ArrayList<Card> candidates = new ArrayList<Card>();
                ArrayList<Card> equalRankCards = new ArrayList<Card>();
                ArrayList<Card> lowerRankCards = new ArrayList<Card>();

                // This is a working copy, so the loop below can remove cards without changing
                // handCards.
                candidates.addAll(handCards);
                DebugLog.logVerbose(">>>>11 iiii TempArray Start>>>>  " + candidates);

                if (candidates.size() > 0) {
                    for (int k = 0; k < candidates.size(); k++) {
                        // Only the second table card, bottomSelected.get(1), is compared. This
                        // relies on it being the one that decides the pair's strength.
                        if (candidates.get(k).getTwoHighRank() < bottomSelected.get(1).getTwoHighRank()) {
                            lowerRankCards.add(candidates.get(k));
                            DebugLog.logVerbose(">>>>11 iiii TempArray less>>>>  " + lowerRankCards);
                        } else if (candidates.get(k).getTwoHighRank() == bottomSelected.get(1).getTwoHighRank()) {
                            equalRankCards.add(candidates.get(k));
                            DebugLog.logVerbose(">>>>11 iiii TempArray equal>>>>  " + equalRankCards);
                        }
                    }
                }

                if (lowerRankCards.size() > 0) {
                    DebugLog.logVerbose(">>>>11 iiii TempArray perorm>>>>  ");
                    for (int l = 0; l < candidates.size(); l++) {
                        for (int k = 0; k < lowerRankCards.size(); k++) {
                            // The test is reference equality (==). It matches the same Card
                            // objects that were copied from handCards into candidates.
                            if (lowerRankCards.get(k) == candidates.get(l)) {
                                candidates.remove(l);
                                DebugLog.logVerbose(">>>>11 iiii TempArray remove>>>>  " + candidates);
                            }
                        }
                    }
                }

                // When exactly two hand cards share the table pair's rank, both are dropped if the
                // table card's suit order beats equalRankCards.get(1). Those two cards could only form an
                // equal pair that loses on suit. With one or three or more equal cards, they all
                // stay.
                if (equalRankCards.size() == 2) {
                    if (bottomSelected.get(1).getSuitOrder() > equalRankCards.get(1).getSuitOrder()) {
                        // CardTrace.logAndNext returns the next index, so it stands in for k++
                        // and also logs the list.
                        for (int k = 0; k < equalRankCards.size(); k = CardTrace.logAndNext(">>>>11 iiii TempArray cgg>>>>  ", candidates, k, 1)) {
                            for (int l = 0; l < candidates.size(); l++) {
                                // Matching uses getCode() here, not the object reference as in the
                                // earlier removal.
                                if (equalRankCards.get(k).getCode().equals(candidates.get(l).getCode())) {
                                    candidates.remove(l);
                                }
                            }
                        }
                    }
                }

                DebugLog.logVerbose(">>>>11 iiii TempArray last>>>>  " + candidates);

                if (candidates.size() > 0) {
                    // Pairs are searched only among the cards that survived filtering, and
                    // tipPairCards then decides whether anything is playable.
                    findTipGroups(candidates, true);
                    if (tipPairCards.size() > 0) {
                        enableTipsButton();
                        statusText.setVisibility(View.GONE);
                    } else {
                        DebugLog.logVerbose(">>>> No playable Perform 11>>> ");
                        disableTipsButton();
                        for (int k = 0; k < cardViews.length; k++) {
                            disableCard(k);
                        }
                        statusText.setVisibility(View.VISIBLE);
                        statusText.bringToFront();
                    }
                } else {
                    disableTipsButton();
                    for (int k = 0; k < cardViews.length; k++) {
                        disableCard(k);
                    }
                    statusText.setVisibility(View.VISIBLE);
                    statusText.bringToFront();
                }

                // This scan only breaks when it finds the first surviving card. It changes no
                // state.
                for (int l = 0; l < handCards.size(); l++) {
                    if (candidates.size() > 0) {
                        if (handCards.get(l) == candidates.get(0)) {
                            break;
                        }
                    }
                }

            } else if (bottomSelected.size() == 3) {
                playableGroups.clear();
                // Only the triple button stays relevant against a three-card table.
                straightButton.setVisibility(View.GONE);
                pairButton.setVisibility(View.GONE);
                flushButton.setVisibility(View.GONE);
                fourOfAKindButton.setVisibility(View.GONE);
                fullHouseButton.setVisibility(View.GONE);
                straightFlushButton.setVisibility(View.GONE);

                for (int j = 0; j < handCards.size(); j++) {
                    enableCard(j);
                }

                DebugLog.logWarning(">>>> applyTint Size 3 Perform >>> ");
                ArrayList<Card> candidates = new ArrayList<Card>();
                ArrayList<Card> lowerRankCards = new ArrayList<Card>();

                candidates.addAll(handCards);
                DebugLog.logVerbose(">>>>11 iiii TempArray Start 333>>>>  " + candidates);

                if (candidates.size() > 0) {
                    for (int k = 0; k < candidates.size(); k++) {
                        // Compared against the third table card, bottomSelected.get(2). Cards
                        // ranked below it are moved into lowerRankCards and then removed. Equal
                        // ranks are kept for findSetGroups to judge.
                        if (candidates.get(k).getTwoHighRank() < bottomSelected.get(2).getTwoHighRank()) {
                            CardTrace.addAndLog(candidates, k, lowerRankCards, ">>>>11 iiii TempArray less 3333>>>>  ", lowerRankCards);
                        }
                    }
                }

                if (lowerRankCards.size() > 0) {
                    DebugLog.logVerbose(">>>>11 iiii TempArray perorm 3333>>>>  ");
                    for (int l = 0; l < candidates.size(); l++) {
                        for (int k = 0; k < lowerRankCards.size(); k++) {
                            if (lowerRankCards.get(k) == candidates.get(l)) {
                                candidates.remove(l);
                                DebugLog.logVerbose(">>>>11 iiii TempArray remove 3333>>>>  " + candidates);
                            }
                        }
                    }
                }

                if (candidates.size() > 0) {
                    // findSetGroups fills setCards, which is read on the next
                    // line.
                    findSetGroups(candidates);
                    if (setCards.size() > 0) {
                        enableTipsButton();
                        statusText.setVisibility(View.GONE);
                    } else {
                        disableTipsButton();
                        for (int k = 0; k < cardViews.length; k++) {
                            disableCard(k);
                        }
                        DebugLog.logVerbose(">>>> No playable Perform >>> ");
                        statusText.setVisibility(View.VISIBLE);
                        statusText.bringToFront();
                    }
                } else {
                    disableTipsButton();
                    for (int k = 0; k < cardViews.length; k++) {
                        disableCard(k);
                    }
                    statusText.setVisibility(View.VISIBLE);
                    statusText.bringToFront();
                }

                for (int l = 0; l < handCards.size(); l++) {
                    if (candidates.size() > 0) {
                        if (handCards.get(l) == candidates.get(0)) {
                            break;
                        }
                    }
                }

            } else if (bottomSelected.size() == 5) {
                playableGroups.clear();
                DebugLog.logWarning(">>>> applyTint Size 5 Perform >>> ");
                // Pairs and triples cannot answer a five-card table, so their buttons are hidden.
                // The five-card buttons keep whatever state the helpers give them.
                tripleButton.setVisibility(View.GONE);
                pairButton.setVisibility(View.GONE);

                for (int k = 0; k < handCards.size(); k++) {
                    enableCard(k);
                }

                // The stored type of the table hand picks the branch. Each branch collects
                // combinations of the same type that beat it, plus every stronger type. The
                // stronger types are straight then flush, full house, four of a kind and straight
                // flush. A straight flush on the table can only be answered by straightFlushMelds.
                if (PreferenceManager.isStraight()) {
                    DebugLog.logVerbose(">>>> UUU Istraight Perform >>>> ");
                    // Only the straight check filters against the table cards. The other helpers
                    // in this branch search the whole hand, because any of those types beats a
                    // straight.
                    refineStraights(bottomSelected);

                    findFullHouses(handCards, true);
                    collectQuads(handCards, true);
                    findSameColorRuns(handCards, true);
                    sortFlushes(handCards, true);

                    if (straightMelds.size() > 0) {
                        for (int k = 0; k < straightMelds.size(); k++) {
                            // Each group is copied into a new list. Later clear() calls on the
                            // source lists then do not empty the entries already in
                            // playableGroups.
                            playableGroups.add(new ArrayList<Card>(straightMelds.get(k)));
                        }
                    }
                    if (flushGroups.size() > 0) {
                        for (int k = 0; k < flushGroups.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(flushGroups.get(k)));
                        }
                    }
                    if (fourCardGroups.size() > 0) {
                        for (int k = 0; k < fourCardGroups.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(fourCardGroups.get(k)));
                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        for (int k = 0; k < fullHouseGroups.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(fullHouseGroups.get(k)));
                        }
                    }
                    if (straightFlushMelds.size() > 0) {
                        for (int k = 0; k < straightFlushMelds.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(straightFlushMelds.get(k)));
                        }
                    }

                } else if (PreferenceManager.isFlush()) {
                    DebugLog.logVerbose(">>>> UUU IsFlush Perform >>>> ");
                    findSameColorRuns(handCards, true);
                    // Same-color runs are found before the flush filter runs against the table
                    // cards. Keep this order if updateFlushCandidates reads what findSameColorRuns
                    // produced.
                    updateFlushCandidates(bottomSelected);

                    findFullHouses(handCards, true);
                    collectQuads(handCards, true);

                    if (flushGroups.size() > 0) {
                        for (int k = 0; k < flushGroups.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(flushGroups.get(k)));
                        }
                    }
                    if (fourCardGroups.size() > 0) {
                        for (int k = 0; k < fourCardGroups.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(fourCardGroups.get(k)));
                        }
                    }
                    if (fullHouseGroups.size() > 0) {
                        for (int k = 0; k < fullHouseGroups.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(fullHouseGroups.get(k)));
                        }
                    }
                    if (straightFlushMelds.size() > 0) {
                        for (int k = 0; k < straightFlushMelds.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(straightFlushMelds.get(k)));
                        }
                    }

                } else if (PreferenceManager.isFullHouse()) {
                    DebugLog.logVerbose(">>>> UUU IsFullHouse Perform >>>> ");
                    // The full-house candidates are checked against the table hand. Four of a kind
                    // and same-color runs are added unfiltered as stronger hands.
                    updateFullHouseCandidates(handCards, bottomSelected);

                    collectQuads(handCards, true);
                    findSameColorRuns(handCards, true);

                    if (fullHouseGroups.size() > 0) {
                        for (int k = 0; k < fullHouseGroups.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(fullHouseGroups.get(k)));
                        }
                    }
                    if (fourCardGroups.size() > 0) {
                        for (int k = 0; k < fourCardGroups.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(fourCardGroups.get(k)));
                        }
                    }
                    if (straightFlushMelds.size() > 0) {
                        for (int k = 0; k < straightFlushMelds.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(straightFlushMelds.get(k)));
                        }
                    }

                } else if (PreferenceManager.isFourOfAKind()) {
                    DebugLog.logVerbose(">>>> UUU IsForAKind Perform >>>> ");
                    // Only four-card groups that beat the table are kept. straightFlushMelds, filled by
                    // findSameColorRuns, is added as the one stronger type.
                    refreshFourCards(bottomSelected);
                    findSameColorRuns(handCards, true);

                    if (fourCardGroups.size() > 0) {
                        for (int k = 0; k < fourCardGroups.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(fourCardGroups.get(k)));
                        }
                    }
                    if (straightFlushMelds.size() > 0) {
                        for (int k = 0; k < straightFlushMelds.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(straightFlushMelds.get(k)));
                        }
                    }

                } else if (PreferenceManager.isStraightFlush()) {
                    DebugLog.logVerbose(">>>> UUU IstraightFlush Perform >>>> ");
                    refineStraightFlushes(bottomSelected);

                    if (straightFlushMelds.size() > 0) {
                        for (int k = 0; k < straightFlushMelds.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(straightFlushMelds.get(k)));
                        }
                    }
                }

                // Whether the player can respond depends on whether bottomActionLayout ended up
                // visible after the helpers ran, not on the size of playableGroups.
                if (bottomActionLayout.getVisibility() == LinearLayout.VISIBLE) {
                    enableTipsButton();
                    DebugLog.logVerbose(">>> pair button visible perform >>> ");
                    statusText.setVisibility(View.GONE);
                } else {
                    DebugLog.logVerbose(">>> pair button Gone perform >>> ");
                    disableTipsButton();
                    for (int k = 0; k < cardViews.length; k++) {
                        disableCard(k);
                    }
                    statusText.setVisibility(View.VISIBLE);
                    statusText.bringToFront();
                }

            } else if (bottomSelected.size() <= 0) {
                playableGroups.clear();

                singleCardBuffer.clear();
                singleCardGroups.clear();

                // Every hand card is wrapped as its own one-card group, so singles can be offered
                // alongside the combinations. With 13 cards this adds 13 groups.
                for (int k = 0; k < handCards.size(); k++) {
                    // singleCardBuffer is cleared after each card, so each group holds exactly one
                    // card.
                    singleCardBuffer.add(handCards.get(k));
                    singleCardGroups.add(new ArrayList<Card>(singleCardBuffer));
                    singleCardBuffer.clear();
                }

                // On an empty table any combination may lead, so every finder runs over the full
                // hand. No comparison with the table is made.
                findTipGroups(handCards, true);
                findSetGroups(handCards);

                findStraights(handCards, true);
                // The straight flushes are found first, so sortFlushes leaves them out of the
                // flushes, as on a five-card table.
                findSameColorRuns(handCards, true);
                sortFlushes(handCards, true);
                findFullHouses(handCards, true);
                collectQuads(handCards, true);

                // playableGroups is built in a fixed order, from the first added: straightFlushMelds,
                // full houses, quads, flushes, straightMelds, allGroups, pairGroups and then single
                // cards. Code that reads it by index depends on this order.
                if (straightFlushMelds.size() > 0) {
                    for (int k = 0; k < straightFlushMelds.size(); k++) {
                        playableGroups.add(new ArrayList<Card>(straightFlushMelds.get(k)));
                    }
                }
                if (fullHouseGroups.size() > 0) {
                    for (int k = 0; k < fullHouseGroups.size(); k++) {
                        playableGroups.add(new ArrayList<Card>(fullHouseGroups.get(k)));
                    }
                }
                if (fourCardGroups.size() > 0) {
                    for (int k = 0; k < fourCardGroups.size(); k++) {
                        playableGroups.add(new ArrayList<Card>(fourCardGroups.get(k)));
                    }
                }
                if (flushGroups.size() > 0) {
                    for (int k = 0; k < flushGroups.size(); k++) {
                        playableGroups.add(new ArrayList<Card>(flushGroups.get(k)));
                    }
                }
                if (straightMelds.size() > 0) {
                    for (int k = 0; k < straightMelds.size(); k++) {
                        playableGroups.add(new ArrayList<Card>(straightMelds.get(k)));
                    }
                }
                if (allGroups.size() > 0) {
                    for (int k = 0; k < allGroups.size(); k++) {
                        playableGroups.add(new ArrayList<Card>(allGroups.get(k)));
                    }
                }
                if (pairGroups.size() > 0) {
                    for (int k = 0; k < pairGroups.size(); k++) {
                        playableGroups.add(new ArrayList<Card>(pairGroups.get(k)));
                    }
                }
                if (singleCardGroups.size() > 0) {
                    for (int k = 0; k < singleCardGroups.size(); k++) {
                        playableGroups.add(new ArrayList<Card>(singleCardGroups.get(k)));
                    }
                }
                // Tints are refreshed after the groups are built, unlike the other branches, which
                // refresh before searching.
                for (int k = 0; k < handCards.size(); k++) {
                    enableCard(k);
                }

                DebugLog.logWarning(">>>> applyTint Size 0 Perform >>> ");
            }

        } else {
            // The loop is bounded by handCards.size() but indexes cardViews, so cardViews must be
            // at least as long as the hand.
            for (int k = 0; k < handCards.size(); k++) {
                // Every card gets the highlight filter and is made non-clickable, so no card can
                // be selected while canSubmit is false.
                cardViews[k].setColorFilter(highlightColor);
                cardViews[k].setEnabled(false);
                cardViews[k].setClickable(false);
            }
        }
    }
    public static Handler handler;
    public Button chipButton;
    public Button primaryButton;
    public Button secondaryButton;
    public int firstOpponentAvatar;
    public int secondOpponentAvatar;
    public int thirdOpponentAvatar;
    public ImageView deckImage;
    public ImageView counterclockwiseDealCard;
    public ImageView topDealCard;
    public ImageView clockwiseDealCard;
    public ImageView bottomAnimCard;
    public LinearLayout rootLayout;
    public LinearLayout infoLayout;
    public TextView secondaryStatusText;
    public LinearLayout panelLayout;
    public LinearLayout arrangeLayout;
    public LinearLayout compareLayout;
    public ImageView secondOpponentImage;
    public LinearLayout bidLayout;
    public ImageView firstOpponentImage;
    public ImageView thirdOpponentImage;
    public ImageView bottomUserImage;
    public int bottomTargetY;
    public int deckX;
    public int deckY;
    public int counterclockwiseTargetX;
    public int clockwiseTargetX;
    public TextView bottomUserName;
    public int counterclockwiseTargetY;
    public TextView secondOpponentName;
    public int clockwiseTargetY;
    public TextView firstOpponentName;
    public int topTargetY;
    public TextView thirdOpponentName;
    public boolean animStopped = false;
    public int dealCount = 0;
    public boolean isPaused = false;
    public int delayMillis = 350;
    public ArrayList<Card> fullDeck;
    public ArrayList<Card> dealQueue;
    public long animationDelay = 300;
    public int timerValue;
    public boolean dealStarted;
    public int roundsStarted;

    /**
     * Starts a new deal. It builds the deck, splits it into the player's queue and three 13-card
     * opponent hands, then starts the four-way deal animation. Its listener moves queued cards
     * into handCards one at a time until the hand holds 13.
     */
    public final void dealCards() {
        dealStarted = true;
        PreferenceManager.setStraight(false);
        PreferenceManager.setStraightFlush(false);
        PreferenceManager.setFourOfAKind(false);
        PreferenceManager.setFlush(false);
        PreferenceManager.setFullHouse(false);

        for (int index = 0; index < cardViews.length; index++) {
            cardViews[index].setVisibility(View.GONE);
        }

        DebugLog.logVerbose("_ANIMATION method called");

        // Reset the visible playing board for a new round.
        roundLayout.setVisibility(View.GONE);
        actionBarLayout.setVisibility(View.GONE);
        bottomActionLayout.setVisibility(View.GONE);
        newThrowLayout.setVisibility(View.GONE);
        topUserCardLayout.setVisibility(View.GONE);

        dealQueue = new ArrayList<>();
        fullDeck = new ArrayList<>();
        // Each seat's last throw was in the round before, so none is taken off the new table.
        rightThrown.clear();
        leftThrown.clear();
        topThrown.clear();
        bottomPlayed.clear();

        for (int index = 0; index < cardCodes.length; index++) {
            fullDeck.add(parseCard(cardCodes[index]));
        }

        DebugLog.logVerbose(CardTrace.builder(">>>>>>   full deck array = ").append(fullDeck).toString());
        Collections.shuffle(fullDeck);
        DebugLog.logVerbose(">>>>>>   full deck array,,,,,,,shuffled= " + fullDeck);

        // Random deal only when the deal mode is not 3 and more than five games have been played.
        // Otherwise the player's queue is arranged around a straight flush.
        if (PreferenceManager.getDealMode() != 3L && PreferenceManager.getGamePlayCount() > 5L) {
            for (int index = 0; index < fullDeck.size(); index++) {
                ArrayList<Card> target;
                // Cards are handed out in order: the first 13 go to the player's queue, then 13
                // each to left, right and top. Any card after those 52 is skipped by the continue.
                if (dealQueue.size() < 13) {
                    target = dealQueue;
                } else if (leftHand.size() < 13) {
                    DebugLog.logWarning(CardTrace.builder("Card user Left::: ").append(fullDeck.get(index)).toString());
                    target = leftHand;
                } else if (rightHand.size() < 13) {
                    DebugLog.logWarning(CardTrace.builder("Card user Right::: ").append(fullDeck.get(index)).toString());
                    target = rightHand;
                } else {
                    if (topHand.size() >= 13) {
                        continue;
                    }
                    DebugLog.logWarning(CardTrace.builder("Card user Top::: ").append(fullDeck.get(index)).toString());
                    target = topHand;
                }
                target.add(fullDeck.get(index));
            }
        } else {
            // The player's queue starts with a straight flush, then the cards from
            // randomSuitSequence(14) and randomSuitSequence(2), then four deck cards.
            String[] straightNames = new String[5];
            Random dealRandom = new Random();
            // startRank is in 3..12, and 13 can never come up here. Starts 3..9 run upward, so 5
            // gives 5,6,7,8,9 and the highest possible end is 9+4 = 13. Starts 10..12 run
            // downward, so 12 gives 12,11,10,9,8.
            int startRank = dealRandom.nextInt(10) + 3;
            // These draws are discarded and only advance dealRandom.
            dealRandom.nextInt(10);
            dealRandom.nextInt(10);
            dealRandom.nextInt(10);
            dealRandom.nextInt(10);

            int[] ranks = new int[5];
            int secondRank;
            int thirdRank;
            int fourthRank;
            int fifthRank;
            if (startRank != 13 && startRank != 12 && startRank != 11 && startRank != 10) {
                secondRank = startRank + 1;
                thirdRank = startRank + 2;
                fourthRank = startRank + 3;
                fifthRank = startRank + 4;
            } else {
                secondRank = startRank - 1;
                thirdRank = startRank - 2;
                fourthRank = startRank - 3;
                fifthRank = startRank - 4;
            }
            // ranks[0] holds the second rank and ranks[1] the start rank. This order is the order
            // the five cards enter the queue.
            ranks[0] = secondRank;
            ranks[1] = startRank;
            ranks[2] = thirdRank;
            ranks[3] = fourthRank;
            ranks[4] = fifthRank;

            for (int index = 0; index < ranks.length; index++) {
                DebugLog.logWarning(">>>MM VVV " + index + " >>> " + ranks[index]);
            }

            // The suit is drawn once, so all five straight cards share one prefix and form a
            // straight flush.
            int suitIndex = new Random().nextInt(4);
            if (suitIndex == 0) {
                straightNames[4] = "S-";
                straightNames[3] = "S-";
                straightNames[2] = "S-";
                straightNames[1] = "S-";
                straightNames[0] = "S-";
            } else if (suitIndex == 1) {
                straightNames[4] = "F-";
                straightNames[3] = "F-";
                straightNames[2] = "F-";
                straightNames[1] = "F-";
                straightNames[0] = "F-";
            } else if (suitIndex == 2) {
                straightNames[4] = "K-";
                straightNames[3] = "K-";
                straightNames[2] = "K-";
                straightNames[1] = "K-";
                straightNames[0] = "K-";
            } else if (suitIndex == 3) {
                straightNames[4] = "L-";
                straightNames[3] = "L-";
                straightNames[2] = "L-";
                straightNames[1] = "L-";
                straightNames[0] = "L-";
            }
            straightNames[0] = straightNames[0] + ranks[0];
            straightNames[1] = straightNames[1] + ranks[1];
            straightNames[2] = straightNames[2] + ranks[2];
            straightNames[3] = straightNames[3] + ranks[3];
            straightNames[4] = straightNames[4] + ranks[4];

            // Each card is queued and a card parsed from the same name is removed from the deck.
            // This keeps the opponents from being dealt a copy of it.
            for (int index = 0; index < 5; index++) {
                dealQueue.add(parseCard(straightNames[index]));
                fullDeck.remove(parseCard(straightNames[index]));
            }

            String[] aceNames = randomSuitSequence(14);
            for (int index = 0; index < 2; index++) {
                dealQueue.add(parseCard(aceNames[index]));
                fullDeck.remove(parseCard(aceNames[index]));
            }

            String[] twoNames = randomSuitSequence(2);
            for (int index = 0; index < 2; index++) {
                dealQueue.add(parseCard(twoNames[index]));
                fullDeck.remove(parseCard(twoNames[index]));
            }

            // The list shrinks on every remove, so index skips ahead. This takes the cards that
            // were at deck positions 0, 2, 4 and 6 before the loop.
            for (int index = 0; index < 4; index++) {
                dealQueue.add(fullDeck.get(index));
                fullDeck.remove(fullDeck.get(index));
            }

            CardTrace.log(CardTrace.builder(">>> VVV Card user ::: "), dealQueue);
            // Opponents get positions 0..12, 13..25 and 26..38 of the reshuffled remainder. That
            // needs at least 39 cards left after the 13 queued ones.
            Collections.shuffle(fullDeck);

            for (int index = 0; index < 13; index++) {
                leftHand.add(fullDeck.get(index));
                rightHand.add(fullDeck.get(index + 13));
                topHand.add(fullDeck.get(index + 26));
            }

            CardTrace.log(
                    CardTrace.logAndStart(
                            CardTrace.logAndStart(
                                    CardTrace.builder("Card user Left::: "), leftHand, "Card user Right::: "),
                            rightHand, "Card user Top::: "),
                    topHand);
        }

        // handCards is still being filled by the deal listener at this point, so only the opponent
        // hands are complete when sorted.
        sortCards(leftHand);
        sortCards(topHand);
        sortCards(rightHand);
        sortCards(handCards);

        DebugLog.logVerbose(CardTrace.builder(">>>> MyCardsArray >>>> ").append(handCards).toString());
        hideTurnCards();

        // Bottom card: shrink while it slides down to the player's seat.
        AnimationSet bottomDeal = new AnimationSet(true);
        Animation shrink = new ScaleAnimation(1.0F, 0.1F, 1.0F, 0.1F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        shrink.setFillAfter(true);
        shrink.setDuration(delayMillis);
        bottomDeal.addAnimation(shrink);
        // Translate distances are offsets from the view's own position, so the seat coordinates
        // are taken relative to the deck.
        float bottomDistance = bottomTargetY - centerCardY;
        TranslateAnimation bottomSlide = new TranslateAnimation(0.0F, 0.0F, 0.0F, bottomDistance);
        // Setting the set's duration to 135 ms carries over to its children. That includes the 350
        // ms shrink, so the whole bottom step runs at the slide's pace.
        bottomSlide.setDuration(135L);
        bottomDeal.addAnimation(bottomSlide);
        bottomDeal.setFillAfter(false);
        bottomDeal.setDuration(135L);

        float topDistance = topSlotY - centerCardY;
        TranslateAnimation topDeal = new TranslateAnimation(0.0F, 0.0F, 0.0F, topDistance);
        topDeal.setDuration(90L);
        topDeal.setFillAfter(false);

        // Side cards turn a quarter turn while sliding, counterclockwise on this side and
        // clockwise on the other. This lays them sideways at those seats.
        AnimationSet counterclockwiseDeal = new AnimationSet(true);
        RotateAnimation counterclockwiseTurn = new RotateAnimation(0.0F, -90.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        counterclockwiseTurn.setDuration(90L);
        counterclockwiseDeal.addAnimation(counterclockwiseTurn);

        AnimationSet clockwiseDeal = new AnimationSet(true);
        RotateAnimation clockwiseTurn = new RotateAnimation(0.0F, 90.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        clockwiseTurn.setDuration(90L);
        clockwiseDeal.addAnimation(clockwiseTurn);

        float counterclockwiseDistanceX = rightSlotX - centerCardX;
        float counterclockwiseDistanceY = rightSlotY - centerCardY;
        TranslateAnimation counterclockwiseSlide = new TranslateAnimation(0.0F, counterclockwiseDistanceX,
                0.0F, counterclockwiseDistanceY);
        counterclockwiseSlide.setDuration(90L);
        counterclockwiseDeal.addAnimation(counterclockwiseSlide);
        counterclockwiseDeal.setFillAfter(false);
        counterclockwiseDeal.setDuration(90L);

        float clockwiseDistanceX = leftSlotX - centerCardX;
        float clockwiseDistanceY = leftSlotY - centerCardY;
        TranslateAnimation clockwiseSlide = new TranslateAnimation(0.0F, clockwiseDistanceX,
                0.0F, clockwiseDistanceY);
        clockwiseSlide.setDuration(90L);
        clockwiseDeal.addAnimation(clockwiseSlide);
        clockwiseDeal.setFillAfter(false);
        clockwiseDeal.setDuration(90L);

        // The stored count is truncated to int before the increment. Every deal counts one play,
        // and the sign-in popup flag is raised only on the deal that makes the count exactly 8.
        long playCount = (int) PreferenceManager.getGamePlayCount() + 1;
        PreferenceManager.preferences.edit().putLong("GamePlayCount", playCount).apply();
        if (PreferenceManager.getGamePlayCount() == 8L) {
            DebugLog.logWarning(">>> Google SignIn Pop Up");
            GameState.showSignInPopup = true;
        }

        DebugLog.logVerbose("_PlayingFrame cardDistribute 5337");
        cardContainer.invalidate();

        // Old animations are cleared before restarting so a card is not left mid-way from a
        // previous deal.
        if (topAnimCard.getAnimation() != null) {
            topAnimCard.clearAnimation();
        }
        if (leftAnimCard.getAnimation() != null) {
            leftAnimCard.clearAnimation();
        }
        if (bottomAnimCard.getAnimation() != null) {
            bottomAnimCard.clearAnimation();
        }
        if (rightAnimCard.getAnimation() != null) {
            rightAnimCard.clearAnimation();
        }

        rightAnimCard.setAnimation(null);
        rightAnimCard.setVisibility(View.VISIBLE);
        leftAnimCard.setAnimation(null);
        leftAnimCard.setVisibility(View.VISIBLE);
        bottomAnimCard.setAnimation(null);
        bottomAnimCard.setVisibility(View.VISIBLE);
        topAnimCard.setAnimation(null);
        topAnimCard.setVisibility(View.VISIBLE);

        DebugLog.logVerbose("_BACK_CARD : 6180");
        // All four deal cards must be visible before the first animation starts, or the first step
        // would not be seen.
        topAnimCard.setVisibility(View.VISIBLE);
        bottomAnimCard.setVisibility(View.VISIBLE);
        leftAnimCard.setVisibility(View.VISIBLE);
        rightAnimCard.setVisibility(View.VISIBLE);

        // Both are reset right before starting because the listener checks animStopped on every
        // step. If it were left true, the loop would stop after one card.
        animStopped = false;
        dealCount = 0;
        DebugLog.logVerbose(CardTrace.builder("isAnimStop : cardDistribute : ").append(animStopped).toString());

        soundManager.playDealCard();
        bottomAnimCard.startAnimation(bottomDeal);
        rightAnimCard.startAnimation(counterclockwiseDeal);
        topAnimCard.startAnimation(topDeal);
        leftAnimCard.startAnimation(clockwiseDeal);

        DebugLog.logVerbose("_DEALING_CARDS ");

        // Each finished bottom slide moves one queued card into the player's hand and
        // deals again until the hand holds 13 cards.
        bottomSlide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                DebugLog.logVerbose("_ANIMATION bottom end");
                if (bottomAnimCard.getAnimation() != null) {
                    bottomAnimCard.clearAnimation();
                }
                if (leftAnimCard.getAnimation() != null) {
                    leftAnimCard.clearAnimation();
                }
                if (rightAnimCard.getAnimation() != null) {
                    rightAnimCard.clearAnimation();
                }
                if (topAnimCard.getAnimation() != null) {
                    topAnimCard.clearAnimation();
                }

                dealCount++;
                if (!animStopped) {
                    // Size is checked before a card is added. After the 13th card is added, one
                    // more animation cycle runs before the first stage is shown.
                    if (handCards.size() >= 13) {
                        if (bottomAnimCard.getAnimation() != null) {
                            bottomAnimCard.clearAnimation();
                        }
                        if (leftAnimCard.getAnimation() != null) {
                            leftAnimCard.clearAnimation();
                        }
                        if (rightAnimCard.getAnimation() != null) {
                            rightAnimCard.clearAnimation();
                        }
                        if (topAnimCard.getAnimation() != null) {
                            topAnimCard.clearAnimation();
                        }
                        bottomAnimCard.setVisibility(View.GONE);
                        topAnimCard.setVisibility(View.GONE);
                        leftAnimCard.setVisibility(View.GONE);
                        rightAnimCard.setVisibility(View.GONE);
                        middleCard.setVisibility(View.GONE);
                        DebugLog.logVerbose(">>>>>    mycard array full and start bid-selectiion....at 1");
                        cardsArranged = true;
                        showFirstStage();
                    } else {
                        soundManager.playDealCard();
                        // A card is moved only while the queue has one. The head of the queue goes
                        // first, keeping the order set up above.
                        if (dealQueue.size() > 0) {
                            handCards.add(dealQueue.get(0));
                            dealQueue.remove(0);
                        }
                        redrawCards();
                        bottomAnimCard.startAnimation(bottomDeal);
                        rightAnimCard.startAnimation(counterclockwiseDeal);
                        topAnimCard.startAnimation(topDeal);
                        leftAnimCard.startAnimation(clockwiseDeal);
                    }
                } else {
                    dealCount = 0;
                    if (bottomAnimCard.getAnimation() != null) {
                        bottomAnimCard.clearAnimation();
                    }
                    if (leftAnimCard.getAnimation() != null) {
                        leftAnimCard.clearAnimation();
                    }
                    if (rightAnimCard.getAnimation() != null) {
                        rightAnimCard.clearAnimation();
                    }
                    if (topAnimCard.getAnimation() != null) {
                        topAnimCard.clearAnimation();
                    }
                    bottomAnimCard.setVisibility(View.GONE);
                    topAnimCard.setVisibility(View.GONE);
                    leftAnimCard.setVisibility(View.GONE);
                    rightAnimCard.setVisibility(View.GONE);
                    middleCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // Keeps the player's card drawn above the other deal cards while it slides.
                bottomAnimCard.bringToFront();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    @SuppressLint("SetTextI18n")
    public final void startNewRound() {
        hideTurnCards();
        chipButton.setText(CardTrace.builder("")
                .append(PreferenceManager.formatChips(PreferenceManager.getChips())).toString());
        bottomCardsLeft = 13;
        rightCardsLeft = 13;
        topCardsLeft = 13;
        leftCardsLeft = 13;
        // Integer division turns the stored milliseconds into whole seconds, so 4500 becomes 4.
        timerValue /= 1000;
        timerValue = Math.round(timerValue);
        resetRound();

        int rounds = roundsStarted;
        // roundsStarted is bumped only here, so the intro plays once per screen.
        if (rounds == 0) {
            roundsStarted = rounds + 1;
            // The first round pops in the opponents one after another before dealing.
            Animation firstPop = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            firstPop.setFillAfter(true);
            firstPop.setDuration(800L);
            Animation secondPop = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            secondPop.setFillAfter(true);
            secondPop.setDuration(800L);
            Animation thirdPop = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            thirdPop.setFillAfter(true);
            thirdPop.setDuration(800L);
            // The handler is static and created lazily on first use, then shared by later rounds.
            if (handler == null) {
                handler = new Handler();
            }
            // Steps fire at 1x, 2x, 3x and 4x animationDelay. Each opponent pops in on its own
            // beat, and the spread starts after the third.
            handler.postDelayed(new FirstViewAnimRunnable(this, firstPop), animationDelay);
            handler.postDelayed(new SecondViewAnimRunnable(this, secondPop), animationDelay * 2L);
            handler.postDelayed(new ThirdViewAnimRunnable(this, thirdPop), animationDelay * 3L);
            handler.postDelayed(new SpreadStartRunnable(this), animationDelay * 4L);
        } else {
            startTurnTimer(false);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setupAvatars() {
        // Indices run 0..59, so playerImages and playerNames need at least 60 entries.
        firstOpponentAvatar = random.nextInt(60);
        DebugLog.logWarning(CardTrace.builder(">>>>>avatra image number = RI1=").append(firstOpponentAvatar).toString());
        rightUserImage.setImageResource(GameState.playerImages[firstOpponentAvatar]);
        rightUserImage.setVisibility(View.VISIBLE);
        String firstName = "";
        rightUserName.setText(CardTrace.builder("").append(GameState.playerNames[firstOpponentAvatar]).toString());

        // Redraw until the pick differs from the earlier ones, so the three opponents are always
        // distinct.
        do {
            secondOpponentAvatar = random.nextInt(60);
        } while (secondOpponentAvatar == firstOpponentAvatar);
        DebugLog.logWarning(CardTrace.builder(">>>>>avatra image number = RI2=").append(secondOpponentAvatar).toString());
        topUserImage.setImageResource(GameState.playerImages[secondOpponentAvatar]);
        topUserImage.setVisibility(View.VISIBLE);
        topUserName.setText(CardTrace.builder("").append(GameState.playerNames[secondOpponentAvatar]).toString());

        do {
            thirdOpponentAvatar = random.nextInt(60);
        } while (secondOpponentAvatar == thirdOpponentAvatar || thirdOpponentAvatar == firstOpponentAvatar);
        DebugLog.logWarning(CardTrace.builder(">>>>>avatra image number = RI3=").append(thirdOpponentAvatar).toString());
        leftUserImage.setImageResource(GameState.playerImages[thirdOpponentAvatar]);
        leftUserImage.setVisibility(View.VISIBLE);
        leftUserName.setText(CardTrace.builder("").append(GameState.playerNames[thirdOpponentAvatar]).toString());

        // An empty stored path means the default avatar. A file that fails to decode gives a null
        // bitmap, and the exception from scaling it is caught, leaving the image as it was.
        if (PreferenceManager.getUserPicture().equals("")) {
            bottomUserImage.setImageResource(PreferenceManager.getProfilePic());
        } else {
            try {
                // The picture is scaled to 256x256 without filtering, whatever its original
                // aspect.
                Bitmap bitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeFile(PreferenceManager.getUserPicture()), 256, 256, false);
                bottomUserImage.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only the first word of the stored user name is shown.
        StringBuilder builder = CardTrace.builder("");
        // Names are split on runs of whitespace. A name with leading whitespace gives an empty
        // first part, so nothing is shown.
        String[] nameParts = PreferenceManager.getUserName().split("\\s+");
        if (nameParts.length > 0) {
            firstName = nameParts[0];
            if (nameParts.length >= 2) {
                firstName = nameParts[0];
            }
        }
        bottomUserName.setText(builder.append(firstName).toString());
        bottomUserImage.setVisibility(View.VISIBLE);
    }
    public Button quadsButton;
    public ArrayList<ArrayList<Card>> candidateFlushes;
    public ArrayList<Card> quadCards = new ArrayList<>();
    public int currentIndex;
    public ArrayList<Card> flushCandidate = new ArrayList<>();
    public int sFlushIndex = 0;
    public int fFlushIndex = 0;
    public int lFlushIndex;
    public ArrayList<Card> kSuitCards = new ArrayList<>();
    public ArrayList<Card> lSuitCards = new ArrayList<>();
    public ArrayList<Card> sSuitCards = new ArrayList<>();
    public ArrayList<Card> fSuitCards = new ArrayList<>();

    /**
     * Orders cards by getTwoHighRank from high to low. It does this by comparing the second
     * argument's value with the first's. Ties keep their order, because Collections.sort is
     * stable.
     */
    @SuppressWarnings("rawtypes")
	public class WeightDescComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            Card f1 = (Card) lhs;
            Card f2 = (Card) rhs;
            int innerResult;

            int comp1 = f1.getTwoHighRank();
            int comp2 = f2.getTwoHighRank();

            Integer one = new Integer(comp2);
            Integer two = new Integer(comp1);
            innerResult = one.compareTo(two);

            return innerResult;
        }
    }

    /**
     * Splits the cards by suit letter, matched case-insensitively; any other suit string is
     * ignored. Each suit with at least five cards yields flush groups: exactly five makes one
     * group of the whole suit, and more than five makes five-card windows. Suits are handled in
     * the order S, F, L, K, and that order is the order of groups in flushGroups.
     */
    public final void sortFlushes(ArrayList<Card> cards, boolean showButtons) {
        // The suit lists, flushGroups and the per-suit start offsets sFlushIndex, fFlushIndex,
        // lFlushIndex and kFlushIndex start afresh, so every call windows the whole suit.
        sFlushIndex = fFlushIndex = lFlushIndex = kFlushIndex = 0;
        kSuitCards.clear();
        fSuitCards.clear();
        lSuitCards.clear();
        sSuitCards.clear();
        flushGroups.clear();
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).suit.equalsIgnoreCase("K"))
                kSuitCards.add(cards.get(i));
            else if (cards.get(i).suit.equalsIgnoreCase("F")) {
                fSuitCards.add(cards.get(i));
            } else if (cards.get(i).suit.equalsIgnoreCase("S")) {
                sSuitCards.add(cards.get(i));
            } else if (cards.get(i).suit.equalsIgnoreCase("L")) {
                lSuitCards.add(cards.get(i));
            }
        }

        CardTrace.log(CardTrace.append(CardTrace.append(CardTrace.append(CardTrace.builder(">>>> VVV TempFlush K "), kSuitCards, ">>>> VVV TempFlush F "), fSuitCards, ">>>> VVV TempFlush L "), lSuitCards, ">>>> VVV TempFlush S "), sSuitCards);

        if (sSuitCards.size() >= 5) {
            if (sSuitCards.size() == 5) {
                Collections.sort(sSuitCards, new WeightDescComparator());
                flushGroups.add(new ArrayList<>(sSuitCards));
                CardTrace.log(new StringBuilder().append(">>>> VVV TempFlush S11 "), flushGroups);
            } else {
                flushCandidate.clear();
                // The scan starts at sFlushIndex, which is 0 on entry and moves one card on after
                // each window.
                for (int iii = sFlushIndex; iii < sSuitCards.size(); iii++) {
                    flushCandidate.add(sSuitCards.get(iii));
                    DebugLog.logWarning(">>>> VVV TempFlush S 222 " + flushCandidate + ">>> Flush " + sFlushIndex + ">>> iiii " + iii);
                    // When the window is still short of five at the last card, this assignment
                    // sets iii to -1, so the loop's increment wraps the scan back to index 0. The
                    // window therefore runs circularly over the suit list. For example, with 7
                    // spades and a start index of 4, it takes indices 4, 5 and 6, then 0 and 1, to
                    // make five cards.
                    if (flushCandidate.size() < 5 && iii == sSuitCards.size() - 1) {
                        DebugLog.logWarning(">>>> VVV TempFlush S iii " + (iii = -1));
                    }
                    if (flushCandidate.size() == 5) {
                        // Each completed window gets a fresh candidateFlushes list, so candidates
                        // from an earlier window are not carried into this one.
                        candidateFlushes = new ArrayList<>();
                        // The window is sorted descending by getTwoHighRank before it is copied
                        // in, so every stored group has the same card order.
                        Collections.sort(flushCandidate, new WeightDescComparator());
                        candidateFlushes.add(new ArrayList<>(flushCandidate));
                        // Combinations are built from this window and the full suit list. They are
                        // then checked against the groups already collected, before the loop below
                        // sorts them and moves them on.
                        generateFlushCombinations(flushCandidate, sSuitCards);
                        removeDuplicateGroups(candidateFlushes, flushGroups);
                        // The loop index advances by the value CardTrace.addCopyAndNext returns,
                        // not by a plain m++. Each candidate is sorted before that call runs.
                        for (int m = 0; m < candidateFlushes.size(); m = CardTrace.addCopyAndNext(candidateFlushes, m, flushGroups, m, 1)) {
                            Collections.sort(candidateFlushes.get(m), new WeightDescComparator());
                        }
                        /* the scan goes on from the old start index, which then moves one card on */
                        iii = sFlushIndex;
                        sFlushIndex = iii + 1;
                        DebugLog.logWarning(CardTrace.builder(">>>> VVV TempFlush S 333 ").append(candidateFlushes).append(">>>> Flushhhh ").append(sFlushIndex).append(" >>>> FinalFlushReturnArry >> ").append(flushGroups).toString());
                        // A new list replaces flushCandidate here instead of clearing it, so the
                        // copies already stored never share this list.
                        flushCandidate = new ArrayList<>();
                    }
                }
            }
        }
        if (fSuitCards.size() >= 5) {
            if (fSuitCards.size() == 5) {
                Collections.sort(fSuitCards, new WeightDescComparator());
                flushGroups.add(new ArrayList<>(fSuitCards));
                CardTrace.log(new StringBuilder().append(">>>> VVV TempFlush F11 "), flushGroups);
            } else {
                flushCandidate.clear();
                // Same windowing as the S suit, using fFlushIndex as the persistent start offset.
                for (int iii = fFlushIndex; iii < fSuitCards.size(); iii++) {
                    flushCandidate.add(fSuitCards.get(iii));
                    DebugLog.logWarning(">>>> VVV TempFlush F 222 " + flushCandidate + ">>> Flush " + fFlushIndex + ">>> iii " + iii);
                    // Setting iii to -1 wraps the F scan back to index 0 when the window is still
                    // short at the last card.
                    if (flushCandidate.size() < 5 && iii == fSuitCards.size() - 1) {
                        DebugLog.logWarning(">>>> VVV TempFlush F iii " +   (iii = -1));
                    }
                    if (flushCandidate.size() == 5) {
                        candidateFlushes = new ArrayList<>();
                        Collections.sort(flushCandidate, new WeightDescComparator());
                        candidateFlushes.add(new ArrayList<>(flushCandidate));
                        generateFlushCombinations(flushCandidate, fSuitCards);
                        removeDuplicateGroups(candidateFlushes, flushGroups);
                        for (int m = 0; m < candidateFlushes.size(); m = CardTrace.addCopyAndNext(candidateFlushes, m, flushGroups, m, 1)) {
                            Collections.sort(candidateFlushes.get(m), new WeightDescComparator());
                        }
                        // The scan goes on from the old start index, which then moves one card on.
                        iii = fFlushIndex;
                        fFlushIndex = iii + 1;
                        DebugLog.logWarning(CardTrace.builder(">>>> VVV TempFlush F 333 ").append(candidateFlushes).append(">>>> Flushhhh ").append(fFlushIndex).append(" >>> FinalFlusf >> ").append(flushGroups).toString());
                        flushCandidate = new ArrayList<>();
                    }
                }
            }
        }

        if (lSuitCards.size() >= 5) {
            if (lSuitCards.size() == 5) {
                Collections.sort(lSuitCards, new WeightDescComparator());
                flushGroups.add(new ArrayList<>(lSuitCards));
                CardTrace.log(new StringBuilder().append(">>>> VVV TempFlush L11 "), flushGroups);
            } else {
                flushCandidate.clear();
                // Same windowing as the S suit, using lFlushIndex as the persistent start offset.
                for (int iii = lFlushIndex; iii < lSuitCards.size(); iii++) {
                    flushCandidate.add(lSuitCards.get(iii));
                    DebugLog.logWarning(">>>> VVV TempFlush L 222 " + flushCandidate + ">>> Flush " + lFlushIndex + ">>>> iiii " + iii);
                    // Setting iii to -1 wraps the L scan back to index 0 when the window is still
                    // short at the last card.
                    if (flushCandidate.size() < 5 && iii == lSuitCards.size() - 1) {
                        DebugLog.logWarning(">>>> VVV TempFlush L iii " +   (iii = -1));
                    }
                    if (flushCandidate.size() == 5) {
                        candidateFlushes = new ArrayList<>();
                        Collections.sort(flushCandidate, new WeightDescComparator());
                        candidateFlushes.add(new ArrayList<>(flushCandidate));
                        generateFlushCombinations(flushCandidate, lSuitCards);
                        removeDuplicateGroups(candidateFlushes, flushGroups);
                        for (int m = 0; m < candidateFlushes.size(); m = CardTrace.addCopyAndNext(candidateFlushes, m, flushGroups, m, 1)) {
                            Collections.sort(candidateFlushes.get(m), new WeightDescComparator());
                        }
                        // The scan goes on from the old start index, which then moves one card on.
                        iii = lFlushIndex;
                        lFlushIndex = iii + 1;
                        DebugLog.logWarning(CardTrace.builder(">>>> VVV TempFlush L 333 ").append(candidateFlushes).append(">>>> Flushhhh ").append(lFlushIndex).append(" >>> FinalFlushReturnArry >> ").append(flushGroups).toString());
                        flushCandidate = new ArrayList<>();

                    }
                }
            }
        }

        if (kSuitCards.size() >= 5) {
            if (kSuitCards.size() == 5) {
                Collections.sort(kSuitCards, new WeightDescComparator());
                flushGroups.add(new ArrayList<>(kSuitCards));
                CardTrace.log(new StringBuilder().append(">>>> VVV TempFlush K11 "), flushGroups);
            } else {
                flushCandidate.clear();
                // Same windowing as the S suit, using kFlushIndex as the persistent start offset.
                for (int iii = kFlushIndex; iii < kSuitCards.size(); iii++) {
                    flushCandidate.add(kSuitCards.get(iii));
                    DebugLog.logWarning(">>>> VVV TempFlush K 222 " + flushCandidate + ">>> Flush " + kFlushIndex + ">>> iii " + iii);
                    // Setting iii to -1 wraps the K scan back to index 0 when the window is still
                    // short at the last card.
                    if (flushCandidate.size() < 5 && iii == kSuitCards.size() - 1) {
                        DebugLog.logWarning(">>>> VVV TempFlush K iii " +   (iii = -1));
                    }
                    if (flushCandidate.size() == 5) {
                        candidateFlushes = new ArrayList<>();
                        Collections.sort(flushCandidate, new WeightDescComparator());
                        candidateFlushes.add(new ArrayList<>(flushCandidate));
                        generateFlushCombinations(flushCandidate, kSuitCards);
                        removeDuplicateGroups(candidateFlushes, flushGroups);
                        for (int m = 0; m < candidateFlushes.size(); m = CardTrace.addCopyAndNext(candidateFlushes, m, flushGroups, m, 1)) {
                            Collections.sort(candidateFlushes.get(m), new WeightDescComparator());
                        }
                        // The scan goes on from the old start index, which then moves one card on.
                        iii = kFlushIndex;
                        kFlushIndex = iii + 1;
                        DebugLog.logWarning(CardTrace.builder(">>>> VVV TempFlush K 333 ").append(candidateFlushes).append(">>>> Flushhhh ").append(kFlushIndex).append(">>> FinalFlushReturnArry >>> ").append(flushGroups).toString());
                        flushCandidate = new ArrayList<>();
                    }
                }
            }
        }
        CardTrace.log(CardTrace.builder(">>>> VVV TempFlush FinalFlushReturnArry 111 "), flushGroups);
        // Runs once after all four suits, checking the collected flushes against straightFlushMelds.
        removeDuplicateGroups(flushGroups, straightFlushMelds);
        CardTrace.log(new StringBuilder().append(">>>> VVV TempFlush FinalFlushReturnArry Final "), flushGroups);

        // The flush button appears only when the caller asks for buttons and at least one flush is
        // left after that check.
        if (showButtons && flushGroups.size() > 0) {
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            flushButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For every rank held four or more times, builds five-card groups of those four cards plus one
     * card of any other rank, and appends each group to fourCardGroups. Ranks run from 3 up to 14
     * and then 2, which fixes the order of the groups. fourCardGroups is not cleared in this
     * method.
     */
    public final void collectQuads(ArrayList<Card> cards, boolean showButtons) {
        // quadCards is reused for every rank, and each rank's block clears it first. After the
        // method it holds the four cards of the last rank processed.
        quadCards.clear();
        ArrayList<Card> queenCards, kingCards, aceCards;
        /* one list per rank */
        queenCards = CardTrace.clearAndNew(fourCardGroups);
        kingCards = new ArrayList<>();
        aceCards = new ArrayList<>();
        ArrayList<Card> nineCard, tenCard, fiveCard;
        ArrayList<Card> jackCard, eightCard;
        ArrayList<Card> sevenCard, sixCard;
        ArrayList<Card> fourCard, threeCard, twoCard;
        nineCard = new ArrayList<>();
        tenCard = new ArrayList<>();
        jackCard = new ArrayList<>();
        eightCard = new ArrayList<>();
        sevenCard = new ArrayList<>();
        sixCard = new ArrayList<>();
        fiveCard = new ArrayList<>();
        fourCard = new ArrayList<>();
        threeCard = new ArrayList<>();
        twoCard = new ArrayList<>();
        /* 3 Card*/
        for (int j = 0; j < cards.size(); j++) {
            if (cards.get(j).rank == 3) {
                threeCard.add(cards.get(j));
            }
        }

        // Four of a rank is the minimum for a group.
        if (threeCard.size() >= 4) {
            quadCards.clear();
            for (int j = 0; j < threeCard.size(); j++) {
                // Only the first four cards of the rank form the quad. The size-4 check matches
                // once, so any later cards of the same rank never start a second quad.
                quadCards.add(threeCard.get(j));

                if (quadCards.size() == 4) {
                    for (int j1 = 0; j1 < cards.size(); j1++) {
                        /* pair the four cards with each card of another rank */
                        if (quadCards.get(0).rank != cards.get(j1).rank) {
                            quadCards.add(cards.get(j1));
                            // A copy is stored, so removing the fifth card on the next line does
                            // not change the stored group.
                            fourCardGroups.add(new ArrayList<>(quadCards));
                            // Index 4 is the appended fifth card, so removing it restores the
                            // four-card quad for the next kicker.
                            quadCards.remove(4);
                            CardTrace.log(new StringBuilder().append(">>> returnData 3 "), quadCards);
                        }
                    }
                }
            }

            // The quads button is shown only when the caller asks for buttons.
            if (showButtons) {
                bottomActionLayout.bringToFront();
                bottomActionLayout.setVisibility(View.VISIBLE);
                fourOfAKindButton.setVisibility(View.VISIBLE);
            }
        }
        CardTrace.log(">>> Three >>> " , threeCard);

        /* 4 Card*/
        for (int j = 0; j < cards.size(); j++) {
            if (cards.get(j).rank == 4) {
                fourCard.add(cards.get(j));
            }
        }

        if (fourCard.size() >= 4) {
            quadCards.clear();
            for (int j = 0; j < fourCard.size(); j++) {
                quadCards.add(fourCard.get(j));

                if (quadCards.size() == 4) {
                    for (int j1 = 0; j1 < cards.size(); j1++) {
                        if (quadCards.get(0).rank != cards.get(j1).rank) {
                            quadCards.add(cards.get(j1));
                            fourCardGroups.add(new ArrayList<>(quadCards));
                            quadCards.remove(4);
                            CardTrace.log(new StringBuilder().append(">>> returnData 4 "), quadCards);
                        }
                    }
                }
            }

            if (showButtons) {
                bottomActionLayout.bringToFront();
                bottomActionLayout.setVisibility(View.VISIBLE);
                fourOfAKindButton.setVisibility(View.VISIBLE);
            }
        }
        CardTrace.log(">>> Four >>> " , fourCard);
        /*5 card*/
        for (int j = 0; j < cards.size(); j++) {
            if (cards.get(j).rank == 5) {
                fiveCard.add(cards.get(j));
            }
        }

        if (fiveCard.size() >= 4) {
            quadCards.clear();
            for (int j = 0; j < fiveCard.size(); j++) {
                quadCards.add(fiveCard.get(j));

                if (quadCards.size() == 4) {
                    for (int j1 = 0; j1 < cards.size(); j1++) {
                        if (quadCards.get(0).rank != cards.get(j1).rank) {
                            quadCards.add(cards.get(j1));
                            fourCardGroups.add(new ArrayList<>(quadCards));
                            quadCards.remove(4);
                            CardTrace.log(new StringBuilder().append(">>> returnData 5 "), quadCards);
                        }
                    }
                }
            }

            if (showButtons) {
                bottomActionLayout.bringToFront();
                bottomActionLayout.setVisibility(View.VISIBLE);
                fourOfAKindButton.setVisibility(View.VISIBLE);
            }
        }
        CardTrace.log(">>> Five >>> " , fiveCard);
        /*6 card*/
        for (int j = 0; j < cards.size(); j++) {
            if (cards.get(j).rank == 6) {
                sixCard.add(cards.get(j));
            }
        }

        if (sixCard.size() >= 4) {
            quadCards.clear();
            for (int j = 0; j < sixCard.size(); j++) {
                quadCards.add(sixCard.get(j));

                if (quadCards.size() == 4) {
                    for (int j1 = 0; j1 < cards.size(); j1++) {
                        if (quadCards.get(0).rank != cards.get(j1).rank) {
                            quadCards.add(cards.get(j1));
                            fourCardGroups.add(new ArrayList<>(quadCards));
                            quadCards.remove(4);
                            CardTrace.log(new StringBuilder().append(">>> returnData 6 "), quadCards);
                        }
                    }
                }
            }

            if (showButtons) {
                bottomActionLayout.bringToFront();
                bottomActionLayout.setVisibility(View.VISIBLE);
                fourOfAKindButton.setVisibility(View.VISIBLE);
            }
        }
        CardTrace.log(">>> Six >>> " , sixCard);
        /*7 card*/
        for (int j = 0; j < cards.size(); j++) {
            if (cards.get(j).rank == 7) {
                sevenCard.add(cards.get(j));
            }
        }

        if (sevenCard.size() >= 4) {
            quadCards.clear();
            for (int j = 0; j < sevenCard.size(); j++) {
                quadCards.add(sevenCard.get(j));

                if (quadCards.size() == 4) {
                    for (int j1 = 0; j1 < cards.size(); j1++) {
                        if (quadCards.get(0).rank != cards.get(j1).rank) {
                            quadCards.add(cards.get(j1));
                            fourCardGroups.add(new ArrayList<>(quadCards));
                            quadCards.remove(4);
                            CardTrace.log(new StringBuilder().append(">>> returnData 7 "), quadCards);
                        }
                    }
                }
            }

            if (showButtons) {
                bottomActionLayout.bringToFront();
                bottomActionLayout.setVisibility(View.VISIBLE);
                fourOfAKindButton.setVisibility(View.VISIBLE);
            }
        }
        CardTrace.log(">>> Seven >>> " , sevenCard);
        /*8 card*/
        for (int j = 0; j < cards.size(); j++) {
            if (cards.get(j).rank == 8) {
                eightCard.add(cards.get(j));
            }
        }

        if (eightCard.size() >= 4) {
            quadCards.clear();
            for (int j = 0; j < eightCard.size(); j++) {
                quadCards.add(eightCard.get(j));

                if (quadCards.size() == 4) {
                    for (int j1 = 0; j1 < cards.size(); j1++) {
                        if (quadCards.get(0).rank != cards.get(j1).rank) {
                            quadCards.add(cards.get(j1));
                            fourCardGroups.add(new ArrayList<>(quadCards));
                            quadCards.remove(4);
                            CardTrace.log(new StringBuilder().append(">>> returnData 8 "), quadCards);
                        }
                    }
                }
            }

            if (showButtons) {
                bottomActionLayout.bringToFront();
                bottomActionLayout.setVisibility(View.VISIBLE);
                fourOfAKindButton.setVisibility(View.VISIBLE);
            }
        }
        CardTrace.log(">>> Eight >>> " , eightCard);
        /*9 card*/
        for (int j = 0; j < cards.size(); j++) {
            if (cards.get(j).rank == 9) {
                nineCard.add(cards.get(j));
            }
        }

        if (nineCard.size() >= 4) {
            quadCards.clear();
            for (int j = 0; j < nineCard.size(); j++) {
                quadCards.add(nineCard.get(j));

                if (quadCards.size() == 4) {
                    for (int j1 = 0; j1 < cards.size(); j1++) {
                        if (quadCards.get(0).rank != cards.get(j1).rank) {
                            quadCards.add(cards.get(j1));
                            fourCardGroups.add(new ArrayList<>(quadCards));
                            quadCards.remove(4);
                            CardTrace.log(new StringBuilder().append(">>> returnData 9 "), quadCards);
                        }
                    }
                }
            }

            if (showButtons) {
                bottomActionLayout.bringToFront();
                bottomActionLayout.setVisibility(View.VISIBLE);
                fourOfAKindButton.setVisibility(View.VISIBLE);
            }
        }
        CardTrace.log(">>> Nine >>> " , nineCard);
        /*10 card*/
        for (int j = 0; j < cards.size(); j++) {
            if (cards.get(j).rank == 10) {
                tenCard.add(cards.get(j));
            }
        }

        if (tenCard.size() >= 4) {
            quadCards.clear();
            for (int j = 0; j < tenCard.size(); j++) {
                quadCards.add(tenCard.get(j));

                if (quadCards.size() == 4) {
                    for (int j1 = 0; j1 < cards.size(); j1++) {
                        if (quadCards.get(0).rank != cards.get(j1).rank) {
                            quadCards.add(cards.get(j1));
                            fourCardGroups.add(new ArrayList<>(quadCards));
                            quadCards.remove(4);
                            CardTrace.log(new StringBuilder().append(">>> returnData 10 "), quadCards);
                        }
                    }
                }
            }

            if (showButtons) {
                bottomActionLayout.bringToFront();
                bottomActionLayout.setVisibility(View.VISIBLE);
                fourOfAKindButton.setVisibility(View.VISIBLE);
            }
        }
        CardTrace.log(">>> Ten >>> " , tenCard);
        /*11 card*/
        for (int j = 0; j < cards.size(); j++) {
            if (cards.get(j).rank == 11) {
                jackCard.add(cards.get(j));
            }
        }

        if (jackCard.size() >= 4) {
            quadCards.clear();
            for (int j = 0; j < jackCard.size(); j++) {
                quadCards.add(jackCard.get(j));

                if (quadCards.size() == 4) {
                    for (int j1 = 0; j1 < cards.size(); j1++) {
                        if (quadCards.get(0).rank != cards.get(j1).rank) {
                            quadCards.add(cards.get(j1));
                            fourCardGroups.add(new ArrayList<>(quadCards));
                            quadCards.remove(4);
                            CardTrace.log(new StringBuilder().append(">>> returnData 11 "), quadCards);
                        }
                    }
                }
            }

            if (showButtons) {
                bottomActionLayout.bringToFront();
                bottomActionLayout.setVisibility(View.VISIBLE);
                fourOfAKindButton.setVisibility(View.VISIBLE);
            }
        }
        CardTrace.log(">>> Jack >>> " , jackCard);
        /*12 card*/
        for (int j = 0; j < cards.size(); j++) {
            if (cards.get(j).rank == 12) {
                // Queens go into the list returned by CardTrace.clearAndNew, not into a new list.
                queenCards.add(cards.get(j));
            }
        }

        DebugLog.logWarning(CardTrace.builder(">>> Queeen Size >>> ").append(queenCards.size()).append("Queen ").append(queenCards.toString()).toString());
        if (queenCards.size() >= 4) {
            quadCards.clear();
            for (int j = 0; j < queenCards.size(); j++) {
                quadCards.add(queenCards.get(j));

                if (quadCards.size() == 4) {
                    for (int j1 = 0; j1 < cards.size(); j1++) {
                        if (quadCards.get(0).rank != cards.get(j1).rank) {
                            quadCards.add(cards.get(j1));
                            fourCardGroups.add(new ArrayList<>(quadCards));
                            quadCards.remove(4);
                            CardTrace.log(new StringBuilder().append(">>> returnData 12 "), quadCards);
                        }
                    }
                }
            }

            if (showButtons) {
                bottomActionLayout.bringToFront();
                bottomActionLayout.setVisibility(View.VISIBLE);
                fourOfAKindButton.setVisibility(View.VISIBLE);
            }
        }
        CardTrace.log(">>> Queeen >>> " , queenCards);
        /*13 card*/
        for (int j = 0; j < cards.size(); j++) {
            if (cards.get(j).rank == 13) {
                kingCards.add(cards.get(j));
            }
        }

        if (kingCards.size() >= 4) {
            quadCards.clear();
            for (int j = 0; j < kingCards.size(); j++) {
                quadCards.add(kingCards.get(j));

                if (quadCards.size() == 4) {
                    for (int j1 = 0; j1 < cards.size(); j1++) {
                        if (quadCards.get(0).rank != cards.get(j1).rank) {
                            quadCards.add(cards.get(j1));
                            fourCardGroups.add(new ArrayList<>(quadCards));
                            quadCards.remove(4);
                            CardTrace.log(new StringBuilder().append(">>> returnData 13 "), quadCards);
                        }
                    }
                }
            }

            if (showButtons) {
                bottomActionLayout.bringToFront();
                bottomActionLayout.setVisibility(View.VISIBLE);
                fourOfAKindButton.setVisibility(View.VISIBLE);
            }
        }
        CardTrace.log(">>> King >>> " , kingCards);

        /*Ace card*/
        for (int j = 0; j < cards.size(); j++) {
            // Aces carry rank 14 here, so they are grouped after kings.
            if (cards.get(j).rank == 14) {
                aceCards.add(cards.get(j));
            }
        }

        if (aceCards.size() >= 4) {
            quadCards.clear();
            for (int j = 0; j < aceCards.size(); j++) {
                quadCards.add(aceCards.get(j));

                if (quadCards.size() == 4) {
                    for (int j1 = 0; j1 < cards.size(); j1++) {
                        if (quadCards.get(0).rank != cards.get(j1).rank) {
                            quadCards.add(cards.get(j1));
                            fourCardGroups.add(new ArrayList<>(quadCards));
                            quadCards.remove(4);
                            CardTrace.log(new StringBuilder().append(">>> returnData 1 "), quadCards);
                        }
                    }
                }
            }

            if (showButtons) {
                bottomActionLayout.bringToFront();
                bottomActionLayout.setVisibility(View.VISIBLE);
                fourOfAKindButton.setVisibility(View.VISIBLE);
            }
        }
        CardTrace.log(">>> Ace >>> " , aceCards);
        /*2 card*/
        for (int j = 0; j < cards.size(); j++) {
            // Twos are checked last, after the aces.
            if (cards.get(j).rank == 2) {
                twoCard.add(cards.get(j));
            }
        }

        if (twoCard.size() >= 4) {
            quadCards.clear();
            for (int j = 0; j < twoCard.size(); j++) {
                quadCards.add(twoCard.get(j));

                if (quadCards.size() == 4) {
                    for (int j1 = 0; j1 < cards.size(); j1++) {
                        if (quadCards.get(0).rank != cards.get(j1).rank) {
                            quadCards.add(cards.get(j1));
                            fourCardGroups.add(new ArrayList<>(quadCards));
                            quadCards.remove(4);
                            CardTrace.log(new StringBuilder().append(">>> returnData 2 "), quadCards);
                        }
                    }
                }
            }

            if (showButtons) {
                bottomActionLayout.bringToFront();
                bottomActionLayout.setVisibility(View.VISIBLE);
                fourOfAKindButton.setVisibility(View.VISIBLE);
            }
        }

        DebugLog.logWarning(">>> Two 444 >>> " +  twoCard);

        CardTrace.log(CardTrace.append(new StringBuilder().append(">>> ReturnData Four>>> "), quadCards, ">>>  FourCards  >>> "), fourCardGroups);

    }

    public RelativeLayout gameRootLayout;
    public RobotHandPlanner deck;
    public ArrayList<ArrayList<Card>> straightRuns;
    public ArrayList<Card> straightRun = new ArrayList<>();
    public ArrayList<Card> bufferCards = new ArrayList<>();
    public ArrayList<ArrayList<Card>> columns;
    public ArrayList<Card> sameSuitRun = new ArrayList<>();
    public ArrayList<Card> sameSuitRunCards = new ArrayList<>();
    public int findCount;


    /**
     * Taps are meant to be handled by cardClickListener; this listener only calls onCardClicked on
     * ACTION_UP with a y lower than touchPointY.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        // Kept from the DOWN event, so an UP above it is a swipe up over the card.
        int touchPointY = -1;

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent e) {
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

    /**
     * Orders cards by getAceLowRank() in ascending order. It uses the raw Comparator type, so any
     * element that is not a Card throws ClassCastException at the casts below.
     */
    public class ValueAscComparator implements Comparator {
        @Override
        public int compare(Object p, Object q) {
            Card cardP = (Card)p;
            Card cardQ = (Card)q;

            Integer pa = cardP.getAceLowRank();
            Integer pb = cardQ.getAceLowRank();
            return pa.compareTo(pb);
        }
    }//ValueAscComparator

    // Keeps only the straights from the hand that beat the given straight.
    public void refineStraights(ArrayList<Card> toBeat) {
        // This rebuilds straightMelds from the whole hand first, so every candidate is compared
        // against toBeat. It passes true, so the buttons may be shown here and are then hidden
        // again below.
        findStraights(handCards,true);
        bottomActionLayout.setVisibility(View.GONE);
        straightButton.setVisibility(View.GONE);
        // This takes a snapshot of the candidates before straightMelds is cleared, because straightMelds
        // is then refilled with only the winners.
        ArrayList<ArrayList<Card>> newCards = new ArrayList<ArrayList<Card>>();
        if (straightMelds.size() > 0) {
            newCards.addAll(straightMelds);
        }
        straightMelds.clear();
        for (int j = 0; j < newCards.size(); j++) {
            DebugLog.logWarning(">>> Straight Second First >>> ");
            for (int i = 0; i < newCards.get(j).size(); i++) {
                DebugLog.logWarning(">>> Straight Second >>> ");
                // Straights are ranked by getTwoHighRank() of their first card, so toBeat must
                // hold at least one card. An empty toBeat throws IndexOutOfBoundsException.
                if (toBeat.get(0).getTwoHighRank() == newCards.get(j).get(0).getTwoHighRank()) {
                    DebugLog.logWarning(">>> Straight Second Third >>> ");
                    // When both top cards rank 14, the second card's rank decides, so toBeat
                    // needs at least two cards here. If the second ranks are also equal, the
                    // candidate wins only with a higher getSuitOrder() on its first card.
                    if (toBeat.get(0).getTwoHighRank() == 14) {
                        DebugLog.logWarning(">>> Straight Second Forth >>> ");
                        if (toBeat.get(1).rank == newCards.get(j).get(1).rank) {
                            DebugLog.logWarning(">>> Straight Second Fifth >>> ");
                            if (toBeat.get(0).getSuitOrder() < newCards.get(j).get(0).getSuitOrder()) {
                                straightMelds.add(new ArrayList<Card>(newCards.get(j)));
                                CardTrace.log(new StringBuilder().append(">>> Straight Second FinalArraynew 111 >>> "), straightMelds);
                            }
                        } else if (toBeat.get(1).rank < newCards.get(j).get(1).rank) {
                            straightMelds.add(new ArrayList<Card>(newCards.get(j)));
                            CardTrace.log(new StringBuilder().append(">>> Straight Second FinalArraynew 222 >>> "), straightMelds);
                        }

                    } else {
                        DebugLog.logWarning(">>> Straight Second Six >>> ");
                        // Equal top ranks below 14 are decided by suit order alone, and a
                        // candidate with the same suit order as toBeat does not win.
                        if (toBeat.get(0).getSuitOrder() < newCards.get(j).get(0).getSuitOrder()) {
                            straightMelds.add(new ArrayList<Card>(newCards.get(j)));
                            CardTrace.log(new StringBuilder().append(">>> Straight Second FinalArraynew 333 >>> "), straightMelds);
                        }
                    }
                } else {
                    if (toBeat.get(0).getTwoHighRank() < newCards.get(j).get(0).getTwoHighRank()) {
                        straightMelds.add(new ArrayList<Card>(newCards.get(j)));
                        CardTrace.log(new StringBuilder().append(">>> Straight Second FinalArraynew 555 >>> "), straightMelds);
                    }
                }
                // One pass judges the straight by its top cards, so it is kept at most once.
                break;
            }
        }
        // The straight button comes back only if at least one candidate beats toBeat. Otherwise
        // the bottom bar stays hidden.
        if (straightMelds.size() > 0) {
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            straightButton.setVisibility(View.VISIBLE);
        }
        CardTrace.log(CardTrace.builder(">>> Straight Second PairCaards 444 >>> "), straightMelds);
    }

    // Keeps only the straight flushes from the hand that beat the given straight flush.
    public void refineStraightFlushes(ArrayList<Card> toBeat) {
        // This refills straightFlushMelds from the whole hand before filtering, in the same way
        // refineStraights works with straightMelds.
        findSameColorRuns(handCards, true);
        bottomActionLayout.setVisibility(View.GONE);
        straightFlushButton.setVisibility(View.GONE);
        ArrayList<ArrayList<Card>> newCards = new ArrayList<ArrayList<Card>>();
        // Snapshot taken before the clear on the next line, because straightFlushMelds is refilled with
        // only the runs that beat toBeat.
        newCards.addAll(straightFlushMelds);
        straightFlushMelds.clear();
        DebugLog.logWarning(">>> Straightflush Second newCards 000 >>> " + newCards);
        for (int j = 0; j < newCards.size(); j++) {
            DebugLog.logWarning(">>> Straightflush Second First >>> ");
            for (int i = 0; i < newCards.get(j).size(); i++) {
                DebugLog.logWarning(">>> Straightflush Second >>> ");
                // This uses the same ordering as refineStraights: the top card's getTwoHighRank(),
                // then the second card's rank when the top rank is 14, then the first card's
                // getSuitOrder(). toBeat must be non-empty, and must hold two cards when its top
                // rank is 14.
                if (toBeat.get(0).getTwoHighRank() == newCards.get(j).get(0).getTwoHighRank()) {
                    DebugLog.logWarning(">>> Straightflush Second Third >>> ");
                    if (toBeat.get(0).getTwoHighRank() == 14) {
                        DebugLog.logWarning(">>> Straightflush Second Forth >>> ");
                        if (toBeat.get(1).rank == newCards.get(j).get(1).rank) {
                            DebugLog.logWarning(">>> Straightflush Second Fifth >>> ");
                            if (toBeat.get(0).getSuitOrder() < newCards.get(j).get(0).getSuitOrder()) {
                                straightFlushMelds.add(new ArrayList<Card>(newCards.get(j)));
                                CardTrace.log(new StringBuilder().append(">>> Straightflush Second FinalArraySameColornew 111 >>> "), straightFlushMelds);
                            }
                        } else if (toBeat.get(1).rank < newCards.get(j).get(1).rank) {
                            straightFlushMelds.add(new ArrayList<Card>(newCards.get(j)));
                            CardTrace.log(new StringBuilder().append(">>> Straightflush Second FinalArraySameColornew 222 >>> "), straightFlushMelds);
                        }

                    } else {
                        DebugLog.logWarning(">>> Straightflush Second Six >>> ");
                        if (toBeat.get(0).getSuitOrder() < newCards.get(j).get(0).getSuitOrder()) {
                            straightFlushMelds.add(new ArrayList<Card>(newCards.get(j)));
                            CardTrace.log(new StringBuilder().append(">>> Straightflush Second FinalArraySameColornew 333 >>> "), straightFlushMelds);
                        }
                    }
                } else {
                    if (toBeat.get(0).getTwoHighRank() < newCards.get(j).get(0).getTwoHighRank()) {
                        straightFlushMelds.add(new ArrayList<Card>(newCards.get(j)));
                        CardTrace.log(new StringBuilder().append(">>> Straightflush Second FinalArraySameColornew 555 >>> "), straightFlushMelds);
                    }
                }
                // One pass judges the run by its top cards, so it is kept at most once.
                break;
            }
        }
        if (straightFlushMelds.size() > 0) {
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            straightFlushButton.setVisibility(View.VISIBLE);
        }
        CardTrace.log(CardTrace.builder(">>> Straightflush Second FinalArraySameColornew 444 >>> "), straightFlushMelds);
    }

    /**
     * Collects every five-card run of distinct consecutive ranks into straightRuns and makes
     * straightMelds point at it. Runs of a single suit are skipped because findSameColorRuns covers
     * them.
     */
    public final void findStraights(ArrayList<Card> cards, boolean isHandStraight) {
        straightRuns = new ArrayList<ArrayList<Card>>();
        straightMelds.clear();
        for(int i = 0; i <cards.size(); i++){
            CardTrace.log(CardTrace.builder(">>> Straight TestArray 3333>>>> "), straightRun);
            straightRun.add(cards.get(i));
            bufferCards.add(cards.get(i));
            for(int j = 0; j < cards.size(); j++){
                int otherRank=cards.get(j).rank;
                int runRank1=cards.get(i).rank-1;
                int runRank2=cards.get(i).rank-2;
                int runRank3=cards.get(i).rank-3;
                int runRank4=cards.get(i).rank-4;
                // an ace also starts a low straight
                if(cards.get(i).rank==14){
                    // An ace (rank 14) looks upward from its low rank, taking the ranks one to
                    // four above getAceLowRank(). A high ace is handled by the second loop.
                    runRank1=cards.get(i).getAceLowRank() + 1;
                    runRank2=cards.get(i).getAceLowRank() + 2;
                    runRank3=cards.get(i).getAceLowRank() + 3;
                    runRank4=cards.get(i).getAceLowRank() + 4;
                }
                // Card j joins when its rank is one to four below card i. For example, card i of
                // rank 9 accepts ranks 8, 7, 6 and 5.
                if((runRank1 == otherRank) || (runRank2 == otherRank) || (runRank3 == otherRank) || (runRank4 == otherRank)){
                        boolean isNewRank=true;
                        // Only one card per rank is kept, and the first one met in hand order
                        // wins. A second 7 of another suit is therefore skipped, and rank pairs
                        // never produce extra runs here.
                        for(int z=0;z<straightRun.size();z++){
                            if(cards.get(j).rank==straightRun.get(z).rank){
                                isNewRank=false;
                            }
                        }
                        if(isNewRank){
                            straightRun.add(cards.get(j));
                            bufferCards.add(cards.get(j));
                        }
                    CardTrace.log(CardTrace.builder(">>> Straight TestArray 111>>>> "), straightRun);
                }
            }
            // Exactly five entries means five distinct ranks in a row starting from card i. Fewer
            // entries means there is a gap, and the run is dropped.
            if(straightRun.size()==5){
                // a run of one suit is a straight flush, not a straight
                boolean mixedSuits=true;
                // Five cards of one suit form a straight flush, so they are left out of the
                // straight list.
                if(straightRun.get(0).suit.equals(straightRun.get(1).suit)&&straightRun.get(0).suit.equals(straightRun.get(2).suit)&&straightRun.get(0).suit.equals(straightRun.get(3).suit)&&straightRun.get(0).suit.equals(straightRun.get(4).suit)){
                    mixedSuits=false;
                    DebugLog.logWarning(">>> Straight TestArray ifCheck Perform >>>> ");
                }
                if(mixedSuits){
                    cardGroups=new ArrayList<ArrayList<Card>>();
                    // Sets the JDK property that selects the legacy merge sort. It is set before
                    // the sort below so that sortCards runs with that setting.
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                CardTrace.sortByRank(this, straightRun);
                // cardGroups holds the straightRun list itself, not a copy. This is safe only because
                // straightRun is replaced with a new list at the end of the pass rather than cleared.
                cardGroups.add(straightRun);
                DebugLog.logWarning(">>> Straight TestArray MMMMVVVVV 11 >>>> "+ cardGroups);
                // Called with the full hand after the first run has been placed in cardGroups, so
                // any groups it adds go through the same duplicate check.
                findStraights(cards);
                    CardTrace.log(new StringBuilder().append(">>> Straight TestArray MMMMVVVVV 22 >>>> "), cardGroups);

                // drop groups already found with the same five cards
                if(cardGroups.size()>0 && straightRuns.size()>0) {
                    for (int n = 0; n < cardGroups.size(); n++) {
                        for (int m = 0; m < straightRuns.size(); m++) {
                            int itemsCount=0;
                            for (int xx = 0; xx < cardGroups.get(n).size(); xx++) {
                                    for (int yy = 0; yy < straightRuns.get(m).size(); yy++) {
                                        // Cards are matched by getCode(). A count of 5 means every
                                        // card of the group already appears in an earlier group.
                                        if(cardGroups.get(n).get(xx).getCode().equals(straightRuns.get(m).get(yy).getCode())) {
                                            itemsCount++;
                                        }
                                    }
                            }
                            if (itemsCount==5) {
                                // After a removal, n is stepped back so that the element shifted
                                // into slot n is checked. The break also stops comparing the
                                // removed group against the remaining straightRuns entries.
                                cardGroups.remove(n);
                                n--;
                                break;
                            }

                        }
                    }
                }
                    CardTrace.log(CardTrace.builder(">>> Straight TestArray MMMMVVVVV 33 >>>> "), cardGroups);

                    // The first pass stores the group lists directly, while the ace pass below
                    // stores copies. Both are safe because straightRun is reassigned rather than
                    // cleared.
                    straightRuns.addAll(cardGroups);
                    CardTrace.log(new StringBuilder().append(">>> Straight TestArray MMMMVVVVV>>>> "), straightRuns);
                }
            }
            DebugLog.logWarning(CardTrace.builder(">>> Straight TestArray size >>>> ").append(straightRun.size()).toString());
            DebugLog.logWarning(CardTrace.append(new StringBuilder().append(">>> Straight FinalArraynew 2222>>>> "), straightMelds, ">>> Straight TestArray 2222>>>> ").append(straightRun).toString());
            // Fresh lists are used instead of clear(), because the old straightRun may now be stored
            // inside straightRuns.
            straightRun =new ArrayList<Card>();
            bufferCards=new ArrayList<Card>();
        }
            // aces again, this time as the high end of a straight
            for(int i = 0; i <cards.size(); i++){
                // Only aces are revisited, this time counting down from 14, so an ace-high run
                // uses ranks 13 to 10.
                if(cards.get(i).rank==14) {
                    straightRun.add(cards.get(i));
                    bufferCards.add(cards.get(i));
                    for (int j = 0; j < cards.size(); j++) {
                        int otherRank = cards.get(j).rank;
                        int runRank1 = cards.get(i).rank - 1;
                        int runRank2 = cards.get(i).rank - 2;
                        int runRank3 = cards.get(i).rank - 3;
                        int runRank4 = cards.get(i).rank - 4;
                        if ((runRank1 == otherRank) || (runRank2 == otherRank) || (runRank3 == otherRank) || (runRank4 == otherRank)) {
                            boolean isNewRank=true;
                            for(int z=0;z<straightRun.size();z++){
                                if(cards.get(j).rank==straightRun.get(z).rank){
                                    isNewRank=false;
                                }
                            }
                            if(isNewRank){
                                straightRun.add(cards.get(j));
                                bufferCards.add(cards.get(j));
                            }
                            CardTrace.log(CardTrace.builder(">>> Straight TestArray aaa>>>> "), straightRun);
                        }
                    }
                    if(straightRun.size()==5){
                        boolean mixedSuits=true;
                        if(straightRun.get(0).suit.equals(straightRun.get(1).suit)&&straightRun.get(0).suit.equals(straightRun.get(2).suit)&&straightRun.get(0).suit.equals(straightRun.get(3).suit)&&straightRun.get(0).suit.equals(straightRun.get(4).suit)){
                            mixedSuits=false;
                            DebugLog.logWarning(">>> Straight TestArray ifCheck Perform >>>> ");
                        }
                        if(mixedSuits){
                            cardGroups=new ArrayList<ArrayList<Card>>();
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            CardTrace.sortByRank(this,straightRun);
                            cardGroups.add(straightRun);
                            findStraights(cards);

                            if(cardGroups.size()>0 && straightRuns.size()>0) {
                                for (int n = 0; n < cardGroups.size(); n++) {
                                    for (int m = 0; m < straightRuns.size(); m++) {
                                        int itemsCount=0;
                                        for (int xx = 0; xx < cardGroups.get(n).size(); xx++) {
                                            for (int yy = 0; yy < straightRuns.get(m).size(); yy++) {
                                                if(cardGroups.get(n).get(xx).getCode().equals(straightRuns.get(m).get(yy).getCode())) {
                                                    itemsCount++;
                                                }
                                            }
                                        }
                                        if (itemsCount==5) {
                                            cardGroups.remove(n);
                                            n--;
                                            break;
                                        }

                                    }
                                }
                            }
                            for (ArrayList<Card> items : cardGroups) {
                                // Copies are stored, so later changes to cardGroups do not reach
                                // straightRuns.
                                straightRuns.add(new ArrayList<Card>(items));
                            }
                            CardTrace.log(CardTrace.builder(">>> Straight TestArray MMMMVVVVV>>>> "), straightRuns);
                        }
                    }
                    DebugLog.logWarning(CardTrace.builder(">>> Straight TestArray size aaa>>>> ").append(straightRun.size()).toString());
                    DebugLog.logWarning(CardTrace.append(new StringBuilder().append(">>> Straight FinalArraynew 2222aaa>>>> "), straightMelds, ">>> Straight TestArray 2222aaa>>>> ").append(straightRun).toString());
                    straightRun =new ArrayList<Card>();
                    bufferCards=new ArrayList<Card>();
                }
            }
        straightMelds=new ArrayList<ArrayList<Card>>();
        // straightMelds becomes the same list object as straightRuns, and the new list from the line
        // above is discarded. Any change to one is seen through the other until findStraights runs
        // again.
        straightMelds=straightRuns;
        // The bottom bar and the straight button are shown only when the caller asks for it and at
        // least one run was found.
        if(isHandStraight){
            if(straightMelds.size()>0){
                bottomActionLayout.bringToFront();
                bottomActionLayout.setVisibility(View.VISIBLE);
                straightButton.setVisibility(View.VISIBLE);
            }
        }

        CardTrace.log(CardTrace.builder(">>> Straight FinalArraynew >>>> "), straightMelds);
    }

    /**
     * Collects five-card runs of one suit into straightFlushMelds. sameSuitRunCards gathers every card
     * from those runs.
     */
    public final void findSameColorRuns(ArrayList<Card> cards, boolean isHandSameColor) {
        // Both output lists are cleared on entry, so each call replaces the previous result
        // instead of adding to it.
        sameSuitRunCards.clear();
        straightFlushMelds.clear();
        for(int i = 0; i <cards.size(); i++){
            CardTrace.log(CardTrace.builder(">>> TestArraySameColor 3333>>>> "), sameSuitRun);
            sameSuitRun.add(cards.get(i));
            for(int j = 0; j < cards.size(); j++){
                int otherRank=cards.get(j).rank;
                int runRank1=cards.get(i).rank-1;
                int runRank2=cards.get(i).rank-2;
                int runRank3=cards.get(i).rank-3;
                int runRank4=cards.get(i).rank-4;
                // an ace also starts a low straight
                if(cards.get(i).rank==14){
                    runRank1=cards.get(i).getAceLowRank() + 1;
                    runRank2=cards.get(i).getAceLowRank() + 2;
                    runRank3=cards.get(i).getAceLowRank() + 3;
                    runRank4=cards.get(i).getAceLowRank() + 4;
                }
                String initialSuit = cards.get(i).suit;
                String otherSuit = cards.get(j).suit;
                DebugLog.logWarning(">>> TestArraySameColor FirstColor>>>> "+ otherSuit);
                DebugLog.logWarning(">>> TestArraySameColor InitialClor>>>> "+ initialSuit);
                // Card j must share card i's suit and have a rank one to four below it, or one to
                // four above the low rank for an ace.
                if(((runRank1 == otherRank) || (runRank2 == otherRank) || (runRank3 == otherRank) || (runRank4 == otherRank))&&(initialSuit.contentEquals(otherSuit))){
                    // No rank check is made here, unlike in findStraights, because the candidates
                    // are already limited to card i's suit.
                    sameSuitRun.add(cards.get(j));
                    CardTrace.log(new StringBuilder().append(">>> TestArraySameColor 111>>>> "), sameSuitRun);
                }
            }
            StringBuilder builder = CardTrace.builder(">>> TestArraySameColor size >>>> ");
            CardTrace.logSize(sameSuitRun, builder);
            if(sameSuitRun.size()==5){
                {
                    // A copy is stored because sameSuitRun is cleared and reused for the next starting
                    // card.
                    straightFlushMelds.add(new ArrayList<Card>(sameSuitRun));
                    // sameSuitRunCards keeps the cards of all runs found, so a card in two runs is added
                    // twice.
                    sameSuitRunCards.addAll(sameSuitRun);
                }
            }
            CardTrace.log(CardTrace.append(CardTrace.append(CardTrace.builder(">>> FinalArraySameColor 2222>>>> "), sameSuitRunCards,">>> TestArraySameColor 2222>>>> "), sameSuitRun, ">>> FinalArraySameColornew 2222>>>> "), straightFlushMelds);
            // clear() is safe here because only copies of sameSuitRun were stored in straightFlushMelds.
            sameSuitRun.clear();
        }
            // aces again, this time as the high end of a straight
            for(int i = 0; i <cards.size(); i++){
                // The second pass again handles an ace as the high end of a same-suit run from 13
                // down to 10.
                if(cards.get(i).rank==14) {
                    sameSuitRun.add(cards.get(i));
                    for (int j = 0; j < cards.size(); j++) {
                        int otherRank = cards.get(j).rank;
                        int runRank1 = cards.get(i).rank - 1;
                        int runRank2 = cards.get(i).rank - 2;
                        int runRank3 = cards.get(i).rank - 3;
                        int runRank4 = cards.get(i).rank - 4;
                        String initialSuit = cards.get(i).suit;
                        String otherSuit = cards.get(j).suit;
                        if (((runRank1 == otherRank) || (runRank2 == otherRank) || (runRank3 == otherRank) || (runRank4 == otherRank)) && (initialSuit.contentEquals(otherSuit))) {
                            sameSuitRun.add(cards.get(j));
                            CardTrace.log(new StringBuilder().append(">>> TestArraySameColor aaa>>>> "), sameSuitRun);
                        }
                    }
                    StringBuilder builder = CardTrace.builder(">>> TestArraySameColor size aaa>>>> ");
                    CardTrace.logSize(sameSuitRun, builder);
                    if(sameSuitRun.size()==5){
                        {
                            straightFlushMelds.add(new ArrayList<Card>(sameSuitRun));
                            sameSuitRunCards.addAll(sameSuitRun);
                        }
                    }
                    CardTrace.log(CardTrace.append(CardTrace.append(CardTrace.builder(">>> FinalArraySameColor aaa2222>>>> "), sameSuitRunCards,">>> TestArraySameColor aaa2222>>>> "), sameSuitRun, ">>> FinalArraySameColornew aaa2222>>>> "), straightFlushMelds);
                    sameSuitRun.clear();
                }
            }
        // The bottom bar and the straight-flush button are shown only when the caller asks for it
        // and straightFlushMelds is not empty.
        if(isHandSameColor){
            if(straightFlushMelds.size()>0){
                bottomActionLayout.bringToFront();
                bottomActionLayout.setVisibility(View.VISIBLE);
                straightFlushButton.setVisibility(View.VISIBLE);
            }
        }
        CardTrace.log(CardTrace.builder(">>> FinalArraySameColornew >>>> "), straightFlushMelds);
    }
	public ImageView rightCardImage;
	public ImageView leftCardImage;
	public Button tipsButton;
	public SoundManager sndMgr;
	public TextView leftPassLabel;
	public TextView rightPassLabel;
	public TextView topPassLabel;
	public ImageView avatarRight;
	public TextView bottomPassLabel;
	public ImageView avatarBottom;
	public ImageView bottomComboLogo;
	public ImageView avatarTop;
	public ImageView bottomBigLogo;
	public ImageView avatarLeft;
	public LinearLayout headerLayout;
	public ImageView rightComboLogo;
	public ImageView rightBigLogo;
	public ImageView leftBigLogo;
	public LinearLayout rightUserCardLayout;
	public ImageView leftComboLogo;
	public LinearLayout bottomThrowLayout;
	public ImageView centerImage;
	public LinearLayout topCardsLayout;
	public LinearLayout leftThrowLayout;
	public LinearLayout rightThrowLayout;
	public LinearLayout topThrowLayout;
	public LinearLayout leftComboLayout;
	public Button comboButton;
	public LinearLayout rightComboLayout;
	public int handSize = 13;
	public boolean[] cardUpFlags = new boolean[13];
	public int selectionCount = 0;
	public ArrayList<Card> rightThrown = new ArrayList<>();
	public ArrayList<Card> topThrown = new ArrayList<>();
	public ArrayList<Card> leftThrown = new ArrayList<>();
	public ArrayList<ArrayList<Card>> comboGroups = new ArrayList<>();
	public ArrayList<ArrayList<Card>> savedGroups;
	public int pairIndex;
	public int threeKindIndex;
	public int straightIndex;
	public int flushIndex;
	public int fullHouseIndex;
	public int fourKindIndex;
	public boolean dealt;
	public int straightFlushIndex;
	public int singleIndex;
	public int bigTwoIndex;
	public ImageView[] leftThrowViews = new ImageView[13];
	public ImageView[] rightThrowViews = new ImageView[13];
	public ArrayList<Card> uttarCards;
	public ArrayList<Card> pickedCards = new ArrayList<>();
	public String currentCol;
	public ArrayList<Card> bottomThrown = new ArrayList<>();
	public int sortMode;
    public int comboIndex = 0;

	/**
	 * Runs one seat's turn. Seats go 2 (right), 3 (top), 4 (left) and then 1 (bottom), and the
	 * three robot seats choose their play through chooseRobotPlay. When a robot passes, this
	 * method shows its pass label and calls playTurn for the next seat after 1000 ms. When a robot
	 * plays, the cards are laid out after the same delay.
	 */
	public final void playTurn(int seat)
	{
		// Declared final so the delayed Runnables can capture it. Each branch assigns it exactly
		// once.
		final ArrayList<Card> thrown;
		DebugLog.logVerbose(">>>>>>===turn of === seat Number ====== " + seat + "=======");
		if (seat == 2)
		{
			// The previous seat's pass label is cleared once play moves on.
			if (bottomPassText.getVisibility() == View.VISIBLE)
				bottomPassText.setVisibility(View.GONE);
			showGlow(rightGlowImage);
			DebugLog.logVerbose(">>> Right Turn >>>>");
			DebugLog.logVerbose(">>>> UttarCards bottom >>>> " + bottomSelected);

			// The throw row and spread list are emptied before the play is chosen, so only this
			// turn's cards are shown.
			rightThrowLayout.removeAllViews();
			rightSpreadCards.clear();
			rightThrowLayout.setVisibility(View.GONE);

			DebugLog.logVerbose(">>>> RightThrown >>>> " + rightThrown);
			// Removes this seat's previous throw from the cards on the table. Setting k to -1
			// restarts the inner scan at index 0 after each removal, so no element is skipped when
			// the list shifts left, and every equal entry is removed.
			if ((bottomSelected.size() > 0) && (rightThrown.size() > 0))
			{
				DebugLog.logVerbose(">>>> sdcfgvkfvflvugfiug >>> ");
				for (int i = 0; i < rightThrown.size(); i++) {
					for (int k = 0; k < bottomSelected.size(); k++)
					{
						if (rightThrown.get(i).equals(bottomSelected.get(k)))
						{
							bottomSelected.remove(k);
							k = -1;
						}
					}
				}
			}
			// chooseRobotPlay returns an empty list when the seat passes. The size check below
			// depends on that.
			thrown = chooseRobotPlay(rightHand);
			// For example, a straight chosen as ranks 14,5,4,3,2 is re-sorted by ace-low value
			// into A,2,3,4,5.
			if (thrown.size() == 5)
			{
				int firstRank = thrown.get(0).rank;
				int secondRank = thrown.get(1).rank;
				int thirdRank = thrown.get(2).rank;
				int fourthRank = thrown.get(3).rank;
				int fifthRank = thrown.get(4).rank;
				// A-5-4-3-2 straight: order the ace low
				if ((firstRank == 14) && (secondRank == 5) && (thirdRank == 4) && (fourthRank == 3) && (fifthRank == 2)) {
					Collections.sort(thrown, new ValueAscComparator());
				}
			}
			DebugLog.logVerbose(">>>> cardtothrow 2222 >>>> " + thrown);

			try
			{
				// A non-empty play replaces the table cards. bottomSelected is cleared here, and the
				// Runnable fills it again with the cards actually taken from the hand.
				if (thrown.size() > 0) {
					bottomSelected.clear();
					DebugLog.logVerbose(">>>>>>>>> Current-Color= " + currentCol + " and thrown-card  = " + thrown);

					// The throw is shown 1000 ms later so the move plays at a visible pace.
					handler.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							soundManager.playThrowCard();

							if (rightCard.getAnimation() != null)
							{
								rightCard.clearAnimation();
							}
							rightCard.setVisibility(View.GONE);
							ArrayList thrownPositions = CardTrace.clearAndNew(rightThrown);
							for (int i = 0; i < thrown.size(); i++) {
								for (int j = 0; j < rightHand.size(); j++)
								{
									// Matches by reference (==), not equals, so only the exact
									// Card objects held in rightHand count. chooseRobotPlay has to
									// return cards from the hand itself.
									if (thrown.get(i) == rightHand.get(j))
									{
										DebugLog.logWarning(CardTrace.builder("<<<<<< RightSpread 44:: ").append(thrownPositions.size()).toString());

										thrownPositions.add(Integer.valueOf(j));

										bottomSelected.add(rightHand.get(j));

										playedCards.add(rightHand.get(j));

										CardTrace.addAndLog(rightHand, j, rightThrown, "<<<<<< RightSpread 55:: ", thrownPositions);
									}

								}

							}
							CardTrace.log(CardTrace.builder("<<<<<< bottomSelected in throw right:: "), bottomSelected);

							for (int i = 0; i < thrown.size(); i++) {
								for (int j = 0; j < rightHand.size(); j++)
								{
									if (rightHand.get(j) == thrown.get(i))
									{
										rightHand.remove(j);
									}

								}

							}
							// rightThrowViews is indexed by position in the throw, so it needs at
							// least thrown.size() slots, which is 5 for a five-card combo.
							for (int i = 0; i < thrown.size(); i++) {
								for (int j = 0; j < cardCodes.length; j++) {
									if (thrown.get(i).getCode().equals(cardCodes[j]))
									{
										rightThrowViews[i].setBackgroundResource(cardDrawables[j]);
									}
								}
							}

							// A lone "K-2" card gets the big-two logo in the big-logo slot. A
							// three-card play always gets the three-of-a-kind logo.
							if ((thrown.size() == 1) && (thrown.get(0).getCode().equals("K-2")))
							{
								rightBigTwoBackImage.setBackgroundResource(R.drawable.bigtwologo);
								rightBigTwoBackImage.setVisibility(View.VISIBLE);
								rightBigTwoBackImage.bringToFront();
								rightNewThrowLayout.bringToFront();
								rightBackImage.setVisibility(View.GONE);
							}
							else if (thrown.size() == 3)
							{
								rightBackImage.setBackgroundResource(R.drawable.threeakindlogo);
								rightBackImage.setVisibility(View.VISIBLE);
								rightNewThrowLayout.bringToFront();
								rightBackImage.bringToFront();
								rightBigTwoBackImage.setVisibility(View.GONE);
							}
							else if (thrown.size() == 5)
							{
								// Only the first true flag picks the logo, checked in the order
								// straight, four of a kind, flush, straight flush, full house. The
								// flags are set outside this method.
								if (isStraight)
								{
									rightBackImage.setBackgroundResource(R.drawable.straightlogo);
									rightBackImage.setVisibility(View.VISIBLE);
									rightBigTwoBackImage.setVisibility(View.GONE);
									rightNewThrowLayout.bringToFront();
									rightBackImage.bringToFront();
								}
								else if (isFourOfAKind)
								{
									rightBigTwoBackImage.setBackgroundResource(R.drawable.fourakindlogo);
									rightBigTwoBackImage.setVisibility(View.VISIBLE);
									rightBackImage.setVisibility(View.GONE);
									rightBigTwoBackImage.bringToFront();
									rightNewThrowLayout.bringToFront();
								}
								else if (isFlush)
								{
									rightBackImage.setBackgroundResource(R.drawable.flushlogo);
									rightBackImage.setVisibility(View.VISIBLE);
									rightBigTwoBackImage.setVisibility(View.GONE);
									rightNewThrowLayout.bringToFront();
									rightBackImage.bringToFront();
								}
								else if (isStraightFlush)
								{
									rightBackImage.setBackgroundResource(R.drawable.straightflushlogo);
									rightBackImage.setVisibility(View.VISIBLE);
									rightBigTwoBackImage.setVisibility(View.GONE);
									rightNewThrowLayout.bringToFront();
									rightBackImage.bringToFront();
								}
								else if (isFullHouse)
								{
									rightBackImage.setBackgroundResource(R.drawable.fullhouselogo);
									rightBackImage.setVisibility(View.VISIBLE);
									rightNewThrowLayout.bringToFront();
									rightBackImage.bringToFront();
									rightBigTwoBackImage.setVisibility(View.GONE);
								}

							}
							rightNewThrowLayout.removeAllViews();
							rightThrowLayout.removeAllViews();

							// The spread list has only this turn's cards because it was cleared at
							// the start of the turn.
							rightSpreadCards.addAll(thrown);
							rightCardViews = new ImageView[rightSpreadCards.size()];
							StringBuilder builder = CardTrace.builder("<<<<<< RightSpread 3333: ");
							CardTrace.logListWith(rightSpreadCards, builder);
							for (int i = 0; i < rightSpreadCards.size(); i++) {
								rightCardViews[i] = new ImageView(getApplicationContext());

								// Integer math scales a 70x90 card to designHeight relative to 1280.
								// For designHeight 1280 the card is 70x90, and each card after the
								// first overlaps the one before by 40. For designHeight 640 the card
								// is 35x45, overlapping by 20.
								int width = gameState.designHeight * 70 / 1280;
								int height = width * 90 / 70;
								LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
								if (i == 0) {
									rightCardViews[i].setLayoutParams(params);
								} else {
									params.leftMargin = -(gameState.designHeight * 40 / 1280);
									rightCardViews[i].setLayoutParams(params);
								}

								for (int j = 0; j < cardCodes.length; j++) {
									if (rightSpreadCards.get(i).getCode().equals(cardCodes[j])) {
										rightCardViews[i].setBackgroundResource(cardDrawables[j]);
										// Singles and pairs go to the plain row, combos and the big two to the combo row
										if ((rightCardViews.length == 2) || ((rightCardViews.length == 1) && (!rightSpreadCards.get(i).getCode().equals("K-2"))))
										{
											rightThrowLayout.addView(rightCardViews[i]);
											rightNewThrowLayout.removeAllViews();
											DebugLog.logWarning("<<<<<< rightSpread 5555: " + rightNewThrowLayout);
										} else {
											rightNewThrowLayout.addView(rightCardViews[i]);
											rightThrowLayout.removeAllViews();
											DebugLog.logWarning("<<<<<< rightSpread 5555: " + rightNewThrowLayout);

										}
									}

								}

							}

							// The top row is refreshed with this throw on the next message loop
							// pass.
							new Handler().postDelayed(new TopRowRefresher(PlayingScreen.this, thrown), 0L);

							if (autoMode)
							{
								showRightHand(PlayingScreen.this);
							}
						}
					}, 1000L);
				} else {
					// A pass leaves bottomSelected as it is, so the next seat still has to beat the
					// same cards.
					rightPassText.setVisibility(View.VISIBLE);
					rightThrowLayout.setVisibility(View.GONE);
					handler.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							if (autoMode)
							{
								showRightHand(PlayingScreen.this);
							}
							// The top seat plays next, after the same 1000 ms delay.
							playTurn(3);
						}
					}, 1000L);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
		else if (seat == 3)
		{
			if (rightPassText.getVisibility() == View.VISIBLE)
				rightPassText.setVisibility(View.GONE);
			DebugLog.logVerbose(">>> Top Turn >>>>");

			DebugLog.logVerbose(">>>> UttarCards Right >>>> " + bottomSelected);

			showGlow(topGlowImage);
			topThrowLayout.removeAllViews();
			topSpreadCards.clear();
			topThrowLayout.setVisibility(View.GONE);
			// Same removal as the right seat. Setting j to -1 restarts the scan after each
			// removal.
			if ((bottomSelected.size() > 0) && (topThrown.size() > 0))
			{
				DebugLog.logVerbose(">>>> sdcfgvkfvflvugfiug >>> ");
				for (int i = 0; i < topThrown.size(); i++) {
					for (int j = 0; j < bottomSelected.size(); j++) {
						if (topThrown.get(i).equals(bottomSelected.get(j)))
						{
							bottomSelected.remove(j);
							j = -1;
						}
					}
				}
			}
			thrown = chooseRobotPlay(topHand);
			if (thrown.size() == 5)
			{
				int firstRank = thrown.get(0).rank;
				int secondRank = thrown.get(1).rank;
				int thirdRank = thrown.get(2).rank;
				int fourthRank = thrown.get(3).rank;
				int fifthRank = thrown.get(4).rank;
				if ((firstRank == 14) && (secondRank == 5) && (thirdRank == 4) && (fourthRank == 3) && (fifthRank == 2)) {
					Collections.sort(thrown, new ValueAscComparator());
				}
			}

			try
			{
				if (thrown.size() > 0) {
					bottomSelected.clear();
					DebugLog.logVerbose(">>>>>>>>> Current-Color= " + currentCol + " and thrown-card  = " + thrown);

					handler.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							// Errors from laying out the throw are caught and printed inside the
							// Runnable, because the outer try does not cover code that runs later.
							try {
								throwTopCards(PlayingScreen.this, thrown);
								if (autoMode)
								{
									showTopHand(PlayingScreen.this);
								}
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
					}, 1000L);
				} else {
					topPassText.setVisibility(View.VISIBLE);
					topThrowLayout.setVisibility(View.GONE);
					handler.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							try {
								if (autoMode)
								{
									showTopHand(PlayingScreen.this);
								}
								// The left seat plays next.
								playTurn(4);
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
					}, 1000L);

				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}

		else if (seat == 4)
		{
			if (topPassText.getVisibility() == View.VISIBLE)
				topPassText.setVisibility(View.GONE);
			DebugLog.logVerbose(">>> Left Turn >>>>");
			DebugLog.logVerbose(">>>> UttarCards Top >>>> " + bottomSelected);
			showGlow(leftGlowImage);
			leftThrowLayout.setVisibility(View.GONE);
			leftThrowLayout.removeAllViews();
			leftSpreadCards.clear();
			// Same removal as the other seats. Restarting at -1 keeps the scan from skipping
			// shifted elements.
			if ((bottomSelected.size() > 0) && (leftThrown.size() > 0))
			{
				DebugLog.logVerbose(">>>> sdcfgvkfvflvugfiug >>> ");
				for (int i = 0; i < leftThrown.size(); i++) {
					for (int j = 0; j < bottomSelected.size(); j++) {
						if (leftThrown.get(i).equals(bottomSelected.get(j)))
						{
							bottomSelected.remove(j);
							j = -1;
						}
					}
				}
			}
			thrown = chooseRobotPlay(leftHand);
			if (thrown.size() == 5)
			{
				int firstRank = thrown.get(0).rank;
				int secondRank = thrown.get(1).rank;
				int thirdRank = thrown.get(2).rank;
				int fourthRank = thrown.get(3).rank;
				int fifthRank = thrown.get(4).rank;
				if ((firstRank == 14) && (secondRank == 5) && (thirdRank == 4) && (fourthRank == 3) && (fifthRank == 2)) {
					Collections.sort(thrown, new ValueAscComparator());
				}
			}

			if (thrown.size() > 0) {
				bottomSelected.clear();
				DebugLog.logVerbose(">>>>>>>>> Current-Color= " + currentCol + " and thrown-card  = " + thrown);
				try
				{
					handler.postDelayed(new Runnable()
					{

						@Override
						public void run()
						{
							soundManager.playThrowCard();
							leftCard.setVisibility(View.GONE);
							if (leftCard.getAnimation() != null)
							{
								leftCard.clearAnimation();
							}

							ArrayList thrownPositions = CardTrace.clearAndNew(leftThrown);
							for (int i = 0; i < thrown.size(); i++) {
								for (int j = 0; j < leftHand.size(); j++)
								{
									// Matching is by reference. Unlike the right seat, the matched
									// cards are appended to leftThrown here, so the next left turn
									// can remove them from bottomSelected.
									if (thrown.get(i) == leftHand.get(j))
									{
										DebugLog.logWarning(CardTrace.builder("<<<<<< LeftSpread 44:: ").append(thrownPositions.size()).toString());

										thrownPositions.add(Integer.valueOf(j));

										bottomSelected.add(leftHand.get(j));
										leftThrown.add(leftHand.get(j));


										CardTrace.addAndLog(leftHand, j, playedCards, "<<<<<< LeftSpread 55:: ", thrownPositions);
									}

								}

							}
							CardTrace.log(CardTrace.builder("<<<<<< bottomSelected in throw left:: "), bottomSelected);

							for (int i = 0; i < thrown.size(); i++) {
								for (int j = 0; j < leftHand.size(); j++)
								{
									if (leftHand.get(j) == thrown.get(i))
									{
										leftHand.remove(j);
									}

								}

							}

							for (int i = 0; i < thrown.size(); i++) {
								for (int j = 0; j < cardCodes.length; j++) {
									if (thrown.get(i).getCode().equals(cardCodes[j]))
									{
										leftThrowViews[i].setBackgroundResource(cardDrawables[j]);
									}
								}
							}

							if ((thrown.size() == 1) && (thrown.get(0).getCode().equals("K-2")))
							{
								leftBigTwoBackImage.setBackgroundResource(R.drawable.bigtwologo);
								leftBigTwoBackImage.setVisibility(View.VISIBLE);
								leftBigTwoBackImage.bringToFront();
								leftNewThrowLayout.bringToFront();
								leftBackImage.setVisibility(View.GONE);
							}
							else if (thrown.size() == 3)
							{
								leftBackImage.setBackgroundResource(R.drawable.threeakindlogo);
								leftBackImage.setVisibility(View.VISIBLE);
								leftNewThrowLayout.bringToFront();
								leftBackImage.bringToFront();
								leftBigTwoBackImage.setVisibility(View.GONE);
							}
							else if (thrown.size() == 5)
							{
								if (isStraight)
								{
									leftBackImage.setBackgroundResource(R.drawable.straightlogo);
									leftBackImage.setVisibility(View.VISIBLE);
									leftBigTwoBackImage.setVisibility(View.GONE);
									leftNewThrowLayout.bringToFront();
									leftBackImage.bringToFront();
								}
								else if (isFourOfAKind)
								{
									leftBigTwoBackImage.setBackgroundResource(R.drawable.fourakindlogo);
									leftBigTwoBackImage.setVisibility(View.VISIBLE);
									leftBackImage.setVisibility(View.GONE);
									leftBigTwoBackImage.bringToFront();
									leftNewThrowLayout.bringToFront();
								}
								else if (isFlush)
								{
									leftBackImage.setBackgroundResource(R.drawable.flushlogo);
									leftBackImage.setVisibility(View.VISIBLE);
									leftBigTwoBackImage.setVisibility(View.GONE);
									leftNewThrowLayout.bringToFront();
									leftBackImage.bringToFront();
								}
								else if (isStraightFlush)
								{
									leftBackImage.setBackgroundResource(R.drawable.straightflushlogo);
									leftBackImage.setVisibility(View.VISIBLE);
									leftBigTwoBackImage.setVisibility(View.GONE);
									leftNewThrowLayout.bringToFront();
									leftBackImage.bringToFront();
								}
								else if (isFullHouse)
								{
									leftBackImage.setBackgroundResource(R.drawable.fullhouselogo);
									leftBackImage.setVisibility(View.VISIBLE);
									leftNewThrowLayout.bringToFront();
									leftBackImage.bringToFront();
									leftBigTwoBackImage.setVisibility(View.GONE);
								}

							}

							leftNewThrowLayout.removeAllViews();
							leftThrowLayout.removeAllViews();

							// The loop has no body; the index moves forward only through the value
							// returned by CardTrace.addAndNext.
							for (int i = 0; i < thrown.size(); i = CardTrace.addAndNext(thrown, i, leftSpreadCards, i, 1)) {
							}

							leftCardViews = new ImageView[leftSpreadCards.size()];
							StringBuilder builder = CardTrace.builder("<<<<<< LeftSpread 3333: ");
							CardTrace.logListWith(leftSpreadCards, builder);
							for (int i = 0; i < leftSpreadCards.size(); i++) {
								leftCardViews[i] = new ImageView(getApplicationContext());

								// Uses the same sizing as the right spread: 70x90 scaled by
								// designHeight/1280, with a 40-unit overlap after the first card.
								int width = gameState.designHeight * 70 / 1280;
								int height = width * 90 / 70;
								LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
								if (i == 0) {
									leftCardViews[i].setLayoutParams(params);
								} else {
									params.leftMargin = -(gameState.designHeight * 40 / 1280);
									leftCardViews[i].setLayoutParams(params);
								}

								for (int j = 0; j < cardCodes.length; j++) {
									if (leftSpreadCards.get(i).getCode().equals(cardCodes[j])) {
										leftCardViews[i].setBackgroundResource(cardDrawables[j]);
										// Singles other than "K-2", and pairs, go to the plain
										// throw row. The big two, threes and five-card combos go
										// to the combo row.
										if ((leftCardViews.length == 1) && (!leftSpreadCards.get(i).getCode().equals("K-2")))
										{
											leftThrowLayout.addView(leftCardViews[i]);
											leftNewThrowLayout.removeAllViews();

										}
										else if (leftCardViews.length == 2)
										{
											leftThrowLayout.addView(leftCardViews[i]);
											leftNewThrowLayout.removeAllViews();
										} else {
											leftNewThrowLayout.addView(leftCardViews[i]);
											leftThrowLayout.removeAllViews();
										}
									}
								}
							}

							// The left row is refreshed with this throw on the next message loop
							// pass.
							new Handler().postDelayed(new SideRowRefresher(PlayingScreen.this, thrown), 0L);

							if (autoMode)
							{
								showLeftHand(PlayingScreen.this);
							}
						}
					}, 1000L);
				}
				catch (Exception e) {

					e.printStackTrace();
				}
			} else {
				leftPassText.setVisibility(View.VISIBLE);
				leftThrowLayout.setVisibility(View.GONE);
				try
				{
					handler.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							try {
								if (autoMode)
								{
									showLeftHand(PlayingScreen.this);
								}
								// After a left pass, play returns to the bottom seat, and the
								// action bar is shown for the bottom player.
								playTurn(1);
								actionBarLayout.setVisibility(View.VISIBLE);
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
					}, 1000L);
				}
				catch (Exception e) {

					e.printStackTrace();
				}
			}
		}
		else if (seat == 1)
		{
			if (leftPassText.getVisibility() == View.VISIBLE)
				leftPassText.setVisibility(View.GONE);
			DebugLog.logVerbose(">>> Bottom Turn >>>>");
			DebugLog.logVerbose(">>>> UttarCards Left >>>> " + bottomSelected);
			DebugLog.logVerbose(">>>> UttarCards Left Size >>>> " + bottomSelected.size());

			// When vibration is enabled in preferences, the device vibrates for 400 ms to signal
			// the bottom player's turn.
			if (PreferenceManager.isVibrate()) {
		    	Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		    	v.vibrate(400);
		   }
			// Message 2009 is sent only when Profile.uiHandler exists.
			if (Profile.uiHandler != null) {
				Profile.uiHandler.sendEmptyMessage(2009);
			}

			showGlow(bottomGlowImage);
			bottomThrowLayout.removeAllViews();
			bottomSpreadCards.clear();
			bottomThrowLayout.setVisibility(View.GONE);

			// All combo buttons and logos are hidden at the start of the turn.
			backImage.setVisibility(View.GONE);
			bigTwoBackImage.setVisibility(View.GONE);
			bottomActionLayout.setVisibility(View.GONE);
			pairButton.setVisibility(View.GONE);
			tripleButton.setVisibility(View.GONE);
			fourOfAKindButton.setVisibility(View.GONE);
			flushButton.setVisibility(View.GONE);
			fullHouseButton.setVisibility(View.GONE);
			straightFlushButton.setVisibility(View.GONE);
			straightButton.setVisibility(View.GONE);
			// Play is disabled until the bottom player picks cards, while the tips button
			// stays available.
			playButton.setEnabled(false);
			playButton.setClickable(false);
			playButton.setBackgroundResource(R.drawable.playdisable);

			tipsButton.setEnabled(true);
			tipsButton.setClickable(true);
			tipsButton.setBackgroundResource(R.drawable.btn);

			// Each combo cycling index and the selection count start again from 0, so the hint and
			// combo buttons begin at their first option on every turn.
			canSubmit = true;

			dealing = false;

			fullHouseTipIndex = 0;
			sortMode = 0;
			comboIndex = 0;
			fourOfAKindIndex = 0;
			pairIndex = 0;
			selectionCount = 0;
			playableSingles.clear();
			comboGroups.clear();
			threeKindIndex = 0;
			straightTipIndex = 0;
			flushIndex = 0;
			bigTwoIndex = 0;
			straightFlushTipIndex = 0;
			oneCardCursor = 0;
			tipIndex = 0;

			DebugLog.logVerbose(CardTrace.builder(">>>> ThrownCards >>> ").append(bottomPlayed).toString());
			// Only this check guards this branch, unlike the robot seats, which also require a
			// previous throw. With an empty bottomThrown the loop simply does nothing.
			if (bottomSelected.size() > 0) {
				DebugLog.logVerbose(">>>> sdcfgvkfvflvugfiug >>> ");
				for (int i = 0; i < bottomPlayed.size(); i++) {
					for (int j = 0; j < bottomSelected.size(); j++) {
						if (bottomPlayed.get(i).equals(bottomSelected.get(j)))
						{
							bottomSelected.remove(j);
							j = -1;
						}
					}
				}
			}
			// All 13 raised-card flags, one per hand slot, are lowered so no card starts the turn
			// selected.
			for (int i = 0; i < cardUpFlags.length; i++) {
				cardUpFlags[i] = false;
			}

			applyTint();
		}
	}

    /**
     * Screen whose chooseRobotPlay picks the robot's cards. The public flags remember which five-card
     * type was last played, and the next call reads them to decide what the table combination is.
     */
    public RelativeLayout containerLayout;
    public ImageView starImage;
    public TextView bottomPoint;
    public boolean lastPlayBigTwo = false;
    public LinearLayout leftCardsLayout;
    public boolean flagT=false;
    public int bidLevel = 0;
    public ArrayList<ArrayList<Card>> discardPiles = new ArrayList<>();



    // Picks the cards the robot plays. With nothing in bottomSelected it leads its strongest
    // combination; otherwise it looks for cards that beat bottomSelected. The five-card type
    // that is played is kept in the flags and in PreferenceManager.
    public final ArrayList<Card> chooseRobotPlay(ArrayList<Card> hand) {
        DebugLog.logVerbose(">>>>>> UttarCradsNew >>>> "+bottomSelected);

        // Each find call refills a list on handPlanner, so each result is copied into a local list
        // right after its own call.
        // 1.Straight
        handPlanner.findStraights(hand);
        ArrayList<ArrayList<Card>> straightCandidates=new ArrayList<>();
        ArrayList<Card> finalStraightThrowArray=new ArrayList<>();
        // Only the first straight found is kept as the lead candidate. An empty result leaves
        // finalStraightThrowArray empty, which later means "no straight".
        if (handPlanner.straights.size()>0){
            straightCandidates.add(handPlanner.straights.get(0));
        }
        for (int i=0;i<straightCandidates.size();i++){
            finalStraightThrowArray.addAll(straightCandidates.get(i));
        }
        DebugLog.logWarning(">>> ReturnData robotStraightCaards >>> "+straightCandidates);
        DebugLog.logWarning(">>> ReturnData finalStraightThrowArray >>> "+finalStraightThrowArray);

        // 2.Flush
        handPlanner.findFlushes(hand);
        ArrayList<ArrayList<Card>> flushCandidates=new ArrayList<>();
        ArrayList<Card> finalFlushThrowArray=new ArrayList<>();
        // As with straights, only the first flush found is kept.
        if (handPlanner.flushes.size()>0){
            flushCandidates.add(handPlanner.flushes.get(0));
        }
        for (int i=0;i<flushCandidates.size();i++){
            finalFlushThrowArray.addAll(flushCandidates.get(i));
        }
        DebugLog.logWarning(">>> ReturnData robotFlushCaards >>> "+flushCandidates);
        DebugLog.logWarning(">>> ReturnData finalFlushThrowArray >>> "+finalFlushThrowArray);

        // 3.StraightFlush
        // The straight-flush list and currentRun are shared state on handPlanner. straightFlushes is
        // cleared here so runs from an earlier call are not reused, and currentRun is cleared at
        // the end of each pass.
        handPlanner.straightFlushes.clear();
        // Each card in turn is tried as the top of a run. Same-suit cards whose rank is one to
        // four below it are gathered into currentRun. For example, a 9 with the 8, 7, 6 and 5 of
        // its suit gives exactly five cards.
        for (int i = 0; i<hand.size(); i++) {
            DebugLog.logVerbose(">>> TestArraySameColor Robot 3333>>>> " + handPlanner.currentRun);
            handPlanner.currentRun.add(hand.get(i));
            for (int j=0;j<hand.size();j++) {
                int otherRank =hand.get(j).rank;
                int runRank1=hand.get(i).rank-1;
                int runRank2=hand.get(i).rank-2;
                int runRank3=hand.get(i).rank-3;
                int runRank4=hand.get(i).rank-4;
                // An ace used as the start of a run looks upward from its low rank instead of
                // downward from 14. This lets it pair with the 2 to 5 of its suit (ace-low run),
                // counting from getAceLowRank.
                if(hand.get(i).rank==14){
                    // an ace starts a low run here
                    runRank1=hand.get(i).getAceLowRank()+1;
                    runRank2=hand.get(i).getAceLowRank()+2;
                    runRank3=hand.get(i).getAceLowRank()+3;
                    runRank4=hand.get(i).getAceLowRank()+4;
                }
                String initialSuit = hand.get(i).suit;
                String otherSuit = hand.get(j).suit;
                DebugLog.logWarning(">>> TestArraySameColor Robot FirstColor>>>> "+otherSuit);
                DebugLog.logWarning(">>> TestArraySameColor Robot InitialClor>>>> "+initialSuit);
                if (runRank1==otherRank || runRank2==otherRank || runRank3==otherRank || runRank4==otherRank) {
                    if (initialSuit.contentEquals(otherSuit)){
                        handPlanner.currentRun.add(hand.get(j));
                        DebugLog.logVerbose(">>> TestArraySameColor Robot 111>>>> " + handPlanner.currentRun);
                    }
                }
            }
            DebugLog.logVerbose(">>> TestArraySameColor Robot size >>>> " + handPlanner.currentRun.size());

            // A run counts only at exactly five cards. A missing rank leaves fewer, and is not
            // kept.
            if (handPlanner.currentRun.size() == 5) {
                // The legacy merge sort property is set before each sort of a run by
                // CardRankComparator.
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                Collections.sort(handPlanner.currentRun, handPlanner.new CardRankComparator());
                // A copy is stored because currentRun is cleared and refilled on the next pass.
                handPlanner.straightFlushes.add(new ArrayList<Card>(handPlanner.currentRun));
            }
            DebugLog.logVerbose(">>> TestArraySameColor Robot 2222>>>> " + handPlanner.currentRun);
            DebugLog.logVerbose(">>> FinalArraySameColornew Robot 2222>>>> " + handPlanner.straightFlushes);

            handPlanner.currentRun.clear();
        }

        // A second pass treats each ace as high (14), looking for the king down to the 10 of its
        // suit. The first pass only tried aces as low.
        for (int i=0;i<hand.size();i++){
            if(hand.get(i).rank==14){
                handPlanner.currentRun.add(hand.get(i));
                for (int j=0;j<hand.size();j++) {
                    int otherRank =hand.get(j).rank;
                    int runRank1 = hand.get(i).rank - 1;
                    int runRank2 = hand.get(i).rank - 2;
                    int runRank3 = hand.get(i).rank - 3;
                    int runRank4 = hand.get(i).rank - 4;

                    String initialSuit = hand.get(i).suit;
                    String otherSuit = hand.get(j).suit;
                    if (runRank1 == otherRank || runRank2 == otherRank || runRank3 == otherRank || runRank4 == otherRank) {
                        if (initialSuit.contentEquals(otherSuit)){
                            handPlanner.currentRun.add(hand.get(j));
                            DebugLog.logVerbose(">>> TestArraySameColor Robot aaa>>>> " + handPlanner.currentRun);
                        }
                    }
                }
                DebugLog.logVerbose(">>> TestArraySameColor size aaa>>>> " + handPlanner.currentRun.size());
                if (handPlanner.currentRun.size() == 5) {
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                    Collections.sort(handPlanner.currentRun, handPlanner.new CardRankComparator());
                    handPlanner.straightFlushes.add(new ArrayList<Card>(handPlanner.currentRun));
                }
                DebugLog.logVerbose(">>> TestArraySameColor Robot aaa2222>>>> " + handPlanner.currentRun);
                DebugLog.logVerbose(">>> FinalArraySameColornew Robot aaa2222>>>> " + handPlanner.straightFlushes);

                handPlanner.currentRun.clear();
            }
        }

        DebugLog.logWarning(">>> FinalArraySameColornew Robot >>>> " + handPlanner.straightFlushes);
        ArrayList<Card> finalStraightFlushThrowArray=new ArrayList<>();
        // Of all runs found, only the first is offered as the straight flush to play.
        if (handPlanner.straightFlushes.size()>0){
            finalStraightFlushThrowArray.addAll(handPlanner.straightFlushes.get(0));
        }
        DebugLog.logWarning(">>> ReturnData finalStraightFlushThrowArray >>> "+finalStraightFlushThrowArray);

        // 4. FullHouse
        handPlanner.findFullHouses(hand);
        ArrayList<Card> finalFullHouseThrowArray=new ArrayList<>();
        if (handPlanner.fullHouses.size()>0){
            finalFullHouseThrowArray.addAll(handPlanner.fullHouses.get(0));
        }
        DebugLog.logWarning(">>> ReturnData finalFullHouseThrowArray >>> "+finalFullHouseThrowArray);


        // 5. ForAKind
        ArrayList<Card> finalFourOfAKindThrowArray= handPlanner.findFourOfAKind(hand);

        // 6. ThreeAKind
        ArrayList<Card> finalThreeOfAKindThrowArray= handPlanner.findThreeOfAKind(hand);

        // 7. Pair
        ArrayList<Card> finalPairThrowArray= handPlanner.findPairs(hand);


        DebugLog.logVerbose(">>>>>> VV fullHouse 111 >>>> "+finalFullHouseThrowArray);
        DebugLog.logVerbose(">>>>>> VV straight 111 >>>> "+finalStraightThrowArray);
        DebugLog.logVerbose(">>>>>> VV straightFlush 111 >>>> "+finalStraightFlushThrowArray);
        DebugLog.logVerbose(">>>>>> VV Flush 111 >>>> "+finalFlushThrowArray);
        DebugLog.logVerbose(">>>>>> VV ForAKind 111 >>>> "+finalFourOfAKindThrowArray);


        ArrayList<Card> robotPlay = new ArrayList<>();

        // Leading with nothing on the table. The robot tries, in order: straight flush, four of a
        // kind, full house, flush, straight, three of a kind, pair, then a single card. The first
        // non-empty candidate is returned.
        if (bottomSelected.size()<=0){
            DebugLog.logVerbose(">>>>>> if perform >>>> ");
            if (finalStraightFlushThrowArray.size()>0){
                isStraight=false;
                isFlush=false;
                isFullHouse=false;
                isFourOfAKind=false;
                isStraightFlush=true;
                DebugLog.logVerbose(">>>>>> straightFlush perform >>>> ");
                PreferenceManager.setStraightFlush(true);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);

                return finalStraightFlushThrowArray;
            }else if (finalFourOfAKindThrowArray.size()>0){
                isStraight=false;
                isFlush=false;
                isFullHouse=false;
                // isFourOfAKind is also the value saved with setFourOfAKind.
                isFourOfAKind=true;
                isStraightFlush=false;
                DebugLog.logVerbose(">>>>>> ForAKind perform >>>> ");
                PreferenceManager.setFourOfAKind(isFourOfAKind);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);

                return finalFourOfAKindThrowArray;
            }else if (finalFullHouseThrowArray.size()>0){
                isStraight=false;
                isFlush=false;
                isFullHouse=true;
                isFourOfAKind=false;
                isStraightFlush=false;
                DebugLog.logVerbose(">>>>>> fullHouse perform >>>> ");
                PreferenceManager.setFullHouse(true);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFlush(false);
                return finalFullHouseThrowArray;
            }else if (finalFlushThrowArray.size()>0){
                DebugLog.logVerbose(">>>>>> Flush perform >>>> ");
                isStraight=false;
                isFlush=true;
                isFullHouse=false;
                isFourOfAKind=false;
                isStraightFlush=false;

                PreferenceManager.setFlush(true);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFullHouse(false);

                return finalFlushThrowArray;
            }else if (finalStraightThrowArray.size()>0){
                DebugLog.logVerbose(">>>>>> straight perform >>>> ");
                isStraight=true;
                isFlush=false;
                isFullHouse=false;
                isFourOfAKind=false;
                isStraightFlush=false;

                PreferenceManager.setStraight(true);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);


                return finalStraightThrowArray;
            }else if (finalThreeOfAKindThrowArray.size()>0){
                DebugLog.logVerbose(">>>>>> ThreeAKind perform >>>> ");
                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);

                return finalThreeOfAKindThrowArray;
            }else if (finalPairThrowArray.size()>0){

                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                DebugLog.logVerbose(">>>>>> Pair perform >>>> ");
                return finalPairThrowArray;
            }else {
                DebugLog.logVerbose(">>>>>> one perform >>>> ");
                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setFourOfAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);

                ArrayList<Card> oneCard=new ArrayList<>();
                // Only reached when no combination exists. It takes the first card in hand, so hand
                // must not be empty here.
                oneCard.add(hand.get(0));
                return oneCard;
            }

        }else if (bottomSelected.size() == 1){
            PreferenceManager.setStraight(false);
            PreferenceManager.setStraightFlush(false);
            PreferenceManager.setFourOfAKind(false);
            PreferenceManager.setFlush(false);
            PreferenceManager.setFullHouse(false);
            DebugLog.logVerbose(">>>>>> single Card if perform >>>> ");
            robotPlay = handPlanner.beatSingle(hand,bottomSelected);
        }else if (bottomSelected.size() == 2){
            PreferenceManager.setStraight(false);
            PreferenceManager.setStraightFlush(false);
            PreferenceManager.setFourOfAKind(false);
            PreferenceManager.setFlush(false);
            PreferenceManager.setFullHouse(false);
            DebugLog.logVerbose(">>>>>> pair Card if perform >>>> ");

            handPlanner.findBeatingPairs(hand,bottomSelected);
            robotPlay=new ArrayList<>();
            // beatingPairs holds the cards of the pairs found, one after another. Its first two
            // entries make the pair played, so a non-empty list must have at least two cards.
            if (handPlanner.beatingPairs.size()>0){
                robotPlay.add(handPlanner.beatingPairs.get(0));
                robotPlay.add(handPlanner.beatingPairs.get(1));
            }

            DebugLog.logWarning(">>> ReturnData robotPairCaards >>> "+robotPlay);
        }else if (bottomSelected.size() == 3){
            PreferenceManager.setStraight(false);
            PreferenceManager.setStraightFlush(false);
            PreferenceManager.setFourOfAKind(false);
            PreferenceManager.setFlush(false);
            PreferenceManager.setFullHouse(false);
            DebugLog.logVerbose(">>>>>> Triple Card if perform >>>> ");
            robotPlay = handPlanner.beatTriple(hand,bottomSelected);
        }else if (bottomSelected.size() == 5){
            if (isStraight){
                handPlanner.findStraights(hand);
                robotPlay=new ArrayList<>();
                ArrayList<ArrayList<Card>> newCards=new ArrayList<>();
                DebugLog.logWarning(">>> Straight Second newCards 000 >>> "+newCards);
                // takes the first straight that beats the one on the table
                searchStraights:
                for (int i=0;i<handPlanner.straights.size();i++){
                    DebugLog.logWarning(">>> Straight Second First >>> ");
                    for (int j=0;j<handPlanner.straights.get(i).size();j++){
                        DebugLog.logWarning(">>> Straight Second >>> ");
                        if (bottomSelected.get(0).getTwoHighRank()==handPlanner.straights.get(i).get(0).getTwoHighRank()){
                            DebugLog.logWarning(">>> Straight Second Third >>> ");
                            if (bottomSelected.get(0).getTwoHighRank()==14){
                                DebugLog.logWarning(">>> Straight Second Forth >>> ");
                                if (bottomSelected.get(1).rank==handPlanner.straights.get(i).get(1).rank){
                                    DebugLog.logWarning(">>> Straight Second Fifth >>> ");
                                    if (bottomSelected.get(0).getSuitOrder()<handPlanner.straights.get(i).get(0).getSuitOrder()){
                                        newCards.add(handPlanner.straights.get(i));
                                        DebugLog.logWarning(">>> Straight Second newCards 111 >>> "+newCards);
                                        for (int x=0;x<newCards.size();x++){
                                            // newCards holds just the winning straight when this
                                            // runs, so robotPlay gets exactly its five
                                            // cards, sorted by rank.
                                            robotPlay.addAll(newCards.get(x));
                                        }
                                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                        Collections.sort(robotPlay, handPlanner.new CardRankComparator());
                                        DebugLog.logWarning(">>> Straight Second robotPairCaards 111 >>> "+robotPlay);
                                        break searchStraights;
                                    }
                                }else if (bottomSelected.get(1).rank<handPlanner.straights.get(i).get(1).rank){
                                    newCards.add(handPlanner.straights.get(i));
                                    DebugLog.logWarning(">>> Straight Second newCards 222 >>> "+newCards);
                                    for (int x=0;x<newCards.size();x++){
                                        robotPlay.addAll(newCards.get(x));
                                    }
                                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                    Collections.sort(robotPlay, handPlanner.new CardRankComparator());
                                    DebugLog.logWarning(">>> Straight Second robotPairCaards 222 >>> "+robotPlay);
                                    break searchStraights;
                                }
                            }else {
                                DebugLog.logWarning(">>> Straight Second Six >>> ");
                                if (bottomSelected.get(0).getSuitOrder()<handPlanner.straights.get(i).get(0).getSuitOrder()){
                                    newCards.add(handPlanner.straights.get(i));
                                    DebugLog.logWarning(">>> Straight Second newCards 333 >>> "+newCards);
                                    for (int x=0;x<newCards.size();x++){
                                        robotPlay.addAll(newCards.get(x));
                                    }
                                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                    Collections.sort(robotPlay, handPlanner.new CardRankComparator());
                                    DebugLog.logWarning(">>> Straight Second robotPairCaards 333 >>> "+robotPlay);
                                    break searchStraights;
                                }
                            }

                        }
                    }
                }

                // If no straight with the same top wins, the first straight with a strictly higher
                // top rank is taken instead. For example, a 10-high straight on the table is
                // beaten by any J-high or higher straight.
                if (robotPlay.size()<=0){
                    for (int i=0;i<handPlanner.straights.size();i++){
                        if (bottomSelected.get(0).getTwoHighRank()<handPlanner.straights.get(i).get(0).getTwoHighRank()){
                            newCards.add(handPlanner.straights.get(i));
                            DebugLog.logWarning(">>> Straight Second newCards 555 >>> "+newCards);
                            for (int x=0;x<newCards.size();x++){
                                robotPlay.addAll(newCards.get(x));
                            }
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(robotPlay, handPlanner.new CardRankComparator());
                            DebugLog.logWarning(">>> Straight Second robotPairCaards 555 >>> "+robotPlay);
                            break;
                        }
                    }
                    // Still empty means no straight beats the table. Control falls to the higher
                    // five-card types below.
                    if (robotPlay.size()<=0){
                        DebugLog.logWarning(">>> Straight Second robotPairCaards 444 >>> "+robotPlay);
                    }
                }

                DebugLog.logVerbose(">>>>>> VV Five Cards isStraight if perform >>>> ");
                if (robotPlay.size()>0){


                    isStraight=true;
                    isFlush=false;
                    isFullHouse=false;
                    isFourOfAKind=false;
                    isStraightFlush=false;

                    DebugLog.logVerbose(">>>>>> VV StraightNew 222 >>>> "+robotPlay);

                    PreferenceManager.setStraight(true);
                    PreferenceManager.setStraightFlush(false);
                    PreferenceManager.setFourOfAKind(false);
                    PreferenceManager.setFlush(false);
                    PreferenceManager.setFullHouse(false);

                    return robotPlay;
                }else {
                    if (finalFlushThrowArray.size() > 0){

                        isStraight=false;
                        isFlush=true;
                        isFullHouse=false;
                        isFourOfAKind=false;
                        isStraightFlush=false;

                        DebugLog.logVerbose(">>>>>> VV Flush 222 >>>> "+finalFlushThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(true);
                        PreferenceManager.setFullHouse(false);

                        return finalFlushThrowArray;
                    }else if (finalFourOfAKindThrowArray.size() > 0){
                        isStraight=false;
                        isFlush=false;
                        isFullHouse=false;
                        isFourOfAKind=true;
                        isStraightFlush=false;

                        DebugLog.logVerbose(">>>>>> VV ForAKind 222 >>>> "+finalFourOfAKindThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(true);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);

                        return finalFourOfAKindThrowArray;
                    }else if (finalFullHouseThrowArray.size() > 0){
                        isStraight=false;
                        isFlush=false;
                        isFullHouse=true;
                        isFourOfAKind=false;
                        isStraightFlush=false;

                        DebugLog.logVerbose(">>>>>> VV fullHouse 222 >>>> "+finalFullHouseThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(true);

                        return finalFullHouseThrowArray;
                    }else if (finalStraightFlushThrowArray.size() > 0){

                        isStraight=false;
                        isFlush=false;
                        isFullHouse=false;
                        isFourOfAKind=false;
                        isStraightFlush=true;

                        DebugLog.logVerbose(">>>>>> VV straightFlush 222 >>>> "+finalStraightFlushThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(true);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);

                        return finalStraightFlushThrowArray;
                    }
                }
            }else if (isFlush){
                DebugLog.logVerbose(">>>>>> VV Five Cards isFlush  perform >>>> ");
                // 2.Flush
                robotPlay = handPlanner.beatFlush(hand,bottomSelected);

                DebugLog.logVerbose(">>>>>> VV Flushnew 333111 >>>> "+robotPlay);

                if (robotPlay.size()>0){
                    DebugLog.logVerbose(">>>>>> VV Flush 333 >>>> "+robotPlay);

                    isStraight=false;
                    isFlush=true;
                    isFullHouse=false;
                    isFourOfAKind=false;
                    isStraightFlush=false;

                    PreferenceManager.setStraight(false);
                    PreferenceManager.setStraightFlush(false);
                    PreferenceManager.setFourOfAKind(false);
                    PreferenceManager.setFlush(true);
                    PreferenceManager.setFullHouse(false);

                    return robotPlay;
                }else {
                    if (finalFourOfAKindThrowArray.size() > 0){
                        isStraight=false;
                        isFlush=false;
                        isFullHouse=false;
                        isFourOfAKind=true;
                        isStraightFlush=false;

                        DebugLog.logVerbose(">>>>>> VV ForAKind 333 >>>> "+finalFourOfAKindThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(true);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);

                        return finalFourOfAKindThrowArray;
                    }else if (finalFullHouseThrowArray.size() > 0){
                        isStraight=false;
                        isFlush=false;
                        isFullHouse=true;
                        isFourOfAKind=false;
                        isStraightFlush=false;

                        DebugLog.logVerbose(">>>>>> VV fullHouse 333 >>>> "+finalFullHouseThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(true);

                        return finalFullHouseThrowArray;
                    }else if (finalStraightFlushThrowArray.size() > 0){

                        isStraight=false;
                        isFlush=false;
                        isFullHouse=false;
                        isFourOfAKind=false;
                        isStraightFlush=true;

                        DebugLog.logVerbose(">>>>>> VV straightFlush 333 >>>> "+finalStraightFlushThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(true);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);

                        return finalStraightFlushThrowArray;
                    }
                }
            }else if (isFullHouse){
                DebugLog.logVerbose(">>>>>> VV Five Cards isFullHouse  perform >>>> ");
                // 3.fullHouse
                robotPlay = handPlanner.beatFullHouse(hand,bottomSelected);

                DebugLog.logVerbose(">>>>>> VV fullHouse 555 >>>> "+robotPlay);

                if (robotPlay.size()>0){
                    DebugLog.logVerbose(">>>>>> VV fullHouse 555 >>>> "+robotPlay);

                    isStraight=false;
                    isFlush=false;
                    isFullHouse=true;
                    isFourOfAKind=false;
                    isStraightFlush=false;

                    PreferenceManager.setStraight(false);
                    PreferenceManager.setStraightFlush(false);
                    PreferenceManager.setFourOfAKind(false);
                    PreferenceManager.setFlush(false);
                    PreferenceManager.setFullHouse(true);

                    return robotPlay;
                }else {
                    if (finalFourOfAKindThrowArray.size() > 0){
                        isStraight=false;
                        isFlush=false;
                        isFullHouse=false;
                        isFourOfAKind=true;
                        isStraightFlush=false;

                        DebugLog.logVerbose(">>>>>> VV ForAKind 333 >>>> "+finalFourOfAKindThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setFourOfAKind(true);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);

                        return finalFourOfAKindThrowArray;
                    }else if (finalStraightFlushThrowArray.size() > 0){

                        isStraight=false;
                        isFlush=false;
                        isFullHouse=false;
                        isFourOfAKind=false;
                        isStraightFlush=true;

                        DebugLog.logVerbose(">>>>>> VV straightFlush 555 >>>> "+finalStraightFlushThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(true);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);

                        return finalStraightFlushThrowArray;
                    }
                }
            }else if (isFourOfAKind){
                DebugLog.logVerbose(">>>>>> VV Five Cards isForAkind  perform >>>> ");
                // 4.forAkind
                robotPlay = handPlanner.beatFourOfAKind(hand,bottomSelected);

                DebugLog.logVerbose(">>>>>> VV ForAKind 444000 >>>> "+robotPlay);

                if (robotPlay.size()>0){
                    DebugLog.logVerbose(">>>>>> VV ForAKind 444 >>>> "+robotPlay);

                    isStraight=false;
                    isFlush=false;
                    isFullHouse=false;
                    isFourOfAKind=true;
                    isStraightFlush=false;

                    PreferenceManager.setStraight(false);
                    PreferenceManager.setStraightFlush(false);
                    PreferenceManager.setFourOfAKind(true);
                    PreferenceManager.setFlush(false);
                    PreferenceManager.setFullHouse(false);

                    return robotPlay;
                }else {
                    if (finalStraightFlushThrowArray.size() > 0){

                        isStraight=false;
                        isFlush=false;
                        isFullHouse=false;
                        isFourOfAKind=false;
                        isStraightFlush=true;

                        DebugLog.logVerbose(">>>>>> VV straightFlush 444 >>>> "+finalStraightFlushThrowArray);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(true);
                        PreferenceManager.setFourOfAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);

                        return finalStraightFlushThrowArray;
                    }
                }
            }else if (isStraightFlush){
                DebugLog.logVerbose(">>>>>> VV Five Cards isStraightFlush  perform >>>> ");
                // 5.straightFlush
                robotPlay = handPlanner.beatStraightFlush(hand,bottomSelected);
                DebugLog.logVerbose(">>>>>> VV straightflushNew 666 >>>> "+robotPlay);

                if (robotPlay.size()>0){
                    isStraight=false;
                    isFlush=false;
                    isFullHouse=false;
                    isFourOfAKind=false;
                    isStraightFlush=true;

                    PreferenceManager.setStraight(false);
                    PreferenceManager.setStraightFlush(true);
                    PreferenceManager.setFourOfAKind(false);
                    PreferenceManager.setFlush(false);
                    PreferenceManager.setFullHouse(false);

                    return robotPlay;
                }
            }
        }

        DebugLog.logVerbose(">>>>>> CardsssssNew...11 >>>> "+robotPlay+">>>> sizeeeee >>> "+robotPlay.size());
        // Reached for beats of one, two or three cards, and for five-card cases where nothing was
        // returned earlier. The list may be empty.
        return robotPlay;
    }

    // Game table screen: button clicks, the exit confirmation dialog and the bottom spread of played cards.
	public Button actionButton;
	public Button resetButton;
	public ImageView bottomCard;
	public Timer countdownTimer;
	public SoundManager cardSpreader;
	public ImageView backImage;
	public ImageView bigTwoBackImage;
	public ImageView leftUserImage;
	public TextView bottomPass;
	public Button fourOfAKindButton;
	public LinearLayout bottomSpreadLayout;
	public ImageView[] bottomSpreadViews;
	public float handCardHeight;
	public float handCardWidth;
	public FrameLayout mainFrame;
	public ImageView backButton;
	public int baseBet = 13;
	public ArrayList<Card> matchedCards = new ArrayList<>();
	public ArrayList<Card> raisedCards = new ArrayList<>();
	public int oneCardCursor = 0;
    public ArrayList<Card> spareCards = new ArrayList<>();
	public boolean hasSingleBigTwo;
    public ArrayList<Card> bottomSpreadTemp = new ArrayList<>();
	public ArrayList<Card> singleCardOptions;
	public boolean cardsArranged;
	public boolean hasPassed;
	public boolean cardsThrown;

    public ArrayList<Card> bottomPlayed = new ArrayList<>();
	public int fourOfAKindIndex;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@SuppressLint("SetTextI18n")
	@Override
	public void onClick(View v) {

		/*
		 * Avoid multiple clicks
		 */
		if (SystemClock.elapsedRealtime() - startTime < 1000) {
			return;
		}
		startTime = SystemClock.elapsedRealtime();

		if (v != mainFrame) {
			if (v == backButton) {
				soundManager.playButtonClick();

				if (Profile.uiHandler != null) {
					Profile.uiHandler.sendEmptyMessage(2009);
				}

				// The dialog is built once and reused. Text, sizes and listeners below are set
				// again on every open, because the amount and the cardsArranged state can change
				// between openings.
				if (pauseDialog == null) {
					// If the dialog is not initialized yet then create a dialog box
					pauseDialog = new Dialog(this,
							R.style.Theme_Transparent);
					pauseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					pauseDialog.setContentView(R.layout.alert);
					pauseDialog.setCancelable(false);
					Window window = pauseDialog.getWindow();

					WindowManager.LayoutParams wlp = window.getAttributes();
					wlp.windowAnimations = R.style.PauseDialogAnimation;
				}

				// Get reference of views
				TextView title = pauseDialog
						.findViewById(R.id.txt_title);

				TextView message = pauseDialog
						.findViewById(R.id.txt_message);

				Button yesButton = pauseDialog.findViewById(R.id.button1);
				Button noButton = pauseDialog.findViewById(R.id.button2);

				// set text size
				title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						gameState.heightFromDesign(40));
				// set text size
				message.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						gameState.heightFromDesign(30));

				// set text size
				yesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						gameState.heightFromDesign(30));

				// set text size
				noButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						gameState.heightFromDesign(30));

				// set font
				title.setTypeface(FontHolder.typeface);
				message.setTypeface(FontHolder.typeface);
				yesButton.setTypeface(FontHolder.typeface);
				noButton.setTypeface(FontHolder.typeface);
				noButton.setVisibility(View.VISIBLE);

				// The amount computed here is passed to ExitClickListener, so the figure shown in
				// the message is the one that is charged.
				long exitMoney = 0;
				String exitTitle = "Confirmation";
				/* If Card not Arrange Yet */
				if(!cardsArranged)
				{
					title.setText(exitTitle);
					String exitMessage = getResources().getString(
							R.string.exit_message_1);
					message.setText(exitMessage);
				}
				else
				{
					/* If Card Arrange */
					arrangeAllHands();
					// The flag is worked out afresh on each exit check: a lone "K-2" on the
					// table doubles the penalty.
					hasSingleBigTwo = false;
					if(bottomSelected.size()==1){
						for(int i=0;i<bottomSelected.size();i++){
							if(bottomSelected.get(i).getCode().equals("K-2")){
								hasSingleBigTwo=true;
							}
						}
					}

					// With an empty hand exitMoney stays 0, and the message offers exit at no
					// cost.
					if (handCards.size() > 0)
					{
						// Worked example with bottomCardsLeft 13 and 8 cards left, one of them a rank-2
						// card and none coded "F-3". 130 doubles to 260 for having at least 7
						// cards, then to 520 for the rank-2 card. The result is then capped and
						// multiplied below.
						exitMoney = (bottomCardsLeft * 10);

						if (handCards.size() >= 7)
							exitMoney = 2 * exitMoney;

						// The amount doubles once for every rank-2 card still held, so holding
						// four of them gives 16 times the amount.
						for (int i = 0; i < handCards.size(); i++)
						{
							if (handCards.get(i).rank == 2) {

									exitMoney = 2 * exitMoney;
								   DebugLog.logWarning(">>> bbbbbbb 111 >>>> "+ exitMoney);
							}
						}
						DebugLog.logWarning(">>> bbbbbbb >>>> "+ exitMoney);
						// Every card coded "F-3" in hand triples the amount.
						for (int i = 0; i < handCards.size(); i++)
						{
							if (handCards.get(i).getCode().equals("F-3")) {
								exitMoney = 3 * exitMoney;

							}
						}
						if (hasSingleBigTwo)
							exitMoney = 2 * exitMoney;


						DebugLog.logWarning(CardTrace.builder(">>>> arrryForBottom size >>> ").append(bottomGroups.size()).toString());
						CardTrace.log(new StringBuilder().append(">>>> arrryForBottom  >>> "), bottomGroups);

						// Each bottom group after the first multiplies the amount by 4. With three
						// groups the amount grows 16 times, and with zero or one group it is left
						// unchanged.
						if(bottomGroups.size()> 0)
						{
							for(int i=0;i<(bottomGroups.size()-1);i++)
							{
								exitMoney = 4 * exitMoney;

							}
						}
						DebugLog.logWarning(">>> btttttttt >>> "+ exitMoney);


						// The penalty is capped before the multiplier is applied. Any raw amount
						// of 1000 or more becomes multiplier * 1000, so the cap is on the raw
						// amount, not on the final value.
						if(exitMoney>=1000){
							exitMoney = gameState.multiplier * 1000L;
						}else{
							exitMoney=gameState.multiplier *exitMoney;
						}
						DebugLog.logWarning(">>> btttttttt 11 >>> "+exitMoney);

					}

					title.setText("Exit");
					message.setText("If you leave, you will lose " + exitMoney +  " your bet amount.\n Are you sure?");
				}
				yesButton.setText("Yes");
				noButton.setText("No");

				int dialogWidth = GameState.scaleHeight(900);
				int dialogHeight = GameState.scaleWidth(520);

				// Width and Height of Buttons
				int buttonWidth = GameState.scaleHeight(185);
				int buttonHeight = GameState.scaleHeight(77);

				ConstraintLayout.LayoutParams backParam = (ConstraintLayout.LayoutParams) pauseDialog
						.findViewById(R.id.const_back).getLayoutParams();
				backParam.width = dialogWidth;
				backParam.height = dialogHeight;

				// for Title
				ConstraintLayout.LayoutParams titleParam = (ConstraintLayout.LayoutParams) title
						.getLayoutParams();
				titleParam.topMargin = GameState.scaleWidth(10);

				// for Message
				ConstraintLayout.LayoutParams msgParam = (ConstraintLayout.LayoutParams) message
						.getLayoutParams();
				msgParam.leftMargin = GameState.scaleHeight(20);
				msgParam.rightMargin = GameState.scaleHeight(20);

				ConstraintLayout.LayoutParams buttonsParam = (ConstraintLayout.LayoutParams) pauseDialog
						.findViewById(R.id.const_buttons).getLayoutParams();
				buttonsParam.topMargin = GameState.scaleWidth(60);

				ConstraintLayout.LayoutParams leftButtonParam = (ConstraintLayout.LayoutParams) noButton
						.getLayoutParams();
				leftButtonParam.width = buttonWidth;
				leftButtonParam.height = buttonHeight;
				leftButtonParam.leftMargin = GameState.scaleHeight(30);

				ConstraintLayout.LayoutParams rightButtonParam = (ConstraintLayout.LayoutParams) yesButton
						.getLayoutParams();
				rightButtonParam.width = buttonWidth;
				rightButtonParam.height = buttonHeight;

				// Now attach the clickListener to buttons
				yesButton.setOnClickListener(new ExitClickListener(this,
						exitMoney));

				noButton.setOnClickListener(new NewRoundClickListener(this));

				// The countdown is cancelled before the dialog shows, so it cannot run out while
				// the player is deciding.
				if (countdownTimer != null) {
					countdownTimer.cancel();
				}
				// Guards against showing the same reused dialog a second time while it is already
				// visible.
				if (pauseDialog != null && !pauseDialog.isShowing()) {
					PreferenceManager.showDialogSafely(pauseDialog);
				}

				backButton.setVisibility(View.VISIBLE);
				setControlsEnabled(true);
			}
			else if(v==chipButton){
				gameState.prepare();
				soundManager.playButtonClick();
				Intent i = new Intent(getApplicationContext(),
						Store.class);
				startActivity(i);
				overridePendingTransition(R.anim.activity_transition_in,
						R.anim.activity_transition_out);
			}else if(v==bottomUserImage){
				gameState.prepare();
				soundManager.playButtonClick();
				Intent i = new Intent(getApplicationContext(),
						Profile.class);
				i.putExtra("MyProfile", true);
				i.putExtra("FromWhere", true);
				i.putExtra("user", 0);
				startActivity(i);
				overridePendingTransition(R.anim.from_righttoleft,
						R.anim.none);
			}
			else if (v == passButton) {
				resetCardPositions();
				canSubmit=false;
				hasPassed = true;
				for (int i = 0; i < handCards.size(); i++) {
					disableCard(i);
				}
				statusText.setVisibility(View.VISIBLE);
				// Control passes to seat 2 one second after the pass. An exception there is only
				// logged, so the screen stays in the passed state.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							PlayingScreen.playTurn(PlayingScreen.this, 2);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}, 1000);
				actionBarLayout.setVisibility(View.GONE);
				bottomActionLayout.setVisibility(View.GONE);

				bidSelectedBottom.setVisibility(View.GONE);
			} else if (v == playButton) {
				resetCardPositions();
				bottomPlayed.clear();

				if (matchedCards.size() == 5) {
					int firstRank= matchedCards.get(0).rank;
					int secondRank = matchedCards.get(1).rank;
					int thirdRank= matchedCards.get(2).rank;
					int fourthRank = matchedCards.get(3).rank;
					int fifthRank = matchedCards.get(4).rank;
					// A-5-4-3-2 is ordered ace-low
					if (firstRank== 14 && secondRank == 5
							&& thirdRank == 4 && fourthRank == 3
							&& fifthRank == 2) {

						Collections
								.sort(matchedCards, new ValueAscComparator());
					}
				}
				soundManager.playThrowCard();
				CardTrace.log(new StringBuilder().append(">>>>>>>>    check card ............ThrowCard= "),
						matchedCards);
				cardsThrown = true;
				bottomSelected.clear();
				CardTrace.log(
						new StringBuilder().append(">>> mycard pairCrads 3333>>>> "),
						 matchedCards);
				bottomCard.setVisibility(View.GONE);
				ArrayList<Integer> thrownPositions = new ArrayList<Integer>();
				for (int k = 0; k < matchedCards.size(); k++) {

					for (int j = 0; j < handCards.size(); j++) {


						// Cards are matched by reference, not by code, so matchedCards must hold
						// the same objects that are in handCards.
						if ((matchedCards.get(k)) == (handCards.get(j))) {

							DebugLog.logWarning(CardTrace.builder("<<<<<< BottomSpread 44:: ").append(thrownPositions.size()).toString());
							thrownPositions.add(j);
							bottomSelected.add(handCards.get(j));
							CardTrace.addAndLog(
									handCards, j, bottomSpreadTemp, "<<<<<< BottomSpread 55:: ", thrownPositions);
						}
					}
				}
				// Removing at j inside a forward loop skips the element that shifts into slot j.
				// This only works because each matched card appears in handCards just once.
				for (int k = 0; k < matchedCards.size(); k++) {
					for (int j = 0; j < handCards.size(); j++) {

						if ((handCards.get(j)) == (matchedCards.get(k))) {
							handCards.remove(j);
						}
					}

				}

				// Only a lone "K-2" and four of a kind show bigTwoBackImage. Every other
				// combination uses backImage, and the other image is hidden so the two never show
				// together.
				if (matchedCards.size() == 1
						&& matchedCards.get(0).getCode().equals("K-2")) {
					bigTwoBackImage.setBackgroundResource(R.drawable.bigtwologo);
					bigTwoBackImage.setVisibility(View.VISIBLE);
					bigTwoBackImage.bringToFront();
					newThrowLayout.bringToFront();
					backImage.setVisibility(View.GONE);

				} else if (matchedCards.size() == 3) {
					backImage
							.setBackgroundResource(R.drawable.threeakindlogo);
					backImage.setVisibility(View.VISIBLE);
					newThrowLayout.bringToFront();
					backImage.bringToFront();
					bigTwoBackImage.setVisibility(View.GONE);

				} else if (matchedCards.size() == 5) {
					if (isStraight) {
						backImage
								.setBackgroundResource(R.drawable.straightlogo);
						backImage.setVisibility(View.VISIBLE);
						bigTwoBackImage.setVisibility(View.GONE);
						newThrowLayout.bringToFront();
						backImage.bringToFront();

					} else if (isFourOfAKind) {
						bigTwoBackImage
								.setBackgroundResource(R.drawable.fourakindlogo);
						bigTwoBackImage.setVisibility(View.VISIBLE);
						backImage.setVisibility(View.GONE);
						bigTwoBackImage.bringToFront();
						newThrowLayout.bringToFront();

					} else if (isFlush) {
						backImage.setBackgroundResource(R.drawable.flushlogo);
						backImage.setVisibility(View.VISIBLE);
						bigTwoBackImage.setVisibility(View.GONE);
						newThrowLayout.bringToFront();
						backImage.bringToFront();

					} else if (isStraightFlush) {
						backImage
								.setBackgroundResource(R.drawable.straightflushlogo);
						backImage.setVisibility(View.VISIBLE);
						bigTwoBackImage.setVisibility(View.GONE);
						newThrowLayout.bringToFront();
						backImage.bringToFront();

					} else if (isFullHouse) {
						backImage
								.setBackgroundResource(R.drawable.fullhouselogo);
						backImage.setVisibility(View.VISIBLE);
						bigTwoBackImage.setVisibility(View.GONE);
						newThrowLayout.bringToFront();
						backImage.bringToFront();

					}
				}
				newThrowLayout.removeAllViews();
				CardTrace.log(new StringBuilder().append("<<<<<< bottomSpread pairCrads: "),
						matchedCards);

				// bottomSpreadCards keeps growing across plays and is never cleared here. The
				// views are rebuilt from the whole list every time, after removeAllViews.
				bottomSpreadCards.addAll(matchedCards);
				bottomSpreadViews = new ImageView[bottomSpreadCards.size()];
				StringBuilder b = CardTrace.builder("<<<<<< bottomSpread 3333: ");
				CardTrace.logListWith(bottomSpreadCards, b);

				for (int i = 0; i < bottomSpreadCards.size(); i++) {

					bottomSpreadViews[i] = new ImageView(this);
					LinearLayout.LayoutParams param;
					// Sizes are scaled from a 1280 design height. At a designHeight of 1280, each
					// card is 80 wide and 100 tall, and every card after the first overlaps the
					// one before it by 40, which is half a card.
					int width =(80 * (gameState.designHeight)) / 1280;
						int height = ((width) * 100) / 80;

					if (i == 0) {
						DebugLog.logWarning("<<<<<< bottomSpread 2222: ");
						param = new LinearLayout.LayoutParams(width,
								height);

						bottomSpreadViews[i].setLayoutParams(param);

					}else{
						DebugLog.logWarning("<<<<<< bottomSpread 4444: ");
						param = new LinearLayout.LayoutParams(width,
								height);

						// cards after the first overlap the previous one
						param.leftMargin=-(40 * (gameState.designHeight)) / 1280;
						bottomSpreadViews[i].setLayoutParams(param);
							}

					// A card whose code is not in cardCodes never gets a view added, even though
					// its slot in bottomSpreadViews is still allocated.
					for (int c = 0; c < cardCodes.length; c++) {
						if (bottomSpreadCards.get(i).getCode().equals(cardCodes[c])) {
								bottomSpreadViews[i]
										.setBackgroundResource(cardDrawables[c]);


							newThrowLayout.addView(bottomSpreadViews[i]);

							DebugLog.logWarning("<<<<<< bottomSpread 5555: "+newThrowLayout);
						}
					}
					DebugLog.logWarning("<<<< bottomSpread CARD ADDED: ");
				}

				redrawCards();
				new Handler().postDelayed(new HeartBeatRunnable(this), 0);
				// bottomSelected was refilled above with the cards just thrown, so bottomPlayed
				// ends up holding exactly this play.
				bottomPlayed.addAll(bottomSelected);
				actionBarLayout.setVisibility(View.GONE);
				bottomActionLayout.setVisibility(View.GONE);

				bidSelectedBottom.setVisibility(View.GONE);
			} else if (v == resetButton) {
				// The reset button clears every combination flag and disables Play, then returns
				// early so redrawCards is skipped.
				isStraight = false;
				isStraightFlush = false;
				isFlush = false;
				isFullHouse = false;
				isFourOfAKind = false;
				this.resetCardPositions();
				disablePlayButton();
				return;
			} else {
				// Ignored unless it is the player's turn. The other tip and combination buttons do
				// not check canSubmit.
				if (v == tipsButton) {
					if (!canSubmit)
						return;

					// The meaning of the tip button depends on how many cards were in the last
					// play. For a single card it cycles through singleCardOptions, for two or
					// three it shows tips, and for five or none it runs a check and returns before
					// redrawCards.
					if (bottomSelected.size() == 1) {
						this.resetSelectionFlags();

						ArrayList<Card> combinedList = playableSingles;
						resetCardPositions();
						DebugLog.logWarning(">>>> lastValueForOne >>>>  "+oneCardCursor);
						DebugLog.logWarning(">>>>MyCardsArray "+combinedList);
						// The cursor wraps back to 0 after the last option, so repeated taps cycle
						// through every option in turn. An empty list does nothing.
						if (oneCardCursor < combinedList.size()) {
							for (int k = 0; k < handCards.size(); k++) {

								if (combinedList.get(oneCardCursor).getCode()
										.equals(handCards.get(k).getCode())) {

									matchedCards.add(handCards.get(k));
									upCards.add(handCards.get(k));
									// cardUpFlags has a fixed length of 13, so k must stay below
									// 13. This holds only while the hand has no more than 13
									// cards.
									cardUpFlags[k] = true;
									countFaceUpCards();
									// The raised card is drawn 20 px larger than normal and
									// anchored to the bottom at its usual offset, which makes it
									// look lifted.
									FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
											((int) handCardWidth + 20),
											((int) handCardHeight + 20));
									lp.leftMargin = cardOffsets[k];
									lp.gravity = Gravity.BOTTOM;
									cardViews[k].setLayoutParams(lp);
									cardViews[k].setVisibility(View.VISIBLE);
									for (int i = 0; i < cardCodes.length; i++) {
										if (handCards.get(k).getCode()
												.equals(cardCodes[i])) {
											cardViews[k].setImageResource(selectedCardDrawables[i]);
										}
									}
								}

							}
							if (oneCardCursor == combinedList.size() - 1) {
								oneCardCursor = 0;
							} else {
								oneCardCursor++;
							}
						}
					} else if (bottomSelected.size() == 2) {
						this.resetSelectionFlags();
						this.highlightPairTip(handCards);
					} else if (bottomSelected.size() == 3) {
						this.resetSelectionFlags();
						this.showNextTip(handCards);
					} else {
						if (bottomSelected.size() == 5) {
							this.checkPlayedCards();
						} else if (bottomSelected.size() == 0) {
							this.checkPlayedCardsDetailed();
						}
						return;
					}
				} else if (v == pairButton) {
						this.resetSelectionFlags();
						this.highlightPairTip(handCards);

				} else if (v == tripleButton) {

						this.resetSelectionFlags();
						this.showNextTip(handCards);

				}
				else if(v == fourOfAKindButton){
					isStraight = false;
					isStraightFlush = false;
					isFlush = false;
					isFullHouse = false;
					isFourOfAKind = true;

					this.resetCardPositions();
					matchedCards.clear();
					DebugLog.logWarning(">>> Stratight Counter Start >>>> "
							+ fourOfAKindIndex);
					// Each press shows the next four-card group and wraps to the first after the
					// last. When there are no groups, nothing is raised and the selection stays
					// cleared.
					if (fourOfAKindIndex < fourCardGroups.size()) {
						for (int x = 0; x < fourCardGroups.get(fourOfAKindIndex)
								.size(); x++) {
							for (int k = 0; k < handCards.size(); k++) {
								if (fourCardGroups.get(fourOfAKindIndex)
										.get(x)
										.getCode()
										.equals(handCards.get(k)
												.getCode())) {
									matchedCards.add(handCards.get(k));
									upCards.add(handCards.get(k));
									cardUpFlags[k] = true;
									countFaceUpCards();
									FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
											((int) handCardWidth + 20),
											((int) handCardHeight + 20));
									lp.leftMargin = cardOffsets[k];
									lp.gravity = Gravity.BOTTOM;
									cardViews[k].setLayoutParams(lp);
									cardViews[k].setVisibility(View.VISIBLE);
									for (int i = 0; i < cardCodes.length; i++) {
										if (handCards.get(k).getCode()
												.equals(cardCodes[i])) {
											cardViews[k].setImageResource(selectedCardDrawables[i]);
										}
									}

								}
							}
						}
						if ((fourOfAKindIndex == fourCardGroups.size() - 1)) {
							fourOfAKindIndex = 0;
						} else {
							fourOfAKindIndex++;
						}
					}

				}

				else if (v == flushButton) {
					isStraight = false;
					isStraightFlush = false;
					isFlush = true;
					isFullHouse = false;
					isFourOfAKind = false;

					this.resetCardPositions();
					matchedCards.clear();
					DebugLog.logWarning(">>> Stratight Counter Start >>>> "
							+ flushIndex);
					// Works the same way as the four-of-a-kind cycling. After the cards are
					// raised, the selection is sorted high to low by two-high rank so the order is
					// consistent for the play.
					if (flushIndex < flushGroups.size()) {
						for (int t = 0; t < flushGroups.get(flushIndex).size(); t++) {
							for (int k = 0; k < handCards.size(); k++) {

								if (flushGroups.get(flushIndex).get(t).getCode()
										.equals(handCards.get(k).getCode())) {
									matchedCards.add(handCards.get(k));
									upCards.add(handCards.get(k));
									cardUpFlags[k] = true;
									countFaceUpCards();
									FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
											((int) handCardWidth + 20),
											((int) handCardHeight + 20));
									lp.leftMargin = cardOffsets[k];
									lp.gravity = Gravity.BOTTOM;
									cardViews[k].setLayoutParams(lp);
									cardViews[k].setVisibility(View.VISIBLE);
									for (int i = 0; i < cardCodes.length; i++) {
										if (handCards.get(k).getCode()
												.equals(cardCodes[i])) {
											cardViews[k].setImageResource(selectedCardDrawables[i]);
										}
									}

								}
							}

						}
						if (flushIndex == flushGroups.size() - 1) {
							flushIndex = 0;
						} else {
							flushIndex++;
						}
					}

					Collections.sort(matchedCards, new WeightDescComparator());
				} else if (v == fullHouseButton) {
					isStraight = false;
					isStraightFlush = false;
					isFlush = false;
					isFullHouse = true;
					isFourOfAKind = false;
					this.showFullHouseTip();
				} else if (v == straightFlushButton) {
					isStraight = false;
					isStraightFlush = true;
					isFlush = false;
					isFullHouse = false;
					isFourOfAKind = false;
					this.showStraightFlushTip();

					// This property makes later sorts in the process use the legacy merge sort.
					System.setProperty("java.util.Arrays.useLegacyMergeSort",
							"true");
					// The straight-flush selection is sorted highest rank first. An ace-low
					// straight is put back into ace-low order when it is played.
					Collections.sort(matchedCards, new RankDescComparator());

				} else if (v == straightButton) {
					isStraight = true;
					isStraightFlush = false;
					isFlush = false;
					isFullHouse = false;
					isFourOfAKind = false;

					showStraightTip();

					System.setProperty("java.util.Arrays.useLegacyMergeSort",
							"true");
					Collections.sort(matchedCards, new RankDescComparator());
				} else {
					return;
				}

				// Any button that reaches this point has changed which cards are raised, so the
				// hand is redrawn once here instead of in each branch.
				redrawCards();
			}
		}
	}

    public TextView infoOne;
    public ImageView betAmountChip;
    public TextView columnLabel;
    public ImageView bottomDealerImage;
    public ImageView topDealerImage;
    public TextView bidSelectedTop;
    public TextView bidSelectedLeft;
    public TextView bidSelectedRight;
    public ProgressBar progressBar;
    public SquareProgressView rightProgress, topProgress, leftProgress, bottomProgress;
    public TextView maintenanceText;
    public ImageView rightUserBootAmount, topUserBootAmount, leftUserBootAmount, bottomUserBootAmount;
    public TextView privateLabel, rightUserBids, bottomUserBids, leftUserBids, topUserBids;
    public TextView topUserName, leftUserName, rightUserName;
    public Button buttonB;
    public ImageView topCard, rightCard, cardTopCenter, cardRightSlot, cardLeftSlot;
    public ImageView leftCard, middleCard, secondMiddleCard;
    public ImageView leftAnimCard, topAnimCard, rightAnimCard;
    public ImageView topCardTurn, leftCardTurn, rightCardTurn, bottomCardTurn;
    public ImageView topCardHide, leftCardHide, rightCardHide, bottomCardHide, horizontalLine;
    public LinearLayout bootValueFrame;
    public LinearLayout rightCardsLayout, newThrowLayout, rightNewThrowLayout, topNewThrowLayout;
    public LinearLayout bottomLayout, leftNewThrowLayout, roundLayout;
    public LinearLayout leftUserCardLayout;
    public ImageView rightBackImage, rightBigTwoBackImage, leftBigTwoBackImage, leftBackImage, topBackImage, topBigTwoBackImage;
    public ImageView avatarBottomRight;
    public ImageView topUserImage, rightUserImage;
    public RelativeLayout boardLayout;
    public int comboCount = 0;
    public TextView pointValueText, pointValueTitle, bootValueTitle;
    public LinearLayout layoutBootValue;
    public TextView tableInfoText, infoTwo;

    /**
     * Builds the playing table: binds every view, hides all per-round widgets, scales text to the
     * screen, wires listeners and then starts the first round. Field setup relies on
     * gameState, cardViews and coinViews already being non-null before this runs, since none
     * of them is assigned here.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playing);
        GameState state = gameState;
        // A zero design dimension means the metrics cannot scale anything yet, and the table info
        // is left blank.
        if (state.designHeight == 0 || state.designWidth == 0) {
            tableInfoText = findViewById(R.id.tv_table_info);
            tableInfoText.setText("");
        }
        handPlanner = new RobotHandPlanner(this);
        // The flag is set before prepare() so the state counts as initialized even when prepare()
        // throws and the exception is only printed.
        gameState.initialized = true;
        // The handler is static and shared across instances. Each new screen binds it to itself,
        // so messages never reach an earlier, destroyed screen.
        handler = new Handler(new PlayingScreenMessageHandler(this));
        try {
            gameState.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        soundManager = SoundManager.getInstance(getApplicationContext());
        // keep the screen on while playing
        getWindow().addFlags(128);
        bottomActionLayout = findViewById(R.id.lnr_Pair_buttons);
        backImage = findViewById(R.id.image_back);
        bigTwoBackImage = findViewById(R.id.image_backbigtwo);
        actionBarLayout = findViewById(R.id.lnr_controls);
        bottomThrowLayout = findViewById(R.id.lnr_throws_card);
        newThrowLayout = findViewById(R.id.lnr_throws_card_new);
        topBackImage = findViewById(R.id.image_back_top);
        topBigTwoBackImage = findViewById(R.id.image_backbigtwo_top);
        topNewThrowLayout = findViewById(R.id.lnr_throws_card_new_top);
        topThrowLayout = findViewById(R.id.lnr_throws_card_top);
        rightThrowLayout = findViewById(R.id.lnr_throws_card_right);
        rightBackImage = findViewById(R.id.image_back_right);
        rightBigTwoBackImage = findViewById(R.id.image_backbigtwo_right);
        rightNewThrowLayout = findViewById(R.id.lnr_throws_card_new_right);
        leftThrowLayout = findViewById(R.id.lnr_throws_card_left);
        leftBackImage = findViewById(R.id.image_back_left);
        leftBigTwoBackImage = findViewById(R.id.image_backbigtwo_left);
        leftNewThrowLayout = findViewById(R.id.lnr_throws_card_new_left);
        leftPassText = findViewById(R.id.text_left_pass);
        rightPassText = findViewById(R.id.text_right_pass);
        topPassText = findViewById(R.id.text_top_pass);
        bottomPassText = findViewById(R.id.text_bottom_pass);
        // Every throw area, pass label and card-back image starts hidden; the round logic shows
        // them per turn.
        leftPassText.setVisibility(View.GONE);
        rightPassText.setVisibility(View.GONE);
        topPassText.setVisibility(View.GONE);
        bottomPassText.setVisibility(View.GONE);
        backImage.setVisibility(View.GONE);
        bigTwoBackImage.setVisibility(View.GONE);
        bottomThrowLayout.setVisibility(View.GONE);
        newThrowLayout.setVisibility(View.GONE);
        actionBarLayout.setVisibility(View.GONE);
        bottomActionLayout.setVisibility(View.GONE);
        topThrowLayout.setVisibility(View.GONE);
        topNewThrowLayout.setVisibility(View.GONE);
        topBackImage.setVisibility(View.GONE);
        topBigTwoBackImage.setVisibility(View.GONE);
        rightThrowLayout.setVisibility(View.GONE);
        rightNewThrowLayout.setVisibility(View.GONE);
        rightBigTwoBackImage.setVisibility(View.GONE);
        rightBackImage.setVisibility(View.GONE);
        leftThrowLayout.setVisibility(View.GONE);
        leftNewThrowLayout.setVisibility(View.GONE);
        leftBigTwoBackImage.setVisibility(View.GONE);
        leftBackImage.setVisibility(View.GONE);
        // Raised above the throw layouts so the combo buttons stay tappable when cards overlap
        // them.
        bottomActionLayout.bringToFront();
        statusText = findViewById(R.id.text_no_playable);
        statusText.setVisibility(View.GONE);
        // The no-playable notice is raised to the top so no card view covers it.
        statusText.bringToFront();
        passButton = findViewById(R.id.btn_pass);
        playButton = findViewById(R.id.btn_play);
        resetButton = findViewById(R.id.btn_reset);
        tipsButton = findViewById(R.id.btn_tips);
        pairButton = findViewById(R.id.btn_Pair);
        tripleButton = findViewById(R.id.btn_triple);
        fourOfAKindButton = findViewById(R.id.btn_four);
        flushButton = findViewById(R.id.btn_flush);
        fullHouseButton = findViewById(R.id.btn_full_house);
        straightButton = findViewById(R.id.btn_straight);
        straightFlushButton = findViewById(R.id.btn_straight_flush);
        pairButton.setVisibility(View.GONE);
        tripleButton.setVisibility(View.GONE);
        fourOfAKindButton.setVisibility(View.GONE);
        flushButton.setVisibility(View.GONE);
        fullHouseButton.setVisibility(View.GONE);
        straightButton.setVisibility(View.GONE);
        straightFlushButton.setVisibility(View.GONE);
        bottomPoint = findViewById(R.id.bottom_point);
        topPoint = findViewById(R.id.top_point);
        leftPoint = findViewById(R.id.left_point);
        rightPoint = findViewById(R.id.right_point);
        bottomPoint.setVisibility(View.GONE);
        topPoint.setVisibility(View.GONE);
        leftPoint.setVisibility(View.GONE);
        rightPoint.setVisibility(View.GONE);
        leftCardsLayout = findViewById(R.id.leftCards);
        rightCardsLayout = findViewById(R.id.rightCards);
        topCardsLayout = findViewById(R.id.topCards);
        roundLayout = findViewById(R.id.roundLinear);
        roundLayout.setVisibility(View.GONE);
        mainFrame = findViewById(R.id.main_frame);
        mainFrame.setOnClickListener(this);
        cardContainer = findViewById(R.id.playing_frame);
        topCard = findViewById(R.id.top_card);
        rightCard = findViewById(R.id.right_card);
        leftCard = findViewById(R.id.left_card);
        bottomCard = findViewById(R.id.bottom_card);
        middleCard = findViewById(R.id.middle_card);
        secondMiddleCard = findViewById(R.id.middle_card2);
        leftAnimCard = findViewById(R.id.left_anim_card);
        topAnimCard = findViewById(R.id.top_anim_card);
        rightAnimCard = findViewById(R.id.right_anim_card);
        bottomAnimCard = findViewById(R.id.bottom_anim_card);
        cardTopCenter = findViewById(R.id.top_card_top);
        cardRightSlot = findViewById(R.id.right_card_right);
        cardLeftSlot = findViewById(R.id.left_card_left);
        topCardTurn = findViewById(R.id.top_card_turn);
        leftCardTurn = findViewById(R.id.left_card_turn);
        rightCardTurn = findViewById(R.id.right_card_turn);
        bottomCardTurn = findViewById(R.id.bottom_card_turn);
        topCardHide = findViewById(R.id.top_card_hide);
        leftCardHide = findViewById(R.id.left_card_hide);
        rightCardHide = findViewById(R.id.right_card_hide);
        bottomCardHide = findViewById(R.id.bottom_card_hide);
        bootValueFrame = findViewById(R.id.boot_value_frame);
        bootValueText = findViewById(R.id.boot_value_text);
        bootValueTitle = findViewById(R.id.boot_value_text_title);
        columnLabel = findViewById(R.id.lable_col);
        betAmountChip = findViewById(R.id.bet_amount_chip);
        pointValueText = findViewById(R.id.point_value_text);
        pointValueTitle = findViewById(R.id.point_value_text_title);
        topDealerImage = findViewById(R.id.top_user_dealer);
        leftDealerImage = findViewById(R.id.left_user_dealer);
        rightDealerImage = findViewById(R.id.right_user_dealer);
        bottomDealerImage = findViewById(R.id.bottom_user_dealer);
        // INVISIBLE rather than GONE keeps the dealer marker's space, so the seat layout does not
        // shift when the dealer is shown.
        topDealerImage.setVisibility(View.INVISIBLE);
        leftDealerImage.setVisibility(View.INVISIBLE);
        rightDealerImage.setVisibility(View.INVISIBLE);
        bottomDealerImage.setVisibility(View.INVISIBLE);
        bootValueFrame.setVisibility(View.VISIBLE);
        topCardHide.setBackgroundResource(R.drawable.back_card);
        leftCardHide.setBackgroundResource(R.drawable.back_card);
        rightCardHide.setBackgroundResource(R.drawable.back_card);
        bottomCardHide.setBackgroundResource(R.drawable.back_card);
        middleCard.setVisibility(View.GONE);
        secondMiddleCard.setVisibility(View.GONE);
        topAnimCard.setVisibility(View.GONE);
        leftAnimCard.setVisibility(View.GONE);
        rightAnimCard.setVisibility(View.GONE);
        bottomAnimCard.setVisibility(View.GONE);
        rightCardHide.setVisibility(View.GONE);
        bottomCardHide.setVisibility(View.GONE);
        leftCardHide.setVisibility(View.GONE);
        // Looks up my_card_1 through my_card_N by name, with N equal to cardViews.length; an array
        // of length 13 binds my_card_1..my_card_13. A missing id resolves to 0 and findViewById
        // returns null, which fails later when the listeners are attached.
        bindCardViews:
        {
            int i = 0;
            while (true) {
                if (i >= cardViews.length)
                    break bindCardViews;
                cardViews[i] =
                        findViewById(getResources().getIdentifier((new StringBuilder()).append("my_card_").append(i + 1).toString(), "id", getPackageName()));
                i++;
            }
        }
        bottomGlowImage = findViewById(R.id.bottom_user_turn_bg);
        bottomUserFrame = findViewById(R.id.bottom_user_frame);
        bottomUserImage = findViewById(R.id.bottom_user_image);
        bottomPicLoader = findViewById(R.id.bottom_pic_loader);
        bottomUserName = findViewById(R.id.bottom_user_name);
        bottomProgress = findViewById(R.id.bottom_user_prgoress);
        bottomUserBootAmount = findViewById(R.id.bottom_user_boot_amount);
        bottomUserBids = findViewById(R.id.bottom_user_bids);
        topGlowImage = findViewById(R.id.top_user_turn_bg);
        topUserFrame = findViewById(R.id.top_user_frame);
        topUserImage = findViewById(R.id.top_user_image);
        topPicLoader = findViewById(R.id.top_pic_loader);
        topUserName = findViewById(R.id.top_user_name);
        topProgress = findViewById(R.id.top_user_progress);
        topUserBootAmount = findViewById(R.id.top_user_boot_amount);
        leftGlowImage = findViewById(R.id.left_user_turn_bg);
        leftUserFrame = findViewById(R.id.left_user_frame);
        leftUserImage = findViewById(R.id.left_user_image);
        leftPicLoader = findViewById(R.id.left_pic_loader);
        leftUserName = findViewById(R.id.left_user_name);
        leftProgress = findViewById(R.id.left_user_progress);
        leftUserBootAmount = findViewById(R.id.left_user_boot_amount);
        rightGlowImage = findViewById(R.id.right_user_turn_bg);
        rightUserFrame = findViewById(R.id.right_user_frame);
        rightUserImage = findViewById(R.id.right_user_image);
        rightPicLoader = findViewById(R.id.right_pic_loader);
        rightUserName = findViewById(R.id.right_user_name);
        rightProgress = findViewById(R.id.right_user_prgoress);
        // topProgress and bottomProgress are bound again to the same ids they received above;
        // this repeats the lookup and changes nothing.
        topProgress = findViewById(R.id.top_user_progress);
        bottomProgress = findViewById(R.id.bottom_user_prgoress);
        starImage = findViewById(R.id.ic_star);

        rightProgress.setColor(getResources().getColor(R.color.user_progressbar));
        topProgress.setColor(getResources().getColor(R.color.user_progressbar));
        leftProgress.setColor(getResources().getColor(R.color.user_progressbar));
        bottomProgress.setColor(getResources().getColor(R.color.user_progressbar));
        // Large screens get a 3 dp progress stroke and other screens 2 dp, applied to each of the
        // four seat timers.
        if (isLargeScreen()) {
            topProgress.setWidthInDp(3);
        } else {
            topProgress.setWidthInDp(2);
        }
        if (isLargeScreen()) {
            rightProgress.setWidthInDp(3);
        } else {
            rightProgress.setWidthInDp(2);
        }
        if (isLargeScreen()) {
            leftProgress.setWidthInDp(3);
        } else {
            leftProgress.setWidthInDp(2);
        }
        if (isLargeScreen()) {
            bottomProgress.setWidthInDp(3);
        } else {
            bottomProgress.setWidthInDp(2);
        }
        rightUserBids = findViewById(R.id.right_user_bids);
        leftUserBids = findViewById(R.id.left_user_bids);
        topUserBids = findViewById(R.id.top_user_bids);
        rightUserBids.setText("");
        leftUserBids.setText("");
        topUserBids.setText("");
        rightUserBootAmount = findViewById(R.id.right_user_boot_amount);
        bottomUserFrame.setVisibility(View.VISIBLE);
        topUserFrame.setVisibility(View.VISIBLE);
        leftUserFrame.setVisibility(View.VISIBLE);
        rightUserFrame.setVisibility(View.VISIBLE);
        maintenanceText = findViewById(R.id.maintenance_text);
        maintenanceText.setVisibility(View.GONE);
        leftUserCardLayout = findViewById(R.id.left_user_card_linear);
        topUserCardLayout = findViewById(R.id.top_user_card_linear);
        rightUserCardLayout = findViewById(R.id.right_user_card_linear);
        chipsFrame = findViewById(R.id.chips_frame);
        backButton = findViewById(R.id.back_btn);
        chipButton = findViewById(R.id.chip_btn);
        privateLabel = findViewById(R.id.private_lable);
        exitButton = findViewById(R.id.skip);
        tableInfoText = findViewById(R.id.tv_table_info);
        infoOne = findViewById(R.id.info1);
        infoTwo = findViewById(R.id.info2);
        horizontalLine = findViewById(R.id.table_horizontal_line);
        bidSelectedTop = findViewById(R.id.txtBidSelectedTop);
        bidSelectedBottom = findViewById(R.id.txtBidSelectedBottom);
        bidSelectedLeft = findViewById(R.id.txtBidSelectedLeft);
        bidSelectedRight = findViewById(R.id.txtBidSelectedRight);
        // Controls are enabled before decideFirstTurn, so the first-turn logic sees an interactive
        // table. They are enabled a second time after the listeners are attached.
        setControlsEnabled(true);
        decideFirstTurn(dealerSeat);
        // This check can only be true if the static handler was cleared after the earlier check;
        // it then falls back to a plain Handler that has no message callback.
        if (handler == null)
            handler = new Handler();
        // Spread mode starts 1500 ms after creation, which gives the layout time to be measured
        // before the cards are animated.
        handler.postDelayed(new SpreadModeRunnable(this), 1500L);
        // The coin views are created in code and added to the main frame hidden, one for each slot
        // already in coinViews, for later chip animations.
        for (int i = 0; i < coinViews.length; i++) {
            coinViews[i] = new ImageView(getApplicationContext());
            coinViews[i].setImageResource(R.drawable.coin_icon);
            mainFrame.addView(coinViews[i]);
            coinViews[i].setVisibility(View.GONE);
        }
        // These results are discarded. The calls only load the animations and keep nothing.
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);
        // Size unit 0 is TypedValue.COMPLEX_UNIT_PX. Sizes come from design pixels scaled to the
        // real screen by height, or by width where widthFromDesign is used, so text keeps its
        // proportion on every display.
        topUserName.setTextSize(0, gameState.heightFromDesign(23F));
        leftUserName.setTextSize(0, gameState.heightFromDesign(23F));
        rightUserName.setTextSize(0, gameState.heightFromDesign(23F));
        bottomUserName.setTextSize(0, gameState.heightFromDesign(23F));
        rightUserBids.setTextSize(0, gameState.heightFromDesign(25F));
        bottomUserBids.setTextSize(0, gameState.heightFromDesign(25F));
        topUserBids.setTextSize(0, gameState.heightFromDesign(25F));
        leftUserBids.setTextSize(0, gameState.heightFromDesign(25F));
        chipButton.setTextSize(0, gameState.widthFromDesign(32F));
        bottomPoint.setTextSize(0, gameState.heightFromDesign(25F));
        topPoint.setTextSize(0, gameState.heightFromDesign(26F));
        leftPoint.setTextSize(0, gameState.heightFromDesign(26F));
        rightPoint.setTextSize(0, gameState.heightFromDesign(26F));
        tipsButton.setTextSize(0, gameState.heightFromDesign(40F));
        playButton.setTextSize(0, gameState.heightFromDesign(40F));
        passButton.setTextSize(0, gameState.heightFromDesign(40F));
        resetButton.setTextSize(0, gameState.heightFromDesign(40F));
        pairButton.setTextSize(0, gameState.heightFromDesign(30F));
        fourOfAKindButton.setTextSize(0, gameState.heightFromDesign(22F));
        tripleButton.setTextSize(0, gameState.heightFromDesign(30F));
        fullHouseButton.setTextSize(0, gameState.heightFromDesign(25F));
        straightFlushButton.setTextSize(0, gameState.heightFromDesign(20F));
        straightButton.setTextSize(0, gameState.heightFromDesign(25F));
        flushButton.setTextSize(0, gameState.heightFromDesign(30F));
        tableInfoText.setTextSize(0, gameState.heightFromDesign(50F));
        infoOne.setTextSize(0, gameState.heightFromDesign(30F));
        infoTwo.setTextSize(0, gameState.heightFromDesign(30F));
        bootValueText.setTextSize(0, gameState.heightFromDesign(28F));
        columnLabel.setTextSize(0, gameState.widthFromDesign(24F));
        bootValueTitle.setTextSize(0, gameState.heightFromDesign(28F));
        pointValueText.setTextSize(0, gameState.heightFromDesign(28F));
        pointValueTitle.setTextSize(0, gameState.heightFromDesign(28F));
        privateLabel.setTextSize(0, gameState.heightFromDesign(22F));
        maintenanceText.setTextSize(0, gameState.heightFromDesign(25F));
        exitButton.setTextSize(0, gameState.heightFromDesign(35F));
        bidSelectedTop.setTextSize(0, gameState.widthFromDesign(30F));
        bidSelectedLeft.setTextSize(0, gameState.widthFromDesign(30F));
        bidSelectedRight.setTextSize(0, gameState.widthFromDesign(30F));
        bidSelectedBottom.setTextSize(0, gameState.widthFromDesign(30F));
        // Style 1 is Typeface.BOLD. The views that pass no style use the typeface's own style.
        topUserName.setTypeface(FontHolder.typeface, 1);
        leftUserName.setTypeface(FontHolder.typeface, 1);
        rightUserName.setTypeface(FontHolder.typeface, 1);
        bottomUserName.setTypeface(FontHolder.typeface, 1);
        pairButton.setTypeface(FontHolder.typeface, 1);
        fourOfAKindButton.setTypeface(FontHolder.typeface, 1);
        tripleButton.setTypeface(FontHolder.typeface, 1);
        flushButton.setTypeface(FontHolder.typeface, 1);
        fullHouseButton.setTypeface(FontHolder.typeface, 1);
        straightFlushButton.setTypeface(FontHolder.typeface, 1);
        straightButton.setTypeface(FontHolder.typeface, 1);
        flushButton.setTypeface(FontHolder.typeface, 1);
        rightUserBids.setTypeface(FontHolder.typeface, 1);
        bottomUserBids.setTypeface(FontHolder.typeface, 1);
        leftUserBids.setTypeface(FontHolder.typeface, 1);
        topUserBids.setTypeface(FontHolder.typeface, 1);
        chipButton.setTypeface(FontHolder.typeface, 1);
        privateLabel.setTypeface(FontHolder.typeface);
        tableInfoText.setTypeface(FontHolder.typeface);
        infoOne.setTypeface(FontHolder.typeface);
        infoTwo.setTypeface(FontHolder.typeface);
        bootValueText.setTypeface(FontHolder.typeface, 1);
        columnLabel.setTypeface(FontHolder.typeface, 1);
        bootValueTitle.setTypeface(FontHolder.typeface, 1);
        pointValueText.setTypeface(FontHolder.typeface, 1);
        pointValueTitle.setTypeface(FontHolder.typeface, 1);
        maintenanceText.setTypeface(FontHolder.typeface);
        exitButton.setTypeface(FontHolder.typeface);
        bidSelectedTop.setTypeface(FontHolder.typeface);
        bidSelectedLeft.setTypeface(FontHolder.typeface);
        bidSelectedRight.setTypeface(FontHolder.typeface);
        bidSelectedBottom.setTypeface(FontHolder.typeface);
        largeIcon = findViewById(R.id.large_icon);
        avatarFrameLeft = findViewById(R.id.avatar_frame_left);
        avatarFrameTop = findViewById(R.id.avatar_frame_top);
        avatarFrameRight = findViewById(R.id.avatar_frame_right);
        avatarFrameBottom = findViewById(R.id.avatar_frame_bottom);
        bannerImage = findViewById(R.id.banner_image);
        headerIcon = findViewById(R.id.header_icon);
        infoRow = findViewById(R.id.info_row);
        infoLabel = findViewById(R.id.info_label);
        infoValue = findViewById(R.id.info_value);
        bottomMessageText = findViewById(R.id.bottom_message_text);
        noticeText = findViewById(R.id.notice_text);
        turnIndicatorTop = findViewById(R.id.turn_indicator_top);
        turnIndicatorLeft = findViewById(R.id.turn_indicator_left);
        turnIndicatorRight = findViewById(R.id.turn_indicator_right);
        turnIndicatorBottom = findViewById(R.id.turn_indicator_bottom);
        // Runs after the text sizes are set so layout sizing works with the final font metrics.
        applyLayoutSizes();
        topUserName.setText("CallBreak");
        rightUserName.setText("CrazyTwo");
        leftUserName.setText("Pop Bubble");
        // The boot-amount chips and bid badges are INVISIBLE rather than GONE, so their space is
        // kept until a bid or bet reveals them.
        bottomUserBootAmount.setVisibility(View.INVISIBLE);
        topUserBootAmount.setVisibility(View.INVISIBLE);
        leftUserBootAmount.setVisibility(View.INVISIBLE);
        rightUserBootAmount.setVisibility(View.INVISIBLE);
        cardContainer.setVisibility(View.GONE);
        bidSelectedTop.setVisibility(View.INVISIBLE);
        bidSelectedBottom.setVisibility(View.INVISIBLE);
        bidSelectedLeft.setVisibility(View.INVISIBLE);
        bidSelectedRight.setVisibility(View.INVISIBLE);
        backButton.setOnClickListener(this);
        // The chip balance button only displays the balance and does not react to taps.
        chipButton.setClickable(false);
        bottomUserImage.setOnClickListener(this);
        leftUserImage.setOnClickListener(this);
        topUserImage.setOnClickListener(this);
        rightUserImage.setOnClickListener(this);
        tripleButton.setOnClickListener(this);
        pairButton.setOnClickListener(this);
        fourOfAKindButton.setOnClickListener(this);
        flushButton.setOnClickListener(this);
        straightFlushButton.setOnClickListener(this);
        straightButton.setOnClickListener(this);
        fullHouseButton.setOnClickListener(this);
        tipsButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        passButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        bidSelectedTop.setOnClickListener(this);
        bidSelectedLeft.setOnClickListener(this);
        bidSelectedBottom.setOnClickListener(this);
        bidSelectedRight.setOnClickListener(this);
        // Each card view gets the shared card listeners. Both may still be null here, which leaves
        // the cards without click or touch handling.
        for (int i = 0; i < cardViews.length; i++) {
            cardViews[i].setOnClickListener(cardClickListener);
            cardViews[i].setOnTouchListener(touchListener);
        }
        // The shown balance is read from preferences here. The same stored value is copied into
        // gameState.chipCount just before the round starts.
        chipButton.setText((new StringBuilder()).append("").append(PreferenceManager.formatChips(PreferenceManager.getChips())).toString());
        setControlsEnabled(true);
        bootValueText.setText((new StringBuilder()).append("").append(gameState.multiplier).toString());
        setupAvatars();
        // The in-game chip count is loaded before startNewRound, so the round begins from the stored
        // balance.
        gameState.chipCount = PreferenceManager.getChips();
        startNewRound();
        // Cleared after startNewRound, so any change recorded while the first round is set up is not
        // reported as a change.
        gameState.hasChanged = false;
    }
    public Timer countdownTimer2;
    public ImageView comboLogo;
    public LinearLayout secondSmallLayout;
    public LinearLayout smallCardsLayout;
    public LinearLayout secondComboLayout;
    public LinearLayout comboCardsLayout;
    public ImageView[] spreadCardViews;
    public boolean roundActive = false;
    public int bottomCardCount = 13;
    public int leftCardCount = 13;
    public int topCardCount = 13;
    public int rightCardCount = 13;
    public ArrayList<HashMap<String, BigDecimal>> scoreRows = new ArrayList<>();
    public ArrayList<Card> thrownCards = new ArrayList<>();
    public ImageView[] leftHandViews = new ImageView[13];
    public ImageView[] topHandViews = new ImageView[13];
    public ImageView[] rightHandViews = new ImageView[13];

    public String currentColor = "N";
    public boolean retainState;

    /**
     * Returns the table to its pre-deal state. selectedCards must be non-null here because it is
     * used without a check, while the four hands may be null. Views are hidden or cleared and both
     * timers are cancelled and nulled, so a later round starts new ones.
     */
    public final void resetRound() {
        if (selectedCards.size() > 0)
            selectedCards.clear();

        canSubmit = false;
        dealing = false;
        if (handCards != null)
            handCards.clear();

        if (leftHand != null)
            leftHand.clear();

        if (topHand != null)
            topHand.clear();

        if (rightHand != null)
            rightHand.clear();

        leftDealerImage.setVisibility(View.INVISIBLE);
        topDealerImage.setVisibility(View.INVISIBLE);
        rightDealerImage.setVisibility(View.INVISIBLE);
        bottomDealerImage.setVisibility(View.INVISIBLE);
        if (countdownTimer2 != null) {
            countdownTimer2.cancel();
            countdownTimer2 = null;
        }
        // Cancel, reset and clear sit inside a try so that a failure on the running star animation
        // cannot stop the rest of the reset.
        if (starImage.getAnimation() != null) {
            try {
                DebugLog.logVerbose("_WINNER_SCREEN : clearing star animation");
                starImage.getAnimation().cancel();
                starImage.getAnimation().reset();
                starImage.clearAnimation();
                DebugLog.logVerbose("_STAR_ANIM clearAnimation() 1369");
            } catch (Exception ex) {
            }
        }
        starImage.setVisibility(View.INVISIBLE);
        if (rightGlowImage.getAnimation() != null)
            rightGlowImage.clearAnimation();
        if (leftGlowImage.getAnimation() != null)
            leftGlowImage.clearAnimation();
        if (topGlowImage.getAnimation() != null)
            topGlowImage.clearAnimation();
        if (bottomGlowImage.getAnimation() != null)
            bottomGlowImage.clearAnimation();

        starImage.setVisibility(View.INVISIBLE);

        topProgress.setVisibility(View.GONE);
        rightProgress.setVisibility(View.GONE);
        bottomProgress.setVisibility(View.GONE);
        leftProgress.setVisibility(View.GONE);

        leftGlowImage.setVisibility(View.INVISIBLE);
        rightGlowImage.setVisibility(View.INVISIBLE);
        topGlowImage.setVisibility(View.INVISIBLE);
        bottomGlowImage.setVisibility(View.INVISIBLE);

        bottomUserBids.setText("");
        leftUserBids.setText("");
        rightUserBids.setText("");
        topUserBids.setText("");

        bidSelectedBottom.setVisibility(View.INVISIBLE);
        bidSelectedTop.setVisibility(View.INVISIBLE);
        bidSelectedLeft.setVisibility(View.INVISIBLE);
        bidSelectedRight.setVisibility(View.INVISIBLE);

        if (bottomCardHide.getAnimation() != null)
            bottomCardHide.clearAnimation();

        if (leftCardHide.getAnimation() != null)
            leftCardHide.clearAnimation();
        if (topCardHide.getAnimation() != null)
            topCardHide.clearAnimation();
        if (rightCardHide.getAnimation() != null)
            rightCardHide.clearAnimation();

        bottomCardHide.setVisibility(View.GONE);
        leftCardHide.setVisibility(View.GONE);
        topCardHide.setVisibility(View.GONE);
        rightCardHide.setVisibility(View.GONE);
        // "N" is the colour marker a fresh round starts from.
        currentColor = "N";
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        // Assumes leftHandViews and rightHandViews are at least as long as topHandViews, since one index
        // walks all three arrays.
        for (int i = 0; i < topHandViews.length; i++) {
            topHandViews[i].setVisibility(View.GONE);
            leftHandViews[i].setVisibility(View.GONE);
            rightHandViews[i].setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds candidateGroups from scratch on each call. Each pair holds iCard first and a card of the
     * same rank second. Identity, not equality, keeps iCard from pairing with itself. If no other
     * card shares the rank, candidateGroups ends up empty, not null.
     */
    public final void findPairsWithCard(ArrayList<Card> cards, Card iCard) {
        candidateGroups = new ArrayList<>();
        for (Card secondCard : cards) {

            DebugLog.logWarning(">>> Counter3 card MMMMVVVVV>>>> same " + secondCard + ">>> iCard " + iCard);


            if (iCard.rank == secondCard.rank && iCard != secondCard) {
                ArrayList<Card> cardArray = new ArrayList<>();
                cardArray.add(iCard);
                cardArray.add(secondCard);
                candidateGroups.add(cardArray);

            }
            CardTrace.log(CardTrace.builder(">>> Counter3 card MMMMVVVVV>>>> PairArry "), candidateGroups);

        }
    }

    /**
     * Picks two suit indices in 0..3 that never match. On a collision, the first index moves up by
     * one, or if both are 3, the second moves down. For example, 1,1 becomes 2,1 and 3,3 becomes
     * 3,2. Each index maps to a fixed two-letter prefix, and the rank is appended to it.
     */
    public final String[] randomSuitSequence(int selectedRank) {
        String[] cardSeqColor = new String[2];
        Random random = new Random();
        int colorSeq1 = random.nextInt(4);
        int colorSeq2 = random.nextInt(4);
        int colorSeq3;
        int[] cardArrayColor = new int[2];
        // colorSeq1 can only be incremented when the shared value is below 3, so it never leaves
        // the 0..3 range.
        if (colorSeq1 == colorSeq2) {
            if (colorSeq2 == 3) {
                colorSeq3 = colorSeq2 - 1;
            } else {
                colorSeq1++;
                colorSeq3 = colorSeq2;
            }
        } else {
            colorSeq3 = colorSeq2;
        }
        cardArrayColor[0] = colorSeq1;
        cardArrayColor[1] = colorSeq3;

        if (cardArrayColor[0] == 0) {
            cardSeqColor[0] = "K-";
        } else if (cardArrayColor[0] == 1) {
            cardSeqColor[0] = "F-";
        } else if (cardArrayColor[0] == 2) {
            cardSeqColor[0] = "S-";
        } else if (cardArrayColor[0] == 3) {
            cardSeqColor[0] = "L-";
        }


        if (cardArrayColor[1] == 0) {
            cardSeqColor[1] = "K-";
        } else if (cardArrayColor[1] == 1) {
            cardSeqColor[1] = "F-";
        } else if (cardArrayColor[1] == 2) {
            cardSeqColor[1] = "S-";
        } else if (cardArrayColor[1] == 3) {
            cardSeqColor[1] = "L-";
        }

        cardSeqColor[0] = cardSeqColor[0] + selectedRank;
        cardSeqColor[1] = cardSeqColor[1] + selectedRank;

        DebugLog.logWarning(">>> VVV CardSeqColor[0]>>>::: " + cardSeqColor[0] + " >>> cardSeqColor[1] >>> " + cardSeqColor[1]);

        return cardSeqColor;
    }

    /**
     * Static teardown for the screen. It marks gameState as initialized first, then stops the
     * countdown and drops every pending message on the shared static handler before nulling it, so
     * no queued callback runs against a dead screen.
     */
    public static void releaseResources(final PlayingScreen screen) {
        screen.gameState.initialized = true;
        if (screen.countdownTimer != null) {
            screen.countdownTimer.cancel();
            screen.countdownTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (screen.bottomUserImage.getAnimation() != null) {
            screen.bottomUserImage.clearAnimation();
        }
        if (screen.leftUserImage.getAnimation() != null) {
            screen.leftUserImage.clearAnimation();
        }
        if (screen.topUserImage.getAnimation() != null) {
            screen.topUserImage.clearAnimation();
        }
        if (screen.rightUserImage.getAnimation() != null) {
            screen.rightUserImage.clearAnimation();
        }
        // Dialog dismissal and highlight clearing are each wrapped in their own try, so a failure
        // in one still lets the rest of the teardown finish.
        try {
            if (screen.pauseDialog != null && screen.pauseDialog.isShowing())
                PreferenceManager.dismissDialogSafely(screen.pauseDialog);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Unless retainState is set, the user identity and chip strings in gameState are blanked
        // and the second timer is cancelled. With retainState set, those values are kept for the
        // next screen.
        if (!screen.retainState) {
            DebugLog.logVerbose("WWWWWWWWWWWWWWW onDestroy IFFFFFFFFFFFFF ");
            screen.gameState.userId = "";
            screen.gameState.userName = "";
            screen.gameState.userImage = "";
            screen.gameState.chips = "";
            handler = null;
            screen.retainState = false;
            if (screen.countdownTimer2 != null) {
                screen.countdownTimer2.cancel();
                screen.countdownTimer2 = null;
            }
        } else {
            DebugLog.logVerbose("WWWWWWWWWWWWWWW onDestroy ELSEEEEEEEEEEEEEEE ");
        }
        try {
            screen.clearHighlights();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Counts the win, then raises BiggestWin and highestChipLevel only when the new value is
     * larger than the stored one. Last, it shows the formatted chip total on the centre button.
     */
    @SuppressLint("SetTextI18n")
    public final void recordWin(long winAmount) {
        long gameWonCount = PreferenceManager.getGameWonCount() + 1L;
        PreferenceManager.preferences.edit().putLong("GameWonCount", gameWonCount).apply();
        if (winAmount > PreferenceManager.preferences.getLong("BiggestWin", 0L)) {
            PreferenceManager.preferences.edit().putLong("BiggestWin", winAmount).apply();
        }
        long totalChips = PreferenceManager.getChips();
        if (totalChips > PreferenceManager.getHighestChipLevel()) {
            PreferenceManager.preferences.edit().putLong("highestChipLevel", totalChips).apply();
        }
        chipButton.setText(("") + PreferenceManager.formatChips(PreferenceManager.getChips()));
    }

    /**
     * Moves the thrown cards out of topHand into bottomSelected, topThrown and bottomSpreadTemp.
     * It then shows them in the top throw row and schedules the bottom row refresh.
     */
    public static void throwTopCards(PlayingScreen screen, ArrayList<Card> cards) {
        screen.soundManager.playThrowCard();
        if (screen.topCard.getAnimation() != null)
            screen.topCard.clearAnimation();
        screen.topCard.setVisibility(View.GONE);
        // clearAndNew empties topThrown and hands back thrownPositions empty; each matched position
        // in topHand is appended to it.
        ArrayList<Integer> thrownPositions = CardTrace.clearAndNew(screen.topThrown);
        for (int u = 0; u < cards.size(); u++) {
            for (int w = 0; w < screen.topHand.size(); w++) {
                // Cards are matched by reference, so only the exact Card objects that were passed
                // in are moved.
                if (cards.get(u) == screen.topHand.get(w)) {
                    DebugLog.logWarning("<<<<<< TopSpread 44:: " + thrownPositions.size());
                    thrownPositions.add(w);
                    screen.bottomSelected.add(screen.topHand.get(w));
                    screen.topThrown.add(screen.topHand.get(w));
                    CardTrace.addAndLog(screen.topHand, w, screen.bottomSpreadTemp, "<<<<<< TopSpread 55:: ", thrownPositions);
                }
            }
        }

        CardTrace.log(CardTrace.builder("<<<<<< bottomSelected in throw top:: "), screen.bottomSelected);
        // The second pass removes the thrown cards from topHand itself, again matching by
        // reference.
        for (int b = 0; b < cards.size(); b++) {
            for (int c = 0; c < screen.topHand.size(); c++) {
                if (screen.topHand.get(c) == cards.get(b)) {
                    screen.topHand.remove(c);
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {

            for (int w = 0; w < screen.cardCodes.length; w++) {
                if (cards.get(i).getCode().equals(screen.cardCodes[w])) {
                    // topHandViews is indexed by the card's position in the thrown list, not by its
                    // position in the hand.
                    screen.topHandViews[i].setBackgroundResource(screen.cardDrawables[w]);
                }
            }
        }

        // Shows the logo of the thrown combination
        logos:
        {
            // A single card gets the big logo only when it is "K-2". Any other single card, and
            // any pair, changes no logo.
            if (cards.size() == 1) {
                if (cards.get(0).getCode().equals("K-2")) {
                    screen.topBigTwoBackImage.setBackgroundResource(R.drawable.bigtwologo);
                    screen.topBigTwoBackImage.setVisibility(View.VISIBLE);
                    screen.topBigTwoBackImage.bringToFront();
                    screen.topNewThrowLayout.bringToFront();
                    screen.topBackImage.setVisibility(View.GONE);
                }
            } else if (cards.size() == 3) {
                screen.topBackImage.setBackgroundResource(R.drawable.threeakindlogo);
                screen.topBackImage.setVisibility(View.VISIBLE);
                screen.topNewThrowLayout.bringToFront();
                screen.topBackImage.bringToFront();
                screen.topBigTwoBackImage.setVisibility(View.GONE);
            } else if (cards.size() == 5) {
                // The flags are tested in a fixed order. If isStraight and isStraightFlush are
                // both set, the straight logo is shown.
                if (screen.isStraight) {
                    screen.topBackImage.setBackgroundResource(R.drawable.straightlogo);
                } else if (screen.isFourOfAKind) {
                    screen.topBigTwoBackImage.setBackgroundResource(R.drawable.fourakindlogo);
                    screen.topBigTwoBackImage.setVisibility(View.VISIBLE);
                    screen.topBackImage.setVisibility(View.GONE);
                    screen.topBigTwoBackImage.bringToFront();
                    screen.topNewThrowLayout.bringToFront();
                    // Four of a kind uses the big logo, so it leaves the block here and skips the
                    // shared combo-logo display below. When no flag is set, the block exits the
                    // same way and leaves both logos as they were.
                    break logos;
                } else if (screen.isFlush) {
                    screen.topBackImage.setBackgroundResource(R.drawable.flushlogo);
                } else if (screen.isStraightFlush) {
                    screen.topBackImage.setBackgroundResource(R.drawable.straightflushlogo);
                } else if (screen.isFullHouse) {
                    screen.topBackImage.setBackgroundResource(R.drawable.fullhouselogo);

                } else {
                    break logos;
                }
                screen.topBackImage.setVisibility(View.VISIBLE);
                screen.topBigTwoBackImage.setVisibility(View.GONE);

                screen.topNewThrowLayout.bringToFront();
                screen.topBackImage.bringToFront();
            }
        }

        screen.topNewThrowLayout.removeAllViews();
        screen.topThrowLayout.removeAllViews();
        screen.topSpreadCards.addAll(cards);
        // spreadCardViews is rebuilt to cover the whole of topSpreadCards, which the top's turn
        // empties, so it holds the cards just thrown.
        screen.spreadCardViews = new ImageView[screen.topSpreadCards.size()];
        StringBuilder builder = CardTrace.builder("<<<<<< TopSpread 3333: ");
        CardTrace.logListWith(screen.topSpreadCards, builder);
        // Card size scales with the design height at a 70x90 ratio against a 1280 base, with
        // overlap at 40 units. Multiplying before dividing keeps the integer math precise. At 1280
        // this gives 70x90 with a -40 margin. At 720 it gives 39x50 with a -22 margin.
        int width = 70 * screen.gameState.designHeight / 1280;
        int height = width * 90 / 70;
        for (int i = 0; i < screen.topSpreadCards.size(); i++) {
            screen.spreadCardViews[i] = new ImageView(screen.getApplicationContext());

            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(width, height);
            if (i == 0) {
                screen.spreadCardViews[i].setLayoutParams(parms);
            } else {
                parms.leftMargin = -(40 * screen.gameState.designHeight / 1280);
                screen.spreadCardViews[i].setLayoutParams(parms);
            }

            for (int w = 0; w < screen.cardCodes.length; w++) {
                if (screen.topSpreadCards.get(i).getCode().equals(screen.cardCodes[w])) {

                    screen.spreadCardViews[i].setBackgroundResource(screen.cardDrawables[w]);
                    // && binds tighter than ||. Two cards, or one card other than "K-2", go to the
                    // small layout, and everything else goes to the combo layout. Each add empties
                    // the other layout, so only one of the two layouts holds cards.
                    if (screen.spreadCardViews.length == 2 || screen.spreadCardViews.length == 1 && !screen.topSpreadCards.get(i).getCode().equals("K-2")) {
                        screen.topThrowLayout.addView(screen.spreadCardViews[i]);
                        screen.topNewThrowLayout.removeAllViews();
                    } else {
                        screen.topNewThrowLayout.addView(screen.spreadCardViews[i]);
                        screen.topThrowLayout.removeAllViews();
                    }
                }
            }


        }
        // The zero delay posts the refresh behind the current message, so it runs after this
        // layout pass.
        new Handler().postDelayed(new BottomRowRefresher(screen, cards), 0L);

    }

    /**
     * Hides every bottom card view, then shows one per card in topHand using its matching
     * drawable. Every code in topHand must appear in cardCodes, or indexOf returns -1 and the
     * drawable lookup fails. topHand must not be longer than topHandViews.
     */
    public static void showTopHand(final PlayingScreen screen) {
        for (int i = 0; i < screen.topHandViews.length; i++) {
            screen.topHandViews[i].setVisibility(View.GONE);
        }

        for (int c = 0; c < screen.topHand.size(); c++) {

            int cardIndex = Arrays.asList(screen.cardCodes).indexOf(screen.topHand.get(c).getCode());
            screen.topHandViews[c].setBackgroundResource(screen.cardDrawables[cardIndex]);
            screen.topHandViews[c].setVisibility(View.VISIBLE);
        }

    }

    /**
     * Pulses the given layout through the shared shrinkAnimator and growAnimator fields, replacing
     * any earlier ones. A LeftSpreadEndListener carrying the cards is attached to the grow step.
     */
    public static void heartBeatThenThrow(final PlayingScreen screen, LinearLayout layout, final ArrayList<Card> cards) {
        screen.topNewThrowLayout.setVisibility(View.VISIBLE);
        screen.topThrowLayout.setVisibility(View.VISIBLE);

        DebugLog.logWarning(">>> HeartBeat Perform >>> ");
        screen.shrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(layout,
                PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0f}),
                PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0f}));
        screen.shrinkAnimator.setDuration(100L);
        screen.shrinkAnimator.setStartDelay(300L);
        screen.shrinkAnimator.setRepeatCount(1);
        screen.shrinkAnimator.setRepeatMode(2);

        screen.growAnimator = ObjectAnimator.ofPropertyValuesHolder(layout,
                PropertyValuesHolder.ofFloat("scaleX", new float[]{1.5f}),
                PropertyValuesHolder.ofFloat("scaleY", new float[]{1.5f}));
        screen.growAnimator.setDuration(500L);
        screen.growAnimator.setStartDelay(10L);
        screen.growAnimator.setRepeatCount(1);
        screen.growAnimator.setRepeatMode(2);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(screen.shrinkAnimator).before(screen.growAnimator);
        animatorSet.start();

        screen.growAnimator.addListener(new LeftSpreadEndListener(screen, cards));
    }

    /**
     * Same pulse as heartBeatThenThrow, but it shows the second layouts and attaches a
     * RightSpreadAnimationListener to the grow step.
     */
    public final void heartBeat(LinearLayout layout) {
        rightNewThrowLayout.setVisibility(View.VISIBLE);
        rightThrowLayout.setVisibility(View.VISIBLE);
        DebugLog.logWarning(">>> HeartBeat Perform >>> ");

        shrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(layout,
                PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0f}),
                PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0f}));
        shrinkAnimator.setDuration(100L);
        shrinkAnimator.setStartDelay(300L);
        shrinkAnimator.setRepeatCount(1);
        shrinkAnimator.setRepeatMode(2);

        growAnimator = ObjectAnimator.ofPropertyValuesHolder(layout,
                PropertyValuesHolder.ofFloat("scaleX", new float[]{1.5f}),
                PropertyValuesHolder.ofFloat("scaleY", new float[]{1.5f}));
        growAnimator.setDuration(500L);
        growAnimator.setStartDelay(10L);
        growAnimator.setRepeatCount(1);
        growAnimator.setRepeatMode(2);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(shrinkAnimator).before(growAnimator);
        animatorSet.start();

        growAnimator.addListener(new RightSpreadAnimationListener(this));
    }

    /**
     * Grows straightGroups in place. For each card of each known straight, every other card in
     * cards with the same rank yields a copy with that card swapped in. The copy is sorted by rank
     * and kept if not already present. The result is the same list object, now holding every suit
     * variant.
     */
    public final ArrayList<ArrayList<Card>> findStraights(ArrayList<Card> cards) {
        // Only as many positions as a five-card straight are tracked, so each group must hold at
        // most five cards.
        boolean[] flagArray = new boolean[5];
        for (ArrayList<Card> cardArray : straightGroups) {

            CardTrace.log(">>> Straight TestArray MMMMVVVVV>>>> 1 ", cardArray);
            for (int i = 0; i < cardArray.size(); i++) {
                Card iCard = cardArray.get(i);
                DebugLog.logWarning(">>> Straight TestArray MMMMVVVVV>>>> 2 " + iCard);
                ArrayList<Card> sameCards = new ArrayList<>();
                for (Card secondCard : cards) {
                    DebugLog.logWarning(">>> Straight TestArray MMMMVVVVV>>>> same " + secondCard + ">>> iCard " + iCard);
                    if (iCard.rank == secondCard.rank && iCard != secondCard) {
                        sameCards.add(secondCard);
                    }
                }
                DebugLog.logWarning(">>> Straight TestArray MMMMVVVVV>>>> 3 " + sameCards);
                if (sameCards.size() > 0) {
                    flagArray[i] = true;
                    boolean isNew = false;
                    for (Card sc : sameCards) {
                        ArrayList<Card> newCardArray = (ArrayList<Card>) cardArray.clone();
                        newCardArray.remove(iCard);
                        newCardArray.add(sc);
                        // This property is JVM-wide and switches every later Arrays or Collections
                        // object sort to the legacy merge sort, not only this one.
                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                        Collections.sort(newCardArray, new RankDescComparator());
                        CardTrace.log(new StringBuilder().append(">>> Straight TestArray MMMMVVVVV>>>> 11111 "), straightGroups);
                        // contains relies on ArrayList.equals, so a variant counts as a duplicate
                        // when it has the same cards in the same sorted order.
                        if (!straightGroups.contains(newCardArray)) {
                            straightGroups.add(newCardArray);
                            isNew = true;
                        }
                        CardTrace.log(CardTrace.builder(">>> Straight TestArray MMMMVVVVV>>>> 22222 "), straightGroups);

                    }
                    // After an add, the scan restarts from the top and returns at once. Continuing
                    // the for-each over a list that has just been appended to would throw
                    // ConcurrentModificationException. The recursion stops once a full pass adds
                    // nothing new.
                    if (isNew) {
                        straightGroups = findStraights(cards);
                        CardTrace.log(CardTrace.builder(">>> Straight TestArray MMMMVVVVV>>>> 33333 "), straightGroups);
                        return straightGroups;
                    }
                }


            }
        }
        return straightGroups;
    }
    public ArrayList<ArrayList<Card>> sameRankGroups = new ArrayList<>();
    public LinearLayout layoutM0;
    public Button optionButton;
    public ArrayList<Card> cardsG0 = new ArrayList<Card>();
    public ArrayList<Card> setCards = new ArrayList<Card>();
    public int flag;

    public final void showStage(int stage) {
        ImageView lastImage;
        // Stages above 4 wrap down by four, so 6 shows the same seat as 2, and 5 becomes 1. Only
        // one subtraction is done, so 9 becomes 5 and still takes the first branch through its
        // stage == 5 test.
        if (stage > 4) {
            stage -= 4;
        }

        // The first stage (1, or 5 after wrapping) starts the round: it refreshes the table, shows
        // the controls and calls decideFirstTurn at once, then returns. It never reaches the
        // delayed call below, so the first turn is never decided twice.
        if (stage == 1 || stage == 5) {
           if (PreferenceManager.isVibrate()) {
               Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
               v.vibrate(400);
           }

        showGlow(bottomGlowImage);

            redrawCards();
            actionBarLayout.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.GONE);

            topPoint.setVisibility(View.VISIBLE);
            leftPoint.setVisibility(View.VISIBLE);
            rightPoint.setVisibility(View.VISIBLE);

            // These labels show how many cards each of the other three hands still holds, so this
            // must run after the hands have been dealt.
            topPoint.setText("" + topHand.size());
            leftPoint.setText("" + leftHand.size());
            rightPoint.setText("" + rightHand.size());

            decideFirstTurn(dealerSeat);
            setControlsEnabled(true);
            return;

        } else if (stage == 2) {
            lastImage = rightGlowImage;
            showGlow(lastImage);
        } else if (stage == 3) {
            lastImage = topGlowImage;
            showGlow(lastImage);
        } else if (stage == 4) {
            lastImage = leftGlowImage;
            showGlow(lastImage);
        }

        // The handler is static, built on first use and shared by every instance. The no-argument
        // Handler binds to the calling thread's Looper, so the first call must come from a thread
        // that has one, such as the UI thread.
        if (handler == null) {
            handler = new Handler();
        }
        // Stages 2 to 4 light an avatar, then hand the turn on after 1.5 seconds. Any other value,
        // such as 0 or a negative stage, lights nothing but still schedules the call.
        handler.postDelayed(new Runnable() {
            public void run() {
                decideFirstTurn(dealerSeat);
            }
        }, 1500L);
    }

    public final void pulseView(ImageView imageView) {
        DebugLog.logWarning(">>> HeartBeat Perform >>> ");
        // The first animator sets both scales to 1.0 and the second sets them to 1.5. The set
        // plays them in the order they are chained, so the view returns to normal size and then
        // grows.
        this.shrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(imageView, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0f}), PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0f})});
        this.shrinkAnimator.setDuration(100);
        ValueAnimator valueAnimator = this.shrinkAnimator;
        valueAnimator.setStartDelay(300);
        valueAnimator.setRepeatCount(1);
        valueAnimator.setRepeatMode(2);
        this.growAnimator = ObjectAnimator.ofPropertyValuesHolder(imageView, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("scaleX", new float[]{1.5f}), PropertyValuesHolder.ofFloat("scaleY", new float[]{1.5f})});
        this.growAnimator.setDuration(500L);
        ValueAnimator valueAnimator2 = this.growAnimator;
        valueAnimator2.setStartDelay(10L);
        valueAnimator2.setRepeatCount(1);
        valueAnimator2.setRepeatMode(2);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(this.shrinkAnimator).before(this.growAnimator);
        animatorSet.start();
        // The listener attached to the grow step has empty bodies, so this pulse does nothing when
        // the animation moves on or ends.
        this.growAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }
        });
    }

    // Collects every rank held at least three times and offers those cards as set plays.
    public final ArrayList<Card> findSetGroups(ArrayList<Card> cards) {
        setCards.clear();
        cardsG0.clear();
        ArrayList<Card> queens = CardTrace.clearAndNew(allGroups);
        ArrayList<Card> kings = new ArrayList<Card>();
        ArrayList<Card> aces = new ArrayList<Card>();
        ArrayList<Card> nines = new ArrayList<Card>();
        ArrayList<Card> tens = new ArrayList<Card>();
        ArrayList<Card> jacks = new ArrayList<Card>();
        ArrayList<Card> eights = new ArrayList<Card>();
        ArrayList<Card> sevens = new ArrayList<Card>();
        ArrayList<Card> sixes = new ArrayList<Card>();
        ArrayList<Card> fives = new ArrayList<Card>();
        ArrayList<Card> fours = new ArrayList<Card>();
        ArrayList<Card> threes = new ArrayList<Card>();
        ArrayList<Card> twos = new ArrayList<Card>();
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 3) {
                threes.add(cards.get(i));
            }
        }
        if (threes.size() >= 3) {
            cardsG0.clear();
            setCards.addAll(threes);
            // With exactly three of a rank, the rank list itself goes into allGroups. Later
            // changes to that list therefore show up in the stored group.
            if (threes.size() == 3) {
                allGroups.add(threes);
            } else {
                // With four of a rank, each pass leaves out one card, so four groups of three are
                // added, one for each card that can be dropped.
                for (int j = 0; j < threes.size(); j++) {
                    collectSameRank(threes, threes.get(j));
                    allGroups.addAll(sameRankGroups);
                }
            }
            // The action bar and triple button are shown as soon as any rank qualifies. Nothing in
            // this method hides them again.
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Three >>> ", threes);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 4) {
                fours.add(cards.get(i));
            }
        }
        if (fours.size() >= 3) {
            cardsG0.clear();
            setCards.addAll(fours);
            if (fours.size() == 3) {
                allGroups.add(fours);
            } else {
                for (int j = 0; j < fours.size(); j++) {
                    collectSameRank(fours, fours.get(j));
                    allGroups.addAll(sameRankGroups);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Four >>> ", fours);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 5) {
                fives.add(cards.get(i));
            }
        }
        if (fives.size() >= 3) {
            cardsG0.clear();
            setCards.addAll(fives);
            if (fives.size() == 3) {
                allGroups.add(fives);
            } else {
                for (int j = 0; j < fives.size(); j++) {
                    collectSameRank(fives, fives.get(j));
                    allGroups.addAll(sameRankGroups);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Five >>> ", fives);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 6) {
                sixes.add(cards.get(i));
            }
        }
        if (sixes.size() >= 3) {
            cardsG0.clear();
            setCards.addAll(sixes);
            if (sixes.size() == 3) {
                allGroups.add(sixes);
            } else {
                for (int j = 0; j < sixes.size(); j++) {
                    collectSameRank(sixes, sixes.get(j));
                    allGroups.addAll(sameRankGroups);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Six >>> ", sixes);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 7) {
                sevens.add(cards.get(i));
            }
        }
        if (sevens.size() >= 3) {
            cardsG0.clear();
            setCards.addAll(sevens);
            if (sevens.size() == 3) {
                allGroups.add(sevens);
            } else {
                for (int j = 0; j < sevens.size(); j++) {
                    collectSameRank(sevens, sevens.get(j));
                    allGroups.addAll(sameRankGroups);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Seven >>> ", sevens);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 8) {
                eights.add(cards.get(i));
            }
        }
        if (eights.size() >= 3) {
            cardsG0.clear();
            setCards.addAll(eights);
            if (eights.size() == 3) {
                allGroups.add(eights);
            } else {
                for (int j = 0; j < eights.size(); j++) {
                    collectSameRank(eights, eights.get(j));
                    allGroups.addAll(sameRankGroups);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Eight >>> ", eights);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 9) {
                nines.add(cards.get(i));
            }
        }
        if (nines.size() >= 3) {
            cardsG0.clear();
            setCards.addAll(nines);
            if (nines.size() == 3) {
                allGroups.add(nines);
            } else {
                for (int j = 0; j < nines.size(); j++) {
                    collectSameRank(nines, nines.get(j));
                    allGroups.addAll(sameRankGroups);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Nine >>> ", nines);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 10) {
                tens.add(cards.get(i));
            }
        }
        if (tens.size() >= 3) {
            cardsG0.clear();
            setCards.addAll(tens);
            if (tens.size() == 3) {
                allGroups.add(tens);
            } else {
                for (int j = 0; j < tens.size(); j++) {
                    collectSameRank(tens, tens.get(j));
                    allGroups.addAll(sameRankGroups);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Ten >>> ", tens);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 11) {
                jacks.add(cards.get(i));
            }
        }
        if (jacks.size() >= 3) {
            cardsG0.clear();
            setCards.addAll(jacks);
            if (jacks.size() == 3) {
                allGroups.add(jacks);
            } else {
                for (int j = 0; j < jacks.size(); j++) {
                    collectSameRank(jacks, jacks.get(j));
                    allGroups.addAll(sameRankGroups);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Jack >>> ", jacks);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 12) {
                queens.add(cards.get(i));
            }
        }
        DebugLog.logWarning(">>> Queeen Size >>> " + queens.size() + "Queen " + queens.toString());
        if (queens.size() >= 3) {
            cardsG0.clear();
            setCards.addAll(queens);
            if (queens.size() == 3) {
                allGroups.add(queens);
            } else {
                for (int j = 0; j < queens.size(); j++) {
                    collectSameRank(queens, queens.get(j));
                    allGroups.addAll(sameRankGroups);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Queeen >>> ", queens);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 13) {
                kings.add(cards.get(i));
            }
        }
        if (kings.size() >= 3) {
            cardsG0.clear();
            setCards.addAll(kings);
            if (kings.size() == 3) {
                allGroups.add(kings);
            } else {
                for (int j = 0; j < kings.size(); j++) {
                    collectSameRank(kings, kings.get(j));
                    allGroups.addAll(sameRankGroups);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> King >>> ", kings);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 14) {
                aces.add(cards.get(i));
            }
        }
        if (aces.size() >= 3) {
            cardsG0.clear();
            setCards.addAll(aces);
            if (aces.size() == 3) {
                allGroups.add(aces);
            } else {
                for (int j = 0; j < aces.size(); j++) {
                    collectSameRank(aces, aces.get(j));
                    allGroups.addAll(sameRankGroups);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Ace >>> ", aces);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 2) {
                twos.add(cards.get(i));
            }
        }
        if (twos.size() >= 3) {
            cardsG0.clear();
            setCards.addAll(twos);
            if (twos.size() == 3) {

                allGroups.add(twos);
            } else {
                for (int j = 0; j < twos.size(); j++) {
                    collectSameRank(twos, twos.get(j));

                    allGroups.addAll(sameRankGroups);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            tripleButton.setVisibility(View.VISIBLE);
        }
        DebugLog.logWarning(">>> Two 333 >>> " + twos);
        // The log line lists both the returned cards and the groups gathered so far.
        CardTrace.log(CardTrace.append(new StringBuilder().append(">>> ReturnData Ttriple>>> "), setCards,
                ">>> TripleCardsForTips >>> "), allGroups);
        return setCards;
    }

    /**
     * collectQuads refreshes fourCardGroups from the whole hand first. Only the groups that beat
     * the played cards are kept after that.
     */
    public void refreshFourCards(final ArrayList<Card> toBeat) {
        collectQuads(handCards, true);
        bottomActionLayout.setVisibility(View.GONE);
        // The bar and button are hidden first, so they stay hidden unless at least one group
        // survives the filter below.
        fourOfAKindButton.setVisibility(View.GONE);


        // The groups are copied before the field is cleared, because the filter rebuilds that same
        // list from its previous contents.
        final ArrayList<ArrayList<Card>> groups = new ArrayList<ArrayList<Card>>(fourCardGroups);
        fourCardGroups.clear();
        for (int i = 0; i < groups.size(); i++) {
            // Only the card at index 1 is compared. The played list and every group must hold at
            // least two cards, and a group survives only if its rank is strictly higher, so equal
            // ranks are dropped. For example, played rank 7 keeps a group of rank 9 but drops one
            // of rank 7.
            if (toBeat.get(1).rank < (groups.get(i).get(1)).rank) {
                fourCardGroups.add(new ArrayList<Card>(groups.get(i)));
                CardTrace.log(new StringBuilder().append(">>> FourCards Second newCards 111 >>> "), fourCardGroups);
            }
        }
        if (fourCardGroups.size() > 0) {
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            fourOfAKindButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(CardTrace.builder(">>> FullHouse Second cradsForFullHouse 222 >>> "), fullHouseGroups);
    }

    /**
     * Replaces sameRankGroups with a new list that holds exactly one group. That group contains
     * every card of the given card's rank except that card itself, matched by identity. An empty
     * input still yields one empty group.
     */
    public final void collectSameRank(ArrayList<Card> cards, Card card) {
        ArrayList<Card> sameRank = new ArrayList<Card>();
        sameRankGroups = new ArrayList<ArrayList<Card>>();
        Iterator<Card> iterator = cards.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                sameRankGroups.add(sameRank);
                CardTrace.log(new StringBuilder().append(">>> Counter3 jjj3>>> "), sameRankGroups);
                return;
            }
            Card other = iterator.next();
            // Identity is used rather than equality, so only the given card is left out even when
            // another card is equal to it.
            if ((other.rank != card.rank) || (other == card))
                continue;
            sameRank.add(other);
        }
    }

    public static void showLeftHand(PlayingScreen screen) {
        // Every slot is hidden first, so slots left from a longer earlier hand do not stay on
        // screen.
        for (int i = 0; i < screen.leftHandViews.length; i++) {
            screen.leftHandViews[i].setVisibility(View.GONE);
        }
        // leftHand must not hold more cards than there are slots in leftHandViews. Each card's code
        // must also appear in cardCodes, because a missing code makes indexOf return -1 and the
        // drawable lookup then throws.
        for (int i = 0; i < screen.leftHand.size(); i++) {
            int position = Arrays.asList(screen.cardCodes).indexOf(screen.leftHand.get(i).getCode());
            screen.leftHandViews[i].setBackgroundResource(screen.cardDrawables[position]);
            screen.leftHandViews[i].setVisibility(View.VISIBLE);
        }

    }

    /**
     * Works like pulseView on a layout, but it first makes the containing layouts visible so the
     * animation can be seen.
     */
    public static void pulseLayout(final PlayingScreen screen, LinearLayout layout, final ArrayList cards) {
        screen.leftNewThrowLayout.setVisibility(View.VISIBLE);
        screen.leftThrowLayout.setVisibility(View.VISIBLE);

        DebugLog.logWarning(">>> HeartBeat Perform >>> ");

        screen.shrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(layout, new PropertyValuesHolder[]{
                PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0f}),
                PropertyValuesHolder.ofFloat("scaleY", new float[]{1.0f})});
        screen.shrinkAnimator.setDuration(100);
        ValueAnimator valueAnimator = screen.shrinkAnimator;
        valueAnimator.setStartDelay(300);
        valueAnimator.setRepeatCount(1);
        valueAnimator.setRepeatMode(2);

        screen.growAnimator = ObjectAnimator.ofPropertyValuesHolder(layout, new PropertyValuesHolder[]{
                PropertyValuesHolder.ofFloat("scaleX", new float[]{1.5f}),
                PropertyValuesHolder.ofFloat("scaleY", new float[]{1.5f})});

        screen.growAnimator.setDuration(500L);
        ValueAnimator valueAnimator2 = screen.growAnimator;
        valueAnimator2.setStartDelay(10L);
        valueAnimator2.setRepeatCount(1);
        valueAnimator2.setRepeatMode(2);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(screen.shrinkAnimator).before(screen.growAnimator);
        animatorSet.start();
        // The listener gets the activity and the cards, so whatever runs when the grow step ends
        // can act on the same card list.
        screen.growAnimator.addListener(new RightSpreadEndListener(screen, cards));

    }
		public ArrayList<Card> upCards = new ArrayList<Card>();
		public ArrayList<Card> targetCards;

		// Raises or lowers the card at index, then checks the raised cards against the current selection.
		public final void toggleUpCard(final int index) {

			DebugLog.logWarning(">>>> mycard Upcards flag >>>> " + cardUpFlags[index]);
			if (!cardUpFlags[index]) {
				upCards.add(handCards.get(index));
				DebugLog.logVerbose(">>>>>>>  mycard Upcards >>>> " + upCards);

				for (int i = 0; i < cardCodes.length; i++) {
					int ind = Arrays.asList(cardCodes).indexOf(handCards.get(index).getCode());

					cardViews[index].setImageResource(selectedCardDrawables[ind]);
					cardUpFlags[index] = true;
					// A raised card is drawn 20 px wider and taller than a resting card. Bottom
					// gravity makes it grow upward. leftMargin keeps its slot in the fan, so the
					// row does not shift.
					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) handCardWidth + 20, (int) handCardHeight + 20);
					lp.leftMargin = cardOffsets[index];
					lp.gravity = Gravity.BOTTOM;
					cardViews[index].setLayoutParams(lp);
				}
			} else {
				DebugLog.logWarning(">>> mycard index String >>> " + handCards.get(index).getCode());
				// Cards are matched by code, not by object identity. Any copy of the same card
				// code is dropped from upCards.
				for (int h = 0; h < upCards.size(); h++) {
					if (handCards.get(index).getCode().equals(upCards.get(h).getCode())) {
						upCards.remove(h);
					}
				}

				for (int h = 0; h < matchedCards.size(); h++) {
					if (handCards.get(index).getCode().equals(matchedCards.get(h).getCode())) {
						matchedCards.remove(h);
					}
				}

				DebugLog.logVerbose(">>>>>>>  mycard Upcards 111 >>>> " + upCards);
				// The card's code must be present in cardCodes. Otherwise indexOf returns -1 and
				// the image lookup throws ArrayIndexOutOfBoundsException.
				int ind = Arrays.asList(cardCodes).indexOf(handCards.get(index).getCode());
				DebugLog.logWarning(">>> mycard Index 1111 " + ind);
				cardViews[index].setImageResource(cardDrawables[ind]);
				cardUpFlags[index] = false;
				// Lowering restores the base card size. It reuses the same cardOffsets slot so the
				// card returns to its exact place.
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) handCardWidth, (int) handCardHeight);
				lp.leftMargin = cardOffsets[index];
				lp.gravity = Gravity.BOTTOM;
				cardViews[index].setLayoutParams(lp);
			}

			// Called here for its side effects before the branch below. The branches call it again
			// for the count itself.
			countFaceUpCards();

			// The move rules depend on how many cards are on the table in bottomSelected. With
			// none, the count of raised cards picks the hand type: 1 is a single, 2 a pair, 3 a
			// triple, 5 a five-card hand. With 1, 2, 3 or 5 cards there, the raised count must
			// equal that number, or the play button is disabled.
			if (bottomSelected.size() == 0) {

				DebugLog.logWarning(">>> mycard Size 0 Perform >>>> ");

				if (countFaceUpCards() == 1) {
					resetSelectionFlags();
					matchedCards.addAll(upCards);
					DebugLog.logWarning(">>> mycard paircards >>> " + matchedCards);
					enablePlayButton();
				} else if (countFaceUpCards() == 2) {
					resetSelectionFlags();
					CardTrace.log(new StringBuilder().append(">>> mycard PaircardForTips >>> "), pairGroups);
					if (pairGroups.size() > 0) {
						checkPairMatch();
					} else {
						disablePlayButton();
					}
				} else if (countFaceUpCards() == 3) {
					resetSelectionFlags();
					CardTrace.log(new StringBuilder().append(">>> mycard TripleCardsForTips >>> "), allGroups);
					if (allGroups.size() > 0) {
						checkMatchingCards();
					} else {
						disablePlayButton();
					}
				} else if (countFaceUpCards() == 5) {

					resetSelectionFlags();
					evaluateHands();
				} else {
					disablePlayButton();
				}
			} else if (bottomSelected.size() == 1) {

				DebugLog.logWarning(">>> mycard Size 1 Perform >>>> ");
				resetSelectionFlags();
				if (countFaceUpCards() == 1) {
					// A single card is only accepted when its code appears in playableSingles. Each
					// match is added to matchedCards and enables the play button.
					for (int i = 0; i < playableSingles.size(); i++) {
						for (int j = 0; j < upCards.size(); j++) {
							if (playableSingles.get(i).getCode().equals(upCards.get(j).getCode())) {
								matchedCards.add(upCards.get(j));
								enablePlayButton();

							}
						}
					}
				} else {
					disablePlayButton();
				}
			} else if (bottomSelected.size() == 2) {

				DebugLog.logWarning(">>> mycard Size 2 Perform >>>> ");
				resetSelectionFlags();
				if (countFaceUpCards() == 2) {
					checkPairMatch();
				} else {
					disablePlayButton();
				}
			} else if (bottomSelected.size() == 3) {

				DebugLog.logWarning(">>> mycard Size 3 Perform >>>> ");
				resetSelectionFlags();
				if (countFaceUpCards() == 3) {
					checkMatchingCards();
				} else {
					disablePlayButton();
				}
			} else if (bottomSelected.size() == 5) {

				// Cleared up front so a five-card match built here never mixes with cards left
				// over from an earlier selection.
				resetSelectionFlags();

				DebugLog.logWarning(">>> mycard Size 5 Perform isStraight >>>> " + PreferenceManager.isStraight());
				DebugLog.logWarning(">>> mycard Size 5 Perform isFlush >>>> " + PreferenceManager.isFlush());
				DebugLog.logWarning(">>> mycard Size 5 Perform isFullHouse >>>> " + PreferenceManager.isFullHouse());
				DebugLog.logWarning(">>> mycard Size 5 Perform isForAkind >>>> " + PreferenceManager.isFourOfAKind());
				DebugLog.logWarning(">>> mycard Size 5 Perform isStraightFlush >>>> " + PreferenceManager.isStraightFlush());

				if (countFaceUpCards() == 5) {
					DebugLog.logWarning(">>> mycard getCountUpCrad Perform >>>> ");

					// Only the first preference flag that is true is acted on, checked in this
					// order: straight, flush, full house, four of a kind, straight flush. Each
					// later branch searches only its own tier and the tiers listed after it.
					if (PreferenceManager.isStraight()) {
						DebugLog.logWarning(">>> mycard isStraight Perform >>>> ");
						evaluateHands();
					} else if (PreferenceManager.isFlush()) {

						DebugLog.logWarning(">>> mycard getFlush Perform >>>> ");
						if (flushGroups.size() > 0) {

							CardTrace.log(new StringBuilder().append(">>> mycard FinalFlushArrayNew >>> "), flushGroups);

							// Each candidate flush group is matched against the raised cards in
							// turn. The first group whose every card is raised wins: it sets
							// isFlush, leaves matchedCards holding that group's cards sorted by
							// getTwoHighRank descending, and returns. A partial match moves on to
							// the next group.
							for (int i = 0; i < flushGroups.size(); i++) {
								int count = 0;
								// Cleared for each group, so a failed group's partial matches
								// never carry over to the next group.
								matchedCards.clear();
								for (int j = 0; j < flushGroups.get(i).size(); j++) {
									int flushSize = flushGroups.get(i).size();
									for (int k = 0; k < upCards.size(); k++) {
										if (upCards.get(k).getCode().equals(flushGroups.get(i).get(j).getCode())) {
											DebugLog.logWarning(">>> mycard Flush Perform Fl >>> ");
											count++;
											matchedCards.add(upCards.get(k));
											if (count == flushSize) {
												// Setting this property asks the JDK to use its
												// legacy merge sort, which does not throw
												// IllegalArgumentException when a comparator breaks
												// its contract. It is set just before the sort so
												// the request is in place when the sort runs.
												System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
												Collections.sort(matchedCards, new WeightDescComparator());
												isFlush = true;
												DebugLog.logWarning(CardTrace.enablePlayAndBuild(this, ">>> mycard isFlush Perform Fl >>> ")
													.append(isFlush).toString());
												return;
											}
										}
									}
								}

								// This stops the group scan once five raised cards matched, even
								// when the group size differed from five. matchedCards then keeps
								// those five.
								if (count == 5) {
									DebugLog.logVerbose(">>>>>>>  mycard Count 2222 Fl >>> ");
									break;
								}
							}
						}
						// The flush preference falls through to four-card, full-house and
						// straight-flush groups, in that order, when no flush group is fully
						// raised. Each tier returns on the first complete match, so the earlier
						// tiers take precedence.
						if (fourCardGroups.size() > 0) {
							CardTrace.log(new StringBuilder().append(">>> mycard FourCards >>> "), fourCardGroups);
							for (int i = 0; i < fourCardGroups.size(); i++) {
								int g = 0;
								matchedCards.clear();
								for (int j = 0; j < fourCardGroups.get(i).size(); j++) {
									int fullGroupSize = fourCardGroups.get(i).size();
									for (int k = 0; k < upCards.size(); k++) {
										if (upCards.get(k).getCode().equals(fourCardGroups.get(i).get(j).getCode())) {
											DebugLog.logWarning(">>>  mycard FourCards Perform F4>>> ");
											g++;
											matchedCards.add(upCards.get(k));
											if (g == fullGroupSize) {
												System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
												CardTrace.sortByRank(this, matchedCards);
												isFourOfAKind = true;
												DebugLog.logWarning(CardTrace.enablePlayAndBuild(this, ">>>  mycard isFourOfAKind Perform F4>>> ")
													.append(isFourOfAKind).toString());
												return;
											}
										}
									}
								}
								if (g == 5) {
									DebugLog.logVerbose(">>>>>>>  mycard Count 2222 F4 >>> ");
									break;
								}

							}
						}
						if (fullHouseGroups.size() > 0) {
							CardTrace.log(new StringBuilder().append(">>> mycard cradsForFullHouse >>> "), fullHouseGroups);
							for (int i = 0; i < fullHouseGroups.size(); i++) {
								int p = 0;
								matchedCards.clear();
								for (int j = 0; j < fullHouseGroups.get(i).size(); j++) {
									int fullHouseSize = fullHouseGroups.get(i).size();
									for (int k = 0; k < upCards.size(); k++) {

										if (upCards.get(k).getCode().equals(fullHouseGroups.get(i).get(j).getCode())) {
											DebugLog.logWarning(">>> mycard FullHouse Perform >>> ");
											p++;
											matchedCards.add(upCards.get(k));
											if (p == fullHouseSize) {
												isFullHouse = true;
												DebugLog.logWarning(CardTrace.enablePlayAndBuild(this, ">>> mycard isFullHouse Perform >>> ")
													.append(isFullHouse).toString());
												return;
											}

										}
									}
								}
								if (p == 5) {
									DebugLog.logVerbose(">>>>>>>  mycard Count 2222 FH >>> ");
									break;
								}
							}
						}

						if (straightFlushMelds.size() > 0) {

							CardTrace.log(new StringBuilder().append(">>> mycard FinalArraySameColornew >>> "), straightFlushMelds);
							for (int i = 0; i < straightFlushMelds.size(); i++) {
								int v = 0;
								matchedCards.clear();
								for (int j = 0; j < straightFlushMelds.get(i).size(); j++) {
									int sTSize = straightFlushMelds.get(i).size();
									for (int k = 0; k < upCards.size(); k++) {

										if (upCards.get(k).getCode().equals(straightFlushMelds.get(i).get(j).getCode())) {
											DebugLog.logWarning(">>> mycard StraightFlush Perform >>> ");

											v++;
											matchedCards.add(upCards.get(k));

											if (v == sTSize) {
												System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
												CardTrace.sortByRank(this, matchedCards);

												isStraightFlush = true;
												DebugLog.logWarning(CardTrace.enablePlayAndBuild(this, ">>> mycard isStraightFlush Perform >>> ")
													.append(isStraightFlush).toString());
												return;
											}
										}

									}
								}
								if (v == 5) {
									DebugLog.logVerbose(">>>>>>>  mycard Count 2222 SF >>> ");
									break;
								}
							}
						}
					} else if (PreferenceManager.isFullHouse()) {
						DebugLog.logWarning(">>> mycard getFullHouse Perform >>>> ");
						if (fourCardGroups.size() > 0) {
							CardTrace.log(new StringBuilder().append(">>> mycard FourCards >>> "), fourCardGroups);
							for (int i = 0; i < fourCardGroups.size(); i++) {
								int g = 0;
								matchedCards.clear();
								for (int j = 0; j < fourCardGroups.get(i).size(); j++) {
									int fullGroupSize = fourCardGroups.get(i).size();
									for (int k = 0; k < upCards.size(); k++) {
										if (upCards.get(k).getCode().equals(fourCardGroups.get(i).get(j).getCode())) {
											DebugLog.logWarning(">>>  mycard FourCards Perform F4>>> ");
											g++;
											matchedCards.add(upCards.get(k));
											if (g == fullGroupSize) {
												System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
												CardTrace.sortByRank(this, matchedCards);
												isFourOfAKind = true;
												DebugLog.logWarning(CardTrace.enablePlayAndBuild(this, ">>>  mycard isFourOfAKind Perform F4>>> ")
													.append(isFourOfAKind).toString());
												return;
											}
										}
									}
								}
								if (g == 5) {
									DebugLog.logVerbose(">>>>>>>  mycard Count 2222 F4 >>> ");
									break;
								}

							}
						}
						if (fullHouseGroups.size() > 0) {
							CardTrace.log(new StringBuilder().append(">>> mycard cradsForFullHouse >>> ").append(fullHouseGroups)
								.append(">>> upcards >> "), upCards);
							for (int i = 0; i < fullHouseGroups.size(); i++) {
								int p = 0;
								matchedCards.clear();
								for (int j = 0; j < fullHouseGroups.get(i).size(); j++) {
									int fullHouseSize = fullHouseGroups.get(i).size();
									for (int k = 0; k < upCards.size(); k++) {

										if (upCards.get(k).getCode().equals(fullHouseGroups.get(i).get(j).getCode())) {
											DebugLog.logWarning(">>> mycard FullHouse Perform >>> " + matchedCards);
											p++;
											matchedCards.add(upCards.get(k));
											DebugLog.logWarning(">>> mycard FullHouse Perform 111 >>> " + matchedCards + ">> sdgfuy >> " + p);
											if (p == fullHouseSize) {
												isFullHouse = true;
												DebugLog.logWarning(CardTrace.enablePlayAndBuild(this, ">>> mycard isFullHouse Perform 222 >>> ")
													.append(isFullHouse).append(">>> pasidf >>>").append(matchedCards).toString());
												return;
											}

										}
									}
								}
								if (p == 5) {
									DebugLog.logVerbose(">>>>>>>  mycard Count 2222 FH >>> ");
									break;
								}
							}
						}

						if (straightFlushMelds.size() > 0) {

							CardTrace.log(new StringBuilder().append(">>> mycard FinalArraySameColornew >>> "), straightFlushMelds);
							for (int i = 0; i < straightFlushMelds.size(); i++) {
								int v = 0;
								matchedCards.clear();
								for (int j = 0; j < straightFlushMelds.get(i).size(); j++) {
									int sTSize = straightFlushMelds.get(i).size();
									for (int k = 0; k < upCards.size(); k++) {

										if (upCards.get(k).getCode().equals(straightFlushMelds.get(i).get(j).getCode())) {
											DebugLog.logWarning(">>> mycard StraightFlush Perform >>> ");

											v++;
											matchedCards.add(upCards.get(k));

											if (v == sTSize) {
												System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
												CardTrace.sortByRank(this, matchedCards);

												isStraightFlush = true;
												DebugLog.logWarning(">>> mycard isStraightFlush Perform >>> " + isStraightFlush);
												// Only this path, a straight-flush group matched
												// under the full-house preference, enables the play
												// button directly. The other successful matches here
												// enable it through CardTrace.enablePlayAndBuild(this, ...).
												enablePlayButton();
												return;
											}
										}

									}
								}
								if (v == 5) {
									DebugLog.logVerbose(">>>>>>>  mycard Count 2222 SF >>> ");
									break;
								}
							}
						}

					} else if (PreferenceManager.isFourOfAKind()) {

						DebugLog.logWarning(">>> mycard getForAKind Perform >>>> ");
						if (fourCardGroups.size() > 0) {
							CardTrace.log(new StringBuilder().append(">>> mycard FourCards >>> "), fourCardGroups);
							for (int i = 0; i < fourCardGroups.size(); i++) {
								int g = 0;
								matchedCards.clear();
								for (int j = 0; j < fourCardGroups.get(i).size(); j++) {
									int fullGroupSize = fourCardGroups.get(i).size();
									for (int k = 0; k < upCards.size(); k++) {
										if (upCards.get(k).getCode().equals(fourCardGroups.get(i).get(j).getCode())) {
											DebugLog.logWarning(">>>  mycard FourCards Perform F4>>> ");
											g++;
											matchedCards.add(upCards.get(k));
											if (g == fullGroupSize) {
												System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
												CardTrace.sortByRank(this, matchedCards);
												isFourOfAKind = true;
												DebugLog.logWarning(CardTrace.enablePlayAndBuild(this, ">>>  mycard isFourOfAKind Perform F4>>> ")
													.append(isFourOfAKind).toString());
												return;
											}
										}
									}
								}
								if (g == 5) {
									DebugLog.logVerbose(">>>>>>>  mycard Count 2222 F4 >>> ");
									// Reached only when five raised cards matched a four-card
									// group without completing it. The play button is enabled
									// before the scan stops.
									enablePlayButton();
									break;
								}

							}
						}
						if (straightFlushMelds.size() > 0) {

							CardTrace.log(new StringBuilder().append(">>> mycard FinalArraySameColornew >>> "), straightFlushMelds);
							for (int i = 0; i < straightFlushMelds.size(); i++) {
								int v = 0;
								matchedCards.clear();
								for (int j = 0; j < straightFlushMelds.get(i).size(); j++) {
									int sTSize = straightFlushMelds.get(i).size();
									for (int k = 0; k < upCards.size(); k++) {

										if (upCards.get(k).getCode().equals(straightFlushMelds.get(i).get(j).getCode())) {
											DebugLog.logWarning(">>> mycard StraightFlush Perform >>> ");

											v++;
											matchedCards.add(upCards.get(k));

											if (v == sTSize) {
												System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
												CardTrace.sortByRank(this, matchedCards);
												isStraightFlush = true;
												DebugLog.logWarning(CardTrace.enablePlayAndBuild(this, ">>> mycard isStraightFlush Perform >>> ")
													.append(isStraightFlush).toString());
												return;
											}
										}
									}
								}
								if (v == 5) {
									DebugLog.logVerbose(">>>>>>>  mycard Count 2222 SF >>> ");
									break;
								}
							}
						}

					} else if (PreferenceManager.isStraightFlush()) {

						DebugLog.logWarning(">>> mycard getStraightFlush Perform >>>> ");
						if (straightFlushMelds.size() > 0) {

							CardTrace.log(new StringBuilder().append(">>> mycard FinalArraySameColornew >>> "), straightFlushMelds);
							for (int i = 0; i < straightFlushMelds.size(); i++) {
								int v = 0;
								matchedCards.clear();
								for (int j = 0; j < straightFlushMelds.get(i).size(); j++) {
									int sTSize = straightFlushMelds.get(i).size();
									for (int k = 0; k < upCards.size(); k++) {

										if (upCards.get(k).getCode().equals(straightFlushMelds.get(i).get(j).getCode())) {
											DebugLog.logWarning(">>> mycard StraightFlush Perform >>> ");

											v++;
											matchedCards.add(upCards.get(k));

											if (v == sTSize) {
												System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
												CardTrace.sortByRank(this, matchedCards);
												isStraightFlush = true;
												DebugLog.logWarning(CardTrace.enablePlayAndBuild(this, ">>> mycard isStraightFlush Perform >>> ")
													.append(isStraightFlush).toString());
												return;
											}
										}
									}
								}
								if (v == 5) {
									DebugLog.logVerbose(">>>>>>>  mycard Count 2222 SF >>> ");
									break;
								}
							}
						}

					}

				} else {
					disablePlayButton();
				}
			}
		}

		/**
		 * Parses a card string of the form "suit-rank", such as "S-12", which gives suit "S" and
		 * rank 12. Any segments after the second are ignored. A string without a dash, or with a
		 * rank that is not an integer, makes this return null, so callers must check for null.
		 */
		public final Card parseCard(String code) {
			Card card = new Card();

			DebugLog.logWarning(">>>> String Crads " + code);
			try {
				String[] parts = code.split("-");

				DebugLog.logWarning(">>>> String 111 " + parts[0] + "...... " + parts[1]);
				card.suit = parts[0];
				DebugLog.logWarning(">>>> String Crads22221 " + card.toString());

				card.rank = Integer.parseInt(parts[1]);
				DebugLog.logWarning(">>>> String Crads11111 " + card.toString());
			} catch (Exception ex) {
				ex.printStackTrace();
				card = null;
			}
			return card;
		}

		/**
		 * First hides every slot in rightHandViews, then shows one slot per card in rightHand, in
		 * order. rightHand must not hold more cards than rightHandViews has views. Every code must
		 * also be in cardCodes, because a -1 index throws.
		 */
		public static void showRightHand(PlayingScreen screen) {

			for (int j = 0; j < screen.rightHandViews.length; j++) {
				screen.rightHandViews[j].setVisibility(View.GONE);

			}

			for (int j = 0; j < screen.rightHand.size(); j++) {

				int ind = Arrays.asList(screen.cardCodes).indexOf(screen.rightHand.get(j).getCode());
				// The card image is set as the background here, while toggleUpCard sets it as the
				// image resource.
				screen.rightHandViews[j].setBackgroundResource(screen.cardDrawables[ind]);
				screen.rightHandViews[j].setVisibility(View.VISIBLE);

			}
		}
    public int roundIndex = 0;
    public boolean isFourCard = false;
    public ArrayList<Card> firstCards = new ArrayList<>();
    public ArrayList<Card> secondCards = new ArrayList<>();
    public ArrayList<Card> thirdCards = new ArrayList<>();
    public ArrayList<Card> fourthCards = new ArrayList<>();
    public ArrayList<ArrayList<Card>> altGroups = new ArrayList<>();
    public ArrayList<ArrayList<Card>> workGroups = new ArrayList<>();
    public ArrayList<ArrayList<Card>> tempGroups = new ArrayList<>();
    public ArrayList<Card> workCards = new ArrayList<>();
    public int comboScore = 0;
    public int comboStep = 0;
    public int comboTotal = 0;
    public ArrayList<Card> lastCards = new ArrayList<>();
    public ImageView[] pileBottomCards = new ImageView[3];
    public ImageView[] midSlotViews = new ImageView[3];
    public ImageView[] bottomSlotViews = new ImageView[3];
    public ImageView[] extraSlotViews = new ImageView[3];
    public ImageView[] faceCardViews = new ImageView[13];
    public ImageView[] backCardViews = new ImageView[13];
    public ImageView[] shadowCardViews = new ImageView[13];
    public ArrayList<Card> spreadCards = new ArrayList<>();
    public int timerLimit = 5000;


    public boolean isWaiting = false;
    public boolean isTipShown = false;
    public boolean isShowingCards = false;
    public long lastAutoShowCardsTime = 0;
    public boolean isActive = true;
    public int scrollTo = 0;
    /**
     * Scales 160 out of a 1280 design height. For example, a designHeight of 1920 gives 240.
     * Integer division rounds the result down.
     */
    public int levelHeight = gameState.designHeight * 160 / 1280 ;
    public int spreadCount = 0;
    public int cardStage = 0;
    public ArrayList<Card> pendingCards = new ArrayList<>();
    public ArrayList<Card> heldCards = new ArrayList<>();
    public ArrayList<Card> droppedCards = new ArrayList<>();

    /**
     * The objects made here are not stored anywhere; field initializers already set every list.
     */
    public PlayingScreen() {
        new ArrayList<>();
        new ArrayList<>();
        new AlphaAnimation(1.0f, .5f);
    }


    // Marks each hand type for which every card of one of its groups is among the selected cards.
    public final void checkPlayedCards() {

        // Tips are shown before any flag is evaluated, so they reflect the flags left from the
        // previous call.
        showTips();

        CardTrace.log(new StringBuilder().append(">>> CheckCards >>> "), selectedCards);

        // Each group counts as matched only when every one of its cards has a code equal to some
        // selected card. A group of 5 needs 5 hits; with 4 hits the flag stays unchanged.
        straightLoop:
        for (int x = 0; x < straightMelds.size(); x++) {
            // The count restarts for each group, so hits in one group never carry over to the
            // next.
            int count = 0;
            for (int j = 0; j < straightMelds.get(x).size(); j++) {
                // The size is read inside the loop but does not change while the group is scanned;
                // it is the hit total a full match needs.
                int groupSize = straightMelds.get(x).size();
                for (int y = 0; y < selectedCards.size(); y++) {

                    // Cards are compared by code, not by reference, so a selected card matches a
                    // group card that is a different object with the same code.
                    if(selectedCards.get(y).getCode().equals(straightMelds.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> Straight Perform >>> ");
                        count++;
                        // The check runs after each hit, so the loop stops at the first full group
                        // and later groups are not examined.
                        if (count == groupSize) {
                            CardTrace.sortByRank(this, matchedCards);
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
                int groupSize = flushGroups.get(x).size();
                for (int y = 0; y < selectedCards.size(); y++) {

                    if(selectedCards.get(y).getCode().equals(flushGroups.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> Flush Perform >>> ");
                        count++;
                        if (count == groupSize) {
                            // After a flush match the cards are ordered by special rank, highest
                            // first, not by CardTrace.sortByRank as the other hand types are.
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
                int groupSize = fourCardGroups.get(x).size();
                for (int y = 0; y < selectedCards.size(); y++) {

                    if(selectedCards.get(y).getCode().equals(fourCardGroups.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> Straight Perform >>> ");
                        count++;
                        if (count == groupSize) {
                            // Sets the JVM-wide legacy merge sort flag before sorting; it then
                            // holds for the rest of the process, not just this sort.
                            System.setProperty("java.util.Arrays.useLegacyMergeSort","true");
                            CardTrace.sortByRank(this, matchedCards);
                            isFourOfAKind = true;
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
                int groupSize = fullHouseGroups.get(x).size();
                for (int y = 0; y < selectedCards.size(); y++) {

                    if(selectedCards.get(y).getCode().equals(fullHouseGroups.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> FullHouse Perform >>> ");
                        count++;
                        if (count == groupSize) {
                            isFullHouse = true;
                            break fullHouseLoop;
                        }
                    }
                }
            }
        }


        // The straight flush check is last and returns as soon as one group matches. Both exits
        // call enablePlayButton, so it runs exactly once per call.
        for (int x = 0; x < straightFlushMelds.size(); x++) {
            int count = 0;
            for (int j = 0; j < straightFlushMelds.get(x).size(); j++) {
                int groupSize = straightFlushMelds.get(x).size();
                for (int y = 0; y < selectedCards.size(); y++) {

                    if(selectedCards.get(y).getCode().equals(straightFlushMelds.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> StraightFlush Perform >>> ");
                        count++;
                        if (count == groupSize) {
                            System.setProperty("java.util.Arrays.useLegacyMergeSort","true");
                            CardTrace.sortByRank(this, matchedCards);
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
        CardTrace.log(new StringBuilder().append(">>> CheckCards >>> "), selectedCards);

        straightLoop:
        for (int x = 0; x < straightMelds.size(); x++) {
            int count = 0;
            for (int j = 0; j < straightMelds.get(x).size(); j++) {
                int groupSize = straightMelds.get(x).size();
                // Logged once per card of the group, so a five-card group writes this line five
                // times.
                DebugLog.logWarning(">>> FinalArraynew Size >>> " + groupSize);
                for (int y = 0; y < selectedCards.size(); y++) {

                    if(selectedCards.get(y).getCode().equals(straightMelds.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> Straight Perform >>> ");
                        count++;
                        DebugLog.logWarning(">>> Counterrr 111 >>> " + count);
                        if (count == groupSize) {
                            DebugLog.logWarning(">>> isstraight Perform >>> ");
                            System.setProperty("java.util.Arrays.useLegacyMergeSort","true");
                            CardTrace.sortByRank( this,matchedCards);
                            isStraight = true;
                            CardTrace.log( CardTrace.builder(">>> PairCrads Tips 11 >>>> "), matchedCards);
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
                int groupSize = flushGroups.get(x).size();
                for (int y = 0; y < selectedCards.size(); y++) {

                    if(selectedCards.get(y).getCode().equals(flushGroups.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> Flush Perform >>> ");
                        count++;
                        if (count == groupSize) {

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
                int groupSize = fourCardGroups.get(x).size();
                for (int y = 0; y < selectedCards.size(); y++) {

                    if(selectedCards.get(y).getCode().equals(fourCardGroups.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> Straight Perform >>> ");
                        count++;
                        if (count == groupSize) {
                            System.setProperty("java.util.Arrays.useLegacyMergeSort","true");
                            CardTrace.sortByRank( this,matchedCards);
                            isFourOfAKind = true;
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
                int groupSize = fullHouseGroups.get(x).size();
                for (int y = 0; y < selectedCards.size(); y++) {

                    if (selectedCards.get(y).getCode().equals(fullHouseGroups.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> FullHouse Perform >>> ");
                        count++;
                        if (count == groupSize) {
                            isFullHouse = true;
                            break fullHouseLoop;
                        }
                    }
                }
            }
        }


        for (int x = 0; x < straightFlushMelds.size(); x++) {
            int count = 0;
            for (int j = 0; j < straightFlushMelds.get(x).size(); j++) {
                int groupSize = straightFlushMelds.get(x).size();
                for (int y = 0; y < selectedCards.size(); y++) {

                    if(selectedCards.get(y).getCode().equals(straightFlushMelds.get(x).get(j).getCode())) {
                        DebugLog.logWarning(">>> StraightFlush Perform >>> ");
                        count++;
                        if (count == groupSize) {
                            System.setProperty("java.util.Arrays.useLegacyMergeSort","true");
                            CardTrace.sortByRank( this, matchedCards);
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
     * The static helpers below only forward to the instance methods of the same name, so that
     * callers holding a screen reference can reach them.
     */
    public static void showStage(PlayingScreen screen, int stage) {
        screen.showStage(stage);
    }

    public static void onCardClicked(PlayingScreen screen, View view) {
        screen.onCardClicked(view);
    }

    public static void startTurnTimer(PlayingScreen screen, boolean countdown) {
        screen.startTurnTimer(countdown);
    }

    public static void playTurn(PlayingScreen screen, int seat) {
        screen.playTurn(seat);
    }

    public static void redrawCards(PlayingScreen screen) {
        screen.redrawCards();
    }
    public ImageView slotImageU;
    public TextView cardCountLabelW;
    public TextView cardCountLabelX;
    public TextView cardCountLabelY;
    public RelativeLayout userFrameLayout;
    public View.OnClickListener clickListener;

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
        cardsArranged = false;
        try {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // bottomSelected still holds the last played set here. It is read before it is
                    // cleared a few steps below.
                    DebugLog.logVerbose(">>>>>>------------- total uttarcards  = " + bottomSelected);
                    arrangeAllHands();
                    // The flag is worked out afresh at each round's end: when the final play was
                    // the single card "K-2", every seat's points are doubled in the scoring stage.
                    // This check must stay ahead of the clear below, or the doubling is never applied.
                    lastPlayBigTwo = false;
                    if (bottomSelected.size() == 1) {
                        for (int i = 0; i < bottomSelected.size(); i++) {
                            if (bottomSelected.get(i).getCode().equals("K-2")) {
                                lastPlayBigTwo = true;
                            }
                        }
                    }
                    bottomPoint.setVisibility(View.GONE);
                    topPoint.setVisibility(View.GONE);
                    leftPoint.setVisibility(View.GONE);
                    rightPoint.setVisibility(View.GONE);

                    // Clearing here means the scoring stage cannot see the last played set. It
                    // relies only on the lastPlayBigTwo flag captured above.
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
                    if (leftCard.getAnimation() != null) {
                        leftCard.clearAnimation();
                    }
                    if (topCard.getAnimation() != null) {
                        topCard.clearAnimation();
                    }
                    if (rightCard.getAnimation() != null) {
                        rightCard.clearAnimation();
                    }

                    cardLeftSlot.setVisibility(View.GONE);
                    cardTopCenter.setVisibility(View.GONE);
                    cardRightSlot.setVisibility(View.GONE);
                    bottomCard.setVisibility(View.GONE);

                    bottomCard.setVisibility(View.GONE);
                    leftCard.setVisibility(View.GONE);
                    topCard.setVisibility(View.GONE);
                    rightCard.setVisibility(View.GONE);

                    // Every hand card view gets the same highlightColor filter. This resets any
                    // selection tint left over from play.
                    for (int i = 0; i < cardViews.length; i++) {
                        cardViews[i].setColorFilter(highlightColor);
                    }

                    DebugLog.logVerbose(">>>>>>---------leftCards  = " + leftCardsLeft);
                    DebugLog.logVerbose(">>>>>>---------rightCards  = " + rightCardsLeft);
                    DebugLog.logVerbose(">>>>>>---------topCards  = " + topCardsLeft);
                    DebugLog.logVerbose(">>>>>>---------bottomCards  = " + bottomCardsLeft);

                    try {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // Marks the table as dealing before the score sheet is built, so
                                // other handlers can tell that a new deal is pending.
                                dealing = true;
                                hideTurnGlows();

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
                                JSONArray sequenceB;
                                try {
                                    bottomPlayerData = new JSONObject();
                                    sequenceB = new JSONArray();
                                    bottomPlayerData.put("pp", 0);
                                    bottomPlayerData.put("un", bottomUserName.getText().toString());
                                    bottomPlayerData.put("chips", 1);
                                    bottomPlayerData.put("si", 0);
                                    JSONArray cardsB = new JSONArray();
                                    int pointsTotalB;
                                    long chipsTotalB;
                                    // An empty hand means this seat went out. It scores 0 points
                                    // and 0 chips, and its cards and cardsequence arrays stay
                                    // empty.
                                    if (handCards.size() > 0) {
                                        for (int i = 0; i < handCards.size(); i++) {
                                            cardsB.put(handCards.get(i));
                                        }
                                        // Worked example: with bottomCardsLeft 13 the base is 130. With 8
                                        // cards left it doubles to 260. One card of face value 2
                                        // makes it 520. Two groups multiply that by 4, giving
                                        // 2080. Chips are then the multiplier times 2080.
                                        int basePointsB = basePoints * bottomCardsLeft;
                                        int pointsB;

                                        // Holding seven or more cards doubles the base once. Six
                                        // cards or fewer keep the base as it is.
                                        if (handCards.size() >= 7) {
                                            pointsB = basePointsB * 2;
                                        } else {
                                            pointsB = basePointsB;
                                        }

                                        // every 2 left in the hand doubles the points
                                        for (int i = 0; i < handCards.size(); i++) {
                                            if (handCards.get(i).getRank() == 2) {
                                                pointsB = pointsB * 2;
                                                DebugLog.logWarning(">>> bbbbbbb 111 >>>> " + pointsB);
                                            }
                                        }
                                        DebugLog.logWarning(">>> bbbbbbb >>>> " + pointsB);

                                        // Each card named "F-3" still in hand triples the points.
                                        // This stacks with the doubling for each 2.
                                        for (int i = 0; i < handCards.size(); i++) {
                                            if (handCards.get(i).getCode().equals("F-3")) {
                                                pointsB = pointsB * 3;
                                            }
                                        }
                                        // Set in the first stage when the last play was a lone
                                        // "K-2". It doubles every seat with cards left, not just
                                        // this one.
                                        if (lastPlayBigTwo) {
                                            pointsB = pointsB * 2;
                                        }
                                        DebugLog.logWarning(">>>> arryForBottom size >>> " + bottomGroups.size());
                                        // The first group is free. Each extra group multiplies by
                                        // 4: one group gives x1, two give x4, three give x16. The
                                        // groups themselves are copied into cardsequence either
                                        // way.
                                        if (bottomGroups.size() > 0) {
                                            for (int i = 0; i < bottomGroups.size() - 1; i++) {
                                                pointsB = pointsB * 4;
                                            }
                                            for (int i = 0; i < bottomGroups.size(); i++) {
                                                sequenceB.put(bottomGroups.get(i));
                                            }
                                        }
                                        DebugLog.logWarning(">>>> arraycB1  >>> " + sequenceB);
                                        pointsTotalB = pointsB;
                                        // Chips scale the final points by the shared multiplier.
                                        // This is the amount the bottom player pays when another
                                        // seat wins.
                                        chipsTotalB = gameState.multiplier * pointsTotalB;
                                    } else {
                                        chipsTotalB = 0;
                                        pointsTotalB = 0;
                                    }
                                    bottomPlayerData.put("point", pointsTotalB);
                                    bottomPlayerData.put("chips", chipsTotalB);
                                    bottomPlayerData.put("cards", cardsB);
                                    bottomPlayerData.put("cardsequence", sequenceB);

                                    //=================================Left Player Score sheet====================================

                                    leftPlayerData = new JSONObject();
                                    JSONArray sequenceL;
                                    sequenceL = new JSONArray();
                                    // The left, top and right seats look up their names by index
                                    // in GameState.playerNames. thirdOpponentAvatar,
                                    // secondOpponentAvatar and firstOpponentAvatar must therefore be valid
                                    // indexes into that array.
                                    leftPlayerData.put("pp", thirdOpponentAvatar);
                                    leftPlayerData.put("un", GameState.playerNames[thirdOpponentAvatar]);
                                    leftPlayerData.put("chips", 1);
                                    leftPlayerData.put("si", 1);
                                    JSONArray cardsL = new JSONArray();
                                    int pointsTotalL;
                                    long chipsTotalL;
                                    if (leftHand.size() > 0) {
                                        for (int i = 0; i < leftHand.size(); i++) {
                                            cardsL.put(leftHand.get(i));
                                        }
                                        // This block uses the same rules as the bottom seat, but
                                        // the base is taken from leftCardsLeft and the groups come
                                        // from leftGroups.
                                        int basePointsL = basePoints * leftCardsLeft;
                                        if (leftHand.size() >= 7) {
                                            pointsTotalL = basePointsL * 2;
                                        } else {
                                            pointsTotalL = basePointsL;
                                        }
                                        for (int i = 0; i < leftHand.size(); i++) {
                                            if (leftHand.get(i).getRank() == 2) {
                                                pointsTotalL = pointsTotalL * 2;
                                                DebugLog.logWarning(">>> llllll 111 >>>> " + pointsTotalL);
                                            }
                                        }
                                        DebugLog.logWarning(">>> lllllll >>>> " + pointsTotalL);
                                        for (int i = 0; i < leftHand.size(); i++) {
                                            if (leftHand.get(i).getCode().equals("F-3")) {
                                                pointsTotalL = pointsTotalL * 3;
                                            }
                                        }
                                        if (lastPlayBigTwo) {
                                            pointsTotalL = pointsTotalL * 2;
                                        }

                                        if (leftGroups.size() > 0) {
                                            for (int i = 0; i < leftGroups.size() - 1; i++) {
                                                pointsTotalL = pointsTotalL * 4;
                                            }
                                            for (int i = 0; i < leftGroups.size(); i++) {
                                                sequenceL.put(leftGroups.get(i));
                                            }
                                        }
                                        DebugLog.logWarning(">>>> arraycL1  >>> " + sequenceL);
                                        chipsTotalL = pointsTotalL * gameState.multiplier;
                                    } else {
                                        pointsTotalL = 0;
                                        chipsTotalL = 0;
                                    }
                                    leftPlayerData.put("point", pointsTotalL);
                                    leftPlayerData.put("chips", chipsTotalL);
                                    leftPlayerData.put("cards", cardsL);
                                    leftPlayerData.put("cardsequence", sequenceL);

                                    //=================================top Player Score sheet====================================
                                    topPlayerData = new JSONObject();
                                    JSONArray cardsT = new JSONArray();
                                    JSONArray sequenceT;
                                    sequenceT = new JSONArray();
                                    // secondOpponentAvatar serves as the top seat's player index. It
                                    // supplies both pp and the name lookup.
                                    topPlayerData.put("pp", secondOpponentAvatar);
                                    topPlayerData.put("un", GameState.playerNames[secondOpponentAvatar]);
                                    topPlayerData.put("chips", 1);
                                    topPlayerData.put("si", 2);
                                    int pointsTotalT;
                                    long chipsTotalT;
                                    if (topHand.size() > 0) {

                                        for (int i = 0; i < topHand.size(); i++) {
                                            cardsT.put(topHand.get(i));
                                        }
                                        // This block uses the same rules as the bottom seat, with
                                        // topCardsLeft as the base and discardPiles as the top seat's
                                        // groups.
                                        int basePointsT = basePoints * topCardsLeft;
                                        int pointsT;
                                        if (topHand.size() >= 7) {
                                            pointsT = basePointsT * 2;
                                        } else {
                                            pointsT = basePointsT;
                                        }
                                        for (int i = 0; i < topHand.size(); i++) {
                                            if (topHand.get(i).getRank() == 2) {
                                                pointsT = pointsT * 2;
                                                DebugLog.logWarning(">>> tttttt 111 >>>> " + pointsT);
                                            }
                                        }
                                        DebugLog.logWarning(">>> tttttt >>>> " + pointsT);
                                        for (int i = 0; i < topHand.size(); i++) {
                                            if (topHand.get(i).getCode().equals("F-3")) {
                                                pointsT = pointsT * 3;
                                            }
                                        }
                                        if (lastPlayBigTwo) {
                                            pointsT = pointsT * 2;
                                        }
                                        if (discardPiles.size() > 0) {
                                            for (int i = 0; i < discardPiles.size() - 1; i++) {
                                                pointsT = pointsT * 4;
                                            }
                                            for (int i = 0; i < discardPiles.size(); i++) {
                                                sequenceT.put(discardPiles.get(i));
                                            }
                                        }
                                        DebugLog.logWarning(">>>> arraycT1  >>> " + sequenceT);
                                        pointsTotalT = pointsT;
                                        chipsTotalT = pointsTotalT * gameState.multiplier;
                                    } else {
                                        pointsTotalT = 0;
                                        chipsTotalT = 0;
                                    }
                                    topPlayerData.put("point", pointsTotalT);
                                    topPlayerData.put("chips", chipsTotalT);
                                    topPlayerData.put("cards", cardsT);
                                    topPlayerData.put("cardsequence", sequenceT);

                                    //=================================right Player Score sheet====================================
                                    rightPlayerData = new JSONObject();
                                    JSONArray cardsR = new JSONArray();
                                    JSONArray sequenceR;
                                    sequenceR = new JSONArray();
                                    rightPlayerData.put("pp", firstOpponentAvatar);
                                    rightPlayerData.put("un", GameState.playerNames[firstOpponentAvatar]);
                                    rightPlayerData.put("chips", 1);
                                    rightPlayerData.put("si", 3);
                                    int pointsTotalR;
                                    long chipsTotalR;
                                    if (rightHand.size() > 0) {
                                        for (int i = 0; i < rightHand.size(); i++) {
                                            cardsR.put(rightHand.get(i));
                                        }
                                        // This block uses the same rules as the bottom seat, with
                                        // rightCardsLeft as the base and rightGroups as the groups.
                                        int basePointsR = basePoints * rightCardsLeft;
                                        int pointsR;
                                        if (rightHand.size() >= 7) {
                                            pointsR = basePointsR * 2;
                                        } else {
                                            pointsR = basePointsR;
                                        }
                                        for (int i = 0; i < rightHand.size(); i++) {
                                            if (rightHand.get(i).getRank() == 2) {
                                                pointsR = pointsR * 2;
                                                DebugLog.logWarning(">>> rrrrrr 111 >>>> " + pointsR);
                                            }
                                        }
                                        DebugLog.logWarning(">>> rrrrrr >>>> " + pointsR);
                                        for (int i = 0; i < rightHand.size(); i++) {
                                            if (rightHand.get(i).getCode().equals("F-3")) {
                                                pointsR = pointsR * 3;
                                            }
                                        }
                                        if (lastPlayBigTwo) {
                                            pointsR = pointsR * 2;
                                        }
                                        if (rightGroups.size() > 0) {
                                            for (int i = 0; i < rightGroups.size() - 1; i++) {
                                                pointsR = pointsR * 4;
                                            }
                                            for (int i = 0; i < rightGroups.size(); i++) {
                                                sequenceR.put(rightGroups.get(i));
                                            }
                                        }
                                        DebugLog.logWarning(">>>> arraycR1  >>> " + sequenceR);
                                        pointsTotalR = pointsR;
                                        chipsTotalR = gameState.multiplier * pointsTotalR;
                                    } else {
                                        pointsTotalR = 0;
                                        chipsTotalR = 0;
                                    }
                                    rightPlayerData.put("point", pointsTotalR);
                                    rightPlayerData.put("chips", chipsTotalR);
                                    rightPlayerData.put("cards", cardsR);
                                    rightPlayerData.put("cardsequence", sequenceR);

                                    //=================================Winner set at first position====================================

                                    if (handCards.size() <= 0) {

                                        // The winner's totals are the sums of the other three
                                        // seats' points and chips. The winner's own values are 0.
                                        bottomPlayerData.put("totalP", pointsTotalL + pointsTotalR + pointsTotalT);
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
                                        gameState.mode = gameState.mode + 1;
                                        DebugLog.logWarning(">>> GameWon >>>> " + PreferenceManager.getGameWonCount());
                                        recordWin((chipsTotalR + chipsTotalL + chipsTotalT));
                                        DebugLog.logWarning(">>> GameWon 111 >>>> " + PreferenceManager.getGameWonCount());
                                        // The flag is raised only on exactly the second win in a
                                        // row, and only while the rate prompt has not been
                                        // completed. It is cleared on every other outcome.
                                        if (gameState.mode == 2 && !PreferenceManager.isRateUs()) {
                                            gameState.isDirty = true;
                                        } else {
                                            gameState.isDirty = false;
                                        }
                                        DebugLog.logWarning(">>> Chipssssmmm >>>> " + PreferenceManager.getChips());
                                    } else if (rightHand.size() <= 0) {
                                        rightPlayerData.put("totalP", pointsTotalL + pointsTotalB + pointsTotalT);
                                        rightPlayerData.put("totalC", chipsTotalB + chipsTotalL + chipsTotalT);
                                        gameStateData.put(rightPlayerData);
                                        gameStateData.put(topPlayerData);
                                        gameStateData.put(leftPlayerData);
                                        gameStateData.put(bottomPlayerData);
                                        gameState.mode = 0;
                                        PreferenceManager.setChips(PreferenceManager.getChips() - chipsTotalB);
                                        PreferenceManager.setGameLosCount(PreferenceManager.getGameLosCount() + 1L);
                                        gameState.isDirty = false;
                                        DebugLog.logWarning(">>> Chipssssrrrr >>>> " + PreferenceManager.getChips());
                                    } else if (topHand.size() <= 0) {
                                        topPlayerData.put("totalP", pointsTotalL + pointsTotalB + pointsTotalR);
                                        topPlayerData.put("totalC", chipsTotalB + chipsTotalL + chipsTotalR);
                                        gameStateData.put(topPlayerData);
                                        gameStateData.put(leftPlayerData);
                                        gameStateData.put(bottomPlayerData);
                                        gameStateData.put(rightPlayerData);
                                        gameState.mode = 0;
                                        PreferenceManager.setChips(PreferenceManager.getChips() - chipsTotalB);
                                        PreferenceManager.setGameLosCount(PreferenceManager.getGameLosCount() + 1L);
                                        gameState.isDirty = false;
                                        DebugLog.logWarning(">>> Chipssssttttt >>>> " + PreferenceManager.getChips());
                                    } else if (leftHand.size() <= 0) {
                                        leftPlayerData.put("totalP", pointsTotalR + pointsTotalB + pointsTotalT);
                                        leftPlayerData.put("totalC", chipsTotalB + chipsTotalR + chipsTotalT);
                                        gameStateData.put(leftPlayerData);
                                        gameStateData.put(bottomPlayerData);
                                        gameStateData.put(rightPlayerData);
                                        gameStateData.put(topPlayerData);
                                        gameState.mode = 0;
                                        PreferenceManager.setChips(PreferenceManager.getChips() - chipsTotalB);
                                        PreferenceManager.setGameLosCount(PreferenceManager.getGameLosCount() + 1L);
                                        gameState.isDirty = false;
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
            chipButton.setBackgroundResource(0);
            resetButton.setBackgroundResource(0);
            playButton.setBackgroundResource(0);
            passButton.setBackgroundResource(0);
            tipsButton.setBackgroundResource(0);
            cardTopCenter.setBackgroundResource(0);
            cardLeftSlot.setBackgroundResource(0);
            cardRightSlot.setBackgroundResource(0);
            bottomCard.setBackgroundResource(0);
            topGlowImage.setBackgroundResource(0);
            leftGlowImage.setBackgroundResource(0);
            rightGlowImage.setBackgroundResource(0);
            bottomGlowImage.setBackgroundResource(0);
            topUserFrame.setBackgroundResource(0);
            rightUserFrame.setBackgroundResource(0);
            leftUserFrame.setBackgroundResource(0);
            bottomUserFrame.setBackgroundResource(0);
            topDealerImage.setImageResource(0);
            leftDealerImage.setImageResource(0);
            bottomDealerImage.setImageResource(0);
            rightDealerImage.setImageResource(0);
            fourOfAKindButton.setBackgroundResource(0);
            fullHouseButton.setBackgroundResource(0);
            straightFlushButton.setBackgroundResource(0);
            straightButton.setBackgroundResource(0);
            flushButton.setBackgroundResource(0);
            pairButton.setBackgroundResource(0);
            tripleButton.setBackgroundResource(0);
            bottomPassText.setBackgroundResource(0);
            rightPoint.setBackgroundResource(0);
            leftPoint.setBackgroundResource(0);
            topPoint.setBackgroundResource(0);
            topCard.setBackgroundResource(0);
            rightCard.setBackgroundResource(0);
            leftCard.setBackgroundResource(0);
            bottomCard.setBackgroundResource(0);
            middleCard.setBackgroundResource(0);
            secondMiddleCard.setBackgroundResource(0);
            leftAnimCard.setImageResource(0);
            topAnimCard.setImageResource(0);
            rightAnimCard.setImageResource(0);
            bottomAnimCard.setImageResource(0);
            topCardTurn.setBackgroundResource(0);
            leftCardTurn.setBackgroundResource(0);
            rightCardTurn.setBackgroundResource(0);
            bottomCardTurn.setBackgroundResource(0);
            topCardHide.setBackgroundResource(0);
            leftCardHide.setBackgroundResource(0);
            rightCardHide.setBackgroundResource(0);
            bottomCardHide.setBackgroundResource(0);
            bootValueFrame.setBackgroundResource(0);
            bidSelectedBottom.setBackgroundResource(0);
            DebugLog.logVerbose("WWWWWW : " + "ended");
            clickListener = null;
            touchListener = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public int playerIndex;
    public ImageView playerIndicator;
    public LinearLayout topSpreadLayout;
    public boolean awaitingTouch = false;
    public ArrayList<Card> handCard;
    public GameState dimensions = gameState;
    public int dealer;

	/**
	 * Redraws the left player's played cards as an overlapping spread. It then either ends the
	 * round or hands the turn on, so call it only after leftSpreadCards and leftHand hold the new
	 * state.
	 */
	@SuppressLint("SetTextI18n")
	public final void refreshLeftSpread(){
	    leftThrowLayout.removeAllViews();
	    leftNewThrowLayout.removeAllViews();

	    StringBuilder builder = new StringBuilder().append("<<<<<< LeftSpread 3333: ");
	    CardTrace.logListWith(leftSpreadCards, builder);

	    for (int i=0; i<leftSpreadCards.size();i++){
	        // leftCardViews must hold at least leftSpreadCards.size() slots, or this store fails.
	        // The views are rebuilt on every refresh, after the layouts are cleared above.
	        leftCardViews[i]=new ImageView(getApplicationContext());

	        // card size is scaled from a 1280-wide reference layout
	        int spreadCardWidth=gameState.designHeight*70/1280;
	        LinearLayout.LayoutParams layParam=new LinearLayout.LayoutParams(spreadCardWidth,spreadCardWidth*90/70);
	        int leftMargin=gameState.designHeight*40/1280;
	        if (i==0){
	            leftCardViews[i].setLayoutParams(layParam);
	        }else {
	            // Every card after the first gets a negative left margin, so it slides under its
	            // neighbour and the spread overlaps. Only the first card keeps its full width.
	            layParam.leftMargin=leftMargin*-1;
	            leftCardViews[i].setLayoutParams(layParam);
	        }

	        // The card is drawn only when its code matches an entry in cardCodes. A card with no
	        // match gets an ImageView that is never added, so it does not show. cardResIds must
	        // stay index-aligned with cardCodes.
	        for (int l=0; l< cardCodes.length; l++){
	            if (leftSpreadCards.get(i).getCode().equals(cardCodes[l])){
	                leftCardViews[i].setBackgroundResource(cardDrawables[l]);
	                leftThrowLayout.addView(leftCardViews[i]);
	            }
	        }
	    }

	    leftPoint.setText(CardTrace.builder("").append(leftHand.size()).toString());
	    // leftCardsLeft mirrors the left hand's count shown in leftPoint, so both must be updated
	    // together.
	    this.leftCardsLeft = leftHand.size();
	    cardLeftSlot.setVisibility(View.GONE);
	    leftThrowLayout.setVisibility(View.VISIBLE);

	    leftCard.setVisibility(View.VISIBLE);
	    // An empty left hand ends the round. Otherwise play passes on with playTurn(1) and the
	    // action bar is shown again.
	    if (leftHand.size() <= 0) {
	        finishRound();
	    } else {
	        playTurn(1);
	        actionBarLayout.setVisibility(View.VISIBLE);
	        cardContainer.invalidate();
	    }
	}

	/**
	 * Top-player counterpart of refreshLeftSpread. It uses the same sizing and overlap rules,
	 * reads topSpreadCards and topHand, and passes the turn with playTurn(4) instead.
	 */
	public final void refreshTopSpread(){
	    topThrowLayout.removeAllViews();
	    topNewThrowLayout.removeAllViews();

	    StringBuilder builder = new StringBuilder().append("<<<<<< TopSpread 3333: ");
	    CardTrace.logListWith(topSpreadCards, builder);

	    for (int i=0; i<topSpreadCards.size();i++){
	        // topCardViews must hold at least topSpreadCards.size() slots.
	        topCardViews[i]=new ImageView(getApplicationContext());

	        int spreadCardWidth=gameState.designHeight*70/1280;
	        LinearLayout.LayoutParams layParam=new LinearLayout.LayoutParams(spreadCardWidth,spreadCardWidth*90/70);
	        int leftMargin=gameState.designHeight*40/1280;
	        if (i==0){
	            topCardViews[i].setLayoutParams(layParam);
	        }else {
	            layParam.leftMargin=leftMargin*-1;
	            topCardViews[i].setLayoutParams(layParam);
	        }

	        for (int l=0; l< cardCodes.length; l++){
	            if (topSpreadCards.get(i).getCode().equals(cardCodes[l])){
	                topCardViews[i].setBackgroundResource(cardDrawables[l]);
	                topThrowLayout.addView(topCardViews[i]);
	            }
	        }
	    }

	    topPoint.setText(CardTrace.builder("").append(topHand.size()).toString());
	    // topCardsLeft follows the top hand's count, kept in step with topPoint.
	    topCardsLeft = topHand.size();
	    cardTopCenter.setVisibility(View.GONE);
	    topThrowLayout.setVisibility(View.VISIBLE);
	    topCard.setVisibility(View.VISIBLE);
	    // An empty top hand ends the round; otherwise the next turn starts.
	    if (topHand.size() <= 0) {
	        finishRound();
	    } else {
	        playTurn(4);
	        cardContainer.invalidate();
	    }
	}
	
	/**
	 * Maps the dealer to the stage passed to showStage. Dealers 1 to 4 give 5 - dealer (1->4,
	 * 2->3, 3->2, 4->1), and dealer 5 also gives 4. Any other value, including 0 or a negative,
	 * falls back to stage 0.
	 */
	public final void showFirstStage() {
	    int stage;
	    DebugLog.logVerbose(CardTrace.builder(">>>>> @startBidSelection dealerSeat = ").append(dealerSeat).toString());
	    switch (dealerSeat) {
	        case 1:
	        case 5:
	            stage = 4;
	            break;
	        case 2:
	            stage = 3;
	            break;
	        case 3:
	            stage = 2;
	            break;
	        case 4:
	            stage = 1;
	            break;
	        default:
	            stage = 0;
	            break;
	    }
	    showStage(stage);
	}

	/**
	 * Stops the glow animation before hiding the turn glows. INVISIBLE keeps their layout space, so
	 * the surrounding views do not shift.
	 */
	public final void hideTurnGlows() {
	    glowAnimation.stop();
	    rightGlowImage.setVisibility(View.INVISIBLE);
	    bottomGlowImage.setVisibility(View.INVISIBLE);
	    leftGlowImage.setVisibility(View.INVISIBLE);
	    topGlowImage.setVisibility(View.INVISIBLE);
	}

	// Each hand of five or more cards is split into groups: the last group found by each
	// finder is taken out in turn, and the cards left over form the final group.
	public void arrangeAllHands() {
			// The loop index a is shared by every grouping pass below and reset by each loop
			// header.
			int a;
	        ArrayList<Card> bottomRest = new ArrayList<>();
	        ArrayList<Card> rightRest = new ArrayList<>();
	        ArrayList<Card> topRest = new ArrayList<>();
	        ArrayList<Card> leftRest = new ArrayList<>();
	        // The result lists are cleared first. A hand with fewer than five cards therefore ends
	        // with an empty group list rather than keeping the previous deal's groups.
	        discardPiles.clear();
	        leftGroups.clear();
	        rightGroups.clear();
	        bottomGroups.clear();
	        bottomActionLayout.setVisibility(View.GONE);
	        
	        // Hands under five cards are skipped entirely and get no groups.
	        if(handCards.size() >= 5){
	            // The finders work on a copy, so removing grouped cards never changes handCards
	            // itself.
	            bottomRest.addAll(handCards);
	            DebugLog.logWarning(">>> CCCC MyCrads >>> "+bottomRest);
	            
	            // The finders are called with false and report through shared fields
	            // (straightFlushMelds, fourCardGroups, fullHouseGroups, flushGroups, straightMelds) rather
	            // than a return value. Each result must be read before the next finder call
	            // overwrites it. Because every finder sees only the cards the earlier ones left,
	            // reordering these calls changes the grouping.
	            findSameColorRuns(bottomRest,false);
	            if (straightFlushMelds.size() > 0) {
	            	// A new list is stored, so later finder runs that reuse the shared field do
	            	// not change the group kept here.
	            	bottomGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(straightFlushMelds, -1)));
	            	for(a =0;a<((ArrayList<Card>) CardTrace.getFromEnd(straightFlushMelds, -1)).size(); a++){
	            		for(int b=0;b<bottomRest.size(); b=CardTrace.logAndNext(">>> CCCC MyCrads 111 >>> ", bottomRest, b, 1)){
		            		// Cards are matched by code, not by object identity, so equal-code
		            		// cards from separate lists still count as the same card.
		            		if(((ArrayList<Card>) CardTrace.getFromEnd(straightFlushMelds, -1)).get(a).getCode().equals(bottomRest.get(b).getCode())){
		            			bottomRest.remove(b);
		            		}
		            	}
	            	}
	            }
	            DebugLog.logWarning(">>> CCCC MyCrads 222 >>> "+bottomRest);
	            
	            // Four-of-a-kind is searched only among the cards left after the same-colour runs.
	            collectQuads(bottomRest,false);
	            if (fourCardGroups.size() > 0) {
	            	bottomGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fourCardGroups, -1)));
	            	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fourCardGroups, -1)).size(); a++){
	            		for(int b=0;b<bottomRest.size(); b=CardTrace.logAndNext(">>> CCCC MyCrads 333 >>> ", bottomRest, b, 1)){
		            		if(((ArrayList<Card>) CardTrace.getFromEnd(fourCardGroups, -1)).get(a).getCode().equals(bottomRest.get(b).getCode())){
		            			bottomRest.remove(b);
		            		}
		            	}
	            	}
	            }
	            DebugLog.logWarning(">>> CCCC MyCrads 444 >>> "+bottomRest);
	            
	            // Full houses come from what remains after runs and quads.
	            findFullHouses(bottomRest,false);
	            if (fullHouseGroups.size() > 0) {
	            	bottomGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)));
	            	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)).size(); a++){
	            		for(int b=0;b<bottomRest.size(); b=CardTrace.logAndNext(">>> CCCC MyCrads 555 >>> ", bottomRest, b, 1)){
		            		if(((ArrayList<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)).get(a).getCode().equals(bottomRest.get(b).getCode())){
		            			bottomRest.remove(b);
		            		}
		            	}
	            	}
	            }
	            DebugLog.logWarning(">>> CCCC MyCrads 666 >>> "+bottomRest);
	            
	            // Flushes are taken only after the stronger groupings have claimed their cards.
	            sortFlushes(bottomRest,false);
	            if (flushGroups.size() > 0) {
	            	bottomGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(flushGroups, -1)));
	            	for(a =0;a<((ArrayList<Card>) CardTrace.getFromEnd(flushGroups, -1)).size(); a++){
	            		for(int b=0;b<bottomRest.size(); b=CardTrace.logAndNext(">>> CCCC MyCrads 777 >>> ", bottomRest, b, 1)){
		            		if(((ArrayList<Card>) CardTrace.getFromEnd(flushGroups, -1)).get(a).getCode().equals(bottomRest.get(b).getCode())){
		            			bottomRest.remove(b);
		            		}
		            	}
	            	}
	            }
	            DebugLog.logWarning(">>> CCCC MyCrads 888 >>> "+bottomRest);
	            
	            // Straights are tried last among the five-card finders.
	            findStraights(bottomRest,false);
	            if (straightMelds.size() > 0) {
	            	bottomGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(straightMelds, -1)));
	            	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(straightMelds, -1)).size(); a++){
	            		for(int b=0;b<bottomRest.size(); b=CardTrace.logAndNext(">>> CCCC MyCrads 999 >>> ", bottomRest, b, 1)){
		            		if(((ArrayList<Card>) CardTrace.getFromEnd(straightMelds, -1)).get(a).getCode().equals(bottomRest.get(b).getCode())){
		            			bottomRest.remove(b);
		            		}
		            	}
	            	}
	            }
	            DebugLog.logWarning(">>> CCCC MyCrads 0000 >>> "+bottomRest);
	            
	            // Leftover cards become a final group only when some remain. Since the list is
	            // local and made fresh per call, it is stored without copying.
	            if(bottomRest.size() > 0){
	            	bottomGroups.add(bottomRest);
	            }
	            
	            CardTrace.log(CardTrace.builder(">>>> arrryForBottom >>> "), bottomGroups);
	        }
	        
	        // The right hand goes through the same finder order, and its groups land in
	        // rightGroups.
	        if(rightHand.size() >= 5){
	            rightRest.addAll(rightHand);
	            DebugLog.logWarning(">>> RRRR RightCrads >>> "+rightRest);
	            
	            findSameColorRuns(rightRest,false);
	            if (straightFlushMelds.size() > 0) {
	        	rightGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(straightFlushMelds, -1)));
	        	for(a =0;a<((ArrayList<Card>) CardTrace.getFromEnd(straightFlushMelds, -1)).size(); a++){
	        		for(int b=0;b<rightRest.size(); b=CardTrace.logAndNext(">>> RRRR RightCrads 111 >>> ", rightRest, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(straightFlushMelds, -1)).get(a).getCode().equals(rightRest.get(b).getCode())){
	            			rightRest.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> RRRR RightCrads 222 >>> "+rightRest);
	            
	            collectQuads(rightRest,false);
	            if (fourCardGroups.size() > 0) {
	        	rightGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fourCardGroups, -1)));
	        	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fourCardGroups, -1)).size(); a++){
	        		for(int b=0;b<rightRest.size(); b=CardTrace.logAndNext(">>> RRRR RightCrads 333 >>> ", rightRest, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(fourCardGroups, -1)).get(a).getCode().equals(rightRest.get(b).getCode())){
	            			rightRest.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> RRRR RightCrads 444 >>> "+rightRest);
	            
	            findFullHouses(rightRest,false);
	            if (fullHouseGroups.size() > 0) {
	        	rightGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)));
	        	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)).size(); a++){
	        		for(int b=0;b<rightRest.size(); b=CardTrace.logAndNext(">>> RRRR RightCrads 555 >>> ", rightRest, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)).get(a).getCode().equals(rightRest.get(b).getCode())){
	            			rightRest.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> RRRR RightCrads 666 >>> "+rightRest);
	            
	            sortFlushes(rightRest,false);
	            if (flushGroups.size() > 0) {
	        	rightGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(flushGroups, -1)));
	        	for(a =0;a<((ArrayList<Card>) CardTrace.getFromEnd(flushGroups, -1)).size(); a++){
	        		for(int b=0;b<rightRest.size(); b=CardTrace.logAndNext(">>> RRRR RightCrads 777 >>> ", rightRest, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(flushGroups, -1)).get(a).getCode().equals(rightRest.get(b).getCode())){
	            			rightRest.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> RRRR RightCrads 888 >>> "+rightRest);
	            
	            findStraights(rightRest,false);
	            if (straightMelds.size() > 0) {
	        	rightGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(straightMelds, -1)));
	        	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(straightMelds, -1)).size(); a++){
	        		for(int b=0;b<rightRest.size(); b=CardTrace.logAndNext(">>> RRRR RightCrads 999 >>> ", rightRest, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(straightMelds, -1)).get(a).getCode().equals(rightRest.get(b).getCode())){
	            			rightRest.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> RRRR RightCrads 0000 >>> "+rightRest);
	            
	            if(rightRest.size() > 0){
	            	rightGroups.add(rightRest);
	            }
	            
	            CardTrace.log(CardTrace.builder(">>>> arrryForRight >>> "), rightGroups);
	        }
	        
	        // The left hand follows the same steps into leftGroups.
	        if(leftHand.size() >= 5){
	            leftRest.addAll(leftHand);
	            DebugLog.logWarning(">>> LLLL LeftCrads >>> "+leftRest);
	            
	            findSameColorRuns(leftRest,false);
	            if (straightFlushMelds.size() > 0) {
	        	leftGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(straightFlushMelds, -1)));
	        	for(a =0;a<((ArrayList<Card>) CardTrace.getFromEnd(straightFlushMelds, -1)).size(); a++){
	        		for(int b=0;b<leftRest.size(); b=CardTrace.logAndNext(">>> LLLL LeftCrads 111 >>> ", leftRest, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(straightFlushMelds, -1)).get(a).getCode().equals(leftRest.get(b).getCode())){
	            			leftRest.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> LLLL LeftCrads 222 >>> "+leftRest);
	            
	            collectQuads(leftRest,false);
	            if (fourCardGroups.size() > 0) {
	        	leftGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fourCardGroups, -1)));
	        	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fourCardGroups, -1)).size(); a++){
	        		for(int b=0;b<leftRest.size(); b=CardTrace.logAndNext(">>> LLLL LeftCrads 333 >>> ", leftRest, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(fourCardGroups, -1)).get(a).getCode().equals(leftRest.get(b).getCode())){
	            			leftRest.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> LLLL LeftCrads 444 >>> "+leftRest);
	            
	            findFullHouses(leftRest,false);
	            if (fullHouseGroups.size() > 0) {
	        	leftGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)));
	        	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)).size(); a++){
	        		for(int b=0;b<leftRest.size(); b=CardTrace.logAndNext(">>> LLLL LeftCrads 555 >>> ", leftRest, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)).get(a).getCode().equals(leftRest.get(b).getCode())){
	            			leftRest.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> LLLL LeftCrads 666 >>> "+leftRest);
	            
	            sortFlushes(leftRest,false);
	            if (flushGroups.size() > 0) {
	        	leftGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(flushGroups, -1)));
	        	for(a =0;a<((ArrayList<Card>) CardTrace.getFromEnd(flushGroups, -1)).size(); a++){
	        		for(int b=0;b<leftRest.size(); b=CardTrace.logAndNext(">>> LLLL LeftCrads 777 >>> ", leftRest, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(flushGroups, -1)).get(a).getCode().equals(leftRest.get(b).getCode())){
	            			leftRest.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> LLLL LeftCrads 888 >>> "+leftRest);
	            
	            findStraights(leftRest,false);
	            if (straightMelds.size() > 0) {
	        	leftGroups.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(straightMelds, -1)));
	        	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(straightMelds, -1)).size(); a++){
	        		for(int b=0;b<leftRest.size(); b=CardTrace.logAndNext(">>> LLLL LeftCrads 999 >>> ", leftRest, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(straightMelds, -1)).get(a).getCode().equals(leftRest.get(b).getCode())){
	            			leftRest.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> LLLL LeftCrads 0000 >>> "+leftRest);
	            
	            if(leftRest.size() > 0){
	            	leftGroups.add(leftRest);
	            }
	            
	            CardTrace.log(CardTrace.builder(">>>> arrryForLeft >>> "), leftGroups);
	        }
	        
	        // The top hand's groups go into discardPiles, not a list named after the top seat, so
	        // readers of discardPiles receive the top player's arrangement.
	        if(topHand.size() >= 5){
	            topRest.addAll(topHand);
	            DebugLog.logWarning(">>> TTTT MyCrads >>> "+topRest);
	            
	            findSameColorRuns(topRest,false);
	            if (straightFlushMelds.size() > 0) {
	        	discardPiles.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(straightFlushMelds, -1)));
	        	for(a =0;a<((ArrayList<Card>) CardTrace.getFromEnd(straightFlushMelds, -1)).size(); a++){
	        		for(int b=0;b<topRest.size(); b=CardTrace.logAndNext(">>> TTTT TopCrads 111 >>> ", topRest, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(straightFlushMelds, -1)).get(a).getCode().equals(topRest.get(b).getCode())){
	            			topRest.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> TTTT TopCrads 222 >>> "+topRest);

	            collectQuads(topRest,false);
	            if (fourCardGroups.size() > 0) {
	        	discardPiles.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fourCardGroups, -1)));
	        	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fourCardGroups, -1)).size(); a++){
	        		for(int b=0;b<topRest.size(); b=CardTrace.logAndNext(">>> TTTT TopCrads 333 >>> ", topRest, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(fourCardGroups, -1)).get(a).getCode().equals(topRest.get(b).getCode())){
	            			topRest.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> TTTT TopCrads 444 >>> "+topRest);

	            findFullHouses(topRest,false);
	            if (fullHouseGroups.size() > 0) {
	        	discardPiles.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)));
	        	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)).size(); a++){
	        		for(int b=0;b<topRest.size(); b=CardTrace.logAndNext(">>> TTTT TopCrads 555 >>> ", topRest, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(fullHouseGroups, -1)).get(a).getCode().equals(topRest.get(b).getCode())){
	            			topRest.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> TTTT TopCrads 666 >>> "+topRest);
	            
	            sortFlushes(topRest,false);
	            if (flushGroups.size() > 0) {
	        	discardPiles.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(flushGroups, -1)));
	        	for(a =0;a<((ArrayList<Card>) CardTrace.getFromEnd(flushGroups, -1)).size(); a++){
	        		for(int b=0;b<topRest.size(); b=CardTrace.logAndNext(">>> TTTT TopCrads 777 >>> ", topRest, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(flushGroups, -1)).get(a).getCode().equals(topRest.get(b).getCode())){
	            			topRest.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> TTTT TopCrads 888 >>> "+topRest);
	            
	            findStraights(topRest,false);
	            if (straightMelds.size() > 0) {
	        	discardPiles.add(new ArrayList<>((Collection<Card>) CardTrace.getFromEnd(straightMelds, -1)));
	        	for(a=0; a<((ArrayList<Card>) CardTrace.getFromEnd(straightMelds, -1)).size(); a++){
	        		for(int b=0;b<topRest.size(); b=CardTrace.logAndNext(">>> TTTT TopCrads 999 >>> ", topRest, b, 1)){
	            		if(((ArrayList<Card>) CardTrace.getFromEnd(straightMelds, -1)).get(a).getCode().equals(topRest.get(b).getCode())){
	            			topRest.remove(b);
	            		}
	            	}
	        	}
	            }
	            DebugLog.logWarning(">>> CCCC TopCrads 0000 >>> "+topRest);
	            
	            if(topRest.size() > 0){
	            	discardPiles.add(topRest);
	            }
	            
	            CardTrace.log(CardTrace.builder(">>>> arrryForTop >>> "), discardPiles);
	        }
	}
    public int remainingSeconds;
    public ArrayList<ArrayList<Card>> flushCombinations = new ArrayList<>();
    public ArrayList<ArrayList<Card>> firstBoardCandidates;
    public ArrayList<ArrayList<Card>> secondBoardCandidates;

	/**
	 * Maps the bid round to the seat that plays first: 4 gives 1, 1 or 5 give 2, 2 gives 3, 3
	 * gives 4, and any other value leaves 0, which is still passed to playTurn.
	 */
	public final void decideFirstTurn(int bidRound)
	{
		DebugLog.logWarning(">>>> DecideFirstTurn >>>>> ");
		int firstTurn = 0;
		if(bidRound == 4)
		{
			firstTurn = 1;
		}
		else if(bidRound ==  1||bidRound == 5)
		{
			firstTurn = 2;
		}
		else if(bidRound == 2)
		{
			firstTurn = 3;
		}
		else if(bidRound == 3)
		{
			firstTurn = 4;
		}
		
		playTurn(firstTurn);
	
	}
	
    public final void onCardClicked(View view) {
        try {
            DebugLog.logVerbose("_CARD_CLICK : clicked");
            // Ignores taps that come within 100 ms of the previous one, so a double tap does not
            // raise and then lower the same card.
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 100) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            for (int x = 0; x < cardViews.length; x++) {
                // A card only toggles while no deal is running, submitting is allowed and that
                // view is enabled.
                if (view == cardViews[x] && !dealing) {
                    if (canSubmit) {
                        if (cardViews[x].isEnabled()) {
                            toggleUpCard(x);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openScoreScreen(Object jSONObject) {
        // Builds {"data":{"boot":{"bootvalue":multiplier}}}. If put fails, the empty or partial
        // object is still sent.
        JSONObject json = new JSONObject();
        Intent intent = new Intent(this, Winner.class);
        try {
            JSONObject boot = new JSONObject();
            boot.put("bootvalue", gameState.multiplier);
            JSONObject data = new JSONObject();
            data.put("boot", boot);
            json.put("data", data);
        } catch (JSONException e) {
            DebugLog.logVerbose("_SCORE_SCREEN : exception in merging");
        }
        intent.putExtra("jobj", String.valueOf(json));
        intent.putExtra("usernew", jSONObject.toString());
        intent.putExtra("IsFromWiFi", false);
        // The current dealing flag goes to the score screen as the round-end marker.
        intent.putExtra("IsRoundEnd", dealing);
        startActivity(intent);
    }

    public void updateFlushCandidates(ArrayList<Card> toBeat) {
        // The candidates are rebuilt from handCards. The argument is used only as the flush to
        // beat, through its first card.
        sortFlushes(handCards, true);
        // Both controls stay hidden unless at least one candidate survives the filter.
        bottomActionLayout.setVisibility(View.GONE);
        flushButton.setVisibility(View.GONE);
        ArrayList<ArrayList<Card>> groups = new ArrayList<>();
        // Works on a copy so flushGroups can be cleared and refilled with only the survivors.
        groups.addAll(flushGroups);
        flushGroups.clear();
        // Keep only flushes that beat the given one: higher rank, or same rank with a higher suit
        for (int i = 0; i < groups.size(); i++) {
            if (toBeat.get(0).getTwoHighRank() == groups.get(i).get(0).getTwoHighRank()) {
                if (toBeat.get(0).getSuitOrder() < (groups.get(i).get(0).getSuitOrder())) {
                    flushGroups.add(new ArrayList<>(groups.get(i)));
                    CardTrace.log(new StringBuilder().append(">>> Flush Second FinalFlushArrayNew 111 >>> "), flushGroups);
                }
            } else if (toBeat.get(0).getTwoHighRank() < (groups.get(i).get(0).getTwoHighRank())) {
                flushGroups.add(new ArrayList<>(groups.get(i)));
                CardTrace.log(new StringBuilder().append(">>> Flush Second FinalFlushArrayNew 222 >>> "), flushGroups);
            }
        }
        if (flushGroups.size() > 0) {
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            flushButton.setVisibility(View.VISIBLE);
        }
        CardTrace.log(CardTrace.builder(">>> Flush Second FinalFlushArrayNew 333 >>> "), flushGroups);
    }

    public void updateFullHouseCandidates(ArrayList<Card> cards, ArrayList<Card> toBeat) {
        // Candidates come from the first list. Only groups whose first card ranks strictly above
        // the first card of toBeat are kept, so equal ranks are dropped.
        findFullHouses(cards, true);
        bottomActionLayout.setVisibility(View.GONE);
        fullHouseButton.setVisibility(View.GONE);
        ArrayList<ArrayList<Card>> groups = new ArrayList<>();
        groups.addAll(fullHouseGroups);
        fullHouseGroups.clear();
        for (int i = 0; i < groups.size(); i++) {
            if (toBeat.get(0).getTwoHighRank() < groups.get(i).get(0).getTwoHighRank()) {
                fullHouseGroups.add(new ArrayList<>(groups.get(i)));
                CardTrace.log(new StringBuilder().append(">>> FullHouse Second newCards 111 >>> "), fullHouseGroups);
            }
        }
        if (fullHouseGroups.size() > 0) {
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            fullHouseButton.setVisibility(View.VISIBLE);
        }
        CardTrace.log(CardTrace.builder(">>> FullHouse Second cradsForFullHouse 222 >>> "), fullHouseGroups);
    }

    @SuppressLint("SetTextI18n")
    public final void startTurnTimer(boolean countdown) {
        leftUserImage.setVisibility(View.VISIBLE);
        topUserImage.setVisibility(View.VISIBLE);
        rightUserImage.setVisibility(View.VISIBLE);
        bottomUserImage.setVisibility(View.VISIBLE);
        // Any running timer is cancelled first, so at most one countdown is ever decrementing
        // timerValue.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (bottomSpreadTemp != null) {
            bottomSpreadTemp.clear();
        }
        mainFrame.invalidate();
        // When countdown is false the turn ends at once through dealCards and no countdown starts.
        if (countdown) {
            countdownTimer = new Timer();
            // The first tick runs with no delay, so timerValue drops immediately. Starting
            // from 10, the timeout fires on the tick at about 9 seconds.
            countdownTimer.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    timerValue--;
                    // The decrement runs on the timer thread. The check and dealCards run on
                    // the UI thread because they touch views.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (timerValue <= 0) {
                                if (countdownTimer != null) {
                                    countdownTimer.cancel();
                                    countdownTimer = null;
                                }
                                PlayingScreen.this.dealCards();
                            }
                        }
                    });
                }
            }, 00, 1000);
        } else {
            dealCards();
        }
    }

    public final void disableCard(int index) {
        // Both disableCard and enableCard apply highlightColor. Only the enabled and clickable
        // flags differ between them.
        cardViews[index].setColorFilter(highlightColor);
        cardViews[index].setEnabled(false);
        cardViews[index].setClickable(false);
    }

    public final void showGlow(ImageView player) {
        // All four turn glows are hidden and their animations stopped, so the glow appears only on
        // the given player.
        rightGlowImage.setVisibility(View.INVISIBLE);
        bottomGlowImage.setVisibility(View.INVISIBLE);
        leftGlowImage.setVisibility(View.INVISIBLE);
        topGlowImage.setVisibility(View.INVISIBLE);
        if (rightGlowImage.getAnimation() != null) {
            rightGlowImage.getAnimation().cancel();
            rightGlowImage.getAnimation().reset();
            rightGlowImage.clearAnimation();
        }
        if (glowAnimation != null) {
            glowAnimation.stop();
        }
        if (leftGlowImage.getAnimation() != null) {
            leftGlowImage.getAnimation().cancel();
            leftGlowImage.getAnimation().reset();
            leftGlowImage.clearAnimation();
        }
        if (topGlowImage.getAnimation() != null) {
            topGlowImage.getAnimation().cancel();
            topGlowImage.getAnimation().reset();
            topGlowImage.clearAnimation();
        }
        if (bottomGlowImage.getAnimation() != null) {
            bottomGlowImage.getAnimation().cancel();
            bottomGlowImage.getAnimation().reset();
            bottomGlowImage.clearAnimation();
        }
        // The background has to be set before getBackground can be cast to AnimationDrawable and
        // started.
        player.setBackgroundResource(R.drawable.user_glow_animation);
        player.setVisibility(View.VISIBLE);
        glowAnimation = (AnimationDrawable) player.getBackground();
        glowAnimation.start();
    }

    /**
     * Results are appended to flushCombinations, which is not cleared here. Callers must reset it
     * themselves if they want only this call's output.
     */
    public final void generateFlushCombinations(ArrayList<Card> window, ArrayList<Card> suitCards) {
        ArrayList<Card> otherCards = new ArrayList<>(suitCards);
        DebugLog.logWarning(">>>> VVVVV Flush flush >>> " + window + " >>> temp >>> " + otherCards);
        for (int i = 0; i < window.size(); i++) {
            for (int j = 0; j < otherCards.size(); j++) {
                if (window.get(i).equals(otherCards.get(j))) {
                    otherCards.remove(j);
                }
            }
        }
        DebugLog.logWarning(">>>> VVVVV Flush tempFlushArrayS >>> " + otherCards);
        ArrayList<Card> variant = new ArrayList<>(window);
        CardTrace.log(">>>> VVVVV Flush newArray >>> ", variant);
        // Each variant swaps a single position, never the last one, for one other card of the suit.
        // With 5 window cards and 8 other cards this adds 4 × 8 = 32 lists.
        for (int i = 0; i < variant.size() - 1; i++) {
            for (int j = 0; j < otherCards.size(); j++) {
                variant.set(i, otherCards.get(j));
                CardTrace.log(new StringBuilder().append(">>>> VVVVV Flush newArray 111 >>> "), variant);
                flushCombinations.add(new ArrayList<>(variant));
                DebugLog.logWarning(">>>> VVVVV Flush ReturnArray >>> " + flushCombinations);
            }
            // Restores the original window before the next position, so each variant differs from
            // it in exactly one card.
            variant.clear();
            variant.addAll(window);
            DebugLog.logWarning(">>>> VVVVV Flush newArray 11 >>> " + variant);
        }
        CardTrace.log(CardTrace.builder(">>>> VVVVV Flush ReturnArray Final >>> "), flushCombinations);
    }

    public final void setControlsEnabled(boolean enabled) {
        backButton.setEnabled(enabled);
        leftUserImage.setEnabled(enabled);
        rightUserImage.setEnabled(enabled);
        topUserImage.setEnabled(enabled);
        bottomUserImage.setEnabled(enabled);
    }

    public final void enableCard(int index) {
        cardViews[index].setColorFilter(highlightColor);
        cardViews[index].setEnabled(true);
        cardViews[index].setClickable(true);
    }

    // Removes from the first list every group whose five cards all appear in a group of the second list
    public final void removeDuplicateGroups(ArrayList<ArrayList<Card>> groupOne, ArrayList<ArrayList<Card>> groupTwo) {
        if (groupOne.size() > 0 && groupTwo.size() > 0) {
            for (int one = 0; one < groupOne.size(); one++) {
                for (int two = 0; two < groupTwo.size(); two++) {
                    int common = 0;
                    for (int a = 0; a < groupOne.get(one).size(); a++) {
                        for (int b = 0; b < groupTwo.get(two).size(); b++) {
                            // Cards are matched by code, not by equals.
                            if (groupOne.get(one).get(a).getCode().equals(groupTwo.get(two).get(b).getCode())) {
                                common++;
                            }
                        }
                    }
                    // Five shared codes count as the same hand.
                    if (common == 5) {
                        groupOne.remove(one);
                        // Steps the index back after removal so the element shifted into this slot
                        // is checked. The break stops comparing the removed group.
                        one--;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Activity that works out card groupings from a hand and can reveal the full-house action button
     * when at least one full house exists.
     */
    public TextView messageView;

    public ArrayList<ArrayList<Card>> pairPool = new ArrayList<ArrayList<Card>>();

    public ArrayList<Card> workingCards = new ArrayList<Card>();

    // Builds every full house from three cards of one rank plus a pair of another rank.
    public final void findFullHouses(ArrayList<Card> allCards, boolean showFullHouseButton) {

        // All three shared lists are reset first. Without this, groups from an earlier call would
        // stay in the results and in the pair pool.
        fullHouseGroups.clear();
        workingCards.clear();
        pairPool.clear();

        // The pair candidates come from pairGroups as it stands after this call. Copying it into
        // pairPool must happen after the call, not before it.
        findTipGroups(allCards, false);
        pairPool.addAll(pairGroups);

        ArrayList<Card> twos = new ArrayList<Card>();

        ArrayList<Card> threes = new ArrayList<Card>();
        ArrayList<Card> fours = new ArrayList<Card>();
        ArrayList<Card> fives = new ArrayList<Card>();
        ArrayList<Card> sixes = new ArrayList<Card>();
        ArrayList<Card> sevens = new ArrayList<Card>();
        ArrayList<Card> eights = new ArrayList<Card>();
        ArrayList<Card> nines = new ArrayList<Card>();
        ArrayList<Card> tens = new ArrayList<Card>();
        ArrayList<Card> jacks = new ArrayList<Card>();
        ArrayList<Card> queens = new ArrayList<Card>();
        ArrayList<Card> kings = new ArrayList<Card>();
        ArrayList<Card> aces = new ArrayList<Card>();

        // Collects every card of rank 3. Every rank block below repeats the same pattern with only
        // the rank value changed. A change to one block has to be copied into the others, or ranks
        // will behave differently.
        for (int i = 0; i < allCards.size(); i++) {

            if (allCards.get(i).getRank() == 3) {

                threes.add(allCards.get(i));

            }

        }

        // A triple needs at least three cards of the rank, so smaller counts skip the search.
        if (threes.size() >= 3) {

            workingCards.clear();
            int windowCount = 0;

            // The triples are consecutive windows over the rank's cards in hand order: (0,1,2),
            // then (1,2,3), and so on. With four cards this gives {0,1,2} and {1,2,3}, and {0,1,3}
            // and {0,2,3} are not built.
            for (int i = 0; i < threes.size(); i++) {

                workingCards.add(threes.get(i));
                // A window is complete only once three cards have been gathered. Earlier
                // iterations just fill the window.
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + windowCount + " iiii " + i);

                    // Each pairPool group is tried against the same triple, so one triple can
                    // yield several full houses.
                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            // Only cards whose rank differs from the triple's rank are appended. A
                            // pair group of the triple's own rank adds nothing, and those cards
                            // cannot be counted twice.
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.log(CardTrace.builder(">>> FullHouseString 3 >>> "), workingCards);
                        // A result is stored only when exactly two cards were appended, making
                        // five. If a group adds some other count, nothing is recorded for it.
                        if (workingCards.size() == 5) {

                            // A copy is stored because workingCards is reused and trimmed right
                            // after.
                            ArrayList<Card> fullHouse = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(fullHouse);

                            // Removing index 3 twice drops the two appended cards, since the
                            // second card shifts down into index 3. This restores the bare triple
                            // for the next pair group.
                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    // windowCount counts the windows finished for this rank.
                    windowCount++;
                    // Stepping i back by two, followed by the loop's i++, restarts the next window
                    // one card after the previous window's start. For example, with the window
                    // done at i=2, the next one begins at i=1.
                    i = i - 2;
                    // The window is emptied so the next three cards are gathered from scratch.
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + windowCount + " iiii " + i);
                // A rank with n cards has n-2 consecutive windows. The loop stops once that many
                // have run, for example after one window when n is 3. Without this stop the
                // step-back would keep rebuilding windows.
                if (windowCount == threes.size() - 2) {
                    break;

                }
            }

        }
        CardTrace.log(">>> Three >>> ", threes);


        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 4) {

                fours.add(allCards.get(k));

            }

        }

        // Same triple-plus-pair search for rank 4.
        if (fours.size() >= 3) {
            int windowCount = 0;
            workingCards.clear();
            for (int i = 0; i < fours.size(); i++) {

                workingCards.add(fours.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + windowCount + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 4 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.log(CardTrace.builder(">>> FullHouseString 4 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> fullHouse = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(fullHouse);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    windowCount++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + windowCount + " iiii " + i);
                if (windowCount == fours.size() - 2) {
                    break;

                }
            }
        }
        CardTrace.log(">>> Four >>> ", fours);


        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 5) {

                fives.add(allCards.get(k));

            }

        }

        // Same search for rank 5.
        if (fives.size() >= 3) {
            int windowCount = 0;
            workingCards.clear();
            for (int i = 0; i < fives.size(); i++) {

                workingCards.add(fives.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + windowCount + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 5 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.log(CardTrace.builder(">>> FullHouseString 5 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> fullHouse = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(fullHouse);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    windowCount++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + windowCount + " iiii " + i);
                if (windowCount == fives.size() - 2) {
                    break;

                }
            }
        }
        CardTrace.log(">>> Five >>> ", fives);


        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 6) {

                sixes.add(allCards.get(k));

            }

        }
        // Same search for rank 6.
        if (sixes.size() >= 3) {
            int windowCount = 0;
            workingCards.clear();
            for (int i = 0; i < sixes.size(); i++) {

                workingCards.add(sixes.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + windowCount + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 6 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.log(CardTrace.builder(">>> FullHouseString 6 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> fullHouse = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(fullHouse);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    windowCount++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + windowCount + " iiii " + i);
                if (windowCount == sixes.size() - 2) {
                    break;

                }
            }
        }
        CardTrace.log(">>> Six >>> ", sixes);


        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 7) {

                sevens.add(allCards.get(k));

            }

        }

        // Same search for rank 7.
        if (sevens.size() >= 3) {
            int windowCount = 0;
            workingCards.clear();
            for (int i = 0; i < sevens.size(); i++) {

                workingCards.add(sevens.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + windowCount + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 7 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.log(CardTrace.builder(">>> FullHouseString 7 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> fullHouse = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(fullHouse);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    windowCount++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + windowCount + " iiii " + i);
                if (windowCount == sevens.size() - 2) {
                    break;

                }
            }
        }
        CardTrace.log(">>> Seven >>> ", sevens);

        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 8) {

                eights.add(allCards.get(k));

            }

        }

        // Same search for rank 8.
        if (eights.size() >= 3) {
            int windowCount = 0;
            workingCards.clear();
            for (int i = 0; i < eights.size(); i++) {

                workingCards.add(eights.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + windowCount + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 8 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.log(CardTrace.builder(">>> FullHouseString 8 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> fullHouse = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(fullHouse);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    windowCount++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + windowCount + " iiii " + i);
                if (windowCount == eights.size() - 2) {
                    break;

                }
            }
        }
        CardTrace.log(">>> Eight >>> ", eights);

        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 9) {

                nines.add(allCards.get(k));

            }

        }

        // Same search for rank 9.
        if (nines.size() >= 3) {
            int windowCount = 0;
            workingCards.clear();
            for (int i = 0; i < nines.size(); i++) {

                workingCards.add(nines.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + windowCount + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 9 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.log(CardTrace.builder(">>> FullHouseString 9 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> fullHouse = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(fullHouse);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    windowCount++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + windowCount + " iiii " + i);
                if (windowCount == nines.size() - 2) {
                    break;

                }
            }
        }
        CardTrace.log(">>> Nine >>> ", nines);


        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 10) {

                tens.add(allCards.get(k));

            }

        }

        // Same search for rank 10.
        if (tens.size() >= 3) {
            int windowCount = 0;
            workingCards.clear();
            for (int i = 0; i < tens.size(); i++) {

                workingCards.add(tens.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + windowCount + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 10 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.log(CardTrace.builder(">>> FullHouseString 10 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> fullHouse = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(fullHouse);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    windowCount++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + windowCount + " iiii " + i);
                if (windowCount == tens.size() - 2) {
                    break;

                }
            }
        }
        CardTrace.log(">>> Ten >>> ", tens);


        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 11) {

                jacks.add(allCards.get(k));

            }

        }

        // Same search for rank 11.
        if (jacks.size() >= 3) {
            int windowCount = 0;
            workingCards.clear();
            for (int i = 0; i < jacks.size(); i++) {

                workingCards.add(jacks.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + windowCount + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 11 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.log(CardTrace.builder(">>> FullHouseString 11  >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> fullHouse = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(fullHouse);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    windowCount++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + windowCount + " iiii " + i);
                if (windowCount == jacks.size() - 2) {
                    break;

                }
            }
        }
        CardTrace.log(">>> Jack >>> ", jacks);

        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 12) {

                queens.add(allCards.get(k));

            }

        }
        DebugLog.logWarning(CardTrace.builder(">>> Queeen Size >>> ").append(queens.size()).append("Queen ")
                .append(queens.toString()).toString());
        // Same search for rank 12.
        if (queens.size() >= 3) {
            int windowCount = 0;
            workingCards.clear();
            for (int i = 0; i < queens.size(); i++) {

                workingCards.add(queens.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + windowCount + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 12 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.log(CardTrace.builder(">>> FullHouseString 12 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> fullHouse = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(fullHouse);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    windowCount++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + windowCount + " iiii " + i);
                if (windowCount == queens.size() - 2) {
                    break;

                }
            }
        }

        CardTrace.log(">>> Queeen >>> ", queens);


        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 13) {

                kings.add(allCards.get(k));

            }

        }

        // Same search for rank 13.
        if (kings.size() >= 3) {
            int windowCount = 0;
            workingCards.clear();
            for (int i = 0; i < kings.size(); i++) {

                workingCards.add(kings.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + windowCount + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 13 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.log(CardTrace.builder(">>> FullHouseString 13 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> fullHouse = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(fullHouse);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    windowCount++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + windowCount + " iiii " + i);
                if (windowCount == kings.size() - 2) {
                    break;

                }
            }
        }
        CardTrace.log(">>> King >>> ", kings);


        // Rank 14 is handled here, after 13, so its groups come after all lower ranks except 2.
        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 14) {

                aces.add(allCards.get(k));

            }

        }

        if (aces.size() >= 3) {
            int windowCount = 0;
            workingCards.clear();
            for (int i = 0; i < aces.size(); i++) {

                workingCards.add(aces.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + windowCount + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 1 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.log(CardTrace.builder(">>> FullHouseString 1 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> fullHouse = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(fullHouse);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    windowCount++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + windowCount + " iiii " + i);
                if (windowCount == aces.size() - 2) {
                    break;

                }
            }
        }

        CardTrace.log(">>> Ace >>> ", aces);


        // Rank 2 is processed last of all, so its full houses come at the end of fullHouseGroups.
        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 2) {

                twos.add(allCards.get(k));

            }

        }

        // Same triple-plus-pair search for rank 2.
        if (twos.size() >= 3) {
            int windowCount = 0;
            workingCards.clear();
            for (int i = 0; i < twos.size(); i++) {

                workingCards.add(twos.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + windowCount + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 2 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.log(CardTrace.builder(">>> FullHouseString 2 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> fullHouse = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(fullHouse);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    windowCount++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + windowCount + " iiii " + i);
                if (windowCount == twos.size() - 2) {
                    break;

                }
            }
        }


        // The button is only ever shown here, never hidden. If a later call finds no full house,
        // the button keeps whatever visibility it had before. bringToFront keeps the action bar
        // above sibling views so the button can be tapped.
        if (showFullHouseButton && fullHouseGroups.size() > 0) {
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            fullHouseButton.setVisibility(View.VISIBLE);
        }

        DebugLog.logWarning(">>> Two 333 >>> " + twos.toString());
        CardTrace.log(new StringBuilder().append(">>> cradsForFullHouse >>> "), fullHouseGroups);

    }

	// --- Deck Groups ---
	public ArrayList<Card> tipPairCards = new ArrayList<>();
	public ArrayList<ArrayList<Card>> tenPairGroups = new ArrayList<>();
	public ArrayList<Card> tipCards = new ArrayList<>();
	public ArrayList<Card> matchedHandCards = new ArrayList<>();

	/**
	 * Finds groups of equal-value cards and logs detailed debug info.
	 */
	public final void findTipGroups(ArrayList<Card> cards, boolean showButtons) {
		// All three collections are emptied on entry, so each call rebuilds the tip state from
		// cards alone; pairGroups in particular accumulates across every rank below and
		// would otherwise carry groups over from the previous call.
		tipPairCards.clear();
		tenPairGroups.clear();
		pairGroups.clear();

		// Create the rank buckets
		ArrayList queens = CardTrace.clearAndNew(tipCards), kings = new ArrayList<>(), aces = new ArrayList<>(),
				nines = new ArrayList<>(), tens = new ArrayList<>(), jacks = new ArrayList<>(),
				eights = new ArrayList<>(), sevens = new ArrayList<>(),
				sixes = new ArrayList<>(), fives = new ArrayList<>(),
				fours = new ArrayList<>(), threes = new ArrayList<>(), twos = new ArrayList<>();

		// ──────────────────────────────────────────────────────────────
		// Three sets
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getRank() == 3) threes.add(cards.get(i));
		}
		// A rank is only processed when at least two cards share it. A single card never produces
		// a tip, and tipCards is left untouched for that rank.
		if (threes.size() >= 2) {
			// Any rank with a pair clears tipCards, so after the method runs tipCards is empty
			// whenever at least one rank had two or more cards.
			tipCards.clear();
			tipPairCards.addAll(threes);
			for (int j = 0; j < threes.size(); j++) {
				// findPairsWithCard is expected to refill candidateGroups with the groups that
				// contain this card. Every group it leaves there is appended to pairGroups at the
				// end of this pass.
				findPairsWithCard(threes, (Card) threes.get(j));
				// The overlap check only runs when there are both new candidates and already-kept
				// groups. On the first card of the first paired rank, all candidates pass straight
				// through.
				if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
					for (int a = 0; a < candidateGroups.size(); a++) {
						for (int b = 0; b < pairGroups.size(); b++) {
							int matchCount = 0;
							// This counts how many card codes candidate a shares with kept group
							// b. For example, candidate {3H,3S} against kept {3S,3H} gives 2, so
							// the candidate is treated as a duplicate.
							for (int c = 0; c < candidateGroups.get(a).size(); c++) {
								for (int d = 0; d < pairGroups.get(b).size(); d++) {
									if (candidateGroups.get(a).get(c).getCode().
											equals(pairGroups.get(b).get(d).getCode()))
										matchCount++;
								}
							}
							// Exactly two shared codes removes the candidate. Stepping a back
							// keeps the next candidate from being skipped after the shift, and the
							// break moves on to the next candidate. An overlap of 1, or of 3 or
							// more, keeps the group.
							if (matchCount == 2) { candidateGroups.remove(a); a--; break; }
						}
					}
				}
				pairGroups.addAll(candidateGroups);
			}
			// The hint controls are revealed only when showButtons is true. A false value builds the
			// groups without changing any view.
			if (showButtons) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
		}
		CardTrace.log(">>> Three >>> ", threes);
		// ──────────────────────────────────────────────────────────────

		// Four sets
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getRank() == 4) fours.add(cards.get(i));
		}
		if (fours.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(fours);
			if (showButtons) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int j = 0; j < fours.size(); j++) {
				findPairsWithCard(fours, (Card) fours.get(j));
				if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
					for (int a = 0; a < candidateGroups.size(); a++) {
						for (int b = 0; b < pairGroups.size(); b++) {
							int matchCount = 0;
							for (int c = 0; c < candidateGroups.get(a).size(); c++) {
								for (int d = 0; d < pairGroups.get(b).size(); d++) {
									if (candidateGroups.get(a).get(c).getCode().
											equals(pairGroups.get(b).get(d).getCode()))
										matchCount++;
								}
							}
							if (matchCount == 2) { candidateGroups.remove(a); a--; break; }
						}
					}
				}
				pairGroups.addAll(candidateGroups);
			}
		}
		CardTrace.log(">>> Four >>> ", fours);
		// ──────────────────────────────────────────────────────────────

		// Five sets
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getRank() == 5) fives.add(cards.get(i));
		}
		if (fives.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(fives);
			if (showButtons) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int j = 0; j < fives.size(); j++) {
				findPairsWithCard(fives, (Card) fives.get(j));
				if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
					for (int a = 0; a < candidateGroups.size(); a++) {
						for (int b = 0; b < pairGroups.size(); b++) {
							int matchCount = 0;
							for (int c = 0; c < candidateGroups.get(a).size(); c++) {
								for (int d = 0; d < pairGroups.get(b).size(); d++) {
									if (candidateGroups.get(a).get(c).getCode().
											equals(pairGroups.get(b).get(d).getCode()))
										matchCount++;
								}
							}
							if (matchCount == 2) { candidateGroups.remove(a); a--; break; }
						}
					}
				}
				pairGroups.addAll(candidateGroups);
			}
		}
		CardTrace.log(">>> Five >>> ", fives);
		// ──────────────────────────────────────────────────────────────

		// Six sets
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getRank() == 6) sixes.add(cards.get(i));
		}
		if (sixes.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(sixes);
			if (showButtons) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int j = 0; j < sixes.size(); j++) {
				findPairsWithCard(sixes, (Card) sixes.get(j));
				if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
					for (int a = 0; a < candidateGroups.size(); a++) {
						for (int b = 0; b < pairGroups.size(); b++) {
							int matchCount = 0;
							for (int c = 0; c < candidateGroups.get(a).size(); c++) {
								for (int d = 0; d < pairGroups.get(b).size(); d++) {
									if (candidateGroups.get(a).get(c).getCode().
											equals(pairGroups.get(b).get(d).getCode()))
										matchCount++;
								}
							}
							if (matchCount == 2) { candidateGroups.remove(a); a--; break; }
						}
					}
				}
				pairGroups.addAll(candidateGroups);
			}
		}
		CardTrace.log(">>> Six >>> ", sixes);
		// ──────────────────────────────────────────────────────────────

		// Seven sets
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getRank() == 7) sevens.add(cards.get(i));
		}
		if (sevens.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(sevens);
			if (showButtons) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int j = 0; j < sevens.size(); j++) {
				findPairsWithCard(sevens, (Card) sevens.get(j));
				if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
					for (int a = 0; a < candidateGroups.size(); a++) {
						for (int b = 0; b < pairGroups.size(); b++) {
							int matchCount = 0;
							for (int c = 0; c < candidateGroups.get(a).size(); c++) {
								for (int d = 0; d < pairGroups.get(b).size(); d++) {
									if (candidateGroups.get(a).get(c).getCode().
											equals(pairGroups.get(b).get(d).getCode()))
										matchCount++;
								}
							}
							if (matchCount == 2) { candidateGroups.remove(a); a--; break; }
						}
					}
				}
				pairGroups.addAll(candidateGroups);
			}
		}
		CardTrace.log(">>> Seven >>> ", sevens);
		// ──────────────────────────────────────────────────────────────

		// Eight sets
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getRank() == 8) eights.add(cards.get(i));
		}
		if (eights.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(eights);
			if (showButtons) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int j = 0; j < eights.size(); j++) {
				findPairsWithCard(eights, (Card) eights.get(j));
				if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
					for (int a = 0; a < candidateGroups.size(); a++) {
						for (int b = 0; b < pairGroups.size(); b++) {
							int matchCount = 0;
							for (int c = 0; c < candidateGroups.get(a).size(); c++) {
								for (int d = 0; d < pairGroups.get(b).size(); d++) {
									if (candidateGroups.get(a).get(c).getCode().
											equals(pairGroups.get(b).get(d).getCode()))
										matchCount++;
								}
							}
							if (matchCount == 2) { candidateGroups.remove(a); a--; break; }
						}
					}
				}
				pairGroups.addAll(candidateGroups);
			}
		}
		CardTrace.log(">>> Eight >>> ", eights);
		// ──────────────────────────────────────────────────────────────

		// Nine sets
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getRank() == 9) nines.add(cards.get(i));
		}
		if (nines.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(nines);
			if (showButtons) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int j = 0; j < nines.size(); j++) {
				findPairsWithCard(nines, (Card) nines.get(j));
				if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
					for (int a = 0; a < candidateGroups.size(); a++) {
						for (int b = 0; b < pairGroups.size(); b++) {
							int matchCount = 0;
							for (int c = 0; c < candidateGroups.get(a).size(); c++) {
								for (int d = 0; d < pairGroups.get(b).size(); d++) {
									if (candidateGroups.get(a).get(c).getCode().
											equals(pairGroups.get(b).get(d).getCode()))
										matchCount++;
								}
							}
							if (matchCount == 2) { candidateGroups.remove(a); a--; break; }
						}
					}
				}
				pairGroups.addAll(candidateGroups);
			}
		}
		CardTrace.log(">>> Nine >>> ", nines);
		// ──────────────────────────────────────────────────────────────

		// Ten sets
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getRank() == 10) tens.add(cards.get(i));
		}
		if (tens.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(tens);
			if (showButtons) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int j = 0; j < tens.size(); j++) {
				findPairsWithCard(tens, (Card) tens.get(j));
				if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
					for (int a = 0; a < candidateGroups.size(); a++) {
						for (int b = 0; b < pairGroups.size(); b++) {
							int matchCount = 0;
							for (int c = 0; c < candidateGroups.get(a).size(); c++) {
								for (int d = 0; d < pairGroups.get(b).size(); d++) {
									if (candidateGroups.get(a).get(c).getCode().
											equals(pairGroups.get(b).get(d).getCode()))
										matchCount++;
								}
							}
							if (matchCount == 2) { candidateGroups.remove(a); a--; break; }
						}
					}
				}
				pairGroups.addAll(candidateGroups);
			}
		}
		// tenPairGroups receives the tens list only when there are exactly two tens; three or four
		// tens never land here. The list itself is stored, not its contents.
		if (tens.size() == 2) tenPairGroups.add(tens);
		CardTrace.log(">>> Ten >>> ", tens);
		// ──────────────────────────────────────────────────────────────

		// Jack sets
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getRank() == 11) jacks.add(cards.get(i));
		}
		if (jacks.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(jacks);
			if (showButtons) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int j = 0; j < jacks.size(); j++) {
				findPairsWithCard(jacks, (Card) jacks.get(j));
				if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
					for (int a = 0; a < candidateGroups.size(); a++) {
						for (int b = 0; b < pairGroups.size(); b++) {
							int matchCount = 0;
							for (int c = 0; c < candidateGroups.get(a).size(); c++) {
								for (int d = 0; d < pairGroups.get(b).size(); d++) {
									if (candidateGroups.get(a).get(c).getCode().
											equals(pairGroups.get(b).get(d).getCode()))
										matchCount++;
								}
							}
							if (matchCount == 2) { candidateGroups.remove(a); a--; break; }
						}
					}
				}
				pairGroups.addAll(candidateGroups);
			}
		}
		CardTrace.log(">>> Jack >>> ", jacks);
		// ──────────────────────────────────────────────────────────────

		// Queen sets
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getRank() == 12) queens.add(cards.get(i));
		}
		// The queen count is logged before the size check because the bucket may already contain
		// cards from tipCards.
		DebugLog.logWarning(
				CardTrace.builder(">>> Queeen Size >>> ").
						append(queens.size()).append("Queen ").append(queens.toString()).toString());
		if (queens.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(queens);
			if (showButtons) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int j = 0; j < queens.size(); j++) {
				findPairsWithCard(queens, (Card) queens.get(j));
				if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
					for (int a = 0; a < candidateGroups.size(); a++) {
						for (int b = 0; b < pairGroups.size(); b++) {
							int matchCount = 0;
							for (int c = 0; c < candidateGroups.get(a).size(); c++) {
								for (int d = 0; d < pairGroups.get(b).size(); d++) {
									if (candidateGroups.get(a).get(c).getCode().
											equals(pairGroups.get(b).get(d).getCode()))
										matchCount++;
								}
							}
							if (matchCount == 2) { candidateGroups.remove(a); a--; break; }
						}
					}
				}
				pairGroups.addAll(candidateGroups);
			}
		}
		CardTrace.log(">>> Queeen >>> ", queens);
		// ──────────────────────────────────────────────────────────────

		// King sets
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getRank() == 13) kings.add(cards.get(i));
		}
		if (kings.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(kings);
			if (showButtons) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int j = 0; j < kings.size(); j++) {
				findPairsWithCard(kings, (Card) kings.get(j));
				if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
					for (int a = 0; a < candidateGroups.size(); a++) {
						for (int b = 0; b < pairGroups.size(); b++) {
							int matchCount = 0;
							for (int c = 0; c < candidateGroups.get(a).size(); c++) {
								for (int d = 0; d < pairGroups.get(b).size(); d++) {
									if (candidateGroups.get(a).get(c).getCode().
											equals(pairGroups.get(b).get(d).getCode()))
										matchCount++;
								}
							}
							if (matchCount == 2) { candidateGroups.remove(a); a--; break; }
						}
					}
				}
				pairGroups.addAll(candidateGroups);
			}
		}
		CardTrace.log(">>> King >>> ", kings);
		// ──────────────────────────────────────────────────────────────

		// Ace sets
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getRank() == 14) aces.add(cards.get(i));
		}
		if (aces.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(aces);
			if (showButtons) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int j = 0; j < aces.size(); j++) {
				findPairsWithCard(aces, (Card) aces.get(j));
				if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
					for (int a = 0; a < candidateGroups.size(); a++) {
						for (int b = 0; b < pairGroups.size(); b++) {
							int matchCount = 0;
							for (int c = 0; c < candidateGroups.get(a).size(); c++) {
								for (int d = 0; d < pairGroups.get(b).size(); d++) {
									if (candidateGroups.get(a).get(c).getCode().
											equals(pairGroups.get(b).get(d).getCode()))
										matchCount++;
								}
							}
							if (matchCount == 2) { candidateGroups.remove(a); a--; break; }
						}
					}
				}
				pairGroups.addAll(candidateGroups);
			}
		}
		CardTrace.log(">>> Ace >>> ", aces);
		// ──────────────────────────────────────────────────────────────

		// Two sets
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getRank() == 2) twos.add(cards.get(i));
		}
		if (twos.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(twos);
			if (showButtons) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				pairButton.setVisibility(View.VISIBLE);
			}
			for (int j = 0; j < twos.size(); j++) {
				findPairsWithCard(twos, (Card) twos.get(j));
				if (candidateGroups.size() > 0 && pairGroups.size() > 0) {
					for (int a = 0; a < candidateGroups.size(); a++) {
						for (int b = 0; b < pairGroups.size(); b++) {
							int matchCount = 0;
							for (int c = 0; c < candidateGroups.get(a).size(); c++) {
								for (int d = 0; d < pairGroups.get(b).size(); d++) {
									if (candidateGroups.get(a).get(c).getCode().
											equals(pairGroups.get(b).get(d).getCode()))
										matchCount++;
								}
							}
							if (matchCount == 2) { candidateGroups.remove(a); a--; break; }
						}
					}
				}
				pairGroups.addAll(candidateGroups);
			}
		}
		DebugLog.logWarning(">>> Two >>> " + twos);

		// Final debug dump
		CardTrace.log(
				CardTrace.append(
						CardTrace.append(
								new StringBuilder().append(">>> ReturnData >>> "),
								tipPairCards, ">>> Counter3 PairCardsForTips >>> "),
						pairGroups, ">>> Counter3 FinalFlushArray >>> "),
				sameRankGroups);
	}

	/**
	 * Highlights the hand cards of the current tip group and advances to the next group.
	 */
	public final void showNextTip(ArrayList<Card> cards) {
		// Positions are reset first so that only the cards of the group chosen below appear
		// raised.
		resetCardPositions();

		// threeKindIndex works as a round-robin cursor into allGroups. Each call shows one group and
		// moves the cursor on.
		int groupIndex = threeKindIndex;
		// When the cursor is at or beyond allGroups.size(), including when allGroups is empty,
		// nothing is highlighted and threeKindIndex stays where it is.
		if (groupIndex < allGroups.size()) {
			for (int j = 0; j < allGroups.get(groupIndex).size(); j++) {
				// cards, handCards, cardOffsets, cardViews and cardUpFlags are indexed in parallel
				// by k, so they must share the same order. Because cardUpFlags has 13 slots, k
				// must stay below 13.
				for (int k = 0; k < cards.size(); k++) {
					if (allGroups.get(groupIndex).get(j).getCode().
							equals(cards.get(k).getCode())) {
						// matchedCards and matchedHandCards are never cleared here, so they grow
						// on each call. A card matched on two calls is added twice.
						matchedCards.add(cards.get(k));
						matchedHandCards.add(handCards.get(k));
						cardUpFlags[k] = true;
						// The face-up count is recomputed after each flag is set, so it reflects
						// every card raised so far in this group.
						countFaceUpCards();

						// The view is enlarged by 20 pixels in each dimension over the base card
						// size so the raised card stands out. For example, a card 100 by 140 is
						// shown at 120 by 160.
						FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
								cardWidth + 20,
								cardHeight + 20);
						// The horizontal position comes from the card's slot offset, and gravity
						// is bottom, so the card keeps its place in the row.
						lp.leftMargin = cardOffsets[k];
						lp.gravity = Gravity.BOTTOM;
						cardViews[k].setLayoutParams(lp);
						cardViews[k].setVisibility(View.VISIBLE);

						// cardCodes and cardImages are parallel arrays; the image at the matching
						// index is used. If no code matches, the view keeps its previous image.
						for (int m = 0; m < cardCodes.length; m++) {
							if (cards.get(k).getCode().equals(cardCodes[m]))
								cardViews[k].setImageResource(selectedCardDrawables[m]);
						}
					}
				}
			}
			CardTrace.log(
					CardTrace.builder(">>> PairCrads Tips >>>> "),
					matchedCards);
			// Advance to the next group, wrapping around after the last one
			if (threeKindIndex == allGroups.size() - 1) threeKindIndex = 0;
			else threeKindIndex++;
		}
	}

	/**
	 * Sorts a card list in its natural order, using the legacy merge sort.
	 */
	public final ArrayList<Card> sortCards(ArrayList<Card> inputCards) {
		// This property is process-wide, so it also affects every later sort in the app and not
		// only this call. The legacy merge sort does not throw when a Comparable implementation
		// breaks the ordering contract, whereas TimSort may.
		System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
		// The list is sorted in place, and the same list object is returned, so the caller's list
		// is reordered as well.
		Collections.sort(inputCards);
		return inputCards;
	}

    /**
     * Activity for the card table. It holds the views of the four seats (bottom, left, top, right),
     * the centre pile, the deck and the action buttons. applyLayoutSizes scales them all from the
     * screen size.
     */
	public TextView headerRight;
	public TextView headerBottom;
	public TextView headerTop;
	public TextView headerLeft;
	public ImageView statusIconRight;
	public ImageView statusIconBottom;
	public ImageView statusIconTop;
	public ImageView cardTopSlot;
	public ImageView statusIconLeft;
	public TextView noticeText;
	public TextView bottomMessageText;
	public ImageView deckCard3;
	public ImageView deckCard4;
	public ImageView turnIndicatorTop;
	public ImageView turnIndicatorLeft;
	public ImageView turnIndicatorRight;
	public LinearLayout infoRow;
	public ImageView turnIndicatorBottom;
	public ImageView avatarFrameRight;
	public TextView infoLabel;
	public ImageView avatarFrameBottom;
	public TextView infoValue;
	public ImageView avatarFrameTop;
	public ImageView bannerImage;
	public ImageView avatarFrameLeft;
	public RelativeLayout userFrameRight;
	public RelativeLayout userFrameBottom;
	public RelativeLayout userFrameTop;
	public RelativeLayout userFrameLeft;
	public ImageView dealerIconRight;
	public ImageView dealerIconBottom;
	public ImageView dealerIconTop;
	public ImageView dealerIconLeft;
	public ImageView largeIcon;
	public ProgressBar avatarLoaderRight;
	public int centerCardX;
	public ProgressBar avatarLoaderBottom;
	public int centerCardY;
	public ProgressBar avatarLoaderTop;
	public int leftSlotX;
	public ProgressBar avatarLoaderLeft;
	public int rightSlotX;
	public TextView playerNameRight;
	public int leftSlotY;
	public TextView playerNameBottom;
	public int rightSlotY;
	public TextView playerNameTop;
	public int topSlotY;
	public TextView playerNameLeft;
	public ImageView headerIcon;
	public int[] pileXPositions = new int[13];
	public int[] pileYPositions = new int[13];
	public ImageView[] bottomUserCards = new ImageView[13];
	public ImageView[] leftUserCards = new ImageView[13];
	public ImageView[] topUserCards = new ImageView[13];
	public ImageView[] rightUserCards = new ImageView[13];
	public int designHeight;

	// Sizes and places every view of the table from the screen size (1280x720 design).
	@SuppressLint("WrongViewCast")
	public final void applyLayoutSizes() {
		int screenHeight = gameState.designWidth;
		int design = designHeight;
		// The board keeps a seventh of the design height and also takes any extra screen height
		// beyond the design. For example, designHeight 720 and a height of 800 give 102 + 80 =
		// 182.
		boardHeight = design / 7 + (screenHeight - design);

		// This edits the params object the view already holds rather than setting a new one. The
		// same pattern runs through the rest of the method.
		FrameLayout.LayoutParams gameTextParams = (FrameLayout.LayoutParams) findViewById(R.id.gametxt).getLayoutParams();
		// The width is in proportion to screen width, and the height keeps the 500:126 ratio. For
		// example, 1920 wide gives 750 x 189.
		gameTextParams.width = gameState.designHeight * 500 / 1280;
		gameTextParams.height = gameTextParams.width * 126 / 500;

		int screenWidth = gameState.designHeight;
		// Full-size card, 124x175 at design size. For example, 1920 wide gives 186 x 262 (integer
		// division truncates at each step).
		cardWidth = screenWidth * 124 / 1280;
		cardHeight = cardWidth * 175 / 124;
		// Smaller table card at 130:154. At 1280 wide it is 130 x 154. handCardHeight/handCardWidth keep
		// these sizes as floats for the later float arithmetic.
		int smallCardWidth = screenWidth * 130 / 1280;
		int smallCardHeight = smallCardWidth * 154 / 130;
		handCardHeight = smallCardHeight;
		handCardWidth = smallCardWidth;

		// The offset from the centre is the small card's height, not its width.
		int cardStartX = screenWidth / 2 - smallCardHeight;
		int cardTop = gameState.designWidth * 40 / 720 + cardHeight;
		// Puts the card's centre midway between cardTop and boardHeight.
		int cardStartY = (int) ((boardHeight - cardTop) / 2 + cardTop - handCardHeight / 2.0F);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(smallCardWidth, smallCardHeight);
		params.leftMargin = cardStartX;
		params.topMargin = cardStartY;
		leftCard.setLayoutParams(params);

		// Step between cards laid side by side: two thirds of a small card width. At 1280 wide
		// this is 86.67, and leftSlotX truncates it to 86.
		double cardSpacing = smallCardWidth / 1.5;
		leftSlotX = (int) cardSpacing;
		// The left slot's Y comes from height (323/720), so it tracks the screen height, not the
		// width.
		leftSlotY = gameState.designWidth * 323 / 720;

		int slotWidth = gameState.designHeight;
		params = new FrameLayout.LayoutParams(slotWidth * 80 / 1280, slotWidth * 100 / 1280);
		params.leftMargin = leftSlotX;
		params.topMargin = leftSlotY;
		cardLeftSlot.setLayoutParams(params);

		int offScreenX = gameState.designHeight;
		params = new FrameLayout.LayoutParams(smallCardWidth, smallCardHeight);
		// A left margin of the full screen width places this card just past the right edge.
		params.leftMargin = offScreenX;
		params.topMargin = cardStartY;
		rightCard.setLayoutParams(params);

		int rightWidth = gameState.designHeight;
		// Right slot: screen width, minus the slot width (100/1280), minus two thirds of 80/1280.
		// At 1280 wide this is 1280 - 100 - 53.33, which truncates to 1126.
		rightSlotX = (int) (rightWidth - rightWidth * 100 / 1280 - (rightWidth * 80 / 1280) / 1.5);
		rightSlotY = leftSlotY;
		params = new FrameLayout.LayoutParams(rightWidth * 80 / 1280, rightWidth * 100 / 1280);
		params.leftMargin = rightSlotX;
		params.topMargin = rightSlotY;
		cardRightSlot.setLayoutParams(params);

		// cardSpacing is a double, so the subtraction runs in double and is then truncated.
		int centerStartX = (int) (gameState.designHeight / 2 - cardSpacing);
		float startY = cardStartY;

		params = new FrameLayout.LayoutParams(smallCardWidth, smallCardHeight);
		params.leftMargin = centerStartX;
		params.topMargin = (int) (handCardHeight / 2020.0F + handCardHeight / 2.0F + startY);
		cardTopCenter.setLayoutParams(params);

		params = new FrameLayout.LayoutParams(smallCardWidth, smallCardHeight);
		// Half a card, less a twentieth, above startY minus a full card height. This places the
		// card about 0.55 card heights above cardStartY.
		params.topMargin = (int) (handCardHeight / 2.0F - handCardHeight / 20.0F + startY - handCardHeight);
		params.leftMargin = centerStartX;
		topCard.setLayoutParams(params);

		int topWidth = gameState.designHeight;
		int screenHalfWidth = topWidth / 2;
		int cardHalfWidth = smallCardWidth / 2;
		topSlotY = gameState.designWidth * 56 / 720;
		params = new FrameLayout.LayoutParams(topWidth * 80 / 1280, topWidth * 100 / 1280);
		// Centres a small-card-width box on the screen, even though the view is 80/1280 wide.
		params.leftMargin = screenHalfWidth - cardHalfWidth;
		params.topMargin = topSlotY;
		cardTopCenter.setLayoutParams(params);

		// First hand card starts at width/5.7, which is 224 at 1280 wide. Each later card adds i *
		// cardSpacing before truncation, so the steps stay even on average and don't drift.
		cardOffsets[0] = (int) (gameState.designHeight / 5.7);
		for (int i = 1; i < cardOffsets.length; i++) {
			cardOffsets[i] = (int) (i * cardSpacing + cardOffsets[0]);
		}

		// cardOffsets is indexed by cardViews, so it must hold at least cardViews.length entries.
		for (int i = 0; i < cardViews.length; i++) {
			params = new FrameLayout.LayoutParams(smallCardWidth, smallCardHeight);
			params.leftMargin = cardOffsets[i];
			// BOTTOM gravity pins these cards to the bottom of the frame, so no top margin is set.
			params.gravity = Gravity.BOTTOM;
			cardViews[i].setLayoutParams(params);
		}

		centerCardX = gameState.designHeight / 2 - cardHalfWidth;
		int centerHeight = gameState.designWidth;
		int cardHalfHeight = smallCardHeight / 2;
		centerCardY = centerHeight / 2 - cardHalfHeight;
		// Worked example at height 720 with a 154 card: (720 - 154) / 2 + 154 - 77 = 360. The
		// card's top edge sits on the vertical centre.
		centerCardY = (centerHeight - smallCardHeight) / 2 + smallCardHeight - cardHalfHeight;

		// One params object is shared by all six views below, so any later edit to it moves them
		// together.
		params = new FrameLayout.LayoutParams(smallCardWidth, smallCardHeight);
		params.leftMargin = centerCardX;
		params.topMargin = centerCardY;
		middleCard.setLayoutParams(params);
		secondMiddleCard.setLayoutParams(params);
		rightAnimCard.setLayoutParams(params);
		leftAnimCard.setLayoutParams(params);
		topAnimCard.setLayoutParams(params);
		bottomAnimCard.setLayoutParams(params);

		// The deck cards get their own params object, so they are not tied to the slots above.
		params = new FrameLayout.LayoutParams(smallCardWidth, smallCardHeight);
		params.leftMargin = centerCardX;
		params.topMargin = centerCardY;
		topCardTurn.setLayoutParams(params);
		leftCardTurn.setLayoutParams(params);
		rightCardTurn.setLayoutParams(params);
		bottomCardTurn.setLayoutParams(params);

		// The four deck cards always show the card back.
		topCardTurn.setBackgroundResource(R.drawable.back_card);
		leftCardTurn.setBackgroundResource(R.drawable.back_card);
		rightCardTurn.setBackgroundResource(R.drawable.back_card);
		bottomCardTurn.setBackgroundResource(R.drawable.back_card);

		int pileWidth = gameState.designHeight;
		// Thirteen pile positions step diagonally: each moves 30/1280 right and 30/1280 up from
		// the one before. The Y start is taken from width, not height. At 1280 wide, X runs 281 to
		// 641 and Y runs 900 to 540.
		pileXPositions[0] = pileWidth * 281 / 1280;
		pileYPositions[0] = pileWidth * 900 / 1280;
		int offsetX = pileWidth * 30 / 1280;
		// Both arrays are 13 long. The loop is bounded by pileXPositions, so the two must stay the
		// same length.
		for (int i = 1; i < pileXPositions.length; i++) {
			pileYPositions[i] = pileYPositions[i - 1] - offsetX;
			pileXPositions[i] = pileXPositions[i - 1] + offsetX;
		}

		FrameLayout.LayoutParams leftPassParams = (FrameLayout.LayoutParams) findViewById(R.id.text_left_pass)
				.getLayoutParams();
		leftPassParams.width = gameState.designHeight * 130 / 1280;
		leftPassParams.height = gameState.designHeight * 80 / 1280;
		leftPassParams.leftMargin = gameState.designHeight * 200 / 1280;

		FrameLayout.LayoutParams rightPassParams = (FrameLayout.LayoutParams) findViewById(R.id.text_right_pass)
				.getLayoutParams();
		rightPassParams.width = gameState.designHeight * 130 / 1280;
		rightPassParams.height = gameState.designHeight * 80 / 1280;
		// The right margin here scales with height (200/720), while the left pass label above
		// scales with width.
		rightPassParams.rightMargin = gameState.designWidth * 200 / 720;

		FrameLayout.LayoutParams topPassParams = (FrameLayout.LayoutParams) findViewById(R.id.text_top_pass)
				.getLayoutParams();
		topPassParams.width = gameState.designHeight * 130 / 1280;
		topPassParams.height = gameState.designHeight * 80 / 1280;
		topPassParams.topMargin = gameState.designWidth * 210 / 720;

		FrameLayout.LayoutParams bottomPassParams = (FrameLayout.LayoutParams) findViewById(R.id.text_bottom_pass)
				.getLayoutParams();
		bottomPassParams.width = gameState.designHeight * 130 / 1280;
		bottomPassParams.height = gameState.designHeight * 80 / 1280;
		bottomPassParams.bottomMargin = gameState.designWidth * 160 / 720;

		((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new).getLayoutParams()).bottomMargin = gameState.designWidth
				* 185 / 720;

		FrameLayout.LayoutParams backImageParams = (FrameLayout.LayoutParams) findViewById(R.id.image_back)
				.getLayoutParams();
		backImageParams.width = gameState.designHeight * 500 / 1280;
		// The height uses height/1280, not height/720, so this box is shorter than a plain height
		// scale would give.
		backImageParams.height = gameState.designWidth * 230 / 1280;
		backImageParams.bottomMargin = gameState.designWidth * 55 / 720;

		FrameLayout.LayoutParams bigTwoBackImageParams = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo)
				.getLayoutParams();
		bigTwoBackImageParams.width = gameState.designHeight * 550 / 1280;
		bigTwoBackImageParams.height = gameState.designWidth * 550 / 1280;
		bigTwoBackImageParams.bottomMargin = gameState.designWidth * 55 / 720;

		((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card).getLayoutParams()).bottomMargin = gameState.designWidth
				* 200 / 720;
		((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_left).getLayoutParams()).leftMargin = gameState.designHeight
				* 190 / 1280;

		FrameLayout.LayoutParams leftNewThrowParams = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new_left)
				.getLayoutParams();
		leftNewThrowParams.bottomMargin = gameState.designWidth * 20 / 720;
		leftNewThrowParams.leftMargin = gameState.designHeight * 220 / 1280;
		leftNewThrowParams.rightMargin = gameState.designHeight * 835 / 1280;

		FrameLayout.LayoutParams leftBackImageParams = (FrameLayout.LayoutParams) findViewById(R.id.image_back_left)
				.getLayoutParams();
		leftBackImageParams.width = gameState.designHeight * 300 / 1280;
		leftBackImageParams.height = gameState.designWidth * 150 / 1280;
		leftBackImageParams.topMargin = gameState.designWidth * 40 / 720;
		leftBackImageParams.leftMargin = gameState.designHeight * 180 / 1280;

		FrameLayout.LayoutParams leftBigTwoBackImageParams = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo_left)
				.getLayoutParams();
		leftBigTwoBackImageParams.width = gameState.designHeight * 350 / 1280;
		leftBigTwoBackImageParams.height = gameState.designWidth * 350 / 1280;
		leftBigTwoBackImageParams.topMargin = gameState.designWidth * 10 / 720;
		leftBigTwoBackImageParams.leftMargin = gameState.designHeight * 180 / 1280;

		((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_right).getLayoutParams()).rightMargin = gameState.designWidth
				* 170 / 720;

		FrameLayout.LayoutParams rightNewThrowParams = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new_right)
				.getLayoutParams();
		rightNewThrowParams.bottomMargin = gameState.designWidth * 20 / 720;
		// Right-side margins in this block are scaled from height over 720, and left-side margins
		// from width over 1280.
		rightNewThrowParams.rightMargin = gameState.designWidth * 235 / 720;
		rightNewThrowParams.leftMargin = gameState.designHeight * 840 / 1280;

		FrameLayout.LayoutParams rightBackImageParams = (FrameLayout.LayoutParams) findViewById(R.id.image_back_right)
				.getLayoutParams();
		rightBackImageParams.width = gameState.designHeight * 300 / 1280;
		rightBackImageParams.height = gameState.designWidth * 150 / 1280;
		rightBackImageParams.topMargin = gameState.designWidth * 40 / 720;
		rightBackImageParams.rightMargin = gameState.designWidth * 180 / 720;

		FrameLayout.LayoutParams rightBigTwoBackImageParams = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo_right)
				.getLayoutParams();
		rightBigTwoBackImageParams.width = gameState.designHeight * 350 / 1280;
		rightBigTwoBackImageParams.height = gameState.designWidth * 350 / 1280;
		rightBigTwoBackImageParams.topMargin = gameState.designWidth * 10 / 720;
		rightBigTwoBackImageParams.rightMargin = gameState.designWidth * 165 / 720;

		((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_top).getLayoutParams()).topMargin = gameState.designWidth
				* 200 / 720;
		((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new_top).getLayoutParams()).topMargin = gameState.designWidth
				* 220 / 720;

		FrameLayout.LayoutParams topBackImageParams = (FrameLayout.LayoutParams) findViewById(R.id.image_back_top)
				.getLayoutParams();
		topBackImageParams.width = gameState.designHeight * 300 / 1280;
		topBackImageParams.height = gameState.designWidth * 160 / 1280;
		topBackImageParams.topMargin = gameState.designWidth * 260 / 720;

		FrameLayout.LayoutParams topBigTwoBackImageParams = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo_top)
				.getLayoutParams();
		topBigTwoBackImageParams.width = gameState.designHeight * 340 / 1280;
		topBigTwoBackImageParams.height = gameState.designWidth * 340 / 1280;
		topBigTwoBackImageParams.topMargin = gameState.designWidth * 210 / 720;

		((FrameLayout.LayoutParams) findViewById(R.id.lnr_controls).getLayoutParams()).bottomMargin = gameState.designWidth
				* 220 / 720;

		LinearLayout.LayoutParams resetParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_reset)
				.getLayoutParams();
		resetParams.width = gameState.designHeight * 180 / 1280;
		// All four action buttons share this height: half of the small card width (65 at 1280
		// wide).
		int buttonHeight = smallCardWidth * 90 / 180;
		resetParams.height = buttonHeight;
		resetParams.leftMargin = gameState.designHeight * 20 / 1280;

		LinearLayout.LayoutParams passParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_pass)
				.getLayoutParams();
		passParams.width = gameState.designHeight * 180 / 1280;
		passParams.height = buttonHeight;

		LinearLayout.LayoutParams playParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_play)
				.getLayoutParams();
		playParams.width = gameState.designHeight * 180 / 1280;
		playParams.height = buttonHeight;
		playParams.leftMargin = gameState.designHeight * 20 / 1280;

		LinearLayout.LayoutParams tipsParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_tips)
				.getLayoutParams();
		tipsParams.width = gameState.designHeight * 180 / 1280;
		tipsParams.height = buttonHeight;
		tipsParams.leftMargin = gameState.designHeight * 20 / 1280;

		FrameLayout.LayoutParams noPlayableParams = (FrameLayout.LayoutParams) findViewById(R.id.text_no_playable)
				.getLayoutParams();
		noPlayableParams.width = gameState.designHeight * 600 / 1280;
		noPlayableParams.height = gameState.designHeight * 70 / 1280;
		noPlayableParams.bottomMargin = gameState.designWidth * 20 / 720;

		FrameLayout.LayoutParams comboButtonsParams = (FrameLayout.LayoutParams) findViewById(R.id.lnr_Pair_buttons)
				.getLayoutParams();
		// Only the last assignment to bottomMargin stays in effect.
		comboButtonsParams.bottomMargin = gameState.designWidth * -12 / 720;
		comboButtonsParams.leftMargin = gameState.designHeight * 70 / 1280;
		comboButtonsParams.bottomMargin = gameState.designWidth * 10 / 720;

		LinearLayout.LayoutParams comboButtonParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_Pair)
				.getLayoutParams();
		comboButtonParams.width = gameState.designHeight * 100 / 1280;
		comboButtonParams.height = gameState.designHeight * 100 / 1280;

		comboButtonParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_four).getLayoutParams();
		comboButtonParams.width = gameState.designHeight * 100 / 1280;
		comboButtonParams.height = gameState.designHeight * 100 / 1280;
		comboButtonParams.leftMargin = gameState.designHeight * 10 / 1280;

		comboButtonParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_triple).getLayoutParams();
		comboButtonParams.width = gameState.designHeight * 100 / 1280;
		comboButtonParams.height = gameState.designHeight * 100 / 1280;
		comboButtonParams.leftMargin = gameState.designHeight * 10 / 1280;

		comboButtonParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_straight).getLayoutParams();
		comboButtonParams.width = gameState.designHeight * 100 / 1280;
		comboButtonParams.height = gameState.designHeight * 100 / 1280;
		comboButtonParams.leftMargin = gameState.designHeight * 10 / 1280;

		comboButtonParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_flush).getLayoutParams();
		comboButtonParams.width = gameState.designHeight * 100 / 1280;
		comboButtonParams.height = gameState.designHeight * 100 / 1280;
		comboButtonParams.leftMargin = gameState.designHeight * 10 / 1280;

		comboButtonParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_straight_flush).getLayoutParams();
		comboButtonParams.width = gameState.designHeight * 100 / 1280;
		comboButtonParams.height = gameState.designHeight * 100 / 1280;
		comboButtonParams.leftMargin = gameState.designHeight * 10 / 1280;

		comboButtonParams = (LinearLayout.LayoutParams) findViewById(R.id.btn_full_house).getLayoutParams();
		int fullHouseWidth = gameState.designHeight;
		comboButtonParams.width = fullHouseWidth * 100 / 1280;
		comboButtonParams.height = fullHouseWidth * 100 / 1280;
		comboButtonParams.leftMargin = fullHouseWidth * 10 / 1280;

		int param81Width = fullHouseWidth * 378 / 1280;
		int param81Height = param81Width * 254 / 378;
		new FrameLayout.LayoutParams(param81Width, param81Height);

		int param80Width = gameState.designHeight * 514 / 1280;
		int param80Height = param80Width * 265 / 514;
		new FrameLayout.LayoutParams(param80Width, param80Height);

		// Cards
		int thrownCardWidth = gameState.designHeight * 90 / 1280;
		int thrownCardHeight = thrownCardWidth * 123 / 90;
		new LinearLayout.LayoutParams(thrownCardWidth, thrownCardHeight);

		// topCardViews, leftThrowViews and rightThrowViews must all be at least topCardViews.length
		// long.
		for (int i = 0; i < topCardViews.length; i++) {
			// One params object serves the three seats at the same index. The first card has no
			// margin, and each later card overlaps the one before by half a card width.
			LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(thrownCardWidth, thrownCardHeight);
			if (i != 0) {
				cardParams.leftMargin = -(thrownCardWidth / 2);
			}

			// The loop near the end of this method makes the hand views (leftHandViews, topHandViews,
			// rightHandViews); the views made here are the throw views of the three seats.
			topCardViews[i] = new ImageView(getApplicationContext());
			leftThrowViews[i] = new ImageView(getApplicationContext());
			rightThrowViews[i] = new ImageView(getApplicationContext());

			topCardViews[i].setLayoutParams(cardParams);
			leftThrowViews[i].setLayoutParams(cardParams);
			rightThrowViews[i].setLayoutParams(cardParams);

			topCardViews[i].setBackgroundResource(R.drawable.card_c_1);
			leftThrowViews[i].setBackgroundResource(R.drawable.card_c_1);
			rightThrowViews[i].setBackgroundResource(R.drawable.card_c_1);

			topThrowLayout.addView(topCardViews[i]);
			leftThrowLayout.addView(leftThrowViews[i]);
			rightThrowLayout.addView(rightThrowViews[i]);

			// GONE until a throw is shown, so hidden cards take no space in the row.
			topCardViews[i].setVisibility(View.GONE);
			leftThrowViews[i].setVisibility(View.GONE);
			rightThrowViews[i].setVisibility(View.GONE);
		}

		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		frameParams.topMargin = gameState.designWidth * 20 / 720;
		topThrowLayout.setLayoutParams(frameParams);

		FrameLayout.LayoutParams largeIconParams = (FrameLayout.LayoutParams) largeIcon.getLayoutParams();
		// Square icon, 140/1280 of width on both sides.
		largeIconParams.height = largeIconParams.width = gameState.designHeight * 140 / 1280;

		FrameLayout.LayoutParams leftThrowParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.LEFT);
		leftThrowParams.topMargin = gameState.designWidth * 225 / 720;
		leftThrowParams.leftMargin = gameState.designHeight * 20 / 1280;
		leftThrowLayout.setLayoutParams(leftThrowParams);

		FrameLayout.LayoutParams rightThrowParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.RIGHT);
		rightThrowParams.topMargin = gameState.designWidth * 225 / 720;
		rightThrowParams.rightMargin = gameState.designHeight * 20 / 1280;
		rightThrowLayout.setLayoutParams(rightThrowParams);

		// user Info
		RelativeLayout.LayoutParams bottomPointParams = (RelativeLayout.LayoutParams) bottomPoint.getLayoutParams();
		bottomPointParams.leftMargin = gameState.designHeight * 90 / 1280;
		bottomPointParams.bottomMargin = gameState.designWidth * 200 / 720;

		RelativeLayout.LayoutParams seatFrameParams = (RelativeLayout.LayoutParams) bottomUserFrame.getLayoutParams();
		// Each seat frame is the size of a full card.
		seatFrameParams.height = cardHeight;
		seatFrameParams.width = cardWidth;
		seatFrameParams.leftMargin = gameState.designHeight * 40 / 1280;
		seatFrameParams.bottomMargin = gameState.designWidth * 30 / 720;

		FrameLayout.LayoutParams topFrameParams = (FrameLayout.LayoutParams) topUserFrame.getLayoutParams();
		topFrameParams.height = cardHeight;
		topFrameParams.width = cardWidth;
		topFrameParams.topMargin = gameState.designWidth * 20 / 720;

		seatFrameParams = (RelativeLayout.LayoutParams) leftUserFrame.getLayoutParams();
		seatFrameParams.height = cardHeight;
		seatFrameParams.width = cardWidth;
		int frameWidth = gameState.designHeight;
		seatFrameParams.leftMargin = frameWidth * 40 / 1280;

		// Avatar frame, 180 wide at design size with a 180:230 ratio. At 1280 wide it is 180 x
		// 230.
		int avatarFrameWidth = frameWidth * 180 / 1280;
		int avatarFrameHeight = avatarFrameWidth * 230 / 180;

		FrameLayout.LayoutParams avatarFrameParams = (FrameLayout.LayoutParams) avatarFrameLeft.getLayoutParams();
		avatarFrameParams.height = avatarFrameHeight;
		avatarFrameParams.width = avatarFrameWidth;
		avatarFrameParams.leftMargin = gameState.designHeight * 12 / 1280;

		avatarFrameParams = (FrameLayout.LayoutParams) avatarFrameTop.getLayoutParams();
		avatarFrameParams.height = avatarFrameHeight;
		avatarFrameParams.width = avatarFrameWidth;
		avatarFrameParams.topMargin = gameState.designWidth * -5 / 720;

		avatarFrameParams = (FrameLayout.LayoutParams) avatarFrameRight.getLayoutParams();
		avatarFrameParams.height = avatarFrameHeight;
		avatarFrameParams.width = avatarFrameWidth;
		// -width/1280 is about one pixel per 1280 of width, pushing the frame slightly past the
		// right edge.
		avatarFrameParams.rightMargin = -gameState.designHeight / 1280;

		RelativeLayout.LayoutParams bottomAvatarFrameParams = (RelativeLayout.LayoutParams) avatarFrameBottom.getLayoutParams();
		bottomAvatarFrameParams.height = avatarFrameHeight;
		bottomAvatarFrameParams.width = avatarFrameWidth;
		bottomAvatarFrameParams.leftMargin = gameState.designHeight * 12 / 1280;
		bottomAvatarFrameParams.bottomMargin = gameState.designWidth * 5 / 720;
		DebugLog.logWarning(">>>>>>>  mydata.height =  " + gameState.designWidth);

		int currentHeight = gameState.designWidth;
		// Only a screen height of exactly 1536 gets the doubled bottom margin: 10/720 of 1536,
		// which is 21 instead of 10.
		if (currentHeight == 1536) {
			bottomAvatarFrameParams.bottomMargin = currentHeight * 10 / 720;
		}

		int imageWidth = gameState.designHeight;
		int imageX = imageWidth * 253 / 1280 * 81 / 253;
		int bannerWidth = imageWidth * 500 / 1280;
		// Banner height is taken from its own width at 42:700. At 1280 wide this is 500 x 30.
		int bannerHeight = bannerWidth * 42 / 700;

		LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) bannerImage.getLayoutParams();
		bannerParams.height = bannerHeight;
		bannerParams.width = bannerWidth;

		((LinearLayout.LayoutParams) infoLabel.getLayoutParams()).topMargin = gameState.designWidth * 15 / 720;
		((LinearLayout.LayoutParams) infoValue.getLayoutParams()).topMargin = gameState.designWidth * 15 / 720;

		FrameLayout.LayoutParams rightFrameParams = (FrameLayout.LayoutParams) rightUserFrame.getLayoutParams();
		rightFrameParams.height = cardHeight;
		rightFrameParams.width = cardWidth;
		int loaderWidth = gameState.designHeight;
		rightFrameParams.rightMargin = loaderWidth * 28 / 1280;

		// One padding value insets all four avatar loaders equally (15 at 1280 wide).
		int progressPadding = loaderWidth * 15 / 1280;
		topPicLoader.setPadding(progressPadding, progressPadding, progressPadding, progressPadding);
		bottomPicLoader.setPadding(progressPadding, progressPadding, progressPadding, progressPadding);
		rightPicLoader.setPadding(progressPadding, progressPadding, progressPadding, progressPadding);
		leftPicLoader.setPadding(progressPadding, progressPadding, progressPadding, progressPadding);

		RelativeLayout.LayoutParams bottomGlowParams = (RelativeLayout.LayoutParams) bottomGlowImage.getLayoutParams();
		RelativeLayout.LayoutParams rightGlowParams = (RelativeLayout.LayoutParams) rightGlowImage.getLayoutParams();
		RelativeLayout.LayoutParams leftGlowParams = (RelativeLayout.LayoutParams) leftGlowImage.getLayoutParams();
		RelativeLayout.LayoutParams topGlowParams = (RelativeLayout.LayoutParams) topGlowImage.getLayoutParams();

		// Avatar width scales with width and height with height, so on a screen whose shape
		// differs from 16:9 the avatar is no longer square.
		int avatarWidth = gameState.designHeight * 100 / 1280;
		int avatarHeight = gameState.designWidth * 100 / 720;
		bottomGlowParams.height = avatarHeight;
		leftGlowParams.height = avatarHeight;
		topGlowParams.height = avatarHeight;
		rightGlowParams.height = avatarHeight;
		bottomGlowParams.width = avatarWidth;
		leftGlowParams.width = avatarWidth;
		topGlowParams.width = avatarWidth;
		rightGlowParams.width = avatarWidth;

		// Top margin is 3% of the avatar height, e.g. 3 for a height of 100.
		int avatarTopMargin = avatarHeight * 3 / 100;
		bottomGlowParams.topMargin = avatarTopMargin;
		leftGlowParams.topMargin = avatarTopMargin;
		topGlowParams.topMargin = avatarTopMargin;
		rightGlowParams.topMargin = avatarTopMargin;

		// change center textviews
		RelativeLayout.LayoutParams rightPointParams = (RelativeLayout.LayoutParams) rightPoint.getLayoutParams();
		rightPoint.setGravity(Gravity.CENTER);

		RelativeLayout.LayoutParams topPointParams = (RelativeLayout.LayoutParams) topPoint.getLayoutParams();
		topPoint.setGravity(Gravity.CENTER);

		RelativeLayout.LayoutParams leftPointParams = (RelativeLayout.LayoutParams) leftPoint.getLayoutParams();
		leftPoint.setGravity(Gravity.CENTER);

		// change header TextViews
		RelativeLayout.LayoutParams bidsParams = (RelativeLayout.LayoutParams) rightUserBids.getLayoutParams();
		// Header labels are sized in dp, not from the 1280x720 design, so they keep their physical
		// size on any screen.
		bidsParams.height = gameState.dpToPx(40);
		bidsParams.topMargin = gameState.dpToPx(5);
		rightUserBids.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		rightUserBids.setPadding(0, 0, 0, gameState.dpToPx(2));

		bidsParams = (RelativeLayout.LayoutParams) leftUserBids.getLayoutParams();
		bidsParams.height = gameState.dpToPx(40);
		bidsParams.topMargin = gameState.dpToPx(5);
		leftUserBids.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		leftUserBids.setPadding(0, 0, 0, gameState.dpToPx(2));

		RelativeLayout.LayoutParams topBidsParams = (RelativeLayout.LayoutParams) topUserBids.getLayoutParams();
		topBidsParams.height = gameState.dpToPx(40);
		topBidsParams.topMargin = gameState.dpToPx(5);
		topUserBids.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		topUserBids.setPadding(0, 0, 0, gameState.dpToPx(2));

		RelativeLayout.LayoutParams bottomBidsParams = (RelativeLayout.LayoutParams) bottomUserBids.getLayoutParams();
		bottomBidsParams.height = gameState.dpToPx(40);
		bottomBidsParams.topMargin = gameState.dpToPx(5);
		bottomUserBids.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		bottomUserBids.setPadding(0, 0, 0, gameState.dpToPx(2));

		// Seat card size at an 87:105 ratio. One params object (seatCardParams) is shared by every
		// seat card below.
		int seatCardWidth = gameState.designHeight * 87 / 1280;
		int seatCardHeight = seatCardWidth * 105 / 87;

		FrameLayout.LayoutParams seatCardParams = new FrameLayout.LayoutParams(seatCardWidth, seatCardHeight,
				Gravity.CENTER_VERTICAL | Gravity.LEFT);

		RelativeLayout.LayoutParams leftDealerParams = (RelativeLayout.LayoutParams) leftDealerImage.getLayoutParams();
		RelativeLayout.LayoutParams rightDealerParams = (RelativeLayout.LayoutParams) rightDealerImage.getLayoutParams();
		RelativeLayout.LayoutParams topDealerParams = (RelativeLayout.LayoutParams) topDealerImage.getLayoutParams();
		RelativeLayout.LayoutParams bottomDealerParams = (RelativeLayout.LayoutParams) bottomDealerImage.getLayoutParams();

		int iconWidth = gameState.designHeight;
		int iconSize = iconWidth * 39 / 1280;
		leftDealerParams.width = iconSize;
		leftDealerParams.height = iconSize;
		bottomDealerParams.width = iconSize;
		bottomDealerParams.height = iconSize;
		topDealerParams.width = iconSize;
		topDealerParams.height = iconSize;
		rightDealerParams.width = iconSize;
		rightDealerParams.height = iconSize;

		int iconTopMargin = gameState.designWidth * 70 / 720;
		leftDealerParams.topMargin = iconTopMargin;
		topDealerParams.topMargin = iconTopMargin;
		bottomDealerParams.topMargin = iconTopMargin;
		rightDealerParams.topMargin = iconTopMargin;

		// The negative margin pulls the dealer icons 15/1280 past their anchor edge. The right
		// icon mirrors this with rightMargin.
		int iconSideMargin = iconWidth * -15 / 1280;
		leftDealerParams.leftMargin = iconSideMargin;
		topDealerParams.leftMargin = iconSideMargin;
		bottomDealerParams.leftMargin = iconSideMargin;
		rightDealerParams.rightMargin = iconSideMargin;

		// All four seat arrays are filled at the same index, so each must be at least
		// bottomUserCards.length long.
		for (int i = 0; i < bottomUserCards.length; i++) {
			bottomUserCards[i] = new ImageView(getApplicationContext());
			bottomUserCards[i].setLayoutParams(seatCardParams);
			bottomUserFrame.addView(bottomUserCards[i]);
			// INVISIBLE, not GONE, so each hidden card still keeps its space in the frame.
			bottomUserCards[i].setVisibility(View.INVISIBLE);

			leftUserCards[i] = new ImageView(getApplicationContext());
			leftUserCards[i].setLayoutParams(seatCardParams);
			leftUserFrame.addView(leftUserCards[i]);
			leftUserCards[i].setVisibility(View.INVISIBLE);

			topUserCards[i] = new ImageView(getApplicationContext());
			topUserCards[i].setLayoutParams(seatCardParams);
			topUserFrame.addView(topUserCards[i]);
			topUserCards[i].setVisibility(View.INVISIBLE);

			rightUserCards[i] = new ImageView(getApplicationContext());
			rightUserCards[i].setLayoutParams(seatCardParams);
			rightUserFrame.addView(rightUserCards[i]);
			rightUserCards[i].setVisibility(View.INVISIBLE);
		}

		// Redraws the frames after the new children were added.
		rightUserFrame.invalidate();
		bottomUserFrame.invalidate();
		topUserFrame.invalidate();
		leftUserFrame.invalidate();

		((RelativeLayout.LayoutParams) leftUserName.getLayoutParams()).topMargin = gameState.designWidth * 5 / 720;
		((RelativeLayout.LayoutParams) rightUserName.getLayoutParams()).topMargin = gameState.designWidth * 5 / 720;
		((RelativeLayout.LayoutParams) topUserName.getLayoutParams()).topMargin = gameState.designWidth * 5 / 720;
		((RelativeLayout.LayoutParams) bottomUserName.getLayoutParams()).topMargin = gameState.designWidth * 5 / 720;

		// Turn indicator bars around the table
		double smallHeight = smallCardHeight;
		// The bar is cut to a whole pixel first: 154 / 1.7 = 90.58 becomes 90. Its width is 5/178
		// of that height, so 2.
		float barHeight = (int) (smallHeight / 1.7);
		int barWidthPx = (int) (5.0F * barHeight / 178.0F);
		int barHeightPx = (int) barHeight;
		FrameLayout.LayoutParams bottomIndicatorParams = new FrameLayout.LayoutParams(barWidthPx, barHeightPx);
		double sideOffset = smallHeight / 1.5;
		double shortHeight = smallHeight / 1.2;
		double heightGap = smallHeight - shortHeight;
		float halfBar = barHeight / 2.0F;
		double halfShort = shortHeight / 2.0;
		// The left offset combines a tenth of the dealer icon with two thirds of a card height.
		bottomIndicatorParams.leftMargin = (int) (iconSize / 10 + sideOffset);
		// The bar is placed up from the bottom edge by the gap between a full and a 1/1.2 card
		// height, plus half the bar and half the shorter height.
		bottomIndicatorParams.topMargin = (int) (gameState.designWidth - heightGap - halfBar - halfShort);
		turnIndicatorBottom.setLayoutParams(bottomIndicatorParams);

		FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(barWidthPx, barHeightPx);
		double sideGap = shortHeight / 1.9;
		indicatorParams.leftMargin = (int) (iconSize / 2 + sideOffset);
		indicatorParams.topMargin = (int) (gameState.designWidth / 2 - halfBar - sideGap);
		turnIndicatorLeft.setLayoutParams(indicatorParams);

		indicatorParams = new FrameLayout.LayoutParams(barWidthPx, barHeightPx);
		// The top bar starts just right of the screen centre.
		indicatorParams.leftMargin = iconSize / 12 + gameState.designHeight / 2;
		indicatorParams.topMargin = (int) (smallHeight - heightGap - halfBar - halfShort);
		turnIndicatorTop.setLayoutParams(indicatorParams);

		indicatorParams = new FrameLayout.LayoutParams(barWidthPx, barHeightPx);
		// The right bar starts about 1.31 dealer icons in from the right edge.
		indicatorParams.leftMargin = (int) ((gameState.designHeight - iconSize) - iconSize / 3.2);
		indicatorParams.topMargin = (int) (gameState.designWidth / 2 - halfBar - sideGap);
		turnIndicatorRight.setLayoutParams(indicatorParams);

		int statusIconSize = gameState.designHeight * 48 / 1280;

		RelativeLayout.LayoutParams bootAmountParams = (RelativeLayout.LayoutParams) leftUserBootAmount.getLayoutParams();
		bootAmountParams.width = statusIconSize;
		bootAmountParams.height = statusIconSize;

		bootAmountParams = (RelativeLayout.LayoutParams) bottomUserBootAmount.getLayoutParams();
		bootAmountParams.width = statusIconSize;
		bootAmountParams.height = statusIconSize;

		bootAmountParams = (RelativeLayout.LayoutParams) topUserBootAmount.getLayoutParams();
		bootAmountParams.width = statusIconSize;
		bootAmountParams.height = statusIconSize;

		bootAmountParams = (RelativeLayout.LayoutParams) rightUserBootAmount.getLayoutParams();
		bootAmountParams.width = statusIconSize;
		bootAmountParams.height = statusIconSize;

		LinearLayout.LayoutParams betChipParam = (LinearLayout.LayoutParams) betAmountChip.getLayoutParams();
		betChipParam.width = (int) gameState.scalePx(25.0F);
		// The chip is 25 scaled px wide, and its height keeps a 20:21 ratio (23 for a width of
		// 25).
		betChipParam.height = (int) (gameState.scalePx(25.0F) * 20.0F) / 21;

		int headerIconWidth = gameState.designHeight * 84 / 1280;
		int headerIconHeight = headerIconWidth * 83 / 84;
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(headerIconWidth, headerIconHeight);
		headerIcon.setLayoutParams(iconParams);

		// The exit button is two and a half header icons wide and one icon high. Its top and left
		// margins are equal and taken from height.
		frameParams = new FrameLayout.LayoutParams((int) (headerIconWidth * 2.5), headerIconHeight,
				Gravity.TOP | Gravity.LEFT);
		frameParams.topMargin = frameParams.leftMargin = gameState.designWidth * 15 / 720;
		exitButton.setLayoutParams(frameParams);

		new FrameLayout.LayoutParams(headerIconWidth, headerIconHeight).leftMargin = headerIconWidth / 20;

		int badgeWidth = gameState.designHeight * 30 / 1280;
		int badgeHeight = badgeWidth * 31 / 30;
		frameParams = new FrameLayout.LayoutParams(badgeWidth, badgeHeight, Gravity.TOP | Gravity.RIGHT);
		// Negative margins of a quarter of the badge size let it hang over the top right corner.
		frameParams.rightMargin = -(badgeWidth / 4);
		frameParams.topMargin = -(badgeHeight / 4);

		int secondIconWidth = gameState.designHeight * 84 / 1280;
		int secondIconHeight = secondIconWidth * 83 / 84;
		new FrameLayout.LayoutParams(secondIconWidth, secondIconHeight).leftMargin = secondIconWidth / 20;

		int secondBadgeWidth = gameState.designHeight * 30 / 1280;
		int secondBadgeHeight = secondBadgeWidth * 31 / 30;
		frameParams = new FrameLayout.LayoutParams(secondBadgeWidth, secondBadgeHeight, Gravity.TOP | Gravity.RIGHT);
		frameParams.rightMargin = -(secondBadgeWidth / 4);
		frameParams.topMargin = -(secondBadgeHeight / 4);

		int chipsWidth = gameState.designHeight * 270 / 1280;
		int chipsHeight = chipsWidth * 83 / 270;
		LinearLayout.LayoutParams chipParam = new LinearLayout.LayoutParams(chipsWidth, chipsHeight);
		int chipsMarginWidth = gameState.designHeight;
		chipParam.leftMargin = chipsMarginWidth * 15 / 1280;
		chipParam.topMargin = chipsMarginWidth * 5 / 1280;
		chipsFrame.setLayoutParams(chipParam);

		int chipButtonWidth = gameState.designHeight * 280 / 1280;
		int chipButtonHeight = chipButtonWidth * 83 / 280;
		frameParams = new FrameLayout.LayoutParams(chipButtonWidth, chipButtonHeight, Gravity.CENTER);
		chipButton.setLayoutParams(frameParams);

		int smallIconWidth = gameState.designHeight * 37 / 1280;
		int smallIconHeight = smallIconWidth * 34 / 37;
		FrameLayout.LayoutParams smallIconParams = new FrameLayout.LayoutParams(smallIconWidth, smallIconHeight,
				Gravity.CENTER_VERTICAL | Gravity.LEFT);
		int smallIconScreenWidth = gameState.designHeight;
		smallIconParams.leftMargin = smallIconScreenWidth * 22 / 1280;

		int buttonIconWidth = smallIconScreenWidth * 88 / 1280;
		int buttonIconHeight = buttonIconWidth * 89 / 88;
		new LinearLayout.LayoutParams(buttonIconWidth, buttonIconHeight).leftMargin = buttonIconWidth / 17;

		int thirdIconWidth = gameState.designHeight * 84 / 1280;
		int thirdIconHeight = thirdIconWidth * 83 / 84;
		chipParam = new LinearLayout.LayoutParams(thirdIconWidth, thirdIconHeight);
		chipParam.rightMargin = gameState.scalePx(15);

		frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		frameParams.bottomMargin = gameState.designWidth * 155 / 720;
		bottomMessageText.setLayoutParams(frameParams);

		int panelWidth = gameState.designHeight * 200 / 1280;
		int panelHeight = panelWidth * 80 / 200;
		FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(panelWidth, panelHeight,
				Gravity.TOP | Gravity.RIGHT);
		// This sets the margin on chipParam, not on panelParams.
		chipParam.rightMargin = gameState.designHeight * 15 / 1280;
		// The boot value frame's top margin is in dp, not scaled from the design.
		panelParams.topMargin = gameState.dpToPx(10);
		bootValueFrame.setLayoutParams(panelParams);

		((LinearLayout.LayoutParams) bootValueText.getLayoutParams()).width = gameState.scalePx(220);

		int noticeWidth = gameState.designHeight * 330 / 1280;
		int noticeHeight = noticeWidth * 115 / 330;
		LinearLayout.LayoutParams infoRowParams = (LinearLayout.LayoutParams) infoRow.getLayoutParams();
		infoRowParams.leftMargin = gameState.designHeight * 30 / 1280;
		infoRowParams.topMargin = gameState.dpToPx(8);

		// clear board
		int clearHeight = gameState.designWidth * 75 / 720;
		FrameLayout.LayoutParams clearBoardParams = new FrameLayout.LayoutParams(gameState.designHeight / 2, clearHeight,
				Gravity.CENTER);
		clearBoardParams.topMargin = gameState.designWidth * 100 / 720;

		// clear board 2
		new FrameLayout.LayoutParams(gameState.designHeight / 2, clearHeight, Gravity.CENTER).topMargin = gameState.designWidth
				* 250 / 720;

		// The notice box uses the 330:115 size set above, placed at 804/1280 across and 195/720
		// down.
		FrameLayout.LayoutParams noticeParams = new FrameLayout.LayoutParams(noticeWidth, noticeHeight, Gravity.TOP | Gravity.LEFT);
		noticeParams.leftMargin = gameState.designHeight * 804 / 1280;
		noticeParams.topMargin = gameState.designWidth * 195 / 720;
		noticeText.setLayoutParams(noticeParams);

		int fourthIconWidth = gameState.designHeight * 84 / 1280;
		int fourthIconHeight = fourthIconWidth * 83 / 84;
		chipParam = new LinearLayout.LayoutParams(fourthIconWidth, fourthIconHeight);
		chipParam.leftMargin = fourthIconWidth / 7;
		chipParam.topMargin = fourthIconHeight / 7;
		chipParam.bottomMargin = fourthIconHeight / 6;

		int squareSize = gameState.designHeight * 50 / 1280;
		iconParams = new LinearLayout.LayoutParams(squareSize, squareSize);
		int squareScreenWidth = gameState.designHeight;
		iconParams.rightMargin = iconParams.leftMargin = squareScreenWidth * 10 / 1280;

		int buttHeight = squareScreenWidth * 365 / 1280;
		new LinearLayout.LayoutParams(buttHeight, LinearLayout.LayoutParams.WRAP_CONTENT);

		((FrameLayout.LayoutParams) leftUserCardLayout.getLayoutParams()).bottomMargin = gameState.dpToPx(150);
		((FrameLayout.LayoutParams) rightUserCardLayout.getLayoutParams()).bottomMargin = gameState.dpToPx(150);
		((FrameLayout.LayoutParams) topUserCardLayout.getLayoutParams()).leftMargin = gameState.dpToPx(20);

		// This loop fills leftHandViews (left), rightHandViews (right) and topHandViews (top) with new
		// hand views. The arrays must all be at least leftHandViews.length long.
		for (int i = 0; i < leftHandViews.length; i++) {
			leftHandViews[i] = new ImageView(this);
			rightHandViews[i] = new ImageView(this);
			topHandViews[i] = new ImageView(this);
			leftUserCardLayout.addView(leftHandViews[i]);
			rightUserCardLayout.addView(rightHandViews[i]);
			topUserCardLayout.addView(topHandViews[i]);

			// A new params object is made for each index, but it is shared by the three seats at
			// that index. The width is in scaled px and the height is in dp.
			LinearLayout.LayoutParams handParams = new LinearLayout.LayoutParams(gameState.scalePx(80),
					gameState.dpToPx(90));
			// overlap the cards by half their width
			if (i != 0) {
				handParams.leftMargin = -gameState.scalePx(40);
			}

			leftHandViews[i].setLayoutParams(handParams);
			rightHandViews[i].setLayoutParams(handParams);
			topHandViews[i].setLayoutParams(handParams);
		}
	}
    public int straightTipIndex;
    public int tipIndex;
    public int flushTipIndex;
    public int straightFlushTipIndex;
    public int fullHouseTipIndex;
    public boolean isFourCards = false;
    public ArrayList<ArrayList<Card>> tipGroups = new ArrayList<>();
    public ArrayList<Card> checkedCards = new ArrayList<Card>();

    @Override
    public void onBackPressed() {
    }

    // Raises the cards of the next pair hint and moves on to the following pair.
    public final void highlightPairTip(ArrayList<Card> handCards) {

        FrameLayout.LayoutParams params;
        // Resetting first clears upCards and all flags, so only this tip's cards end up raised.
        // matchedCards is not cleared in this method, so earlier matches stay in it.
        resetCardPositions();
        // pairIndex is the cursor into pairGroups here; playTurn(1) sets it back to 0 each
        // turn.
        int pairIndex = this.pairIndex;
        // An empty pairGroups, or an index that is already past the end, leaves every card lowered
        // and the index unchanged.
        if (pairIndex < this.pairGroups.size()) {
            for (int j = 0; j < this.pairGroups.get(pairIndex).size(); j++) {
                for (int i = 0; i < handCards.size(); i++) {
                    if (this.pairGroups.get(pairIndex).get(j).getCode().equals(handCards.get(i).getCode())) {
                        this.matchedCards.add(handCards.get(i));
                        this.upCards.add(handCards.get(i));
                        // cardUpFlags has 13 slots. A hand position of 13 or more would throw
                        // here.
                        this.cardUpFlags[i] = true;
                        countFaceUpCards();
                        // A raised card is drawn 20 px wider and taller than a resting one.
                        // BOTTOM gravity pins it to the bottom, so it grows upward.
                        params = new FrameLayout.LayoutParams((int) this.handCardWidth + 20, (int) this.handCardHeight + 20);
                        params.leftMargin = this.cardOffsets[i];
                        params.gravity = Gravity.BOTTOM;
                        this.cardViews[i].setLayoutParams(params);
                        this.cardViews[i].setVisibility(View.VISIBLE);
                        // The image is picked by matching the card code against cardCodes. A
                        // code that matches nothing keeps its previous image.
                        for (int k = 0; k < this.cardCodes.length; k++) {
                            if (handCards.get(i).getCode().equals(this.cardCodes[k])) {
                                this.cardViews[i].setImageResource(this.selectedCardDrawables[k]);
                            }
                        }
                    }
                }
            }
            CardTrace.log(CardTrace.append(CardTrace.builder(">>> PairCrads Tips >>>> "), matchedCards, ">>> mycard PairCrads Tips >>>> "), upCards);
            pairIndex = this.pairIndex;
            // The index wraps to 0 after the last group, so repeated taps cycle through every
            // pair.
            if (pairIndex == this.pairGroups.size() - 1) {
                this.pairIndex = 0;
            } else {
                this.pairIndex = pairIndex + 1;
            }
        }
    }

    /**
     * This clears only the matches and the category flags. Raised cards and tip indices are left
     * as they are.
     */
    public final void resetSelectionFlags() {
        this.matchedCards.clear();
        this.isStraight = false;
        this.isStraightFlush = false;
        this.isFlush = false;
        this.isFullHouse = false;
        this.isFourOfAKind = false;
    }

    public void showFullHouseTip() {
        FrameLayout.LayoutParams params;
        this.matchedCards.clear();
        resetCardPositions();
        int combo = this.fullHouseTipIndex;
        if (combo < this.fullHouseGroups.size()) {
            for (int k = 0; k < this.fullHouseGroups.get(combo).size(); k++) {
                for (int i = 0; i < this.handCards.size(); i++) {
                    if (this.fullHouseGroups.get(combo).get(k).getCode().equals(this.handCards.get(i).getCode())) {
                        this.matchedCards.add(this.handCards.get(i));
                        this.upCards.add(this.handCards.get(i));
                        this.cardUpFlags[i] = true;
                        countFaceUpCards();
                        params = new FrameLayout.LayoutParams((int) this.handCardWidth + 20, (int) this.handCardHeight + 20);
                        params.leftMargin = this.cardOffsets[i];
                        params.gravity = Gravity.BOTTOM;
                        this.cardViews[i].setLayoutParams(params);
                        this.cardViews[i].setVisibility(View.VISIBLE);
                        for (int m = 0; m < this.cardCodes.length; m++) {
                            if (this.handCards.get(i).getCode().equals(this.cardCodes[m])) {
                                this.cardViews[i].setImageResource(this.selectedCardDrawables[m]);
                            }
                        }
                    }
                }
            }
            combo = this.fullHouseTipIndex;
            // The index wraps to 0 after the last full house, so repeated taps cycle through them.
            if (combo == this.fullHouseGroups.size() - 1) {
                this.fullHouseTipIndex = 0;
            } else {
                this.fullHouseTipIndex = combo + 1;
            }
        }
    }

    public void showStraightTip() {
        FrameLayout.LayoutParams params;
        this.matchedCards.clear();
        resetCardPositions();
        DebugLog.logWarning(">>> Stratight Counter Start >>>> " + this.straightTipIndex);
        int combo = this.straightTipIndex;
        if (combo < this.straightMelds.size()) {
            for (int j = 0; j < this.straightMelds.get(combo).size(); j++) {
                for (int i = 0; i < this.handCards.size(); i++) {
                    if (this.straightMelds.get(combo).get(j).getCode().equals(this.handCards.get(i).getCode())) {
                        this.matchedCards.add(this.handCards.get(i));
                        this.upCards.add(this.handCards.get(i));
                        this.cardUpFlags[i] = true;
                        countFaceUpCards();
                        params = new FrameLayout.LayoutParams((int) this.handCardWidth + 20, (int) this.handCardHeight + 20);
                        params.leftMargin = this.cardOffsets[i];
                        params.gravity = Gravity.BOTTOM;
                        this.cardViews[i].setLayoutParams(params);
                        this.cardViews[i].setVisibility(View.VISIBLE);
                        for (int m = 0; m < this.cardCodes.length; m++) {
                            if (this.handCards.get(i).getCode().equals(this.cardCodes[m])) {
                                this.cardViews[i].setImageResource(this.selectedCardDrawables[m]);
                            }
                        }
                    }
                }
            }
            DebugLog.logWarning(">>> Stratight  iiiii >>>> " + combo);
            combo = this.straightTipIndex;
            // The index wraps to 0 after the last straight, so repeated taps cycle through them.
            if (combo == this.straightMelds.size() - 1) {
                this.straightTipIndex = 0;
            } else {
                this.straightTipIndex = combo + 1;
            }
        }
    }

    public void showStraightFlushTip() {
        FrameLayout.LayoutParams params;
        // Here the reset happens before matchedCards is cleared. The order does not matter,
        // because the reset does not touch matchedCards.
        resetCardPositions();
        this.matchedCards.clear();
        DebugLog.logWarning(">>> StratightFlush Counter Start >>>> " + this.straightFlushTipIndex);
        int i = this.straightFlushTipIndex;
        if (i < this.straightFlushMelds.size()) {
            for (int k = 0; k < this.straightFlushMelds.get(i).size(); k++) {
                for (int j = 0; j < this.handCards.size(); j++) {
                    if (this.straightFlushMelds.get(i).get(k).getCode().equals(this.handCards.get(j).getCode())) {
                        this.matchedCards.add(this.handCards.get(j));
                        this.upCards.add(this.handCards.get(j));
                        this.cardUpFlags[j] = true;
                        countFaceUpCards();
                        params = new FrameLayout.LayoutParams((int) this.handCardWidth + 20, (int) this.handCardHeight + 20);
                        params.leftMargin = this.cardOffsets[j];
                        params.gravity = Gravity.BOTTOM;
                        this.cardViews[j].setLayoutParams(params);
                        this.cardViews[j].setVisibility(View.VISIBLE);
                        for (int n = 0; n < this.cardCodes.length; n++) {
                            if (this.handCards.get(j).getCode().equals(this.cardCodes[n])) {
                                this.cardViews[j].setImageResource(this.selectedCardDrawables[n]);
                            }
                        }
                    }
                }
            }
            i = this.straightFlushTipIndex;
            // The index wraps to 0 after the last group, so repeated taps cycle through them.
            if (i == this.straightFlushMelds.size() - 1) {
                this.straightFlushTipIndex = 0;
            } else {
                this.straightFlushTipIndex = i + 1;
            }
        }
    }

    public void showTips() {
        FrameLayout.LayoutParams params;
        this.matchedCards.clear();
        this.selectedCards.clear();
        resetCardPositions();
        DebugLog.logWarning(">>> Tipss Counter Start >>>> " + this.tipIndex);
        CardTrace.log(new StringBuilder().append(">>> TipsArray >>>> "), playableGroups);
        int i = this.tipIndex;
        if (i < this.playableGroups.size()) {
            for (int j = 0; j < this.playableGroups.get(i).size(); j++) {
                for (int k = 0; k < this.handCards.size(); k++) {
                    if (this.playableGroups.get(i).get(j).getCode().equals(this.handCards.get(k).getCode())) {
                        this.matchedCards.add(this.handCards.get(k));
                        // selectedCards receives the same cards as matchedCards, but it is cleared
                        // only at the start of showTips.
                        this.selectedCards.add(this.handCards.get(k));
                        this.upCards.add(this.handCards.get(k));
                        this.cardUpFlags[k] = true;
                        countFaceUpCards();
                        params = new FrameLayout.LayoutParams((int) this.handCardWidth + 20, (int) this.handCardHeight + 20);
                        params.leftMargin = this.cardOffsets[k];
                        params.gravity = Gravity.BOTTOM;
                        this.cardViews[k].setLayoutParams(params);
                        this.cardViews[k].setVisibility(View.VISIBLE);
                        for (int n = 0; n < this.cardCodes.length; n++) {
                            if (this.handCards.get(k).getCode().equals(this.cardCodes[n])) {
                                this.cardViews[k].setImageResource(this.selectedCardDrawables[n]);
                            }
                        }
                    }
                }
            }
            CardTrace.log(CardTrace.append(CardTrace.builder(">>> PairCrads Tips >>>> "), matchedCards, ">>> CheckCrads Tips >>>> "), selectedCards);
            i = this.tipIndex;
            // The index wraps to 0 after the last tip group, so repeated taps cycle through them.
            if (i == this.playableGroups.size() - 1) {
                this.tipIndex = 0;
            } else {
                this.tipIndex = i + 1;
            }
        }
    }

    // Enables the play button as soon as the raised cards contain a complete pair.
    public final void checkPairMatch() {
        int count;
        int i = 0;
        // Each group is counted on its own. The first group with exactly two of its cards raised
        // enables play and stops the scan.
        while (i < this.pairGroups.size()) {
            this.matchedCards.clear();
            count = 0;
            int j = 0;
            while (j < this.pairGroups.get(i).size()) {
                int k = 0;
                while (k < this.upCards.size()) {
                    if (this.pairGroups.get(i).get(j).getCode().equals(this.upCards.get(k).getCode())) {
                        DebugLog.logVerbose(">>>>>>>  mycard Count increse >>> " + count);
                        count++;
                        this.matchedCards.add(this.upCards.get(k));
                        DebugLog.logVerbose(">>>>>>>  mycard Count increse 11  >>> " + count + " >>> OPAircards " + this.matchedCards);
                        // The break counts each group card at most once, even if upCards holds it
                        // twice.
                        break;
                    }
                    DebugLog.logWarning(">>> UpcardSize Perform >>>  ");
                    k++;
                }
                DebugLog.logWarning(CardTrace.builder(">>> PairCardsForTips.get(j) Perform >>>  ").append(this.pairGroups.get(i)).toString());
                j++;
            }
            // Play is enabled only for a count of exactly 2. A group with more than two cards, all
            // raised, would leave play disabled.
            if (count == 2) {
                DebugLog.logVerbose(">>>>>>>  mycard Count 2222 >>> ");
                enablePlayButton();
                return;
            } else {
                // Disabling happens on every failed group. If no group matches, the button ends up
                // disabled. If pairGroups is empty, the button state is left unchanged.
                disablePlayButton();
                i++;
            }
        }
    }

    public final void disablePlayButton() {
        this.playButton.setEnabled(false);
        this.playButton.setClickable(false);
        this.playButton.setBackgroundResource(R.drawable.playdisable);
    }

    public final void enablePlayButton() {
        this.playButton.setEnabled(true);
        this.playButton.setClickable(true);
        this.playButton.setBackgroundResource(R.drawable.btn);
    }

    public final void redrawCards() {
        FrameLayout.LayoutParams params;
        DebugLog.logVerbose(" NNNNNNNNNN REDRAW_CARDS ");
        try {
            int i;
            int j;
            this.cardContainer.setVisibility(View.VISIBLE);
            int screenWidth = this.gameState.designHeight;
            double width = (double) screenWidth;
            screenWidth = (int) (width / 7.0d);
            int quarterCard = (int) (this.handCardWidth / 4.0f);
            // A shorter hand is shifted right by a quarter card per missing card.
            int emptySlots = 13 - this.handCards.size();
            // A hand longer than 13 would give a negative shift, so it is clamped to no shift.
            if (emptySlots < 0) {
                emptySlots = 0;
            }
            // Views past the end of the hand are hidden so no card played earlier is left on
            // screen.
            for (i = this.handCards.size(); i < this.cardViews.length; i++) {
                this.cardViews[i].setVisibility(View.GONE);
            }
            if (this.handCards.size() > 0) {
                // cardOffsets is rebuilt with the hand's length. The tip and reset methods index
                // it by hand position, so they must not run before the first redraw after the hand
                // shrinks or grows.
                this.cardOffsets = new int[this.handCards.size()];
                // The first card starts a seventh of designHeight in from the left, plus a quarter
                // card width for each missing card. With handCardWidth = 100, designHeight = 700 and
                // 10 cards: 3 * 25 + 100 = 175.
                this.cardOffsets[0] = emptySlots * quarterCard + screenWidth;
                // Each later card sits handCardWidth / 1.8 to the right of the first one, so
                // neighbours overlap. With handCardWidth = 100 and a first offset of 175, card 2
                // lands at 175 + 55.5 * 2 = 286.
                for (j = 1; j < this.cardOffsets.length; j++) {
                    int[] offsets = this.cardOffsets;
                    double firstOffset = (double) this.cardOffsets[0];
                    double step = (double) this.handCardWidth;
                    step /= 1.8d;
                    double position = (double) j;
                    offsets[j] = (int) (firstOffset + (step * position));
                }
            }
            for (j = 0; j < this.cardViews.length; j++) {
                if (this.cardViews[j].getAnimation() != null) {
                    this.cardViews[j].clearAnimation();
                }
                this.cardViews[j].bringToFront();
            }
            this.cardContainer.invalidate();
            for (j = 0; j < this.handCards.size(); j++) {
                params = new FrameLayout.LayoutParams((int) this.handCardWidth, (int) this.handCardHeight);
                params.leftMargin = this.cardOffsets[j];
                params.gravity = Gravity.BOTTOM;
                this.cardViews[j].setLayoutParams(params);
                this.cardViews[j].setVisibility(View.VISIBLE);
                this.cardViews[j].bringToFront();
                for (int k = 0; k < cardCodes.length; k++) {
                    if (this.handCards.get(j).getCode().equals(cardCodes[k])) {
                        this.cardViews[j].setImageResource(cardDrawables[k]);
                    }
                }
            }
            sortCards(this.handCards);
            this.cardContainer.invalidate();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    // Lowers every card back to its resting place and clears the raised-card state.
    public final void resetCardPositions() {
        this.upCards.clear();
        int i = 0;
        while (true) {
            boolean[] flags = this.cardUpFlags;
            if (i >= flags.length) {
                break;
            }
            flags[i] = false;
            i++;
        }
        for (int position = 0; position < this.handCards.size(); position++) {
            // This is the resting size, without the 20 px added to raised cards.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) this.handCardWidth, (int) this.handCardHeight);
            params.leftMargin = this.cardOffsets[position];
            params.gravity = Gravity.BOTTOM;
            this.cardViews[position].setLayoutParams(params);
            this.cardViews[position].setVisibility(View.VISIBLE);
            for (int j = 0; j < this.cardCodes.length; j++) {
                if (this.handCards.get(position).getCode().equals(this.cardCodes[j])) {
                    this.cardViews[position].setImageResource(this.cardDrawables[j]);
                }
            }
        }
    }

    public final void hideTurnCards() {
        if (this.bottomCardTurn.getAnimation() != null) {
            this.bottomCardTurn.clearAnimation();
        }
        if (this.leftCardTurn.getAnimation() != null) {
            this.leftCardTurn.clearAnimation();
        }
        if (this.topCardTurn.getAnimation() != null) {
            this.topCardTurn.clearAnimation();
        }
        if (this.rightCardTurn.getAnimation() != null) {
            this.rightCardTurn.clearAnimation();
        }
        // GONE, so these views take no layout space while hidden.
        this.bottomCardTurn.setVisibility(View.GONE);
        this.leftCardTurn.setVisibility(View.GONE);
        this.topCardTurn.setVisibility(View.GONE);
        this.rightCardTurn.setVisibility(View.GONE);
    }

    public final void disableTipsButton() {
        this.tipsButton.setEnabled(false);
        this.tipsButton.setClickable(false);
        this.tipsButton.setBackgroundResource(R.drawable.playdisable);
    }

    public final void enableTipsButton() {
        this.tipsButton.setEnabled(true);
        this.tipsButton.setClickable(true);
        this.tipsButton.setBackgroundResource(R.drawable.btn);
    }

    // Checks whether the raised cards complete a straight, flush, four of a kind, full house or straight flush.
    public final void evaluateHands() {
        int i;
        int j;
        int size;
        // The categories are checked in a fixed order: straight, flush, four of a kind, full
        // house, straight flush. The first group whose cards are all raised sets its flag and
        // returns, so later categories are never checked.
        if (this.straightMelds.size() > 0) {
            CardTrace.log(CardTrace.builder(">>> mycard FinalArraynew >>> "), this.straightMelds);
            for (i = 0; i < this.straightMelds.size(); i++) {
                this.matchedCards.clear();
                j = 0;
                for (int k = 0; k < this.straightMelds.get(i).size(); k++) {
                    size = this.straightMelds.get(i).size();
                    DebugLog.logWarning(">>> mycard FinalArraynew Size >>> " + size);
                    for (int l = 0; l < this.upCards.size(); l++) {
                        if (this.upCards.get(l).getCode().equals(this.straightMelds.get(i).get(k).getCode())) {
                            DebugLog.logWarning(">>> mycard Straight Perform >>> ");
                            j++;
                            this.matchedCards.add(this.upCards.get(l));
                            DebugLog.logVerbose(">>>>>>>  mycard Count increse 11 S >>> " + j + " >>> OPAircards " + this.matchedCards);
                            // A match needs every card of the group to be raised. Extra raised
                            // cards do not prevent it, and matchedCards holds only the group's
                            // cards.
                            if (j == size) {
                                // This system property makes later array sorts use the legacy
                                // merge sort. It is set before each sortCardList call.
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                CardTrace.sortByRank(this, this.matchedCards);
                                // A straight or a flush sets its flag and enables the play button
                                // through CardTrace.enablePlayAndBuild(this, ...).
                                this.isStraight = true;
                                DebugLog.logWarning(CardTrace.enablePlayAndBuild(this, ">>> mycard isstraight Perform >>> ").append(this.isStraight).toString());
                                CardTrace.log(new StringBuilder().append(">>> mycard PairCrads  11 S >>>> "), this.matchedCards);
                                return;
                            }
                        }
                    }
                }
                // This is reached only when a group did not fully match. In that case the break
                // triggers only if five of its cards were raised.
                if (j == 5) {
                    DebugLog.logVerbose(">>>>>>>  mycard Count 2222 S >>> ");
                    break;
                }
            }
        }
        if (this.flushGroups.size() > 0) {
            CardTrace.log(CardTrace.builder(">>> mycard FinalFlushArrayNew >>> ").append(this.flushGroups).append(">>> Upcard >> "), this.upCards);
            for (j = 0; j < this.flushGroups.size(); j++) {
                this.matchedCards.clear();
                size = 0;
                i = 0;
                while (size < this.flushGroups.get(j).size()) {
                    int p = this.flushGroups.get(j).size();
                    for (int q = 0; q < this.upCards.size(); q++) {
                        if (this.upCards.get(q).getCode().equals(this.flushGroups.get(j).get(size).getCode())) {
                            DebugLog.logWarning(CardTrace.builder(">>> mycard Flush Perform Fl >>> ").append(this.upCards.get(q))
                                    .append(">>> dgfdh >>> ").append(this.matchedCards).toString());
                            i++;
                            this.matchedCards.add(this.upCards.get(q));
                            CardTrace.log(new StringBuilder().append(">>> mycard Flush Perform Fl 111 >>> "), this.matchedCards);
                            if (i == p) {
                                // Flush cards are sorted with the highest getTwoHighRank value
                                // first.
                                Collections.sort(this.matchedCards, new WeightDescComparator());
                                this.isFlush = true;
                                CardTrace.log(CardTrace.enablePlayAndBuild(this, ">>> mycard isFlush Perform Fl 222 >>> ").append(this.isFlush)
                                        .append(">>> PairCrads >>> "), this.matchedCards);
                                return;
                            }
                        }
                    }
                    size++;
                }
                if (i == 5) {
                    DebugLog.logWarning(">>>>>>>  mycard Count 2222 Fl >>> ");
                    break;
                }
            }
        }
        if (this.fourCardGroups.size() > 0) {
            CardTrace.log(CardTrace.builder(">>> mycard FourCards >>> "), this.fourCardGroups);
            for (j = 0; j < this.fourCardGroups.size(); j++) {
                this.matchedCards.clear();
                size = 0;
                int n = 0;
                while (size < this.fourCardGroups.get(j).size()) {
                    int o = this.fourCardGroups.get(j).size();
                    for (int p = 0; p < this.upCards.size(); p++) {
                        if (this.upCards.get(p).getCode().equals(this.fourCardGroups.get(j).get(size).getCode())) {
                            DebugLog.logWarning(">>>  mycard FourCards Perform F4>>> ");
                            n++;
                            this.matchedCards.add(this.upCards.get(p));
                            if (n == o) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                CardTrace.sortByRank(this, this.matchedCards);
                                this.isFourOfAKind = true;
                                DebugLog.logWarning(">>>  mycard isFourOfAKind Perform F4>>> " + this.isFourOfAKind);
                                enablePlayButton();
                                return;
                            }
                        }
                    }
                    size++;
                }
                if (n == 5) {
                    DebugLog.logVerbose(">>>>>>>  mycard Count 2222 F4 >>> ");
                    break;
                }
            }
        }
        if (this.fullHouseGroups.size() > 0) {
            CardTrace.log(CardTrace.builder(">>> mycard cradsForFullHouse >>> ").append(this.fullHouseGroups).append(">>> shcd >> "), this.upCards);
            for (size = 0; size < this.fullHouseGroups.size(); size++) {
                i = 0;
                this.matchedCards.clear();
                for (int count = 0; count < this.fullHouseGroups.get(size).size(); count++) {
                    int r = this.fullHouseGroups.get(size).size();
                    for (int h = 0; h < this.upCards.size(); h++) {
                        if (this.upCards.get(h).getCode().equals(this.fullHouseGroups.get(size).get(count).getCode())) {
                            DebugLog.logWarning(CardTrace.builder(">>> mycard FullHouse Perform >>> ").append(this.matchedCards).toString());
                            i += 1;
                            this.matchedCards.add(this.upCards.get(h));
                            DebugLog.logWarning(">>> mycard FullHouse Perform 111 >>> " + this.matchedCards + ">> sdgfuy >> " + i);
                            if (i == r) {
                                this.isFullHouse = true;
                                DebugLog.logWarning(CardTrace.builder(">>> mycard isFullHouse Perform 222 >>> ").append(this.isFullHouse)
                                        .append(">>> pasidf >>>").append(this.matchedCards).toString());
                                enablePlayButton();
                                return;
                            }
                        }
                    }
                }
                if (i == 5) {
                    DebugLog.logVerbose(">>>>>>>  mycard Count 2222 FH >>> ");
                    break;
                }
            }
        }
        if (this.straightFlushMelds.size() > 0) {
            CardTrace.log(CardTrace.builder(">>> mycard FinalArraySameColornew >>> "), this.straightFlushMelds);
            for (i = 0; i < this.straightFlushMelds.size(); i++) {
                this.matchedCards.clear();
                size = 0;
                int i4 = 0;
                while (size < this.straightFlushMelds.get(i).size()) {
                    int s = this.straightFlushMelds.get(i).size();
                    for (int t = 0; t < this.upCards.size(); t++) {
                        if (this.upCards.get(t).getCode().equals(this.straightFlushMelds.get(i).get(size).getCode())) {
                            DebugLog.logWarning(">>> mycard StraightFlush Perform >>> ");
                            i4++;
                            this.matchedCards.add(this.upCards.get(t));
                            if (i4 == s) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                CardTrace.sortByRank(this, this.matchedCards);
                                this.isStraightFlush = true;
                                DebugLog.logWarning(">>> mycard isStraightFlush Perform >>> " + this.isStraightFlush);
                                enablePlayButton();
                                return;
                            }
                        }
                    }
                    size++;
                }
                if (i4 == 5) {
                    DebugLog.logVerbose(">>>>>>>  mycard Count 2222 SF >>> ");
                    // Unlike the other branches, this one returns rather than breaking out of the
                    // loop. Since it is the last category, the effect is the same.
                    return;
                }
            }
        }
    }
    public ImageView cardImageView;
    public SquareProgressView squareProgressView;
    public TextView bottomPointText;
    public boolean auto = false;
    public int selectedGroupIndex;
    public long lastActionTime;

    public final void enablePassButton() {
        passButton.setEnabled(true);
        passButton.setClickable(true);
        passButton.setBackgroundResource(R.drawable.btn);
    }

    // Enables play as soon as a group has three of its cards raised.
    public final void checkMatchingCards() {
        for (int a = 0; a < allGroups.size(); a++) {
            // The list is cleared per group, so after the loop it holds the matches of the
            // enabling group, or of the last group checked when none enabled play.
            matchedCards.clear();
            int matchCount = 0;
            for (int l = 0; l < allGroups.get(a).size(); l++) {
                for (int k = 0; k < upCards.size(); k++) {
                    if (allGroups.get(a).get(l).getCode().equals(upCards.get(k).getCode())) {
                        DebugLog.logVerbose(">>>>>>>  mycard Count increse T >>> " + matchCount);
                        matchCount = matchCount + 1;
                        matchedCards.add(upCards.get(k));
                        DebugLog.logVerbose(">>>>>>>  mycard Count increse 11 T >>> " + matchCount + " >>> OPAircards " + matchedCards);
                        break;
                    }
                }
            }
            // Only an exact count of three enables play; a group with four matches in the hand
            // fails this test. Each group card counts at most once because the inner loop breaks
            // on its first code match.
            if (matchCount==3){
                DebugLog.logVerbose(">>>>>>>  mycard Count 2222 T >>> " );
                enablePlayButton();
                break;
            } else {
                // A failing group disables play, but a later group reaching three re-enables it
                // and stops the scan. With no groups at all the button state is left untouched.
                disablePlayButton();
            }
        }
    }
}
