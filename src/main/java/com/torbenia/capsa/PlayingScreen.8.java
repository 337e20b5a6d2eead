package com.torbenia.capsa;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.util.trace.CardTrace;
import app.game.Card;
import app.game.DebugLog;
import app.game.FontHolder;
import app.game.GameState;
import app.game.SoundManager;
import app.callbacks.BaseActivity;
import app.callbacks.ExitClickListener;
import app.callbacks.HeartBeatRunnable;
import app.callbacks.NewRoundClickListener;

import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;

// Game table screen: button clicks, the exit confirmation dialog and the bottom spread of played cards.
public class PlayingScreen extends BaseActivity implements View.OnClickListener {

	public TextView titleText;
	public Button centerButton;
	public TextView balanceText;
	public Button actionButton;
	public Button resetButton;
	public Button playButton;
	public Button actionButton2;
	public ImageView bottomCard;
	public Timer countdownTimer;
	public SoundManager cardSpreader;
	public Dialog pauseDialog;
	public TextView statusText;
	public ImageView backImage;
	public ImageView bigTwoBackImage;
	public ImageView avatarImage;
	public LinearLayout topLayout;
	public RelativeLayout bottomUserFrame;
	public LinearLayout handLayout;
	public LinearLayout actionBarLayout;
	public TextView infoText;
	public ImageView hintImage;
	public TextView bottomPass;
	public LinearLayout actionLayout;
	public LinearLayout bottomActionLayout;
	public Button hintButton;
	public ImageView avatarBottom;
	public Button sortButton;
	public Button fourOfAKindButton;
	public ImageView bottomUserImage;
	public Button flushButton;
	public Button straightButton;
	public LinearLayout bottomSpreadLayout;
	public Button fullHouseButton;
	public ImageView[] bottomSpreadViews;
	public Button straightFlushButton;
	public float cardHeight2;
	public float cardWidth2;
	public FrameLayout boardLayout2;
	public ImageView backButton;
	public boolean autoPlay = false;
	public int gameState = 0;
	public int baseBet = 13;
	public int handSize = 13;
	public boolean isStraight = false;
	public boolean isStraightFlush = false;
	public boolean isFourOfAKind = false;
	public boolean isFlush = false;
	public boolean isFullHouse = false;
	public ArrayList<Card> bottomSpreadCards = new ArrayList<>();
	public ArrayList<ArrayList<Card>> fourCardGroups = new ArrayList<>();
	public boolean[] cardUpFlags = new boolean[13];
	public ArrayList<Card> matchedCards = new ArrayList<>();
	public ArrayList<Card> raisedCards = new ArrayList<>();
	public int oneCardCursor = 0;
	public ArrayList<ArrayList<Card>> bottomGroups;
	public ArrayList<ArrayList<Card>> groupedCards;
	public ArrayList<Card> spareCards;
	public ArrayList<Card> sortedHand;
	public ArrayList<ArrayList<Card>> discardPiles;
	public int bidLevel;
	public boolean hasSingleBigTwo;
	public ArrayList<ArrayList<Card>> flushGroups;
	public long startTime;
	public ImageView[] cardViews;
	public int[] cardOffsets;
	public ArrayList<Card> handCards;
	public ArrayList<Card> bottomSpreadTemp;
	public ArrayList<Card> bottomSelected;
	public ArrayList<Card> singleCardOptions;
	public boolean isMyTurn;
	public boolean cardsArranged;
	public GameState screenMetrics;
	public boolean hasPassed;
	public boolean cardsThrown;
	public ArrayList<Card> bottomPlayed;
	public int flushIndex;
	public int fourOfAKindIndex;
	public View.OnTouchListener touchListener;

	// Sorts cards by two-high rank, highest first
	public class WeightDescComparator implements Comparator {

		@Override
		public int compare(Object obj1, Object obj2) {
			Card lp1 = ((Card) obj1);
			Card lp2 = ((Card) obj2);

			int com1 = lp1.getTwoHighRank();
			int com2 = lp2.getTwoHighRank();

			// Sorting in descending order
			Integer speed1 = new Integer(com1);
			Integer speed2 = new Integer(com2);

			return speed2.compareTo(speed1);
		}
	}

	// Sorts cards by rank, highest first
	public class RankDescComparator implements Comparator {

		@Override
		public int compare(Object obj1, Object obj2) {
			Card lp1 = ((Card) obj1);
			Card lp2 = ((Card) obj2);

			int com1 = lp1.rank;
			int com2 = lp2.rank;

			// Sorting in descending order
			Integer speed1 = new Integer(com1);
			Integer speed2 = new Integer(com2);

			return speed2.compareTo(speed1);
		}
	}

	// Sorts cards by ace-low rank, lowest first
	public class ValueAscComparator implements Comparator {

		@Override
		public int compare(Object obj1, Object obj2) {
			Card lp1 = ((Card) obj1);
			Card lp2 = ((Card) obj2);

			int com1 = lp1.getAceLowRank();
			int com2 = lp2.getAceLowRank();

			// Sorting in ascending order
			Integer speed1 = new Integer(com1);
			Integer speed2 = new Integer(com2);
			return speed1.compareTo(speed2);
		}
	}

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

		if (v != boardLayout2) {
			if (v == backButton) {
				cardSpreader.playButtonClick();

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
				TextView txt_title = (TextView) pauseDialog
						.findViewById(R.id.txt_title);

				TextView txt_message = (TextView) pauseDialog
						.findViewById(R.id.txt_message);

				Button b1 = (Button) pauseDialog.findViewById(R.id.button1);
				Button b2 = (Button) pauseDialog.findViewById(R.id.button2);

				// set text size
				txt_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						screenMetrics.heightFromDesign(40));
				// set text size
				txt_message.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						screenMetrics.heightFromDesign(30));

				// set text size
				b1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						screenMetrics.heightFromDesign(30));

				// set text size
				b2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						screenMetrics.heightFromDesign(30));

				// set font
				txt_title.setTypeface(FontHolder.typeface);
				txt_message.setTypeface(FontHolder.typeface);
				b1.setTypeface(FontHolder.typeface);
				b2.setTypeface(FontHolder.typeface);
				b2.setVisibility(View.VISIBLE);

				// The amount computed here is passed to ExitClickListener, so the figure shown in
				// the message is the one that is charged.
				long exitMoney = 0;
				String exitTitle = "Confirmation";
				/* If Card not Arrange Yet */
				if(!cardsArranged)
				{
					txt_title.setText(exitTitle);
					String exitMessage = getResources().getString(
							R.string.exit_message_1);
					txt_message.setText(exitMessage);
				}
				else
				{
					/* If Card Arrange */
					arrangeAllHands();
					// This flag is only ever set to true here. Once one exit check sees a lone
					// "K-2" in bottomSelected, every later exit check doubles the penalty again.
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
						// Worked example with baseBet 13 and 8 cards left, one of them a rank-2
						// card and none coded "F-3". 130 doubles to 260 for having at least 7
						// cards, then to 520 for the rank-2 card. The result is then capped and
						// multiplied below.
						exitMoney = (baseBet * 10);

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


						DebugLog.logWarning(CardTrace.newBuilder(">>>> arrryForBottom size >>> ").append(bottomGroups.size()).toString());
						CardTrace.appendAndLog(new StringBuilder().append(">>>> arrryForBottom  >>> "), bottomGroups);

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
							exitMoney = screenMetrics.multiplier * 1000L;
						}else{
							exitMoney=screenMetrics.multiplier *exitMoney;
						}
						DebugLog.logWarning(">>> btttttttt 11 >>> "+exitMoney);

					}

					txt_title.setText("Exit");
					txt_message.setText("If you leave, you will lose " + exitMoney +  " your bet amount.\n Are you sure?");
				}
				b1.setText("Yes");
				b2.setText("No");

				int buttonWidht = GameState.scaleHeight(900);
				int buttonHeight = GameState.scaleWidth(520);

				// Width and Height of Buttons
				int btn_width = GameState.scaleHeight(185);
				int btn_height = GameState.scaleHeight(77);

				ConstraintLayout.LayoutParams backParam = (ConstraintLayout.LayoutParams) pauseDialog
						.findViewById(R.id.const_back).getLayoutParams();
				backParam.width = buttonWidht;
				backParam.height = buttonHeight;

				// for Title
				ConstraintLayout.LayoutParams titleParam = (ConstraintLayout.LayoutParams) txt_title
						.getLayoutParams();
				titleParam.topMargin = GameState.scaleWidth(10);

				// for Message
				ConstraintLayout.LayoutParams msgParam = (ConstraintLayout.LayoutParams) txt_message
						.getLayoutParams();
				msgParam.leftMargin = GameState.scaleHeight(20);
				msgParam.rightMargin = GameState.scaleHeight(20);

				ConstraintLayout.LayoutParams buttonsParam = (ConstraintLayout.LayoutParams) pauseDialog
						.findViewById(R.id.const_buttons).getLayoutParams();
				buttonsParam.topMargin = GameState.scaleWidth(60);

				ConstraintLayout.LayoutParams leftButtonParam = (ConstraintLayout.LayoutParams) b2
						.getLayoutParams();
				leftButtonParam.width = btn_width;
				leftButtonParam.height = btn_height;
				leftButtonParam.leftMargin = GameState.scaleHeight(30);

				ConstraintLayout.LayoutParams rightButtonParam = (ConstraintLayout.LayoutParams) b1
						.getLayoutParams();
				rightButtonParam.width = btn_width;
				rightButtonParam.height = btn_height;

				// Now attach the clickListener to buttons
				b1.setOnClickListener(new ExitClickListener(this,
						exitMoney));

				b2.setOnClickListener(new NewRoundClickListener(this));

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
			else if(v==centerButton){
				screenMetrics.prepare();
				cardSpreader.playButtonClick();
				Intent i = new Intent(getApplicationContext(),
						Store.class);
				startActivity(i);
				overridePendingTransition(R.anim.activity_transition_in,
						R.anim.activity_transition_out);
			}else if(v==bottomUserImage){
				screenMetrics.prepare();
				cardSpreader.playButtonClick();
				Intent i = new Intent(getApplicationContext(),
						Profile.class);
				i.putExtra("MyProfile", true);
				i.putExtra("FromWhere", true);
				i.putExtra("user", 0);
				startActivity(i);
				overridePendingTransition(R.anim.from_righttoleft,
						R.anim.none);
			}
			else if (v == actionButton) {
				resetCardPositions();
				isMyTurn=false;
				hasPassed = true;
				for (int i = 0; i < handCards.size(); i++) {
					disableCard(i);
				}
				statusText.setVisibility(View.VISIBLE);
				// Control passes to index 2 one second after the pass. An exception there is only
				// logged, so the screen stays in the passed state.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							PlayingScreen.highlightIndex(PlayingScreen.this, 2);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}, 1000);
				actionBarLayout.setVisibility(View.GONE);
				bottomActionLayout.setVisibility(View.GONE);

				infoText.setVisibility(View.GONE);
			} else if (v == playButton) {
				resetCardPositions();
				bottomPlayed.clear();

				if (matchedCards.size() == 5) {
					int ll0= matchedCards.get(0).rank;
					int ll = matchedCards.get(1).rank;
					int l2= matchedCards.get(2).rank;
					int l3 = matchedCards.get(3).rank;
					int l1 = matchedCards.get(4).rank;
					// A-5-4-3-2 is ordered ace-low
					if (ll0== 14 && ll == 5
							&& l2 == 4 && l3 == 3
							&& l1 == 2) {

						Collections
								.sort(matchedCards, new ValueAscComparator());
					}
				}
				cardSpreader.playThrowCard();
				CardTrace.appendAndLog(new StringBuilder().append(">>>>>>>>    check card ............ThrowCard= "),
						matchedCards);
				cardsThrown = true;
				bottomSelected.clear();
				CardTrace.appendAndLog(
						new StringBuilder().append(">>> mycard pairCrads 3333>>>> "),
						 matchedCards);
				bottomCard.setVisibility(View.GONE);
				ArrayList<Integer> throwCards = new ArrayList<Integer>();
				for (int k = 0; k < matchedCards.size(); k++) {

					for (int j = 0; j < handCards.size(); j++) {


						// Cards are matched by reference, not by code, so matchedCards must hold
						// the same objects that are in handCards.
						if ((matchedCards.get(k)) == (handCards.get(j))) {

							DebugLog.logWarning(CardTrace.newBuilder("<<<<<< BottomSpread 44:: ").append(throwCards.size()).toString());
							throwCards.add(j);
							bottomSelected.add(handCards.get(j));
							CardTrace.addCardAndLog(
									handCards, j, bottomSpreadTemp, "<<<<<< BottomSpread 55:: ", throwCards);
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
					bottomSpreadLayout.bringToFront();
					backImage.setVisibility(View.GONE);

				} else if (matchedCards.size() == 3) {
					backImage
							.setBackgroundResource(R.drawable.threeakindlogo);
					backImage.setVisibility(View.VISIBLE);
					bottomSpreadLayout.bringToFront();
					backImage.bringToFront();
					bigTwoBackImage.setVisibility(View.GONE);

				} else if (matchedCards.size() == 5) {
					if (isStraight) {
						backImage
								.setBackgroundResource(R.drawable.straightlogo);
						backImage.setVisibility(View.VISIBLE);
						bigTwoBackImage.setVisibility(View.GONE);
						bottomSpreadLayout.bringToFront();
						backImage.bringToFront();

					} else if (isFourOfAKind) {
						bigTwoBackImage
								.setBackgroundResource(R.drawable.fourakindlogo);
						bigTwoBackImage.setVisibility(View.VISIBLE);
						backImage.setVisibility(View.GONE);
						bigTwoBackImage.bringToFront();
						bottomSpreadLayout.bringToFront();

					} else if (isFlush) {
						backImage.setBackgroundResource(R.drawable.flushlogo);
						backImage.setVisibility(View.VISIBLE);
						bigTwoBackImage.setVisibility(View.GONE);
						bottomSpreadLayout.bringToFront();
						backImage.bringToFront();

					} else if (isStraightFlush) {
						backImage
								.setBackgroundResource(R.drawable.straightflushlogo);
						backImage.setVisibility(View.VISIBLE);
						bigTwoBackImage.setVisibility(View.GONE);
						bottomSpreadLayout.bringToFront();
						backImage.bringToFront();

					} else if (isFullHouse) {
						backImage
								.setBackgroundResource(R.drawable.fullhouselogo);
						backImage.setVisibility(View.VISIBLE);
						bigTwoBackImage.setVisibility(View.GONE);
						bottomSpreadLayout.bringToFront();
						backImage.bringToFront();

					}
				}
				bottomSpreadLayout.removeAllViews();
				CardTrace.appendAndLog(new StringBuilder().append("<<<<<< bottomSpread pairCrads: "),
						matchedCards);

				// bottomSpreadCards keeps growing across plays and is never cleared here. The
				// views are rebuilt from the whole list every time, after removeAllViews.
				bottomSpreadCards.addAll(matchedCards);
				bottomSpreadViews = new ImageView[bottomSpreadCards.size()];
				StringBuilder b = CardTrace.newBuilder("<<<<<< bottomSpread 3333: ");
				CardTrace.logListWith(bottomSpreadCards, b);

				for (int i = 0; i < bottomSpreadCards.size(); i++) {

					bottomSpreadViews[i] = new ImageView(this);
					LinearLayout.LayoutParams param;
					// Sizes are scaled from a 1280 design height. At a designHeight of 1280, each
					// card is 80 wide and 100 tall, and every card after the first overlaps the
					// one before it by 40, which is half a card.
					int width =(80 * (screenMetrics.designHeight)) / 1280;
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
						param.leftMargin=-(40 * (screenMetrics.designHeight)) / 1280;
						bottomSpreadViews[i].setLayoutParams(param);
							}

					// A card whose code is not in cardCodes never gets a view added, even though
					// its slot in bottomSpreadViews is still allocated.
					for (int c = 0; c < cardCodes.length; c++) {
						if (bottomSpreadCards.get(i).getCode().equals(cardCodes[c])) {
								bottomSpreadViews[i]
										.setBackgroundResource(cardBackIds[c]);


							bottomSpreadLayout.addView(bottomSpreadViews[i]);

							DebugLog.logWarning("<<<<<< bottomSpread 5555: "+bottomSpreadLayout);
						}
					}
					DebugLog.logWarning("<<<< bottomSpread CARD ADDED: ");
				}

				refreshHand();
				new Handler().postDelayed(new HeartBeatRunnable(this), 0);
				// bottomSelected was refilled above with the cards just thrown, so bottomPlayed
				// ends up holding exactly this play.
				bottomPlayed.addAll(bottomSelected);
				actionBarLayout.setVisibility(View.GONE);
				bottomActionLayout.setVisibility(View.GONE);

				infoText.setVisibility(View.GONE);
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
				// not check isMyTurn.
				if (v == actionButton2) {
					if (!isMyTurn)
						return;

					// The meaning of the tip button depends on how many cards were in the last
					// play. For a single card it cycles through singleCardOptions, for two or
					// three it shows tips, and for five or none it runs a check and returns before
					// redrawCards.
					if (bottomSelected.size() == 1) {
						this.resetSelectionFlags();

						ArrayList<Card> combinedList = singleCardOptions;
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
									raisedCards.add(handCards.get(k));
									// cardUpFlags has a fixed length of 13, so k must stay below
									// 13. This holds only while the hand has no more than 13
									// cards.
									cardUpFlags[k] = true;
									countFaceUpCards();
									// The raised card is drawn 20 px larger than normal and
									// anchored to the bottom at its usual offset, which makes it
									// look lifted.
									FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
											((int) cardWidth2 + 20),
											((int) cardHeight2 + 20));
									lp.leftMargin = cardOffsets[k];
									lp.gravity = Gravity.BOTTOM;
									cardViews[k].setLayoutParams(lp);
									cardViews[k].setVisibility(View.VISIBLE);
									for (int i = 0; i < cardCodes.length; i++) {
										if (handCards.get(k).getCode()
												.equals(cardCodes[i])) {
											cardViews[k].setImageResource(cardFaceIds[i]);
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
				} else if (v == hintButton) {
						this.resetSelectionFlags();
						this.highlightPairTip(handCards);

				} else if (v == sortButton) {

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
									raisedCards.add(handCards.get(k));
									cardUpFlags[k] = true;
									countFaceUpCards();
									FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
											((int) cardWidth2 + 20),
											((int) cardHeight2 + 20));
									lp.leftMargin = cardOffsets[k];
									lp.gravity = Gravity.BOTTOM;
									cardViews[k].setLayoutParams(lp);
									cardViews[k].setVisibility(View.VISIBLE);
									for (int i = 0; i < cardCodes.length; i++) {
										if (handCards.get(k).getCode()
												.equals(cardCodes[i])) {
											cardViews[k].setImageResource(cardFaceIds[i]);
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
									raisedCards.add(handCards.get(k));
									cardUpFlags[k] = true;
									countFaceUpCards();
									FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
											((int) cardWidth2 + 20),
											((int) cardHeight2 + 20));
									lp.leftMargin = cardOffsets[k];
									lp.gravity = Gravity.BOTTOM;
									cardViews[k].setLayoutParams(lp);
									cardViews[k].setVisibility(View.VISIBLE);
									for (int i = 0; i < cardCodes.length; i++) {
										if (handCards.get(k).getCode()
												.equals(cardCodes[i])) {
											cardViews[k].setImageResource(cardFaceIds[i]);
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
}
