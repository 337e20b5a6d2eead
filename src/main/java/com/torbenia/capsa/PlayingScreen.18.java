package com.torbenia.capsa;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.game.Card;
import app.game.DebugLog;
import app.callbacks.BaseActivity;
import app.util.debug.trace.CardTrace;
import java.util.ArrayList;
import java.util.Collections;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {

	// --- Views ---
	public Button actionButton;
	public Button hintButton;
	public LinearLayout bottomActionLayout;
	public TextView statusText;
	public ImageView hintImage;
	public TextView statusText2;
	public int bidLevel;
	public int gameState = 0;
	public float cardWidth, cardHeight;

	// --- Card State ---
	public int[] cardOffsets;
	public boolean[] cardUpFlags = new boolean[13];
	public ImageView[] cardViews;
	public View.OnTouchListener touchListener;

	// --- Deck Groups ---
	public ArrayList<Card> tipPairCards = new ArrayList<>();
	public ArrayList<ArrayList<Card>> tenPairGroups = new ArrayList<>();
	public ArrayList<Card> handCards;
	public ArrayList<Card> matchedCards = new ArrayList<>();
	public ArrayList<Card> tipCards = new ArrayList<>();
	public ArrayList<ArrayList<Card>> pairGroups = new ArrayList<>();
	public ArrayList<ArrayList<Card>> candidateGroups;
	public ArrayList<ArrayList<Card>> allGroups = new ArrayList<>();
	public ArrayList<ArrayList<Card>> cardColumns;
	public ArrayList<Card> matchedHandCards = new ArrayList<>();

	/**
	 * Finds groups of equal-value cards and logs detailed debug info.
	 */
	public final void findTipGroups(ArrayList<Card> mergedCards, boolean isExpired) {
		// All three collections are emptied on entry, so each call rebuilds the tip state from
		// mergedCards alone; pairGroups in particular accumulates across every rank below and
		// would otherwise carry groups over from the previous call.
		tipPairCards.clear();
		tenPairGroups.clear();
		pairGroups.clear();

		// Create the rank buckets
		ArrayList queens = CardTrace.listFrom(tipCards), kings = new ArrayList<>(), aces = new ArrayList<>(),
				nines = new ArrayList<>(), tens = new ArrayList<>(), jacks = new ArrayList<>(),
				eights = new ArrayList<>(), sevens = new ArrayList<>(),
				sixes = new ArrayList<>(), fives = new ArrayList<>(),
				fours = new ArrayList<>(), threes = new ArrayList<>(), twos = new ArrayList<>();

		// ──────────────────────────────────────────────────────────────
		// Three sets
		for (int i = 0; i < mergedCards.size(); i++) {
			if (mergedCards.get(i).getRank() == 3) threes.add(mergedCards.get(i));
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
			// The hint controls are revealed only when isExpired is true. A false value builds the
			// groups without changing any view.
			if (isExpired) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				hintButton.setVisibility(View.VISIBLE);
			}
		}
		CardTrace.log(">>> Three >>> ", threes);
		// ──────────────────────────────────────────────────────────────

		// Four sets
		for (int i = 0; i < mergedCards.size(); i++) {
			if (mergedCards.get(i).getRank() == 4) fours.add(mergedCards.get(i));
		}
		if (fours.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(fours);
			if (isExpired) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				hintButton.setVisibility(View.VISIBLE);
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
		for (int i = 0; i < mergedCards.size(); i++) {
			if (mergedCards.get(i).getRank() == 5) fives.add(mergedCards.get(i));
		}
		if (fives.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(fives);
			if (isExpired) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				hintButton.setVisibility(View.VISIBLE);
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
		for (int i = 0; i < mergedCards.size(); i++) {
			if (mergedCards.get(i).getRank() == 6) sixes.add(mergedCards.get(i));
		}
		if (sixes.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(sixes);
			if (isExpired) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				hintButton.setVisibility(View.VISIBLE);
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
		for (int i = 0; i < mergedCards.size(); i++) {
			if (mergedCards.get(i).getRank() == 7) sevens.add(mergedCards.get(i));
		}
		if (sevens.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(sevens);
			if (isExpired) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				hintButton.setVisibility(View.VISIBLE);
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
		for (int i = 0; i < mergedCards.size(); i++) {
			if (mergedCards.get(i).getRank() == 8) eights.add(mergedCards.get(i));
		}
		if (eights.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(eights);
			if (isExpired) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				hintButton.setVisibility(View.VISIBLE);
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
		for (int i = 0; i < mergedCards.size(); i++) {
			if (mergedCards.get(i).getRank() == 9) nines.add(mergedCards.get(i));
		}
		if (nines.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(nines);
			if (isExpired) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				hintButton.setVisibility(View.VISIBLE);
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
		for (int i = 0; i < mergedCards.size(); i++) {
			if (mergedCards.get(i).getRank() == 10) tens.add(mergedCards.get(i));
		}
		if (tens.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(tens);
			if (isExpired) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				hintButton.setVisibility(View.VISIBLE);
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
		for (int i = 0; i < mergedCards.size(); i++) {
			if (mergedCards.get(i).getRank() == 11) jacks.add(mergedCards.get(i));
		}
		if (jacks.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(jacks);
			if (isExpired) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				hintButton.setVisibility(View.VISIBLE);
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
		for (int i = 0; i < mergedCards.size(); i++) {
			if (mergedCards.get(i).getRank() == 12) queens.add(mergedCards.get(i));
		}
		// The queen count is logged before the size check because the bucket may already contain
		// cards from tipCards.
		DebugLog.logWarning(
				CardTrace.begin(">>> Queeen Size >>> ").
						append(queens.size()).append("Queen ").append(queens.toString()).toString());
		if (queens.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(queens);
			if (isExpired) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				hintButton.setVisibility(View.VISIBLE);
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
		for (int i = 0; i < mergedCards.size(); i++) {
			if (mergedCards.get(i).getRank() == 13) kings.add(mergedCards.get(i));
		}
		if (kings.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(kings);
			if (isExpired) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				hintButton.setVisibility(View.VISIBLE);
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
		for (int i = 0; i < mergedCards.size(); i++) {
			if (mergedCards.get(i).getRank() == 14) aces.add(mergedCards.get(i));
		}
		if (aces.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(aces);
			if (isExpired) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				hintButton.setVisibility(View.VISIBLE);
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
		for (int i = 0; i < mergedCards.size(); i++) {
			if (mergedCards.get(i).getRank() == 2) twos.add(mergedCards.get(i));
		}
		if (twos.size() >= 2) {
			tipCards.clear();
			tipPairCards.addAll(twos);
			if (isExpired) {
				bottomActionLayout.bringToFront();
				bottomActionLayout.setVisibility(View.VISIBLE);
				hintButton.setVisibility(View.VISIBLE);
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
		CardTrace.logBuilder(
				CardTrace.appendList(
						CardTrace.appendList(
								new StringBuilder().append(">>> ReturnData >>> "),
								tipPairCards, ">>> Counter3 PairCardsForTips >>> "),
						pairGroups, ">>> Counter3 FinalFlushArray >>> "),
				cardColumns);
	}

	/**
	 * Highlights the hand cards of the current tip group and advances to the next group.
	 */
	public final void showNextTip(ArrayList<Card> cards) {
		// Positions are reset first so that only the cards of the group chosen below appear
		// raised.
		resetCardPositions();

		// bidLevel works as a round-robin cursor into allGroups. Each call shows one group and
		// moves the cursor on.
		int groupIndex = bidLevel;
		// When the cursor is at or beyond allGroups.size(), including when allGroups is empty,
		// nothing is highlighted and bidLevel stays where it is.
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
								(int) cardWidth + 20,
								(int) cardHeight + 20);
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
								cardViews[k].setImageResource(cardImages[m]);
						}
					}
				}
			}
			CardTrace.logBuilder(
					CardTrace.begin(">>> PairCrads Tips >>>> "),
					matchedCards);
			// Advance to the next group, wrapping around after the last one
			if (bidLevel == allGroups.size() - 1) bidLevel = 0;
			else bidLevel++;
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
}
