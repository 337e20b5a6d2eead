package com.torbenia.capsa;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import app.callbacks.BaseActivity;
import app.game.RobotHandPlanner;
import app.game.Card;
import app.game.DebugLog;
import app.util.log.trace.CardTrace;

import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

	public class PlayingScreen extends BaseActivity implements View.OnClickListener {

		public Button actionButton2;
		public RobotHandPlanner deck = null;
		public ImageView backButton, hintImage;
		public TextView statusText2;
		public Button flushButton, fullHouseButton, straightFlushButton, straightButton;
		public float cardHeight2, cardWidth2;
		public boolean autoPlay = false;
		public int handSize = 13;
		public boolean isStraightFlush = false, flagT = false, isFlush = false, isFullHouse = false;
		public ArrayList<ArrayList<Card>> fullHouseGroups = new ArrayList<ArrayList<Card>>();
		public ArrayList<ArrayList<Card>> pairGroups = new ArrayList<ArrayList<Card>>();
		public ArrayList<ArrayList<Card>> allGroups = new ArrayList<ArrayList<Card>>();
		public ArrayList<ArrayList<Card>> fourCardGroups = new ArrayList<ArrayList<Card>>();
		/**
		 * One raised flag per card in a 13-card hand, indexed the same way as handCards, cardViews
		 * and cardOffsets.
		 */
		public boolean[] cardUpFlags = new boolean[13];
		public ArrayList<Card> matchedCards = new ArrayList<Card>();
		public ArrayList<Card> upCards = new ArrayList<Card>();
		public ArrayList<ArrayList<Card>> groupedCards, flushGroups;
		public ImageView[] cardViews;
		public ImageView[] cardViewsC;
		public int[] cardOffsets;
		public ArrayList<Card> handCards, rightHand;
		public ArrayList<Card> bottomSelected, targetCards;
		public View.OnTouchListener touchListener;

		/**
		 * Orders cards by getTwoHighRank, highest first. The comparison goes through
		 * Integer.compareTo, so large values cannot overflow the way a subtraction could.
		 */
		public class WeightDescComparator implements Comparator {

			@Override
			public int compare(Object o1, Object o2) {
				Card c1 = (Card) o1;
				Card c2 = (Card) o2;

				int obj1 = c1.getTwoHighRank();
				int obj2 = c2.getTwoHighRank();
				return new Integer(obj2).compareTo(new Integer(obj1));
			}
		}

		/**
		 * Orders cards by raw rank, highest first.
		 */
		public class RankDescComparator implements Comparator {

			@Override
			public int compare(Object o1, Object o2) {
				Card c1 = (Card) o1;
				Card c2 = (Card) o2;

				int obj1 = c1.rank;
				int obj2 = c2.rank;
				return new Integer(obj2).compareTo(new Integer(obj1));
			}
		}

		/**
		 * Orders cards by getAceLowRank, lowest first.
		 */
		public class ValueAscComparator implements Comparator {

			@Override
			public int compare(Object o1, Object o2) {
				Card c1 = (Card) o1;
				Card c2 = (Card) o2;

				int obj1 = c1.getAceLowRank();
				int obj2 = c2.getAceLowRank();
				return new Integer(obj1).compareTo(new Integer(obj2));
			}
		}

		// Raises or lowers the card at index, then checks the raised cards against the current selection.
		public final void toggleUpCard(final int index) {

			DebugLog.logWarning(">>>> mycard Upcards flag >>>> " + cardUpFlags[index]);
			if (!cardUpFlags[index]) {
				upCards.add(handCards.get(index));
				DebugLog.logVerbose(">>>>>>>  mycard Upcards >>>> " + upCards);

				for (int i = 0; i < cardNames.length; i++) {
					int ind = Arrays.asList(cardNames).indexOf(handCards.get(index).getCode());

					cardViews[index].setImageResource(faceResIds[ind]);
					cardUpFlags[index] = true;
					// A raised card is drawn 20 px wider and taller than a resting card. Bottom
					// gravity makes it grow upward. leftMargin keeps its slot in the fan, so the
					// row does not shift.
					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) cardWidth2 + 20, (int) cardHeight2 + 20);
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
				// The card's code must be present in cardNames. Otherwise indexOf returns -1 and
				// the image lookup throws ArrayIndexOutOfBoundsException.
				int ind = Arrays.asList(cardNames).indexOf(handCards.get(index).getCode());
				DebugLog.logWarning(">>> mycard Index 1111 " + ind);
				cardViews[index].setImageResource(backResIds[ind]);
				cardUpFlags[index] = false;
				// Lowering restores the base card size. It reuses the same cardOffsets slot so the
				// card returns to its exact place.
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) cardWidth2, (int) cardHeight2);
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
					CardTrace.traceList(new StringBuilder().append(">>> mycard PaircardForTips >>> "), pairGroups);
					if (pairGroups.size() > 0) {
						checkPairMatch();
					} else {
						disablePlayButton();
					}
				} else if (countFaceUpCards() == 3) {
					resetSelectionFlags();
					CardTrace.traceList(new StringBuilder().append(">>> mycard TripleCardsForTips >>> "), allGroups);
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
					// A single card is only accepted when its code appears in targetCards. Each
					// match is added to matchedCards and enables the play button.
					for (int i = 0; i < targetCards.size(); i++) {
						for (int j = 0; j < upCards.size(); j++) {
							if (targetCards.get(i).getCode().equals(upCards.get(j).getCode())) {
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
				matchedCards.clear();

				DebugLog.logWarning(">>> mycard Size 5 Perform isStraight >>>> " + PreferenceManager.isStraight());
				DebugLog.logWarning(">>> mycard Size 5 Perform isFlush >>>> " + PreferenceManager.isFlush());
				DebugLog.logWarning(">>> mycard Size 5 Perform isFullHouse >>>> " + PreferenceManager.isFullHouse());
				DebugLog.logWarning(">>> mycard Size 5 Perform isForAkind >>>> " + PreferenceManager.isForAkind());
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

							CardTrace.traceList(new StringBuilder().append(">>> mycard FinalFlushArrayNew >>> "), flushGroups);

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
												DebugLog.logWarning(CardTrace.traceBuilder(this, ">>> mycard isFlush Perform Fl >>> ")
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
							CardTrace.traceList(new StringBuilder().append(">>> mycard FourCards >>> "), fourCardGroups);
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
												CardTrace.traceHand(this, matchedCards);
												flagT = true;
												DebugLog.logWarning(CardTrace.traceBuilder(this, ">>>  mycard isFourCards Perform F4>>> ")
													.append(flagT).toString());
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
							CardTrace.traceList(new StringBuilder().append(">>> mycard cradsForFullHouse >>> "), fullHouseGroups);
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
												DebugLog.logWarning(CardTrace.traceBuilder(this, ">>> mycard isFullHouse Perform >>> ")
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

						if (groupedCards.size() > 0) {

							CardTrace.traceList(new StringBuilder().append(">>> mycard FinalArraySameColornew >>> "), groupedCards);
							for (int i = 0; i < groupedCards.size(); i++) {
								int v = 0;
								matchedCards.clear();
								for (int j = 0; j < groupedCards.get(i).size(); j++) {
									int sTSize = groupedCards.get(i).size();
									for (int k = 0; k < upCards.size(); k++) {

										if (upCards.get(k).getCode().equals(groupedCards.get(i).get(j).getCode())) {
											DebugLog.logWarning(">>> mycard StraightFlush Perform >>> ");

											v++;
											matchedCards.add(upCards.get(k));

											if (v == sTSize) {
												System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
												CardTrace.traceHand(this, matchedCards);

												isStraightFlush = true;
												DebugLog.logWarning(CardTrace.traceBuilder(this, ">>> mycard isStraightFlush Perform >>> ")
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
							CardTrace.traceList(new StringBuilder().append(">>> mycard FourCards >>> "), fourCardGroups);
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
												CardTrace.traceHand(this, matchedCards);
												flagT = true;
												DebugLog.logWarning(CardTrace.traceBuilder(this, ">>>  mycard isFourCards Perform F4>>> ")
													.append(flagT).toString());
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
							CardTrace.traceList(new StringBuilder().append(">>> mycard cradsForFullHouse >>> ").append(fullHouseGroups)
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
												DebugLog.logWarning(CardTrace.traceBuilder(this, ">>> mycard isFullHouse Perform 222 >>> ")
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

						if (groupedCards.size() > 0) {

							CardTrace.traceList(new StringBuilder().append(">>> mycard FinalArraySameColornew >>> "), groupedCards);
							for (int i = 0; i < groupedCards.size(); i++) {
								int v = 0;
								matchedCards.clear();
								for (int j = 0; j < groupedCards.get(i).size(); j++) {
									int sTSize = groupedCards.get(i).size();
									for (int k = 0; k < upCards.size(); k++) {

										if (upCards.get(k).getCode().equals(groupedCards.get(i).get(j).getCode())) {
											DebugLog.logWarning(">>> mycard StraightFlush Perform >>> ");

											v++;
											matchedCards.add(upCards.get(k));

											if (v == sTSize) {
												System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
												CardTrace.traceHand(this, matchedCards);

												isStraightFlush = true;
												DebugLog.logWarning(">>> mycard isStraightFlush Perform >>> " + isStraightFlush);
												// Only this path, a straight-flush group matched
												// under the full-house preference, enables the play
												// button directly. The other successful matches here
												// only set their flag and return.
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

					} else if (PreferenceManager.isForAkind()) {

						DebugLog.logWarning(">>> mycard getForAKind Perform >>>> ");
						if (fourCardGroups.size() > 0) {
							CardTrace.traceList(new StringBuilder().append(">>> mycard FourCards >>> "), fourCardGroups);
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
												CardTrace.traceHand(this, matchedCards);
												flagT = true;
												DebugLog.logWarning(CardTrace.traceBuilder(this, ">>>  mycard isFourCards Perform F4>>> ")
													.append(flagT).toString());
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
						if (groupedCards.size() > 0) {

							CardTrace.traceList(new StringBuilder().append(">>> mycard FinalArraySameColornew >>> "), groupedCards);
							for (int i = 0; i < groupedCards.size(); i++) {
								int v = 0;
								matchedCards.clear();
								for (int j = 0; j < groupedCards.get(i).size(); j++) {
									int sTSize = groupedCards.get(i).size();
									for (int k = 0; k < upCards.size(); k++) {

										if (upCards.get(k).getCode().equals(groupedCards.get(i).get(j).getCode())) {
											DebugLog.logWarning(">>> mycard StraightFlush Perform >>> ");

											v++;
											matchedCards.add(upCards.get(k));

											if (v == sTSize) {
												System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
												CardTrace.traceHand(this, matchedCards);
												isStraightFlush = true;
												DebugLog.logWarning(CardTrace.traceBuilder(this, ">>> mycard isStraightFlush Perform >>> ")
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
						if (groupedCards.size() > 0) {

							CardTrace.traceList(new StringBuilder().append(">>> mycard FinalArraySameColornew >>> "), groupedCards);
							for (int i = 0; i < groupedCards.size(); i++) {
								int v = 0;
								matchedCards.clear();
								for (int j = 0; j < groupedCards.get(i).size(); j++) {
									int sTSize = groupedCards.get(i).size();
									for (int k = 0; k < upCards.size(); k++) {

										if (upCards.get(k).getCode().equals(groupedCards.get(i).get(j).getCode())) {
											DebugLog.logWarning(">>> mycard StraightFlush Perform >>> ");

											v++;
											matchedCards.add(upCards.get(k));

											if (v == sTSize) {
												System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
												CardTrace.traceHand(this, matchedCards);
												isStraightFlush = true;
												DebugLog.logWarning(CardTrace.traceBuilder(this, ">>> mycard isStraightFlush Perform >>> ")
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
		public final Card parseCard(String card1) {
			Card card = new Card();

			DebugLog.logWarning(">>>> String Crads " + card1);
			try {
				String[] strArray = card1.split("-");

				DebugLog.logWarning(">>>> String 111 " + strArray[0] + "...... " + strArray[1]);
				String s1 = strArray[0];
				card.suit = s1;
				DebugLog.logWarning(">>>> String Crads22221 " + card.toString());

				int i = Integer.parseInt(strArray[1]);
				card.rank = i;
				DebugLog.logWarning(">>>> String Crads11111 " + card.toString());
			} catch (Exception ex) {
				ex.printStackTrace();
				card = null;
			}
			return card;
		}

		/**
		 * First hides every slot in cardViewsC, then shows one slot per card in rightHand, in
		 * order. rightHand must not hold more cards than cardViewsC has views. Every code must
		 * also be in cardNames, because a -1 index throws.
		 */
		public static void showSelectedCards(PlayingScreen screen) {

			for (int j = 0; j < screen.cardViewsC.length; j++) {
				screen.cardViewsC[j].setVisibility(View.GONE);

			}

			for (int j = 0; j < screen.rightHand.size(); j++) {

				int ind = Arrays.asList(screen.cardNames).indexOf(screen.rightHand.get(j).getCode());
				// The card image is set as the background here, while toggleUpCard sets it as the
				// image resource.
				screen.cardViewsC[j].setBackgroundResource(screen.backResIds[ind]);
				screen.cardViewsC[j].setVisibility(View.VISIBLE);

			}
		}

	}
