package com.torbenia.capsa;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.anim.ObjectAnimator;
import app.callbacks.BaseActivity;
import app.game.Card;
import app.game.GameState;
import app.game.RobotHandPlanner;
import app.game.SoundManager;
import com.utils.SquareProgressView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;

import org.json.JSONArray;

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
    public int dealerSeat;
    public ImageView rightTurnIcon;
    public Timer turnTimer;
    public int leftSeatIndex;
    public ImageView topTurnIcon;
    public int rightSeatIndex;
    public ImageView leftTurnIcon;
    public ImageView bottomPassIcon;
    public Timer autoPlayTimer;
    public ImageView rightPassIcon;
    public LinearLayout actionLayout;
    public AnimationDrawable cardAnimation;
    public ImageView topPassIcon;
    public TextView messageText;
    public Button chatButton;
    public ImageView leftPassIcon;
    public TextView bannerText;
    public ImageView bottomWinIcon;
    public ArrayList<ArrayList<Card>> candidateGroups;
    public ImageView rightWinIcon;
    public TextView balanceText;
    public SoundManager soundManager;
    public ImageView topWinIcon;
    public TextView bootAmountText;
    public Dialog pauseDialog;
    public ImageView leftWinIcon;
    public TextView tableText;
    public ImageView bottomChipIcon;
    public ImageView dealImage;
    public ImageView rightChipIcon;
    public TextView resultText;
    public ImageView topChipIcon;
    public TextView winAmountText;
    public TextView bottomChipsText;
    public ImageView leftChipIcon;
    public LinearLayout resultLayout;
    public TextView rightChipsText;
    public ImageView settingsImage;
    public TextView titleText;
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
    public int cardWidth;
    public Button fourButton;
    public ImageView[] bottomCardViews;
    public ProgressBar topPicLoader;
    public int cardHeight;
    public Button straightFlushButton;
    public ImageView[] rightCardViews;
    public ArrayList<ArrayList<Card>> bottomGroups;
    public ProgressBar leftPicLoader;
    public int cardSpacing;
    public ImageView[] topCardViews;
    public ArrayList<ArrayList<Card>> rightGroups;
    public TextView bottomTimerText;
    public int cardOverlap;
    public ImageView[] leftCardViews;
    public ArrayList<ArrayList<Card>> topGroups;
    public TextView rightTimerText;
    public int boardWidth;
    public ArrayList<ArrayList<Card>> leftGroups;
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
     * hintIndex selects which candidate in the current hint list is offered next, and hintCount is
     * how many candidates there are. The index is only meaningful while it stays below the count.
     */
    public int hintIndex = 0;
    public int hintCount = 0;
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
    public ArrayList<Card> tempCards;
    public ArrayList<Card> remainingCards;
    public ArrayList<Card> bestCards;
    public ArrayList<Card> discardCards;
    public ArrayList<ArrayList<Card>> straightFlushGroups;
    public ArrayList<ArrayList<Card>> combinedGroups;
    public ArrayList<ArrayList<Card>> bestGroups;
    public ArrayList<ArrayList<Card>> frontGroups;
    public ArrayList<ArrayList<Card>> middleGroups;
    public ArrayList<ArrayList<Card>> backGroups;
    public ArrayList<Card> handCopy;
    public ArrayList<Card> sortedHand;
    public ArrayList<ArrayList<Card>> allGroups;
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
    public long startTime;
    public ImageView[] coinViews;
    public ImageView[] bottomPlayedViews;
    public ImageView[] rightPlayedViews;
    public ImageView[] topPlayedViews;
    public ImageView[] leftPlayedViews;
    public ImageView[] resultCardViews;
    public ImageView[] frontRowViews;
    public ImageView[] middleRowViews;
    public ImageView[] backRowViews;
    public int[] cardOffsets;
    public ArrayList<Card> handCards;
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
    public GameState gameState;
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
    public ArrayList<Card> bottomSpreadCards;
    public ArrayList<Card> rightSpreadCards;
    public ArrayList<Card> topSpreadCards;
    public ArrayList<Card> leftSpreadCards;
    public View.OnTouchListener cardTouchListener;
    public View.OnClickListener cardClickListener;
    public JSONArray gameStateJson;
}
