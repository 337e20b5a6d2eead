package com.torbenia.capsa;

import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks.BaseActivity;
import app.callbacks.LeftRowRefresher;
import app.callbacks.TopRowRefresher;

import app.game.Card;
import app.game.DebugLog;
import app.game.GameState;
import app.game.RobotHandPlanner;
import app.game.SoundManager;

import app.trace.CardTrace;

import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PlayingScreen extends BaseActivity implements View.OnClickListener
{
	public static Handler handler;
	public TextView statusText;
	public ImageView rightCardImage;
	public Button playButton;
	public ImageView leftCardImage;
	public Button actionButton2;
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
	public RobotHandPlanner handPlanner;
	public ImageView rightComboLogo;
	public RelativeLayout rootLayout;
	public LinearLayout actionLayout;
	public ImageView rightBigLogo;
	public TextView messageText;
	public ImageView leftBigLogo;
	public LinearLayout handLayout;
	public ImageView leftComboLogo;
	public LinearLayout bottomThrowLayout;
	public ImageView centerImage;
	public TextView infoText;
	public LinearLayout topLayout;
	public LinearLayout leftThrowLayout;
	public LinearLayout bottomActionLayout;
	public LinearLayout rightThrowLayout;
	public Button hintButton;
	public LinearLayout topThrowLayout;
	public Button sortButton;
	public LinearLayout leftComboLayout;
	public Button comboButton;
	public LinearLayout rightComboLayout;
	public Button flushButton;
	public Button straightButton;
	public Button fullHouseButton;
	public Button straightFlushButton;
	public ImageView[] rightCardViews;
	public ImageView[] leftCardViews;
	public boolean autoPlay = false;
	public int handSize = 13;
	public boolean autoMode = false;
	public boolean isStraight = false;
	public boolean isStraightFlush = false;
	public boolean isFourOfAKind = false;
	public boolean isFlush = false;
	public boolean isFullHouse = false;
	public ArrayList<Card> bottomSpreadCards = new ArrayList<>();
	public ArrayList<Card> rightSpreadCards = new ArrayList<>();
	public ArrayList<Card> topSpreadCards = new ArrayList<>();
	public ArrayList<Card> leftSpreadCards = new ArrayList<>();
	public boolean[] cardUpFlags = new boolean[13];
	public int selectionCount = 0;
	public ArrayList<Card> rightThrown;
	public ArrayList<Card> topThrown;
	public ArrayList<Card> leftThrown;
	public ArrayList<ArrayList<Card>> comboGroups;
	public ArrayList<ArrayList<Card>> cardGroups;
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
	public int hintIndex;
	public ImageView[] leftThrowViews;
	public ImageView[] rightThrowViews;
	public ArrayList<Card> leftHand;
	public ArrayList<Card> topHand;
	public ArrayList<Card> rightHand;
	public ArrayList<Card> playedCards;
	public ArrayList<Card> uttarCards;
	public ArrayList<Card> pickedCards;
	public boolean canSubmit;
	public String currentCol;
	public GameState screenMetrics;
	public boolean dealing;
	public ArrayList<Card> bottomThrown;
	public int sortMode;
	public int comboIndex;
	public View.OnTouchListener cardTouchListener;

	/**
	 * Orders cards by getTwoHighRank from highest to lowest; the arguments are swapped in the
	 * compare so that larger values come first.
	 */
	public class WeightDescComparator
        implements Comparator
    {
        @Override
        public int compare(Object obj, Object obj1)
        {
            Card card = (Card)obj;
            Card card1 = (Card)obj1;
            int i = card.getTwoHighRank();
            int j = card1.getTwoHighRank();
            return (new Integer(j)).compareTo(new Integer(i));
        }
    }

    /**
     * Orders cards by their raw rank from highest to lowest, which puts an ace (rank 14) ahead of
     * a king.
     */
    public class RankDescComparator
        implements Comparator
    {
        @Override
        public int compare(Object obj, Object obj1)
        {
            Card card = (Card)obj;
            Card card1 = (Card)obj1;
            int i = card.rank;
            int j = card1.rank;
            return (new Integer(j)).compareTo(new Integer(i));
        }
    }

    /**
     * Orders cards by getAceLowRank from lowest to highest. Ace-low straights use it so the ace is
     * laid out as the bottom card.
     */
    public class ValueAscComparator
        implements Comparator
    {
        @Override
        public int compare(Object obj, Object obj1)
        {
            Card card = (Card)obj;
            Card card1 = (Card)obj1;
            int i = card.getAceLowRank();
            int j = card1.getAceLowRank();
            return (new Integer(i)).compareTo(new Integer(j));
        }
    }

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
			// A value of 0 is View.VISIBLE. The previous seat's pass label is cleared once play
			// moves on.
			if (bottomPassLabel.getVisibility() == 0)
				bottomPassLabel.setVisibility(View.GONE);
			showGlow(avatarRight);
			DebugLog.logVerbose(">>> Right Turn >>>>");
			DebugLog.logVerbose(">>>> UttarCards bottom >>>> " + uttarCards);

			// The throw row and spread list are emptied before the play is chosen, so only this
			// turn's cards are shown.
			rightThrowLayout.removeAllViews();
			rightSpreadCards.clear();
			rightThrowLayout.setVisibility(View.GONE);

			DebugLog.logVerbose(">>>> RightThrown >>>> " + rightThrown);
			// Removes this seat's previous throw from the cards on the table. Setting k to -1
			// restarts the inner scan at index 0 after each removal, so no element is skipped when
			// the list shifts left, and every equal entry is removed.
			if ((uttarCards.size() > 0) && (rightThrown.size() > 0))
			{
				DebugLog.logVerbose(">>>> sdcfgvkfvflvugfiug >>> ");
				for (int i = 0; i < rightThrown.size(); i++) {
					for (int k = 0; k < uttarCards.size(); k++)
					{
						if (rightThrown.get(i).equals(uttarCards.get(k)))
						{
							uttarCards.remove(k);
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
				int p1 = thrown.get(0).rank;
				int p2 = thrown.get(1).rank;
				int p3 = thrown.get(2).rank;
				int p4 = thrown.get(3).rank;
				int p5 = thrown.get(4).rank;
				// A-5-4-3-2 straight: order the ace low
				if ((p1 == 14) && (p2 == 5) && (p3 == 4) && (p4 == 3) && (p5 == 2)) {
					Collections.sort(thrown, new ValueAscComparator());
				}
			}
			DebugLog.logVerbose(">>>> cardtothrow 2222 >>>> " + thrown);

			try
			{
				// A non-empty play replaces the table cards. uttarCards is cleared here, and the
				// Runnable fills it again with the cards actually taken from the hand.
				if (thrown.size() > 0) {
					uttarCards.clear();
					DebugLog.logVerbose(">>>>>>>>> Current-Color= " + currentCol + " and thrown-card  = " + thrown);

					// The throw is shown 1000 ms later so the move plays at a visible pace.
					handler.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							sndMgr.playThrowCard();

							if (rightCardImage.getAnimation() != null)
							{
								rightCardImage.clearAnimation();
							}
							rightCardImage.setVisibility(View.GONE);
							ArrayList helperMath = CardTrace.copyCards(rightThrown);
							for (int i = 0; i < thrown.size(); i++) {
								for (int j = 0; j < rightHand.size(); j++)
								{
									// Matches by reference (==), not equals, so only the exact
									// Card objects held in rightHand count. chooseRobotPlay has to
									// return cards from the hand itself.
									if (thrown.get(i) == rightHand.get(j))
									{
										DebugLog.logWarning(CardTrace.traceBuilder("<<<<<< RightSpread 44:: ").append(helperMath.size()).toString());

										helperMath.add(Integer.valueOf(j));

										uttarCards.add(rightHand.get(j));

										playedCards.add(rightHand.get(j));

										ArrayList<Card> snapshot = rightThrown;
										CardTrace.traceSpread(rightHand, j, snapshot, "<<<<<< RightSpread 55:: ", helperMath);
									}

								}

							}
							CardTrace.logList(CardTrace.traceBuilder("<<<<<< uttarCards in throw right:: "), uttarCards);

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
										rightThrowViews[i].setBackgroundResource(cardImages[j]);
									}
								}
							}

							// A lone "K-2" card gets the big-two logo in the big-logo slot. A
							// three-card play always gets the three-of-a-kind logo.
							if ((thrown.size() == 1) && (thrown.get(0).getCode().equals("K-2")))
							{
								rightBigLogo.setBackgroundResource(R.drawable.bigtwologo);
								rightBigLogo.setVisibility(View.VISIBLE);
								rightBigLogo.bringToFront();
								rightComboLayout.bringToFront();
								rightComboLogo.setVisibility(View.GONE);
							}
							else if (thrown.size() == 3)
							{
								rightComboLogo.setBackgroundResource(R.drawable.threeakindlogo);
								rightComboLogo.setVisibility(View.VISIBLE);
								rightComboLayout.bringToFront();
								rightComboLogo.bringToFront();
								rightBigLogo.setVisibility(View.GONE);
							}
							else if (thrown.size() == 5)
							{
								// Only the first true flag picks the logo, checked in the order
								// straight, four of a kind, flush, straight flush, full house. The
								// flags are set outside this method.
								if (isStraight)
								{
									rightComboLogo.setBackgroundResource(R.drawable.straightlogo);
									rightComboLogo.setVisibility(View.VISIBLE);
									rightBigLogo.setVisibility(View.GONE);
									rightComboLayout.bringToFront();
									rightComboLogo.bringToFront();
								}
								else if (isFourOfAKind)
								{
									rightBigLogo.setBackgroundResource(R.drawable.fourakindlogo);
									rightBigLogo.setVisibility(View.VISIBLE);
									rightComboLogo.setVisibility(View.GONE);
									rightBigLogo.bringToFront();
									rightComboLayout.bringToFront();
								}
								else if (isFlush)
								{
									rightComboLogo.setBackgroundResource(R.drawable.flushlogo);
									rightComboLogo.setVisibility(View.VISIBLE);
									rightBigLogo.setVisibility(View.GONE);
									rightComboLayout.bringToFront();
									rightComboLogo.bringToFront();
								}
								else if (isStraightFlush)
								{
									rightComboLogo.setBackgroundResource(R.drawable.straightflushlogo);
									rightComboLogo.setVisibility(View.VISIBLE);
									rightBigLogo.setVisibility(View.GONE);
									rightComboLayout.bringToFront();
									rightComboLogo.bringToFront();
								}
								else if (isFullHouse)
								{
									rightComboLogo.setBackgroundResource(R.drawable.fullhouselogo);
									rightComboLogo.setVisibility(View.VISIBLE);
									rightComboLayout.bringToFront();
									rightComboLogo.bringToFront();
									rightBigLogo.setVisibility(View.GONE);
								}

							}
							rightComboLayout.removeAllViews();
							rightThrowLayout.removeAllViews();

							// The spread list has only this turn's cards because it was cleared at
							// the start of the turn.
							rightSpreadCards.addAll(thrown);
							rightCardViews = new ImageView[rightSpreadCards.size()];
							StringBuilder builder = CardTrace.traceBuilder("<<<<<< RightSpread 3333: ");
							CardTrace.logListFrom(rightSpreadCards, builder);
							for (int i = 0; i < rightSpreadCards.size(); i++) {
								rightCardViews[i] = new ImageView(getApplicationContext());

								// Integer math scales a 70x90 card to handSize relative to 1280.
								// For handSize 1280 the card is 70x90, and each card after the
								// first overlaps the one before by 40. For handSize 640 the card
								// is 35x45, overlapping by 20.
								int width = screenMetrics.handSize * 70 / 1280;
								int height = width * 90 / 70;
								LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
								if (i == 0) {
									rightCardViews[i].setLayoutParams(params);
								} else {
									params.leftMargin = -(screenMetrics.handSize * 40 / 1280);
									rightCardViews[i].setLayoutParams(params);
								}

								for (int j = 0; j < cardCodes.length; j++) {
									if (rightSpreadCards.get(i).getCode().equals(cardCodes[j])) {
										rightCardViews[i].setBackgroundResource(cardImages[j]);
										// Singles and pairs go to the plain row, combos and the big two to the combo row
										if ((rightCardViews.length == 2) || ((rightCardViews.length == 1) && (!rightSpreadCards.get(i).getCode().equals("K-2"))))
										{
											rightThrowLayout.addView(rightCardViews[i]);
											rightComboLayout.removeAllViews();
											DebugLog.logWarning("<<<<<< rightSpread 5555: " + rightComboLayout);
										} else {
											rightComboLayout.addView(rightCardViews[i]);
											rightThrowLayout.removeAllViews();
											DebugLog.logWarning("<<<<<< rightSpread 5555: " + rightComboLayout);

										}
									}

								}

							}

							// The top row is refreshed with this throw on the next message loop
							// pass.
							new Handler().postDelayed(new TopRowRefresher(PlayingScreen.this, thrown), 0L);

							if (autoMode)
							{
								showSelectedCards(PlayingScreen.this);
							}
						}
					}, 1000L);
				} else {
					// A pass leaves uttarCards as it is, so the next seat still has to beat the
					// same cards.
					rightPassLabel.setVisibility(View.VISIBLE);
					rightThrowLayout.setVisibility(View.GONE);
					handler.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							if (autoMode)
							{
								showSelectedCards(PlayingScreen.this);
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
			if (rightPassLabel.getVisibility() == View.VISIBLE)
				rightPassLabel.setVisibility(View.GONE);
			DebugLog.logVerbose(">>> Top Turn >>>>");

			DebugLog.logVerbose(">>>> UttarCards Right >>>> " + uttarCards);

			showGlow(avatarTop);
			topThrowLayout.removeAllViews();
			topSpreadCards.clear();
			topThrowLayout.setVisibility(View.GONE);
			// Same removal as the right seat. Setting j to -1 restarts the scan after each
			// removal.
			if ((uttarCards.size() > 0) && (topThrown.size() > 0))
			{
				DebugLog.logVerbose(">>>> sdcfgvkfvflvugfiug >>> ");
				for (int i = 0; i < topThrown.size(); i++) {
					for (int j = 0; j < uttarCards.size(); j++) {
						if (topThrown.get(i).equals(uttarCards.get(j)))
						{
							uttarCards.remove(j);
							j = -1;
						}
					}
				}
			}
			thrown = chooseRobotPlay(topHand);
			if (thrown.size() == 5)
			{
				int p1 = thrown.get(0).rank;
				int p2 = thrown.get(1).rank;
				int p3 = thrown.get(2).rank;
				int p4 = thrown.get(3).rank;
				int p5 = thrown.get(4).rank;
				if ((p1 == 14) && (p2 == 5) && (p3 == 4) && (p4 == 3) && (p5 == 2)) {
					Collections.sort(thrown, new ValueAscComparator());
				}
			}

			try
			{
				if (thrown.size() > 0) {
					uttarCards.clear();
					DebugLog.logVerbose(">>>>>>>>> Current-Color= " + currentCol + " and thrown-card  = " + thrown);

					handler.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							// Errors from laying out the throw are caught and printed inside the
							// Runnable, because the outer try does not cover code that runs later.
							try {
								throwCards(PlayingScreen.this, thrown);
								if (autoMode)
								{
									refreshAvailableCards(PlayingScreen.this);
								}
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}
					}, 1000L);
				} else {
					topPassLabel.setVisibility(View.VISIBLE);
					topThrowLayout.setVisibility(View.GONE);
					handler.postDelayed(new Runnable()
					{
						@Override
						public void run()
						{
							try {
								if (autoMode)
								{
									refreshAvailableCards(PlayingScreen.this);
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
			if (topPassLabel.getVisibility() == View.VISIBLE)
				topPassLabel.setVisibility(View.GONE);
			DebugLog.logVerbose(">>> Left Turn >>>>");
			DebugLog.logVerbose(">>>> UttarCards Top >>>> " + uttarCards);
			showGlow(avatarLeft);
			leftThrowLayout.setVisibility(View.GONE);
			leftThrowLayout.removeAllViews();
			leftSpreadCards.clear();
			// Same removal as the other seats. Restarting at -1 keeps the scan from skipping
			// shifted elements.
			if ((uttarCards.size() > 0) && (leftThrown.size() > 0))
			{
				DebugLog.logVerbose(">>>> sdcfgvkfvflvugfiug >>> ");
				for (int i = 0; i < leftThrown.size(); i++) {
					for (int j = 0; j < uttarCards.size(); j++) {
						if (leftThrown.get(i).equals(uttarCards.get(j)))
						{
							uttarCards.remove(j);
							j = -1;
						}
					}
				}
			}
			thrown = chooseRobotPlay(leftHand);
			if (thrown.size() == 5)
			{
				int p1 = thrown.get(0).rank;
				int p2 = thrown.get(1).rank;
				int p3 = thrown.get(2).rank;
				int p4 = thrown.get(3).rank;
				int p5 = thrown.get(4).rank;
				if ((p1 == 14) && (p2 == 5) && (p3 == 4) && (p4 == 3) && (p5 == 2)) {
					Collections.sort(thrown, new ValueAscComparator());
				}
			}

			if (thrown.size() > 0) {
				uttarCards.clear();
				DebugLog.logVerbose(">>>>>>>>> Current-Color= " + currentCol + " and thrown-card  = " + thrown);
				try
				{
					handler.postDelayed(new Runnable()
					{

						@Override
						public void run()
						{
							sndMgr.playThrowCard();
							leftCardImage.setVisibility(View.GONE);
							if (leftCardImage.getAnimation() != null)
							{
								leftCardImage.clearAnimation();
							}

							ArrayList helperMath = CardTrace.copyCards(leftThrown);
							for (int i = 0; i < thrown.size(); i++) {
								for (int j = 0; j < leftHand.size(); j++)
								{
									// Matching is by reference. Unlike the right seat, the matched
									// cards are appended to leftThrown here, so the next left turn
									// can remove them from uttarCards.
									if (thrown.get(i) == leftHand.get(j))
									{
										DebugLog.logWarning(CardTrace.traceBuilder("<<<<<< LeftSpread 44:: ").append(helperMath.size()).toString());

										helperMath.add(Integer.valueOf(j));

										uttarCards.add(leftHand.get(j));
										leftThrown.add(leftHand.get(j));

										ArrayList<Card> snapshot = playedCards;

										CardTrace.traceSpread(leftHand, j, snapshot, "<<<<<< LeftSpread 55:: ", helperMath);
									}

								}

							}
							CardTrace.logList(CardTrace.traceBuilder("<<<<<< uttarCards in throw left:: "), uttarCards);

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
										leftThrowViews[i].setBackgroundResource(cardImages[j]);
									}
								}
							}

							if ((thrown.size() == 1) && (thrown.get(0).getCode().equals("K-2")))
							{
								leftBigLogo.setBackgroundResource(R.drawable.bigtwologo);
								leftBigLogo.setVisibility(View.VISIBLE);
								leftBigLogo.bringToFront();
								leftComboLayout.bringToFront();
								leftComboLogo.setVisibility(View.GONE);
							}
							else if (thrown.size() == 3)
							{
								leftComboLogo.setBackgroundResource(R.drawable.threeakindlogo);
								leftComboLogo.setVisibility(View.VISIBLE);
								leftComboLayout.bringToFront();
								leftComboLogo.bringToFront();
								leftBigLogo.setVisibility(View.GONE);
							}
							else if (thrown.size() == 5)
							{
								if (isStraight)
								{
									leftComboLogo.setBackgroundResource(R.drawable.straightlogo);
									leftComboLogo.setVisibility(View.VISIBLE);
									leftBigLogo.setVisibility(View.GONE);
									leftComboLayout.bringToFront();
									leftComboLogo.bringToFront();
								}
								else if (isFourOfAKind)
								{
									leftBigLogo.setBackgroundResource(R.drawable.fourakindlogo);
									leftBigLogo.setVisibility(View.VISIBLE);
									leftComboLogo.setVisibility(View.GONE);
									leftBigLogo.bringToFront();
									leftComboLayout.bringToFront();
								}
								else if (isFlush)
								{
									leftComboLogo.setBackgroundResource(R.drawable.flushlogo);
									leftComboLogo.setVisibility(View.VISIBLE);
									leftBigLogo.setVisibility(View.GONE);
									leftComboLayout.bringToFront();
									leftComboLogo.bringToFront();
								}
								else if (isStraightFlush)
								{
									leftComboLogo.setBackgroundResource(R.drawable.straightflushlogo);
									leftComboLogo.setVisibility(View.VISIBLE);
									leftBigLogo.setVisibility(View.GONE);
									leftComboLayout.bringToFront();
									leftComboLogo.bringToFront();
								}
								else if (isFullHouse)
								{
									leftComboLogo.setBackgroundResource(R.drawable.fullhouselogo);
									leftComboLogo.setVisibility(View.VISIBLE);
									leftComboLayout.bringToFront();
									leftComboLogo.bringToFront();
									leftBigLogo.setVisibility(View.GONE);
								}

							}

							leftComboLayout.removeAllViews();
							leftThrowLayout.removeAllViews();

							// The loop has no body; the index moves forward only through the value
							// returned by CardTrace.advanceIndex.
							for (int i = 0; i < thrown.size(); i = CardTrace.advanceIndex(thrown, i, leftSpreadCards, i, 1)) {
							}

							leftCardViews = new ImageView[leftSpreadCards.size()];
							StringBuilder builder = CardTrace.traceBuilder("<<<<<< LeftSpread 3333: ");
							CardTrace.logListFrom(leftSpreadCards, builder);
							for (int i = 0; i < leftSpreadCards.size(); i++) {
								leftCardViews[i] = new ImageView(getApplicationContext());

								// Uses the same sizing as the right spread: 70x90 scaled by
								// handSize/1280, with a 40-unit overlap after the first card.
								int width = screenMetrics.handSize * 70 / 1280;
								int height = width * 90 / 70;
								LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
								if (i == 0) {
									leftCardViews[i].setLayoutParams(params);
								} else {
									params.leftMargin = -(screenMetrics.handSize * 40 / 1280);
									leftCardViews[i].setLayoutParams(params);
								}

								for (int j = 0; j < cardCodes.length; j++) {
									if (leftSpreadCards.get(i).getCode().equals(cardCodes[j])) {
										leftCardViews[i].setBackgroundResource(cardImages[j]);
										// Singles other than "K-2", and pairs, go to the plain
										// throw row. The big two, threes and five-card combos go
										// to the combo row.
										if ((leftCardViews.length == 1) && (!leftSpreadCards.get(i).getCode().equals("K-2")))
										{
											leftThrowLayout.addView(leftCardViews[i]);
											leftComboLayout.removeAllViews();

										}
										else if (leftCardViews.length == 2)
										{
											leftThrowLayout.addView(leftCardViews[i]);
											leftComboLayout.removeAllViews();
										} else {
											leftComboLayout.addView(leftCardViews[i]);
											leftThrowLayout.removeAllViews();
										}
									}
								}
							}

							// The left row is refreshed with this throw on the next message loop
							// pass.
							new Handler().postDelayed(new LeftRowRefresher(PlayingScreen.this, thrown), 0L);

							if (autoMode)
							{
								showHandCards(PlayingScreen.this);
							}
						}
					}, 1000L);
				}
				catch (Exception e) {

					e.printStackTrace();
				}
			} else {
				leftPassLabel.setVisibility(View.VISIBLE);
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
									showHandCards(PlayingScreen.this);
								}
								// After a left pass, play returns to the bottom seat, and the
								// action bar is shown for the bottom player.
								playTurn(1);
								actionLayout.setVisibility(View.VISIBLE);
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
			if (leftPassLabel.getVisibility() == View.VISIBLE)
				leftPassLabel.setVisibility(View.GONE);
			DebugLog.logVerbose(">>> Bottom Turn >>>>");
			DebugLog.logVerbose(">>>> UttarCards Left >>>> " + uttarCards);
			DebugLog.logVerbose(">>>> UttarCards Left Size >>>> " + uttarCards.size());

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

			showGlow(avatarBottom);
			bottomThrowLayout.removeAllViews();
			bottomSpreadCards.clear();
			bottomThrowLayout.setVisibility(View.GONE);

			// All combo buttons and logos are hidden at the start of the turn.
			bottomComboLogo.setVisibility(View.GONE);
			bottomBigLogo.setVisibility(View.GONE);
			bottomActionLayout.setVisibility(View.GONE);
			hintButton.setVisibility(View.GONE);
			sortButton.setVisibility(View.GONE);
			comboButton.setVisibility(View.GONE);
			flushButton.setVisibility(View.GONE);
			fullHouseButton.setVisibility(View.GONE);
			straightFlushButton.setVisibility(View.GONE);
			straightButton.setVisibility(View.GONE);
			// Play is disabled until the bottom player picks cards, while the second action button
			// stays available.
			playButton.setEnabled(false);
			playButton.setClickable(false);
			playButton.setBackgroundResource(R.drawable.playdisable);

			actionButton2.setEnabled(true);
			actionButton2.setClickable(true);
			actionButton2.setBackgroundResource(R.drawable.btn);

			// Each combo cycling index and the selection count start again from 0, so the hint and
			// combo buttons begin at their first option on every turn.
			canSubmit = true;

			dealing = false;

			fullHouseIndex = 0;
			sortMode = 0;
			comboIndex = 0;
			fourKindIndex = 0;
			pairIndex = 0;
			selectionCount = 0;
			pickedCards.clear();
			comboGroups.clear();
			threeKindIndex = 0;
			straightIndex = 0;
			flushIndex = 0;
			bigTwoIndex = 0;
			straightFlushIndex = 0;
			singleIndex = 0;
			hintIndex = 0;

			DebugLog.logVerbose(CardTrace.traceBuilder(">>>> ThrownCards >>> ").append(bottomThrown).toString());
			// Only this check guards this branch, unlike the robot seats, which also require a
			// previous throw. With an empty bottomThrown the loop simply does nothing.
			if (uttarCards.size() > 0) {
				DebugLog.logVerbose(">>>> sdcfgvkfvflvugfiug >>> ");
				for (int i = 0; i < bottomThrown.size(); i++) {
					for (int j = 0; j < uttarCards.size(); j++) {
						if (bottomThrown.get(i).equals(uttarCards.get(j)))
						{
							uttarCards.remove(j);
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

}
