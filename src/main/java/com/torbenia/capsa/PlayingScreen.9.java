package com.torbenia.capsa;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks.BaseActivity;
import app.callbacks.PlayingScreenMessageHandler;
import app.callbacks.SpreadModeRunnable;
import app.game.Card;
import app.game.FontHolder;
import app.game.GameState;
import app.game.RobotHandPlanner;
import app.game.SoundManager;

import com.utils.PreferenceManager;
import com.utils.SquareProgressView;
import java.util.ArrayList;
import java.util.Comparator;

public class PlayingScreen extends BaseActivity
        implements View.OnClickListener {

    public TextView infoOne;
    public ImageView betAmountChip;
    public TextView columnLabel;
    public ImageView hintImage;
    public ImageView dealImage;
    public ImageView bottomDealerImage;
    public ImageView glowImageB;
    public TextView bidSelectedTop;
    public TextView statusText2;
    public TextView badgeTextB;
    public TextView badgeTextC;
    public ProgressBar progressBar, leftPicLoader, bottomPicLoader, rightPicLoader;
    public SquareProgressView progressViewA, progressViewB, leftProgress, bottomProgress;
    public TextView maintenanceText;
    public ImageView chipTopLeft, chipTopRight, chipBottomLeft, bottomUserBootAmount;
    public TextView privateLabel, headerTextA, bottomUserBids, bestScoreText, headerTextC, statusText;
    public TextView bottomPoint, centerTextRight, titleText, balanceText;
    public TextView topUserName, leftUserName, rightUserName, bottomUserName;
    public Button actionButton, actionButton2, hintButton, sortButton, buttonB;
    public Button flushButton, fullHouseButton, straightFlushButton, straightButton;
    public Button playButton, resetButton, exitButton;

    public FrameLayout boardLayout2, cardContainer, chipsFrame;
    public ImageView cardMiddleBottom, cardTopRight, cardTopCenter, cardRightSlot, cardLeftSlot;
    public ImageView cardTopLeft, bottomCard, cardSlotA, cardSlotB;
    public ImageView cardSlotD, cardSlotE, cardSlotC, bottomAnimCard;
    public ImageView deckCard1, deckCard2, bottomGlowView, bottomCardTurn;
    public ImageView topCardHide, leftCardHide, rightCardHide, bottomCardHide, horizontalLine;
    public LinearLayout bottomActionLayout, actionBarLayout, actionLayout, actionPanel;
    public LinearLayout handLayout2, rightCardsLayout, topLayout, newThrowLayout, topThrowLayout, rightThrowLayout,
            rightNewThrowLayout, topNewThrowLayout;
    public LinearLayout bottomLayout, leftNewThrowLayout, handLayout, roundLayout, bottomThrowLayout;
    public LinearLayout leftUserCardLayout;
    public ImageView rightBackImage, rightBigTwoBackImage, leftBigTwoBackImage, leftBackImage, topBackImage, bigLogo,
            backImage, bigTwoBackImage;
    public ImageView[] cardViews, coinViews;
    public ImageView avatarBottomRight, avatarBottom, avatarImage, avatarRight, avatarLeft;
    public ImageView effectImageA, effectImageC, backImage2, bottomUserImage, backButton;
    public RelativeLayout gameRootLayout, bottomUserFrame, boardLayout, leftUserFrame;
    public int leftSeatIndex, dealerSeat, comboCount;
    public Button centerButton;
    public TextView bannerText, pointValueText, pointValueTitle, bootValueTitle;
    public LinearLayout layoutBootValue;
    public static Handler handler;
    public SoundManager cardSpreader;
    public RobotHandPlanner deck;
    public boolean autoMode = false;
    public ArrayList<ArrayList<Card>> groupedCards;
    public GameState screenMetrics;
    public TextView tableInfoText, infoTwo, leftPassText, rightPassText, topPassText, bottomPass;
    public View.OnTouchListener touchListener;
    public View.OnClickListener cardClickListener;

    /**
     * Orders cards by getAceLowRank() ascending; a card with a lower ace-low rank sorts first.
     * Elements must be Card, or the cast throws ClassCastException.
     */
    public class ValueAscComparator
            implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            int val1 = ((Card) o1).getAceLowRank();
            int val2 = ((Card) o2).getAceLowRank();
            // Integer.compareTo returns negative, zero or positive without subtracting, so extreme
            // rank values cannot overflow the result.
            return (new Integer(val1)).compareTo(new Integer(val2));
        }
    }

    /**
     * Orders cards by the raw rank field, highest first, by swapping the operands of compareTo
     * rather than negating a difference, so no overflow is possible.
     */
    public class RankDescComparator
            implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            int rank1 = ((Card) o1).rank;
            int rank2 = ((Card) o2).rank;
            return (new Integer(rank2)).compareTo(new Integer(rank1));
        }
    }

    /**
     * Orders cards by getTwoHighRank() descending; the reversed operands put the card with the
     * larger value first.
     */
    public class WeightDescComparator
            implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            int val1 = ((Card) o1).getTwoHighRank();
            int val2 = ((Card) o2).getTwoHighRank();
            return (new Integer(val2)).compareTo(new Integer(val1));
        }
    }

    /**
     * Builds the playing table: binds every view, hides all per-round widgets, scales text to the
     * screen, wires listeners and then starts the first round. Field setup relies on
     * screenMetrics, cardViews and coinViews already being non-null before this runs, since none
     * of them is assigned here.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playing);
        GameState state = screenMetrics;
        // A zero design dimension means the metrics cannot scale anything yet. tableInfoText is
        // dereferenced here before its findViewById further down, so this branch only works if
        // that field was set earlier.
        if (state.designHeight == 0 || state.designWidth == 0) {
            tableInfoText.setText("");
        }
        deck = new RobotHandPlanner(this);
        // The flag is set before prepare() so the state counts as initialized even when prepare()
        // throws and the exception is only printed.
        screenMetrics.initialized = true;
        // The handler is static and shared across instances. It is created only once, so a later
        // screen keeps the message handler bound to the first PlayingScreen that built it.
        if (handler == null)
            handler = new Handler(new PlayingScreenMessageHandler(this));
        try {
            screenMetrics.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        cardSpreader = SoundManager.getInstance(getApplicationContext());
        // keep the screen on while playing
        getWindow().addFlags(128);
        bottomActionLayout = findViewById(R.id.lnr_Pair_buttons);
        backImage = findViewById(R.id.image_back);
        bigTwoBackImage = findViewById(R.id.image_backbigtwo);
        actionBarLayout = findViewById(R.id.lnr_controls);
        bottomThrowLayout = findViewById(R.id.lnr_throws_card);
        newThrowLayout = findViewById(R.id.lnr_throws_card_new);
        topBackImage = findViewById(R.id.image_back_top);
        bigLogo = findViewById(R.id.image_backbigtwo_top);
        topNewThrowLayout = findViewById(R.id.lnr_throws_card_new_top);
        topThrowLayout = findViewById(R.id.lnr_throws_card_top);
        rightThrowLayout = findViewById(R.id.lnr_throws_card_right);
        rightBackImage = findViewById(R.id.image_back_right);
        rightBigTwoBackImage = findViewById(R.id.image_backbigtwo_right);
        rightNewThrowLayout = findViewById(R.id.lnr_throws_card_new_right);
        bottomLayout = findViewById(R.id.lnr_throws_card_left);
        leftBackImage = findViewById(R.id.image_back_left);
        leftBigTwoBackImage = findViewById(R.id.image_backbigtwo_left);
        leftNewThrowLayout = findViewById(R.id.lnr_throws_card_new_left);
        leftPassText = findViewById(R.id.text_left_pass);
        rightPassText = findViewById(R.id.text_right_pass);
        topPassText = findViewById(R.id.text_top_pass);
        bottomPass = findViewById(R.id.text_bottom_pass);
        // Every throw area, pass label and card-back image starts hidden; the round logic shows
        // them per turn.
        leftPassText.setVisibility(View.GONE);
        rightPassText.setVisibility(View.GONE);
        topPassText.setVisibility(View.GONE);
        bottomPass.setVisibility(View.GONE);
        backImage.setVisibility(View.GONE);
        bigTwoBackImage.setVisibility(View.GONE);
        bottomThrowLayout.setVisibility(View.GONE);
        newThrowLayout.setVisibility(View.GONE);
        actionBarLayout.setVisibility(View.GONE);
        bottomActionLayout.setVisibility(View.GONE);
        topThrowLayout.setVisibility(View.GONE);
        topNewThrowLayout.setVisibility(View.GONE);
        topBackImage.setVisibility(View.GONE);
        bigLogo.setVisibility(View.GONE);
        rightThrowLayout.setVisibility(View.GONE);
        rightNewThrowLayout.setVisibility(View.GONE);
        rightBigTwoBackImage.setVisibility(View.GONE);
        rightBackImage.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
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
        actionButton = findViewById(R.id.btn_pass);
        playButton = findViewById(R.id.btn_play);
        resetButton = findViewById(R.id.btn_reset);
        actionButton2 = findViewById(R.id.btn_tips);
        hintButton = findViewById(R.id.btn_Pair);
        sortButton = findViewById(R.id.btn_triple);
        buttonB = findViewById(R.id.btn_four);
        flushButton = findViewById(R.id.btn_flush);
        fullHouseButton = findViewById(R.id.btn_full_house);
        straightButton = findViewById(R.id.btn_straight);
        straightFlushButton = findViewById(R.id.btn_straight_flush);
        hintButton.setVisibility(View.GONE);
        sortButton.setVisibility(View.GONE);
        buttonB.setVisibility(View.GONE);
        flushButton.setVisibility(View.GONE);
        fullHouseButton.setVisibility(View.GONE);
        straightButton.setVisibility(View.GONE);
        straightFlushButton.setVisibility(View.GONE);
        bottomPoint = findViewById(R.id.bottom_point);
        centerTextRight = findViewById(R.id.top_point);
        titleText = findViewById(R.id.left_point);
        balanceText = findViewById(R.id.right_point);
        bottomPoint.setVisibility(View.GONE);
        centerTextRight.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        balanceText.setVisibility(View.GONE);
        handLayout2 = findViewById(R.id.leftCards);
        rightCardsLayout = findViewById(R.id.rightCards);
        topLayout = findViewById(R.id.topCards);
        roundLayout = findViewById(R.id.roundLinear);
        roundLayout.setVisibility(View.GONE);
        boardLayout2 = findViewById(R.id.main_frame);
        boardLayout2.setOnClickListener(this);
        cardContainer = findViewById(R.id.playing_frame);
        cardMiddleBottom = findViewById(R.id.top_card);
        cardTopRight = findViewById(R.id.right_card);
        cardTopLeft = findViewById(R.id.left_card);
        bottomCard = findViewById(R.id.bottom_card);
        cardSlotA = findViewById(R.id.middle_card);
        cardSlotB = findViewById(R.id.middle_card2);
        cardSlotD = findViewById(R.id.left_anim_card);
        cardSlotE = findViewById(R.id.top_anim_card);
        cardSlotC = findViewById(R.id.right_anim_card);
        bottomAnimCard = findViewById(R.id.bottom_anim_card);
        cardTopCenter = findViewById(R.id.top_card_top);
        cardRightSlot = findViewById(R.id.right_card_right);
        cardLeftSlot = findViewById(R.id.left_card_left);
        deckCard1 = findViewById(R.id.top_card_turn);
        deckCard2 = findViewById(R.id.left_card_turn);
        bottomGlowView = findViewById(R.id.right_card_turn);
        bottomCardTurn = findViewById(R.id.bottom_card_turn);
        topCardHide = findViewById(R.id.top_card_hide);
        leftCardHide = findViewById(R.id.left_card_hide);
        rightCardHide = findViewById(R.id.right_card_hide);
        bottomCardHide = findViewById(R.id.bottom_card_hide);
        actionPanel = findViewById(R.id.boot_value_frame);
        bannerText = findViewById(R.id.boot_value_text);
        bootValueTitle = findViewById(R.id.boot_value_text_title);
        columnLabel = findViewById(R.id.lable_col);
        betAmountChip = findViewById(R.id.bet_amount_chip);
        pointValueText = findViewById(R.id.point_value_text);
        pointValueTitle = findViewById(R.id.point_value_text_title);
        glowImageB = findViewById(R.id.top_user_dealer);
        hintImage = findViewById(R.id.left_user_dealer);
        dealImage = findViewById(R.id.right_user_dealer);
        bottomDealerImage = findViewById(R.id.bottom_user_dealer);
        // INVISIBLE rather than GONE keeps the dealer marker's space, so the seat layout does not
        // shift when the dealer is shown.
        glowImageB.setVisibility(View.INVISIBLE);
        hintImage.setVisibility(View.INVISIBLE);
        dealImage.setVisibility(View.INVISIBLE);
        bottomDealerImage.setVisibility(View.INVISIBLE);
        actionPanel.setVisibility(View.VISIBLE);
        topCardHide.setBackgroundResource(R.drawable.back_card);
        leftCardHide.setBackgroundResource(R.drawable.back_card);
        rightCardHide.setBackgroundResource(R.drawable.back_card);
        bottomCardHide.setBackgroundResource(R.drawable.back_card);
        cardSlotA.setVisibility(View.GONE);
        cardSlotB.setVisibility(View.GONE);
        cardSlotE.setVisibility(View.GONE);
        cardSlotD.setVisibility(View.GONE);
        cardSlotC.setVisibility(View.GONE);
        bottomAnimCard.setVisibility(View.GONE);
        rightCardHide.setVisibility(View.GONE);
        bottomCardHide.setVisibility(View.GONE);
        leftCardHide.setVisibility(View.GONE);
        // Looks up my_card_1 through my_card_N by name, with N equal to cardViews.length; an array
        // of length 13 binds my_card_1..my_card_13. A missing id resolves to 0 and findViewById
        // returns null, which fails later when the listeners are attached.
        block14:
        {
            int i = 0;
            while (true) {
                if (i >= cardViews.length)
                    break block14;
                cardViews[i] =
                        findViewById(getResources().getIdentifier((new StringBuilder()).append("my_card_").append(i + 1).toString(), "id", getPackageName()));
                i++;
            }
        }
        avatarBottomRight = findViewById(R.id.bottom_user_turn_bg);
        bottomUserFrame = findViewById(R.id.bottom_user_frame);
        bottomUserImage = findViewById(R.id.bottom_user_image);
        bottomPicLoader = findViewById(R.id.bottom_pic_loader);
        bottomUserName = findViewById(R.id.bottom_user_name);
        bottomProgress = findViewById(R.id.bottom_user_prgoress);
        bottomUserBootAmount = findViewById(R.id.bottom_user_boot_amount);
        bottomUserBids = findViewById(R.id.bottom_user_bids);
        avatarLeft = findViewById(R.id.top_user_turn_bg);
        boardLayout = findViewById(R.id.top_user_frame);
        effectImageA = findViewById(R.id.top_user_image);
        progressBar = findViewById(R.id.top_pic_loader);
        topUserName = findViewById(R.id.top_user_name);
        progressViewB = findViewById(R.id.top_user_progress);
        chipTopRight = findViewById(R.id.top_user_boot_amount);
        avatarBottom = findViewById(R.id.left_user_turn_bg);
        leftUserFrame = findViewById(R.id.left_user_frame);
        avatarImage = findViewById(R.id.left_user_image);
        leftPicLoader = findViewById(R.id.left_pic_loader);
        leftUserName = findViewById(R.id.left_user_name);
        leftProgress = findViewById(R.id.left_user_progress);
        chipBottomLeft = findViewById(R.id.left_user_boot_amount);
        avatarRight = findViewById(R.id.right_user_turn_bg);
        gameRootLayout = findViewById(R.id.right_user_frame);
        effectImageC = findViewById(R.id.right_user_image);
        rightPicLoader = findViewById(R.id.right_pic_loader);
        rightUserName = findViewById(R.id.right_user_name);
        progressViewA = findViewById(R.id.right_user_prgoress);
        // progressViewB and bottomProgress are bound again to the same ids they received above;
        // this repeats the lookup and changes nothing.
        progressViewB = findViewById(R.id.top_user_progress);
        bottomProgress = findViewById(R.id.bottom_user_prgoress);
        backImage2 = findViewById(R.id.ic_star);

        progressViewA.setColor(getResources().getColor(R.color.user_progressbar));
        progressViewB.setColor(getResources().getColor(R.color.user_progressbar));
        leftProgress.setColor(getResources().getColor(R.color.user_progressbar));
        bottomProgress.setColor(getResources().getColor(R.color.user_progressbar));
        // Large screens get a 3 dp progress stroke and other screens 2 dp, applied to each of the
        // four seat timers.
        if (isLargeScreen()) {
            progressViewB.setWidthInDp(3);
        } else {
            progressViewB.setWidthInDp(2);
        }
        if (isLargeScreen()) {
            progressViewA.setWidthInDp(3);
        } else {
            progressViewA.setWidthInDp(2);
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
        headerTextA = findViewById(R.id.right_user_bids);
        bestScoreText = findViewById(R.id.left_user_bids);
        headerTextC = findViewById(R.id.top_user_bids);
        headerTextA.setText("");
        bestScoreText.setText("");
        headerTextC.setText("");
        chipTopLeft = findViewById(R.id.right_user_boot_amount);
        bottomUserFrame.setVisibility(View.VISIBLE);
        boardLayout.setVisibility(View.VISIBLE);
        leftUserFrame.setVisibility(View.VISIBLE);
        gameRootLayout.setVisibility(View.VISIBLE);
        maintenanceText = findViewById(R.id.maintenance_text);
        maintenanceText.setVisibility(View.GONE);
        leftUserCardLayout = findViewById(R.id.left_user_card_linear);
        actionLayout = findViewById(R.id.top_user_card_linear);
        handLayout = findViewById(R.id.right_user_card_linear);
        chipsFrame = findViewById(R.id.chips_frame);
        backButton = findViewById(R.id.back_btn);
        centerButton = findViewById(R.id.chip_btn);
        privateLabel = findViewById(R.id.private_lable);
        exitButton = findViewById(R.id.skip);
        tableInfoText = findViewById(R.id.tv_table_info);
        infoOne = findViewById(R.id.info1);
        infoTwo = findViewById(R.id.info2);
        horizontalLine = findViewById(R.id.table_horizontal_line);
        bidSelectedTop = findViewById(R.id.txtBidSelectedTop);
        statusText2 = findViewById(R.id.txtBidSelectedBottom);
        badgeTextB = findViewById(R.id.txtBidSelectedLeft);
        badgeTextC = findViewById(R.id.txtBidSelectedRight);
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
            boardLayout2.addView(coinViews[i]);
            coinViews[i].setVisibility(View.GONE);
        }
        // These results are discarded. The calls only load the animations and keep nothing.
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);
        // Size unit 0 is TypedValue.COMPLEX_UNIT_PX. Sizes come from design pixels scaled to the
        // real screen by height, or by width where widthFromDesign is used, so text keeps its
        // proportion on every display.
        topUserName.setTextSize(0, screenMetrics.heightFromDesign(23F));
        leftUserName.setTextSize(0, screenMetrics.heightFromDesign(23F));
        rightUserName.setTextSize(0, screenMetrics.heightFromDesign(23F));
        bottomUserName.setTextSize(0, screenMetrics.heightFromDesign(23F));
        headerTextA.setTextSize(0, screenMetrics.heightFromDesign(25F));
        bottomUserBids.setTextSize(0, screenMetrics.heightFromDesign(25F));
        headerTextC.setTextSize(0, screenMetrics.heightFromDesign(25F));
        bestScoreText.setTextSize(0, screenMetrics.heightFromDesign(25F));
        centerButton.setTextSize(0, screenMetrics.widthFromDesign(32F));
        bottomPoint.setTextSize(0, screenMetrics.heightFromDesign(25F));
        centerTextRight.setTextSize(0, screenMetrics.heightFromDesign(26F));
        titleText.setTextSize(0, screenMetrics.heightFromDesign(26F));
        balanceText.setTextSize(0, screenMetrics.heightFromDesign(26F));
        actionButton2.setTextSize(0, screenMetrics.heightFromDesign(40F));
        playButton.setTextSize(0, screenMetrics.heightFromDesign(40F));
        actionButton.setTextSize(0, screenMetrics.heightFromDesign(40F));
        resetButton.setTextSize(0, screenMetrics.heightFromDesign(40F));
        hintButton.setTextSize(0, screenMetrics.heightFromDesign(30F));
        buttonB.setTextSize(0, screenMetrics.heightFromDesign(22F));
        sortButton.setTextSize(0, screenMetrics.heightFromDesign(30F));
        fullHouseButton.setTextSize(0, screenMetrics.heightFromDesign(25F));
        straightFlushButton.setTextSize(0, screenMetrics.heightFromDesign(20F));
        straightButton.setTextSize(0, screenMetrics.heightFromDesign(25F));
        flushButton.setTextSize(0, screenMetrics.heightFromDesign(30F));
        tableInfoText.setTextSize(0, screenMetrics.heightFromDesign(50F));
        infoOne.setTextSize(0, screenMetrics.heightFromDesign(30F));
        infoTwo.setTextSize(0, screenMetrics.heightFromDesign(30F));
        bannerText.setTextSize(0, screenMetrics.heightFromDesign(28F));
        columnLabel.setTextSize(0, screenMetrics.widthFromDesign(24F));
        bootValueTitle.setTextSize(0, screenMetrics.heightFromDesign(28F));
        pointValueText.setTextSize(0, screenMetrics.heightFromDesign(28F));
        pointValueTitle.setTextSize(0, screenMetrics.heightFromDesign(28F));
        privateLabel.setTextSize(0, screenMetrics.heightFromDesign(22F));
        maintenanceText.setTextSize(0, screenMetrics.heightFromDesign(25F));
        exitButton.setTextSize(0, screenMetrics.heightFromDesign(35F));
        bidSelectedTop.setTextSize(0, screenMetrics.widthFromDesign(30F));
        badgeTextB.setTextSize(0, screenMetrics.widthFromDesign(30F));
        badgeTextC.setTextSize(0, screenMetrics.widthFromDesign(30F));
        statusText2.setTextSize(0, screenMetrics.widthFromDesign(30F));
        // Style 1 is Typeface.BOLD. The views that pass no style use the typeface's own style.
        topUserName.setTypeface(FontHolder.typeface, 1);
        leftUserName.setTypeface(FontHolder.typeface, 1);
        rightUserName.setTypeface(FontHolder.typeface, 1);
        bottomUserName.setTypeface(FontHolder.typeface, 1);
        hintButton.setTypeface(FontHolder.typeface, 1);
        buttonB.setTypeface(FontHolder.typeface, 1);
        sortButton.setTypeface(FontHolder.typeface, 1);
        flushButton.setTypeface(FontHolder.typeface, 1);
        fullHouseButton.setTypeface(FontHolder.typeface, 1);
        straightFlushButton.setTypeface(FontHolder.typeface, 1);
        straightButton.setTypeface(FontHolder.typeface, 1);
        flushButton.setTypeface(FontHolder.typeface, 1);
        headerTextA.setTypeface(FontHolder.typeface, 1);
        bottomUserBids.setTypeface(FontHolder.typeface, 1);
        bestScoreText.setTypeface(FontHolder.typeface, 1);
        headerTextC.setTypeface(FontHolder.typeface, 1);
        centerButton.setTypeface(FontHolder.typeface, 1);
        privateLabel.setTypeface(FontHolder.typeface);
        tableInfoText.setTypeface(FontHolder.typeface);
        infoOne.setTypeface(FontHolder.typeface);
        infoTwo.setTypeface(FontHolder.typeface);
        bannerText.setTypeface(FontHolder.typeface, 1);
        columnLabel.setTypeface(FontHolder.typeface, 1);
        bootValueTitle.setTypeface(FontHolder.typeface, 1);
        pointValueText.setTypeface(FontHolder.typeface, 1);
        pointValueTitle.setTypeface(FontHolder.typeface, 1);
        maintenanceText.setTypeface(FontHolder.typeface);
        exitButton.setTypeface(FontHolder.typeface);
        bidSelectedTop.setTypeface(FontHolder.typeface);
        badgeTextB.setTypeface(FontHolder.typeface);
        badgeTextC.setTypeface(FontHolder.typeface);
        statusText2.setTypeface(FontHolder.typeface);
        // Runs after the text sizes are set so layout sizing works with the final font metrics.
        applyLayoutSizes();
        topUserName.setText("CallBreak");
        rightUserName.setText("CrazyTwo");
        leftUserName.setText("Pop Bubble");
        // The boot-amount chips and bid badges are INVISIBLE rather than GONE, so their space is
        // kept until a bid or bet reveals them.
        bottomUserBootAmount.setVisibility(View.INVISIBLE);
        chipTopRight.setVisibility(View.INVISIBLE);
        chipBottomLeft.setVisibility(View.INVISIBLE);
        chipTopLeft.setVisibility(View.INVISIBLE);
        cardContainer.setVisibility(View.GONE);
        bidSelectedTop.setVisibility(View.INVISIBLE);
        statusText2.setVisibility(View.INVISIBLE);
        badgeTextB.setVisibility(View.INVISIBLE);
        badgeTextC.setVisibility(View.INVISIBLE);
        backButton.setOnClickListener(this);
        // The chip balance button only displays the balance and does not react to taps.
        centerButton.setClickable(false);
        bottomUserImage.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        effectImageA.setOnClickListener(this);
        effectImageC.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        hintButton.setOnClickListener(this);
        buttonB.setOnClickListener(this);
        flushButton.setOnClickListener(this);
        straightFlushButton.setOnClickListener(this);
        straightButton.setOnClickListener(this);
        fullHouseButton.setOnClickListener(this);
        actionButton2.setOnClickListener(this);
        playButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        bidSelectedTop.setOnClickListener(this);
        badgeTextB.setOnClickListener(this);
        statusText2.setOnClickListener(this);
        badgeTextC.setOnClickListener(this);
        // Each card view gets the shared card listeners. Both may still be null here, which leaves
        // the cards without click or touch handling.
        for (int i = 0; i < cardViews.length; i++) {
            cardViews[i].setOnClickListener(cardClickListener);
            cardViews[i].setOnTouchListener(touchListener);
        }
        // The shown balance is read from preferences here. The same stored value is copied into
        // screenMetrics.chipCount just before the round starts.
        centerButton.setText((new StringBuilder()).append("").append(PreferenceManager.formatChips(PreferenceManager.getChips())).toString());
        setControlsEnabled(true);
        bannerText.setText((new StringBuilder()).append("").append(screenMetrics.multiplier).toString());
        initPlayerViews();
        // The in-game chip count is loaded before startRound, so the round begins from the stored
        // balance.
        screenMetrics.chipCount = PreferenceManager.getChips();
        startRound();
        // Cleared after startRound, so any change recorded while the first round is set up is not
        // reported as a change.
        screenMetrics.hasChanged = false;
    }
}
