package com.torbenia.capsa;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.callbacks.BaseActivity;
import app.game.DebugLog;
import app.game.GameState;

/**
 * Activity for the card table. It holds the views of the four seats (bottom, left, top, right),
 * the centre pile, the deck and the action buttons. applyLayoutSizes scales them all from the
 * screen size.
 */
public class PlayingScreen extends BaseActivity implements View.OnClickListener {
	public TextView titleText;
	public Button centerButton;
	public TextView headerRight;
	public TextView balanceText;
	public FrameLayout chipsFrame;
	public TextView headerBottom;
	public TextView centerTextRight;
	public TextView headerTop;
	public ImageView cardMiddleBottom;
	public TextView headerLeft;
	public ImageView cardTopRight;
	public ImageView statusIconRight;
	public ImageView cardTopLeft;
	public ImageView statusIconBottom;
	public ImageView cardTopCenter;
	public ImageView statusIconTop;
	public ImageView cardTopSlot;
	public ImageView statusIconLeft;
	public ImageView cardLeftSlot;
	public ImageView cardRightSlot;
	public ImageView cardSlotA;
	public ImageView cardSlotB;
	public ImageView cardSlotD;
	public LinearLayout actionPanel;
	public ImageView cardSlotE;
	public TextView noticeText;
	public Button exitButton;
	public ImageView cardSlotC;
	public TextView bottomMessageText;
	public ImageView bottomAnimCard;
	public ImageView deckCard1;
	public TextView bannerText;
	public ImageView deckCard2;
	public ImageView deckCard3;
	public ImageView deckCard4;
	public ImageView betAmountChip;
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
	public LinearLayout topThrowLayout;
	public RelativeLayout userFrameRight;
	public LinearLayout leftThrowLayout;
	public RelativeLayout userFrameBottom;
	public LinearLayout rightThrowLayout;
	public RelativeLayout userFrameTop;
	public RelativeLayout userFrameLeft;
	public ImageView dealerIconRight;
	public LinearLayout leftHandLayout;
	public ImageView dealerIconBottom;
	public LinearLayout rightHandLayout;
	public ImageView dealerIconTop;
	public LinearLayout topHandLayout;
	public ImageView dealerIconLeft;
	public ImageView avatarRight;
	public ImageView avatarBottom;
	public ImageView largeIcon;
	public ImageView avatarTop;
	public ImageView avatarLeft;
	public int boardHeight;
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
	public float cardHeight2;
	public float cardWidth2;
	public TextView bottomPoint;
	public ImageView headerIcon;
	public int cardHeight = 0;
	public int cardWidth = 0;
	public int[] pileXPositions = new int[13];
	public int[] pileYPositions = new int[13];
	public ImageView[] cardViews;
	public ImageView[] bottomUserCards;
	public ImageView[] leftUserCards;
	public ImageView[] topUserCards;
	public ImageView[] rightUserCards;
	public ImageView[] leftCardViews;
	public ImageView[] topCardViews;
	public ImageView[] rightCardViews;
	public int[] cardOffsets;
	public GameState screenMetrics;
	public int designHeight;

	// Sizes and places every view of the table from the screen size (1280x720 design).
	@SuppressLint("WrongViewCast")
	public final void applyLayoutSizes() {
		int screenHeight = screenMetrics.height;
		int design = designHeight;
		// The board keeps a seventh of the design height and also takes any extra screen height
		// beyond the design. For example, designHeight 720 and a height of 800 give 102 + 80 =
		// 182.
		boardHeight = design / 7 + (screenHeight - design);

		// This edits the params object the view already holds rather than setting a new one. The
		// same pattern runs through the rest of the method.
		FrameLayout.LayoutParams hello = (FrameLayout.LayoutParams) findViewById(R.id.gametxt).getLayoutParams();
		// The width is in proportion to screen width, and the height keeps the 500:126 ratio. For
		// example, 1920 wide gives 750 x 189.
		hello.width = screenMetrics.width * 500 / 1280;
		hello.height = hello.width * 126 / 500;

		int screenWidth = screenMetrics.width;
		// Full-size card, 124x175 at design size. For example, 1920 wide gives 186 x 262 (integer
		// division truncates at each step).
		cardWidth = screenWidth * 124 / 1280;
		cardHeight = cardWidth * 175 / 124;
		// Smaller table card at 130:154. At 1280 wide it is 130 x 154. cardHeight2/cardWidth2 keep
		// these sizes as floats for the later float arithmetic.
		int smallCardWidth = screenWidth * 130 / 1280;
		int smallCardHeight = smallCardWidth * 154 / 130;
		cardHeight2 = smallCardHeight;
		cardWidth2 = smallCardWidth;

		// The offset from the centre is the small card's height, not its width.
		int cardStartX = screenWidth / 2 - smallCardHeight;
		int cardTop = screenMetrics.height * 40 / 720 + cardHeight;
		// Puts the card's centre midway between cardTop and boardHeight.
		int cardStartY = (int) ((boardHeight - cardTop) / 2 + cardTop - cardHeight2 / 2.0F);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(smallCardWidth, smallCardHeight);
		params.leftMargin = cardStartX;
		params.topMargin = cardStartY;
		cardTopLeft.setLayoutParams(params);

		// Step between cards laid side by side: two thirds of a small card width. At 1280 wide
		// this is 86.67, and leftSlotX truncates it to 86.
		double cardSpacing = smallCardWidth / 1.5;
		leftSlotX = (int) cardSpacing;
		// The left slot's Y comes from height (323/720), so it tracks the screen height, not the
		// width.
		leftSlotY = screenMetrics.height * 323 / 720;

		int slotWidth = screenMetrics.width;
		params = new FrameLayout.LayoutParams(slotWidth * 80 / 1280, slotWidth * 100 / 1280);
		params.leftMargin = leftSlotX;
		params.topMargin = leftSlotY;
		cardLeftSlot.setLayoutParams(params);

		int offScreenX = screenMetrics.width;
		params = new FrameLayout.LayoutParams(smallCardWidth, smallCardHeight);
		// A left margin of the full screen width places this card just past the right edge.
		params.leftMargin = offScreenX;
		params.topMargin = cardStartY;
		cardTopRight.setLayoutParams(params);

		int rightWidth = screenMetrics.width;
		// Right slot: screen width, minus the slot width (100/1280), minus two thirds of 80/1280.
		// At 1280 wide this is 1280 - 100 - 53.33, which truncates to 1126.
		rightSlotX = (int) (rightWidth - rightWidth * 100 / 1280 - (rightWidth * 80 / 1280) / 1.5);
		rightSlotY = leftSlotY;
		params = new FrameLayout.LayoutParams(rightWidth * 80 / 1280, rightWidth * 100 / 1280);
		params.leftMargin = rightSlotX;
		params.topMargin = rightSlotY;
		cardRightSlot.setLayoutParams(params);

		// cardSpacing is a double, so the subtraction runs in double and is then truncated.
		int centerStartX = (int) (screenMetrics.width / 2 - cardSpacing);
		float startY = cardStartY;

		params = new FrameLayout.LayoutParams(smallCardWidth, smallCardHeight);
		params.leftMargin = centerStartX;
		params.topMargin = (int) (cardHeight2 / 2020.0F + cardHeight2 / 2.0F + startY);
		cardTopCenter.setLayoutParams(params);

		params = new FrameLayout.LayoutParams(smallCardWidth, smallCardHeight);
		// Half a card, less a twentieth, above startY minus a full card height. This places the
		// card about 0.55 card heights above cardStartY.
		params.topMargin = (int) (cardHeight2 / 2.0F - cardHeight2 / 20.0F + startY - cardHeight2);
		params.leftMargin = centerStartX;
		cardMiddleBottom.setLayoutParams(params);

		int topWidth = screenMetrics.width;
		int screenHalfWidth = topWidth / 2;
		int cardHalfWidth = smallCardWidth / 2;
		topSlotY = screenMetrics.height * 56 / 720;
		params = new FrameLayout.LayoutParams(topWidth * 80 / 1280, topWidth * 100 / 1280);
		// Centres a small-card-width box on the screen, even though the view is 80/1280 wide.
		params.leftMargin = screenHalfWidth - cardHalfWidth;
		params.topMargin = topSlotY;
		cardTopSlot.setLayoutParams(params);

		// First hand card starts at width/5.7, which is 224 at 1280 wide. Each later card adds i *
		// cardSpacing before truncation, so the steps stay even on average and don't drift.
		cardOffsets[0] = (int) (screenMetrics.width / 5.7);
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

		centerCardX = screenMetrics.width / 2 - cardHalfWidth;
		int centerHeight = screenMetrics.height;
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
		cardSlotA.setLayoutParams(params);
		cardSlotB.setLayoutParams(params);
		cardSlotC.setLayoutParams(params);
		cardSlotD.setLayoutParams(params);
		cardSlotE.setLayoutParams(params);
		bottomAnimCard.setLayoutParams(params);

		// The deck cards get their own params object, so they are not tied to the slots above.
		params = new FrameLayout.LayoutParams(smallCardWidth, smallCardHeight);
		params.leftMargin = centerCardX;
		params.topMargin = centerCardY;
		deckCard1.setLayoutParams(params);
		deckCard2.setLayoutParams(params);
		deckCard3.setLayoutParams(params);
		deckCard4.setLayoutParams(params);

		// The four deck cards always show the card back.
		deckCard1.setBackgroundResource(R.drawable.back_card);
		deckCard2.setBackgroundResource(R.drawable.back_card);
		deckCard3.setBackgroundResource(R.drawable.back_card);
		deckCard4.setBackgroundResource(R.drawable.back_card);

		int pileWidth = screenMetrics.width;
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

		FrameLayout.LayoutParams params200 = (FrameLayout.LayoutParams) findViewById(R.id.text_left_pass)
				.getLayoutParams();
		params200.width = screenMetrics.width * 130 / 1280;
		params200.height = screenMetrics.width * 80 / 1280;
		params200.leftMargin = screenMetrics.width * 200 / 1280;

		FrameLayout.LayoutParams params201 = (FrameLayout.LayoutParams) findViewById(R.id.text_right_pass)
				.getLayoutParams();
		params201.width = screenMetrics.width * 130 / 1280;
		params201.height = screenMetrics.width * 80 / 1280;
		// The right margin here scales with height (200/720), while the left pass label above
		// scales with width.
		params201.rightMargin = screenMetrics.height * 200 / 720;

		FrameLayout.LayoutParams params202 = (FrameLayout.LayoutParams) findViewById(R.id.text_top_pass)
				.getLayoutParams();
		params202.width = screenMetrics.width * 130 / 1280;
		params202.height = screenMetrics.width * 80 / 1280;
		params202.topMargin = screenMetrics.height * 210 / 720;

		FrameLayout.LayoutParams params203 = (FrameLayout.LayoutParams) findViewById(R.id.text_bottom_pass)
				.getLayoutParams();
		params203.width = screenMetrics.width * 130 / 1280;
		params203.height = screenMetrics.width * 80 / 1280;
		params203.bottomMargin = screenMetrics.height * 160 / 720;

		((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new).getLayoutParams()).bottomMargin = screenMetrics.height
				* 185 / 720;

		FrameLayout.LayoutParams params3c = (FrameLayout.LayoutParams) findViewById(R.id.image_back)
				.getLayoutParams();
		params3c.width = screenMetrics.width * 500 / 1280;
		// The height uses height/1280, not height/720, so this box is shorter than a plain height
		// scale would give.
		params3c.height = screenMetrics.height * 230 / 1280;
		params3c.bottomMargin = screenMetrics.height * 55 / 720;

		FrameLayout.LayoutParams params3d = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo)
				.getLayoutParams();
		params3d.width = screenMetrics.width * 550 / 1280;
		params3d.height = screenMetrics.height * 550 / 1280;
		params3d.bottomMargin = screenMetrics.height * 55 / 720;

		((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card).getLayoutParams()).bottomMargin = screenMetrics.height
				* 200 / 720;
		((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_left).getLayoutParams()).leftMargin = screenMetrics.width
				* 190 / 1280;

		FrameLayout.LayoutParams paramsXy4 = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new_left)
				.getLayoutParams();
		paramsXy4.bottomMargin = screenMetrics.height * 20 / 720;
		paramsXy4.leftMargin = screenMetrics.width * 220 / 1280;
		paramsXy4.rightMargin = screenMetrics.width * 835 / 1280;

		FrameLayout.LayoutParams params3cLeft = (FrameLayout.LayoutParams) findViewById(R.id.image_back_left)
				.getLayoutParams();
		params3cLeft.width = screenMetrics.width * 300 / 1280;
		params3cLeft.height = screenMetrics.height * 150 / 1280;
		params3cLeft.topMargin = screenMetrics.height * 40 / 720;
		params3cLeft.leftMargin = screenMetrics.width * 180 / 1280;

		FrameLayout.LayoutParams params3dLeft = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo_left)
				.getLayoutParams();
		params3dLeft.width = screenMetrics.width * 350 / 1280;
		params3dLeft.height = screenMetrics.height * 350 / 1280;
		params3dLeft.topMargin = screenMetrics.height * 10 / 720;
		params3dLeft.leftMargin = screenMetrics.width * 180 / 1280;

		((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_right).getLayoutParams()).rightMargin = screenMetrics.height
				* 170 / 720;

		FrameLayout.LayoutParams paramsXy6 = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new_right)
				.getLayoutParams();
		paramsXy6.bottomMargin = screenMetrics.height * 20 / 720;
		// Right-side margins in this block are scaled from height over 720, and left-side margins
		// from width over 1280.
		paramsXy6.rightMargin = screenMetrics.height * 235 / 720;
		paramsXy6.leftMargin = screenMetrics.width * 840 / 1280;

		FrameLayout.LayoutParams params3cRight = (FrameLayout.LayoutParams) findViewById(R.id.image_back_right)
				.getLayoutParams();
		params3cRight.width = screenMetrics.width * 300 / 1280;
		params3cRight.height = screenMetrics.height * 150 / 1280;
		params3cRight.topMargin = screenMetrics.height * 40 / 720;
		params3cRight.rightMargin = screenMetrics.height * 180 / 720;

		FrameLayout.LayoutParams params3dRight = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo_right)
				.getLayoutParams();
		params3dRight.width = screenMetrics.width * 350 / 1280;
		params3dRight.height = screenMetrics.height * 350 / 1280;
		params3dRight.topMargin = screenMetrics.height * 10 / 720;
		params3dRight.rightMargin = screenMetrics.height * 165 / 720;

		((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_top).getLayoutParams()).topMargin = screenMetrics.height
				* 200 / 720;
		((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new_top).getLayoutParams()).topMargin = screenMetrics.height
				* 220 / 720;

		FrameLayout.LayoutParams params3cTop = (FrameLayout.LayoutParams) findViewById(R.id.image_back_top)
				.getLayoutParams();
		params3cTop.width = screenMetrics.width * 300 / 1280;
		params3cTop.height = screenMetrics.height * 160 / 1280;
		params3cTop.topMargin = screenMetrics.height * 260 / 720;

		FrameLayout.LayoutParams params3dTop = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo_top)
				.getLayoutParams();
		params3dTop.width = screenMetrics.width * 340 / 1280;
		params3dTop.height = screenMetrics.height * 340 / 1280;
		params3dTop.topMargin = screenMetrics.height * 210 / 720;

		((FrameLayout.LayoutParams) findViewById(R.id.lnr_controls).getLayoutParams()).bottomMargin = screenMetrics.height
				* 220 / 720;

		LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) findViewById(R.id.btn_reset)
				.getLayoutParams();
		params3.width = screenMetrics.width * 180 / 1280;
		// All four action buttons share this height: half of the small card width (65 at 1280
		// wide).
		int buttonHeight = smallCardWidth * 90 / 180;
		params3.height = buttonHeight;
		params3.leftMargin = screenMetrics.width * 20 / 1280;

		LinearLayout.LayoutParams params31 = (LinearLayout.LayoutParams) findViewById(R.id.btn_pass)
				.getLayoutParams();
		params31.width = screenMetrics.width * 180 / 1280;
		params31.height = buttonHeight;

		LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) findViewById(R.id.btn_play)
				.getLayoutParams();
		params4.width = screenMetrics.width * 180 / 1280;
		params4.height = buttonHeight;
		params4.leftMargin = screenMetrics.width * 20 / 1280;

		LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) findViewById(R.id.btn_tips)
				.getLayoutParams();
		params2.width = screenMetrics.width * 180 / 1280;
		params2.height = buttonHeight;
		params2.leftMargin = screenMetrics.width * 20 / 1280;

		FrameLayout.LayoutParams param5 = (FrameLayout.LayoutParams) findViewById(R.id.text_no_playable)
				.getLayoutParams();
		param5.width = screenMetrics.width * 600 / 1280;
		param5.height = screenMetrics.width * 70 / 1280;
		param5.bottomMargin = screenMetrics.height * 20 / 720;

		FrameLayout.LayoutParams param6 = (FrameLayout.LayoutParams) findViewById(R.id.lnr_Pair_buttons)
				.getLayoutParams();
		// Only the last assignment to bottomMargin stays in effect.
		param6.bottomMargin = screenMetrics.height * -12 / 720;
		param6.leftMargin = screenMetrics.width * 70 / 1280;
		param6.bottomMargin = screenMetrics.height * 10 / 720;

		LinearLayout.LayoutParams param7 = (LinearLayout.LayoutParams) findViewById(R.id.btn_Pair)
				.getLayoutParams();
		param7.width = screenMetrics.width * 100 / 1280;
		param7.height = screenMetrics.width * 100 / 1280;

		param7 = (LinearLayout.LayoutParams) findViewById(R.id.btn_four).getLayoutParams();
		param7.width = screenMetrics.width * 100 / 1280;
		param7.height = screenMetrics.width * 100 / 1280;
		param7.leftMargin = screenMetrics.width * 10 / 1280;

		param7 = (LinearLayout.LayoutParams) findViewById(R.id.btn_triple).getLayoutParams();
		param7.width = screenMetrics.width * 100 / 1280;
		param7.height = screenMetrics.width * 100 / 1280;
		param7.leftMargin = screenMetrics.width * 10 / 1280;

		param7 = (LinearLayout.LayoutParams) findViewById(R.id.btn_straight).getLayoutParams();
		param7.width = screenMetrics.width * 100 / 1280;
		param7.height = screenMetrics.width * 100 / 1280;
		param7.leftMargin = screenMetrics.width * 10 / 1280;

		param7 = (LinearLayout.LayoutParams) findViewById(R.id.btn_flush).getLayoutParams();
		param7.width = screenMetrics.width * 100 / 1280;
		param7.height = screenMetrics.width * 100 / 1280;
		param7.leftMargin = screenMetrics.width * 10 / 1280;

		param7 = (LinearLayout.LayoutParams) findViewById(R.id.btn_straight_flush).getLayoutParams();
		param7.width = screenMetrics.width * 100 / 1280;
		param7.height = screenMetrics.width * 100 / 1280;
		param7.leftMargin = screenMetrics.width * 10 / 1280;

		param7 = (LinearLayout.LayoutParams) findViewById(R.id.btn_full_house).getLayoutParams();
		int fullHouseWidth = screenMetrics.width;
		param7.width = fullHouseWidth * 100 / 1280;
		param7.height = fullHouseWidth * 100 / 1280;
		param7.leftMargin = fullHouseWidth * 10 / 1280;

		int param81Width = fullHouseWidth * 378 / 1280;
		int param81Height = param81Width * 254 / 378;
		new FrameLayout.LayoutParams(param81Width, param81Height);

		int param80Width = screenMetrics.width * 514 / 1280;
		int param80Height = param80Width * 265 / 514;
		new FrameLayout.LayoutParams(param80Width, param80Height);

		// Cards
		int thrownCardWidth = screenMetrics.width * 90 / 1280;
		int thrownCardHeight = thrownCardWidth * 123 / 90;
		new LinearLayout.LayoutParams(thrownCardWidth, thrownCardHeight);

		// topCardViews, leftCardViews and rightCardViews must all be at least topCardViews.length
		// long.
		for (int i = 0; i < topCardViews.length; i++) {
			// One params object serves the three seats at the same index. The first card has no
			// margin, and each later card overlaps the one before by half a card width.
			LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(thrownCardWidth, thrownCardHeight);
			if (i != 0) {
				cardParams.leftMargin = -(thrownCardWidth / 2);
			}

			// The loop near the end of this method puts new views into these three arrays. After
			// that, the arrays point at the hand views, and the views made here stay only as
			// children of the throw layouts.
			topCardViews[i] = new ImageView(getApplicationContext());
			leftCardViews[i] = new ImageView(getApplicationContext());
			rightCardViews[i] = new ImageView(getApplicationContext());

			topCardViews[i].setLayoutParams(cardParams);
			leftCardViews[i].setLayoutParams(cardParams);
			rightCardViews[i].setLayoutParams(cardParams);

			topCardViews[i].setBackgroundResource(R.drawable.card_c_1);
			leftCardViews[i].setBackgroundResource(R.drawable.card_c_1);
			rightCardViews[i].setBackgroundResource(R.drawable.card_c_1);

			topThrowLayout.addView(topCardViews[i]);
			leftThrowLayout.addView(leftCardViews[i]);
			rightThrowLayout.addView(rightCardViews[i]);

			// GONE until a throw is shown, so hidden cards take no space in the row.
			topCardViews[i].setVisibility(View.GONE);
			leftCardViews[i].setVisibility(View.GONE);
			rightCardViews[i].setVisibility(View.GONE);
		}

		FrameLayout.LayoutParams params10 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		params10.topMargin = screenMetrics.height * 20 / 720;
		topThrowLayout.setLayoutParams(params10);

		FrameLayout.LayoutParams params301 = (FrameLayout.LayoutParams) largeIcon.getLayoutParams();
		// Square icon, 140/1280 of width on both sides.
		params301.height = params301.width = screenMetrics.width * 140 / 1280;

		FrameLayout.LayoutParams params30 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.LEFT);
		params30.topMargin = screenMetrics.height * 225 / 720;
		params30.leftMargin = screenMetrics.width * 20 / 1280;
		leftThrowLayout.setLayoutParams(params30);

		FrameLayout.LayoutParams params40 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.RIGHT);
		params40.topMargin = screenMetrics.height * 225 / 720;
		params40.rightMargin = screenMetrics.width * 20 / 1280;
		rightThrowLayout.setLayoutParams(params40);

		// user Info
		RelativeLayout.LayoutParams familyParams = (RelativeLayout.LayoutParams) bottomPoint.getLayoutParams();
		familyParams.leftMargin = screenMetrics.width * 90 / 1280;
		familyParams.bottomMargin = screenMetrics.height * 200 / 720;

		RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) userFrameBottom.getLayoutParams();
		// Each seat frame is the size of a full card.
		params1.height = cardHeight;
		params1.width = cardWidth;
		params1.leftMargin = screenMetrics.width * 40 / 1280;
		params1.bottomMargin = screenMetrics.height * 30 / 720;

		FrameLayout.LayoutParams fparams = (FrameLayout.LayoutParams) userFrameTop.getLayoutParams();
		fparams.height = cardHeight;
		fparams.width = cardWidth;
		fparams.topMargin = screenMetrics.height * 20 / 720;

		params1 = (RelativeLayout.LayoutParams) userFrameLeft.getLayoutParams();
		params1.height = cardHeight;
		params1.width = cardWidth;
		int frameWidth = screenMetrics.width;
		params1.leftMargin = frameWidth * 40 / 1280;

		// Avatar frame, 180 wide at design size with a 180:230 ratio. At 1280 wide it is 180 x
		// 230.
		int panda5w = frameWidth * 180 / 1280;
		int panda5h = panda5w * 230 / 180;

		FrameLayout.LayoutParams param17 = (FrameLayout.LayoutParams) avatarFrameLeft.getLayoutParams();
		param17.height = panda5h;
		param17.width = panda5w;
		param17.leftMargin = screenMetrics.width * 12 / 1280;

		param17 = (FrameLayout.LayoutParams) avatarFrameTop.getLayoutParams();
		param17.height = panda5h;
		param17.width = panda5w;
		param17.topMargin = screenMetrics.height * -5 / 720;

		param17 = (FrameLayout.LayoutParams) avatarFrameRight.getLayoutParams();
		param17.height = panda5h;
		param17.width = panda5w;
		// -width/1280 is about one pixel per 1280 of width, pushing the frame slightly past the
		// right edge.
		param17.rightMargin = -screenMetrics.width / 1280;

		RelativeLayout.LayoutParams param18 = (RelativeLayout.LayoutParams) avatarFrameBottom.getLayoutParams();
		param18.height = panda5h;
		param18.width = panda5w;
		param18.leftMargin = screenMetrics.width * 12 / 1280;
		param18.bottomMargin = screenMetrics.height * 5 / 720;
		DebugLog.log(">>>>>>>  mydata.height =  " + screenMetrics.height);

		int currentHeight = screenMetrics.height;
		// Only a screen height of exactly 1536 gets the doubled bottom margin: 10/720 of 1536,
		// which is 21 instead of 10.
		if (currentHeight == 1536) {
			param18.bottomMargin = currentHeight * 10 / 720;
		}

		int imageWidth = screenMetrics.width;
		int imageX = imageWidth * 253 / 1280 * 81 / 253;
		int imageX3 = imageWidth * 500 / 1280;
		// Banner height is taken from its own width at 42:700. At 1280 wide this is 500 x 30.
		int imageY = imageX3 * 42 / 700;

		LinearLayout.LayoutParams param19 = (LinearLayout.LayoutParams) bannerImage.getLayoutParams();
		param19.height = imageY;
		param19.width = imageX3;

		((LinearLayout.LayoutParams) infoLabel.getLayoutParams()).topMargin = screenMetrics.height * 15 / 720;
		((LinearLayout.LayoutParams) infoValue.getLayoutParams()).topMargin = screenMetrics.height * 15 / 720;

		FrameLayout.LayoutParams rightFrameParams = (FrameLayout.LayoutParams) userFrameRight.getLayoutParams();
		rightFrameParams.height = cardHeight;
		rightFrameParams.width = cardWidth;
		int loaderWidth = screenMetrics.width;
		rightFrameParams.rightMargin = loaderWidth * 28 / 1280;

		// One padding value insets all four avatar loaders equally (15 at 1280 wide).
		int progressPadding = loaderWidth * 15 / 1280;
		avatarLoaderTop.setPadding(progressPadding, progressPadding, progressPadding, progressPadding);
		avatarLoaderBottom.setPadding(progressPadding, progressPadding, progressPadding, progressPadding);
		avatarLoaderRight.setPadding(progressPadding, progressPadding, progressPadding, progressPadding);
		avatarLoaderLeft.setPadding(progressPadding, progressPadding, progressPadding, progressPadding);

		RelativeLayout.LayoutParams layout1 = (RelativeLayout.LayoutParams) avatarTop.getLayoutParams();
		RelativeLayout.LayoutParams layout2 = (RelativeLayout.LayoutParams) avatarRight.getLayoutParams();
		RelativeLayout.LayoutParams layout3 = (RelativeLayout.LayoutParams) avatarBottom.getLayoutParams();
		RelativeLayout.LayoutParams layout4 = (RelativeLayout.LayoutParams) avatarLeft.getLayoutParams();

		// Avatar width scales with width and height with height, so on a screen whose shape
		// differs from 16:9 the avatar is no longer square.
		int avatarWidth = screenMetrics.width * 100 / 1280;
		int avatarHeight = screenMetrics.height * 100 / 720;
		layout1.height = avatarHeight;
		layout3.height = avatarHeight;
		layout4.height = avatarHeight;
		layout2.height = avatarHeight;
		layout1.width = avatarWidth;
		layout3.width = avatarWidth;
		layout4.width = avatarWidth;
		layout2.width = avatarWidth;

		// Top margin is 3% of the avatar height, e.g. 3 for a height of 100.
		int avatarTopMargin = avatarHeight * 3 / 100;
		layout1.topMargin = avatarTopMargin;
		layout3.topMargin = avatarTopMargin;
		layout4.topMargin = avatarTopMargin;
		layout2.topMargin = avatarTopMargin;

		// change center textviews
		RelativeLayout.LayoutParams sal = (RelativeLayout.LayoutParams) balanceText.getLayoutParams();
		balanceText.setGravity(Gravity.CENTER);

		RelativeLayout.LayoutParams sad = (RelativeLayout.LayoutParams) centerTextRight.getLayoutParams();
		centerTextRight.setGravity(Gravity.CENTER);

		RelativeLayout.LayoutParams Sal = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
		titleText.setGravity(Gravity.CENTER);

		// change header TextViews
		RelativeLayout.LayoutParams params2A = (RelativeLayout.LayoutParams) headerRight.getLayoutParams();
		// Header labels are sized in dp, not from the 1280x720 design, so they keep their physical
		// size on any screen.
		params2A.height = screenMetrics.dpToPx(40);
		params2A.topMargin = screenMetrics.dpToPx(5);
		headerRight.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		headerRight.setPadding(0, 0, 0, screenMetrics.dpToPx(2));

		params2A = (RelativeLayout.LayoutParams) headerLeft.getLayoutParams();
		params2A.height = screenMetrics.dpToPx(40);
		params2A.topMargin = screenMetrics.dpToPx(5);
		headerLeft.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		headerLeft.setPadding(0, 0, 0, screenMetrics.dpToPx(2));

		RelativeLayout.LayoutParams params2C = (RelativeLayout.LayoutParams) headerTop.getLayoutParams();
		params2C.height = screenMetrics.dpToPx(40);
		params2C.topMargin = screenMetrics.dpToPx(5);
		headerTop.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		headerTop.setPadding(0, 0, 0, screenMetrics.dpToPx(2));

		RelativeLayout.LayoutParams params2B = (RelativeLayout.LayoutParams) headerBottom.getLayoutParams();
		params2B.height = screenMetrics.dpToPx(40);
		params2B.topMargin = screenMetrics.dpToPx(5);
		headerBottom.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		headerBottom.setPadding(0, 0, 0, screenMetrics.dpToPx(2));

		// Seat card size at an 87:105 ratio. One params object (param24) is shared by every seat
		// card below.
		int xWidth = screenMetrics.width * 87 / 1280;
		int yHeight = xWidth * 105 / 87;

		FrameLayout.LayoutParams param24 = new FrameLayout.LayoutParams(xWidth, yHeight,
				Gravity.CENTER_VERTICAL | Gravity.LEFT);

		RelativeLayout.LayoutParams layout5 = (RelativeLayout.LayoutParams) dealerIconLeft.getLayoutParams();
		RelativeLayout.LayoutParams layout6 = (RelativeLayout.LayoutParams) dealerIconRight.getLayoutParams();
		RelativeLayout.LayoutParams layout7 = (RelativeLayout.LayoutParams) dealerIconTop.getLayoutParams();
		RelativeLayout.LayoutParams layout8 = (RelativeLayout.LayoutParams) dealerIconBottom.getLayoutParams();

		int iconWidth = screenMetrics.width;
		int iconSize = iconWidth * 39 / 1280;
		layout5.width = iconSize;
		layout5.height = iconSize;
		layout8.width = iconSize;
		layout8.height = iconSize;
		layout7.width = iconSize;
		layout7.height = iconSize;
		layout6.width = iconSize;
		layout6.height = iconSize;

		int iconTopMargin = screenMetrics.height * 70 / 720;
		layout5.topMargin = iconTopMargin;
		layout7.topMargin = iconTopMargin;
		layout8.topMargin = iconTopMargin;
		layout6.topMargin = iconTopMargin;

		// The negative margin pulls the dealer icons 15/1280 past their anchor edge. The right
		// icon mirrors this with rightMargin.
		int iconSideMargin = iconWidth * -15 / 1280;
		layout5.leftMargin = iconSideMargin;
		layout7.leftMargin = iconSideMargin;
		layout8.leftMargin = iconSideMargin;
		layout6.rightMargin = iconSideMargin;

		// All four seat arrays are filled at the same index, so each must be at least
		// bottomUserCards.length long.
		for (int i = 0; i < bottomUserCards.length; i++) {
			bottomUserCards[i] = new ImageView(getApplicationContext());
			bottomUserCards[i].setLayoutParams(param24);
			userFrameBottom.addView(bottomUserCards[i]);
			// INVISIBLE, not GONE, so each hidden card still keeps its space in the frame.
			bottomUserCards[i].setVisibility(View.INVISIBLE);

			leftUserCards[i] = new ImageView(getApplicationContext());
			leftUserCards[i].setLayoutParams(param24);
			userFrameLeft.addView(leftUserCards[i]);
			leftUserCards[i].setVisibility(View.INVISIBLE);

			topUserCards[i] = new ImageView(getApplicationContext());
			topUserCards[i].setLayoutParams(param24);
			userFrameTop.addView(topUserCards[i]);
			topUserCards[i].setVisibility(View.INVISIBLE);

			rightUserCards[i] = new ImageView(getApplicationContext());
			rightUserCards[i].setLayoutParams(param24);
			userFrameRight.addView(rightUserCards[i]);
			rightUserCards[i].setVisibility(View.INVISIBLE);
		}

		// Redraws the frames after the new children were added.
		userFrameRight.invalidate();
		userFrameBottom.invalidate();
		userFrameTop.invalidate();
		userFrameLeft.invalidate();

		((RelativeLayout.LayoutParams) playerNameLeft.getLayoutParams()).topMargin = screenMetrics.height * 5 / 720;
		((RelativeLayout.LayoutParams) playerNameRight.getLayoutParams()).topMargin = screenMetrics.height * 5 / 720;
		((RelativeLayout.LayoutParams) playerNameTop.getLayoutParams()).topMargin = screenMetrics.height * 5 / 720;
		((RelativeLayout.LayoutParams) playerNameBottom.getLayoutParams()).topMargin = screenMetrics.height * 5 / 720;

		// Turn indicator bars around the table
		double smallHeight = smallCardHeight;
		// The bar is cut to a whole pixel first: 154 / 1.7 = 90.58 becomes 90. Its width is 5/178
		// of that height, so 2.
		float barHeight = (int) (smallHeight / 1.7);
		int barWidthPx = (int) (5.0F * barHeight / 178.0F);
		int barHeightPx = (int) barHeight;
		FrameLayout.LayoutParams param25 = new FrameLayout.LayoutParams(barWidthPx, barHeightPx);
		double sideOffset = smallHeight / 1.5;
		double shortHeight = smallHeight / 1.2;
		double heightGap = smallHeight - shortHeight;
		float halfBar = barHeight / 2.0F;
		double halfShort = shortHeight / 2.0;
		// The left offset combines a tenth of the dealer icon with two thirds of a card height.
		param25.leftMargin = (int) (iconSize / 10 + sideOffset);
		// The bar is placed up from the bottom edge by the gap between a full and a 1/1.2 card
		// height, plus half the bar and half the shorter height.
		param25.topMargin = (int) (screenMetrics.height - heightGap - halfBar - halfShort);
		turnIndicatorBottom.setLayoutParams(param25);

		FrameLayout.LayoutParams param32 = new FrameLayout.LayoutParams(barWidthPx, barHeightPx);
		double sideGap = shortHeight / 1.9;
		param32.leftMargin = (int) (iconSize / 2 + sideOffset);
		param32.topMargin = (int) (screenMetrics.height / 2 - halfBar - sideGap);
		turnIndicatorLeft.setLayoutParams(param32);

		param32 = new FrameLayout.LayoutParams(barWidthPx, barHeightPx);
		// The top bar starts just right of the screen centre.
		param32.leftMargin = iconSize / 12 + screenMetrics.width / 2;
		param32.topMargin = (int) (smallHeight - heightGap - halfBar - halfShort);
		turnIndicatorTop.setLayoutParams(param32);

		param32 = new FrameLayout.LayoutParams(barWidthPx, barHeightPx);
		// The right bar starts about 1.31 dealer icons in from the right edge.
		param32.leftMargin = (int) ((screenMetrics.width - iconSize) - iconSize / 3.2);
		param32.topMargin = (int) (screenMetrics.height / 2 - halfBar - sideGap);
		turnIndicatorRight.setLayoutParams(param32);

		int statusIconSize = screenMetrics.width * 48 / 1280;

		RelativeLayout.LayoutParams paramsd = (RelativeLayout.LayoutParams) statusIconLeft.getLayoutParams();
		paramsd.width = statusIconSize;
		paramsd.height = statusIconSize;

		paramsd = (RelativeLayout.LayoutParams) statusIconBottom.getLayoutParams();
		paramsd.width = statusIconSize;
		paramsd.height = statusIconSize;

		paramsd = (RelativeLayout.LayoutParams) statusIconTop.getLayoutParams();
		paramsd.width = statusIconSize;
		paramsd.height = statusIconSize;

		paramsd = (RelativeLayout.LayoutParams) statusIconRight.getLayoutParams();
		paramsd.width = statusIconSize;
		paramsd.height = statusIconSize;

		LinearLayout.LayoutParams betChipParam = (LinearLayout.LayoutParams) betAmountChip.getLayoutParams();
		betChipParam.width = (int) screenMetrics.scalePx(25.0F);
		// The chip is 25 scaled px wide, and its height keeps a 20:21 ratio (23 for a width of
		// 25).
		betChipParam.height = (int) (screenMetrics.scalePx(25.0F) * 20.0F) / 21;

		int headerIconWidth = screenMetrics.width * 84 / 1280;
		int headerIconHeight = headerIconWidth * 83 / 84;
		LinearLayout.LayoutParams params2A1 = new LinearLayout.LayoutParams(headerIconWidth, headerIconHeight);
		headerIcon.setLayoutParams(params2A1);

		// The exit button is two and a half header icons wide and one icon high. Its top and left
		// margins are equal and taken from height.
		params10 = new FrameLayout.LayoutParams((int) (headerIconWidth * 2.5), headerIconHeight,
				Gravity.TOP | Gravity.LEFT);
		params10.topMargin = params10.leftMargin = screenMetrics.height * 15 / 720;
		exitButton.setLayoutParams(params10);

		new FrameLayout.LayoutParams(headerIconWidth, headerIconHeight).leftMargin = headerIconWidth / 20;

		int badgeWidth = screenMetrics.width * 30 / 1280;
		int badgeHeight = badgeWidth * 31 / 30;
		params10 = new FrameLayout.LayoutParams(badgeWidth, badgeHeight, Gravity.TOP | Gravity.RIGHT);
		// Negative margins of a quarter of the badge size let it hang over the top right corner.
		params10.rightMargin = -(badgeWidth / 4);
		params10.topMargin = -(badgeHeight / 4);

		int secondIconWidth = screenMetrics.width * 84 / 1280;
		int secondIconHeight = secondIconWidth * 83 / 84;
		new FrameLayout.LayoutParams(secondIconWidth, secondIconHeight).leftMargin = secondIconWidth / 20;

		int secondBadgeWidth = screenMetrics.width * 30 / 1280;
		int secondBadgeHeight = secondBadgeWidth * 31 / 30;
		params10 = new FrameLayout.LayoutParams(secondBadgeWidth, secondBadgeHeight, Gravity.TOP | Gravity.RIGHT);
		params10.rightMargin = -(secondBadgeWidth / 4);
		params10.topMargin = -(secondBadgeHeight / 4);

		int chipsWidth = screenMetrics.width * 270 / 1280;
		int chipsHeight = chipsWidth * 83 / 270;
		LinearLayout.LayoutParams chipParam = new LinearLayout.LayoutParams(chipsWidth, chipsHeight);
		int chipsMarginWidth = screenMetrics.width;
		chipParam.leftMargin = chipsMarginWidth * 15 / 1280;
		chipParam.topMargin = chipsMarginWidth * 5 / 1280;
		chipsFrame.setLayoutParams(chipParam);

		int centerButtonWidth = screenMetrics.width * 280 / 1280;
		int centerButtonHeight = centerButtonWidth * 83 / 280;
		params10 = new FrameLayout.LayoutParams(centerButtonWidth, centerButtonHeight, Gravity.CENTER);
		centerButton.setLayoutParams(params10);

		int smallIconWidth = screenMetrics.width * 37 / 1280;
		int smallIconHeight = smallIconWidth * 34 / 37;
		FrameLayout.LayoutParams params81 = new FrameLayout.LayoutParams(smallIconWidth, smallIconHeight,
				Gravity.CENTER_VERTICAL | Gravity.LEFT);
		int smallIconScreenWidth = screenMetrics.width;
		params81.leftMargin = smallIconScreenWidth * 22 / 1280;

		int buttonIconWidth = smallIconScreenWidth * 88 / 1280;
		int buttonIconHeight = buttonIconWidth * 89 / 88;
		new LinearLayout.LayoutParams(buttonIconWidth, buttonIconHeight).leftMargin = buttonIconWidth / 17;

		int thirdIconWidth = screenMetrics.width * 84 / 1280;
		int thirdIconHeight = thirdIconWidth * 83 / 84;
		chipParam = new LinearLayout.LayoutParams(thirdIconWidth, thirdIconHeight);
		chipParam.rightMargin = screenMetrics.scalePx(15);

		params10 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		params10.bottomMargin = screenMetrics.height * 155 / 720;
		bottomMessageText.setLayoutParams(params10);

		int panelWidth = screenMetrics.width * 200 / 1280;
		int panelHeight = panelWidth * 80 / 200;
		FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(panelWidth, panelHeight,
				Gravity.TOP | Gravity.RIGHT);
		// This sets the margin on chipParam, not on panelParams.
		chipParam.rightMargin = screenMetrics.width * 15 / 1280;
		// The action panel's top margin is in dp, not scaled from the design.
		panelParams.topMargin = screenMetrics.dpToPx(10);
		actionPanel.setLayoutParams(panelParams);

		((LinearLayout.LayoutParams) bannerText.getLayoutParams()).width = screenMetrics.scalePx(220);

		int handW3 = screenMetrics.width * 330 / 1280;
		int handH3 = handW3 * 115 / 330;
		LinearLayout.LayoutParams infoRowParams = (LinearLayout.LayoutParams) infoRow.getLayoutParams();
		infoRowParams.leftMargin = screenMetrics.width * 30 / 1280;
		infoRowParams.topMargin = screenMetrics.dpToPx(8);

		// clear board
		int clearHeight = screenMetrics.height * 75 / 720;
		FrameLayout.LayoutParams imageX2L = new FrameLayout.LayoutParams(screenMetrics.width / 2, clearHeight,
				Gravity.CENTER);
		imageX2L.topMargin = screenMetrics.height * 100 / 720;

		// clear board 2
		new FrameLayout.LayoutParams(screenMetrics.width / 2, clearHeight, Gravity.CENTER).topMargin = screenMetrics.height
				* 250 / 720;

		// The notice box uses the 330:115 size set above, placed at 804/1280 across and 195/720
		// down.
		FrameLayout.LayoutParams noticeParams = new FrameLayout.LayoutParams(handW3, handH3, Gravity.TOP | Gravity.LEFT);
		noticeParams.leftMargin = screenMetrics.width * 804 / 1280;
		noticeParams.topMargin = screenMetrics.height * 195 / 720;
		noticeText.setLayoutParams(noticeParams);

		int fourthIconWidth = screenMetrics.width * 84 / 1280;
		int fourthIconHeight = fourthIconWidth * 83 / 84;
		chipParam = new LinearLayout.LayoutParams(fourthIconWidth, fourthIconHeight);
		chipParam.leftMargin = fourthIconWidth / 7;
		chipParam.topMargin = fourthIconHeight / 7;
		chipParam.bottomMargin = fourthIconHeight / 6;

		int squareSize = screenMetrics.width * 50 / 1280;
		params2A1 = new LinearLayout.LayoutParams(squareSize, squareSize);
		int squareScreenWidth = screenMetrics.width;
		params2A1.rightMargin = params2A1.leftMargin = squareScreenWidth * 10 / 1280;

		int buttHeight = squareScreenWidth * 365 / 1280;
		new LinearLayout.LayoutParams(buttHeight, LinearLayout.LayoutParams.WRAP_CONTENT);

		((FrameLayout.LayoutParams) leftHandLayout.getLayoutParams()).bottomMargin = screenMetrics.dpToPx(150);
		((FrameLayout.LayoutParams) rightHandLayout.getLayoutParams()).bottomMargin = screenMetrics.dpToPx(150);
		((FrameLayout.LayoutParams) topHandLayout.getLayoutParams()).leftMargin = screenMetrics.dpToPx(20);

		// This loop replaces the entries of leftCardViews, rightCardViews and topCardViews with
		// new hand views. The arrays must all be at least leftCardViews.length long.
		for (int i = 0; i < leftCardViews.length; i++) {
			leftCardViews[i] = new ImageView(this);
			rightCardViews[i] = new ImageView(this);
			topCardViews[i] = new ImageView(this);
			leftHandLayout.addView(leftCardViews[i]);
			rightHandLayout.addView(rightCardViews[i]);
			topHandLayout.addView(topCardViews[i]);

			// A new params object is made for each index, but it is shared by the three seats at
			// that index. The width is in scaled px and the height is in dp.
			LinearLayout.LayoutParams handParams = new LinearLayout.LayoutParams(screenMetrics.scalePx(80),
					screenMetrics.dpToPx(90));
			// overlap the cards by half their width
			if (i != 0) {
				handParams.leftMargin = -screenMetrics.scalePx(40);
			}

			leftCardViews[i].setLayoutParams(handParams);
			rightCardViews[i].setLayoutParams(handParams);
			topCardViews[i].setLayoutParams(handParams);
		}
	}
}
