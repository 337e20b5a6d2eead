package com.torbenia.capsa;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.callbacks.BaseActivity;
import app.game.RobotHandPlanner;
import app.game.Card;
import app.game.DebugLog;
import app.util.log.trace.CardTrace;

import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Comparator;

public class PlayingScreen  extends BaseActivity  implements View.OnClickListener
{
	public Button pairButton;
	public TextView centerTextRight;
	public Button tripleButton;
	public Button straightButton;
	public Button flushButton;
	public Button fullHouseButton;
	public Button fourKindButton;
	public Button straightFlushButton;
	public ArrayList<Card> pairCandidates = new ArrayList<Card>();
	public RobotHandPlanner planner;
	public TextView statusText;
	public LinearLayout actionBarLayout;
	public ArrayList<ArrayList<Card>> groupedCards;
	public ArrayList<ArrayList<Card>> cardGroups;
	public int cardsLeftX = 13;
	public boolean autoMode = false;
	public ArrayList<ArrayList<Card>> fullHouseGroups = new ArrayList<ArrayList<Card>>();
	public ArrayList<Card> singleCardBuffer = new ArrayList<Card>();
	public ArrayList<ArrayList<Card>> singleCardGroups = new ArrayList<ArrayList<Card>>();
	public ArrayList<Card> tripleCandidates = new ArrayList<Card>();
	public LinearLayout bottomActionLayout;
	public ArrayList<ArrayList<Card>> fifthMelds;
	public ArrayList<ArrayList<Card>> playableGroups;
	public ArrayList<ArrayList<Card>> pairGroups = new ArrayList<ArrayList<Card>>();
	public ArrayList<ArrayList<Card>> flushGroups;
	public ArrayList<ArrayList<Card>> allGroups = new ArrayList<ArrayList<Card>>();
	public ArrayList<ArrayList<Card>> fourCardGroups = new ArrayList<ArrayList<Card>>();
	public TextView statusText2;
	public ImageView[] cardViews;
	public ArrayList<Card> handCards;
	public ArrayList<Card> bottomSelected;
	public ArrayList<Card> playableSingles;
	public boolean canSubmit;
	public int highlightColor;
	public ImageView hintImage;

    // Orders cards by two-high rank, highest first
    public class TwoHighRankDescComparator implements Comparator {
        @Override
        public int compare(Object obj0, Object obj1) {
            Card c0 = (Card)obj0;
            Card c1 = (Card)obj1;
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
        public int compare(Object obj0, Object obj1) {
            Card c0 = (Card)obj0;
            Card c1 = (Card)obj1;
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
        public int compare(Object obj0, Object obj1) {
            Card c0 = (Card)obj0;
            Card c1 = (Card)obj1;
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
        DebugLog.info(CardTrace.builder(">>>> UttarCrads Size >>> ").append(bottomSelected.size()).toString());
        DebugLog.debug(">>> mycard  isStraight >>>> " + PreferenceManager.isStraight());
        DebugLog.debug(">>> mycard  isFlush >>>> " + PreferenceManager.isFlush());
        DebugLog.debug(">>> mycard  isFullHouse >>>> " + PreferenceManager.isFullHouse());
        DebugLog.debug(">>> mycard  isForAkind >>>> " + PreferenceManager.isForAKind());
        DebugLog.debug(">>> mycard  isStraightFlush >>>> " + PreferenceManager.isStraightFlush());

        DebugLog.info(">>>> Appluytint Perform >>>> ");

        // canSubmit decides whether the hand is evaluated at all. Without it, the final else
        // disables every card view.
        if (canSubmit) {

            if (bottomSelected.size() == 1) {
                playableGroups.clear();
                // 8 is View.GONE and 0 is View.VISIBLE. These raw values are used for visibility
                // throughout this method.
                bottomActionLayout.setVisibility(8);
                DebugLog.info(">>>> applyTint Size 1 Perform >>> ");

                for (int j = 0; j < handCards.size(); j++) {
                    for (int i = 0; i < bottomSelected.size(); i++) {
                        // A single table card is beaten by a hand card with a higher two-high
                        // rank. It is also beaten by a card of equal rank whose suit order is not
                        // lower. With a lower rank the card only gets its tint refreshed and is
                        // never added to playableSingles.
                        if (bottomSelected.get(i).getTwoHighRank() > handCards.get(j).getTwoHighRank()) {
                            DebugLog.info(CardTrace.builder(">>>> CardValue ApplyTint 111 >>>> ").append(handCards.get(j).rank).toString());
                            refreshCardTint(j);
                            bottomActionLayout.setEnabled(false);
                        }
                        else if (bottomSelected.get(i).getTwoHighRank() == handCards.get(j).getTwoHighRank()) {
                            // On a rank tie the table card wins only if its suit order is strictly
                            // higher. Equal suit order falls to the else branch and counts as
                            // playable.
                            if (bottomSelected.get(i).getSuitOrder() > handCards.get(j).getSuitOrder()) {
                                DebugLog.info(">>>> CardValue ApplyTint 222 >>>> ");
                                refreshCardTint(j);
                            } else {
                                DebugLog.info(">>>> CardValue ApplyTint 333 >>>> ");
                                playableSingles.add(handCards.get(j));
                                refreshCardTint(j);
                                CardTrace.logList(new StringBuilder().append(">>> OneCard 111 >>> "), playableSingles);
                            }
                        } else {
                            DebugLog.info(">>>> CardValue ApplyTint 444 >>>> ");
                            playableSingles.add(handCards.get(j));
                            refreshCardTint(j);
                            CardTrace.logList(new StringBuilder().append(">>> OneCard 222 >>> "), playableSingles);
                        }
                    }
                }

                // If any single can be played, the action buttons under the hand are hidden.
                // Otherwise every card is disabled and the status text is brought to the front, so
                // the player can only pass.
                if (playableSingles.size() > 0) {
                    btnundervisitGone();
                    statusText.setVisibility(8);
                } else {
                    disableAuxButton();
                    // This loop runs over cardViews.length, not the hand size, so empty slots are
                    // disabled as well.
                    for (int k = 0; k < cardViews.length; k++) {
                        disableCard(k);
                    }
                    statusText.setVisibility(0);
                    statusText.bringToFront();
                }
                CardTrace.logList(CardTrace.builder(">>> OneCard >>> "), playableSingles);

            } else if (bottomSelected.size() == 2) {
                playableGroups.clear();
                // Only the pair button can apply against a two-card table, so every other
                // combination button is hidden.
                tripleButton.setVisibility(8);
                straightButton.setVisibility(8);
                flushButton.setVisibility(8);
                fourKindButton.setVisibility(8);
                fullHouseButton.setVisibility(8);
                straightFlushButton.setVisibility(8);

                for (int j = 0; j < handCards.size(); j++) {
                    refreshCardTint(j);
                }

                DebugLog.info(">>>> applyTint Size 2 Perform >>> ");
                ArrayList<Card> tempArraycardF = new ArrayList<Card>();
                ArrayList<Card> cgg = new ArrayList<Card>();
                ArrayList<Card> iiii = new ArrayList<Card>();

                // This is a working copy, so the loop below can remove cards without changing
                // handCards.
                tempArraycardF.addAll(handCards);
                DebugLog.debug(">>>>11 iiii TempArray Start>>>>  " + tempArraycardF);

                if (tempArraycardF.size() > 0) {
                    for (int k = 0; k < tempArraycardF.size(); k++) {
                        // Only the second table card, bottomSelected.get(1), is compared. This
                        // relies on it being the one that decides the pair's strength.
                        if (tempArraycardF.get(k).getTwoHighRank() < bottomSelected.get(1).getTwoHighRank()) {
                            iiii.add(tempArraycardF.get(k));
                            DebugLog.debug(">>>>11 iiii TempArray less>>>>  " + iiii);
                        } else if (tempArraycardF.get(k).getTwoHighRank() == bottomSelected.get(1).getTwoHighRank()) {
                            cgg.add(tempArraycardF.get(k));
                            DebugLog.debug(">>>>11 iiii TempArray equal>>>>  " + cgg);
                        }
                    }
                }

                if (iiii.size() > 0) {
                    DebugLog.debug(">>>>11 iiii TempArray perorm>>>>  ");
                    for (int l = 0; l < tempArraycardF.size(); l++) {
                        for (int k = 0; k < iiii.size(); k++) {
                            // The test is reference equality (==). It matches the same Card
                            // objects that were copied from handCards into tempArraycardF.
                            if (iiii.get(k) == tempArraycardF.get(l)) {
                                tempArraycardF.remove(l);
                                DebugLog.debug(">>>>11 iiii TempArray remove>>>>  " + tempArraycardF);
                            }
                        }
                    }
                }

                // When exactly two hand cards share the table pair's rank, both are dropped if the
                // table card's suit order beats cgg.get(1). Those two cards could only form an
                // equal pair that loses on suit. With one or three or more equal cards, they all
                // stay.
                if (cgg.size() == 2) {
                    if (bottomSelected.get(1).getSuitOrder() > cgg.get(1).getSuitOrder()) {
                        // CardTrace.logAndAdvance returns the next index, so it stands in for k++
                        // and also logs the list.
                        for (int k = 0; k < cgg.size(); k = CardTrace.logAndAdvance(">>>>11 iiii TempArray cgg>>>>  ", tempArraycardF, k, 1)) {
                            for (int l = 0; l < tempArraycardF.size(); l++) {
                                // Matching uses getCode() here, not the object reference as in the
                                // earlier removal.
                                if (cgg.get(k).getCode().equals(tempArraycardF.get(l).getCode())) {
                                    tempArraycardF.remove(l);
                                }
                            }
                        }
                    }
                }

                DebugLog.debug(">>>>11 iiii TempArray last>>>>  " + tempArraycardF);

                if (tempArraycardF.size() > 0) {
                    // Pairs are searched only among the cards that survived filtering, and
                    // pairCandidates then decides whether anything is playable.
                    findPairs(tempArraycardF, true);
                    if (pairCandidates.size() > 0) {
                        btnundervisitGone();
                        statusText.setVisibility(8);
                    } else {
                        DebugLog.debug(">>>> No playable Perform 11>>> ");
                        disableAuxButton();
                        for (int k = 0; k < cardViews.length; k++) {
                            disableCard(k);
                        }
                        statusText.setVisibility(0);
                        statusText.bringToFront();
                    }
                } else {
                    disableAuxButton();
                    for (int k = 0; k < cardViews.length; k++) {
                        disableCard(k);
                    }
                    statusText.setVisibility(0);
                    statusText.bringToFront();
                }

                // This scan only breaks when it finds the first surviving card. It changes no
                // state.
                for (int l = 0; l < handCards.size(); l++) {
                    if (tempArraycardF.size() > 0) {
                        if (handCards.get(l) == tempArraycardF.get(0)) {
                            break;
                        }
                    }
                }

            } else if (bottomSelected.size() == 3) {
                playableGroups.clear();
                // Only the triple button stays relevant against a three-card table.
                straightButton.setVisibility(8);
                pairButton.setVisibility(8);
                flushButton.setVisibility(8);
                fourKindButton.setVisibility(8);
                fullHouseButton.setVisibility(8);
                straightFlushButton.setVisibility(8);

                for (int j = 0; j < handCards.size(); j++) {
                    refreshCardTint(j);
                }

                DebugLog.info(">>>> applyTint Size 3 Perform >>> ");
                ArrayList<Card> tempArraycardF = new ArrayList<Card>();
                ArrayList<Card> tempArraycardB = new ArrayList<Card>();

                tempArraycardF.addAll(handCards);
                DebugLog.debug(">>>>11 iiii TempArray Start 333>>>>  " + tempArraycardF);

                if (tempArraycardF.size() > 0) {
                    for (int k = 0; k < tempArraycardF.size(); k++) {
                        // Compared against the third table card, bottomSelected.get(2). Cards
                        // ranked below it are moved into tempArraycardB and then removed. Equal
                        // ranks are kept for findTriples to judge.
                        if (tempArraycardF.get(k).getTwoHighRank() < bottomSelected.get(2).getTwoHighRank()) {
                            CardTrace.addAndLog(tempArraycardF, k, tempArraycardB, ">>>>11 iiii TempArray less 3333>>>>  ", tempArraycardB);
                        }
                    }
                }

                if (tempArraycardB.size() > 0) {
                    DebugLog.debug(">>>>11 iiii TempArray perorm 3333>>>>  ");
                    for (int l = 0; l < tempArraycardF.size(); l++) {
                        for (int k = 0; k < tempArraycardB.size(); k++) {
                            if (tempArraycardB.get(k) == tempArraycardF.get(l)) {
                                tempArraycardF.remove(l);
                                DebugLog.debug(">>>>11 iiii TempArray remove 3333>>>>  " + tempArraycardF);
                            }
                        }
                    }
                }

                if (tempArraycardF.size() > 0) {
                    // findTriples is expected to fill tripleCandidates, which is read on the next
                    // line.
                    findTriples(tempArraycardF);
                    if (tripleCandidates.size() > 0) {
                        btnundervisitGone();
                        statusText.setVisibility(8);
                    } else {
                        disableAuxButton();
                        for (int k = 0; k < cardViews.length; k++) {
                            disableCard(k);
                        }
                        DebugLog.debug(">>>> No playable Perform >>> ");
                        statusText.setVisibility(0);
                        statusText.bringToFront();
                    }
                } else {
                    disableAuxButton();
                    for (int k = 0; k < cardViews.length; k++) {
                        disableCard(k);
                    }
                    statusText.setVisibility(0);
                    statusText.bringToFront();
                }

                for (int l = 0; l < handCards.size(); l++) {
                    if (tempArraycardF.size() > 0) {
                        if (handCards.get(l) == tempArraycardF.get(0)) {
                            break;
                        }
                    }
                }

            } else if (bottomSelected.size() == 5) {
                playableGroups.clear();
                DebugLog.info(">>>> applyTint Size 5 Perform >>> ");
                // Pairs and triples cannot answer a five-card table, so their buttons are hidden.
                // The five-card buttons keep whatever state the helpers give them.
                tripleButton.setVisibility(8);
                pairButton.setVisibility(8);

                for (int k = 0; k < handCards.size(); k++) {
                    refreshCardTint(k);
                }

                // The stored type of the table hand picks the branch. Each branch collects
                // combinations of the same type that beat it, plus every stronger type. The
                // stronger types are straight then flush, full house, four of a kind and straight
                // flush. A straight flush on the table can only be answered by groupedCards.
                if (PreferenceManager.isStraight()) {
                    DebugLog.debug(">>>> UUU Istraight Perform >>>> ");
                    // Only the straight check filters against the table cards. The other helpers
                    // in this branch search the whole hand, because any of those types beats a
                    // straight.
                    filterStraights(bottomSelected);

                    findFullHouses(handCards, true);
                    collectQuads(handCards, true);
                    findSameColorRuns(handCards, true);
                    sortFlushes(handCards, true);

                    if (fifthMelds.size() > 0) {
                        for (int k = 0; k < fifthMelds.size(); k++) {
                            // Each group is copied into a new list. Later clear() calls on the
                            // source lists then do not empty the entries already in
                            // playableGroups.
                            playableGroups.add(new ArrayList<Card>(fifthMelds.get(k)));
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
                    if (groupedCards.size() > 0) {
                        for (int k = 0; k < groupedCards.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(groupedCards.get(k)));
                        }
                    }

                } else if (PreferenceManager.isFlush()) {
                    DebugLog.debug(">>>> UUU IsFlush Perform >>>> ");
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
                    if (groupedCards.size() > 0) {
                        for (int k = 0; k < groupedCards.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(groupedCards.get(k)));
                        }
                    }

                } else if (PreferenceManager.isFullHouse()) {
                    DebugLog.debug(">>>> UUU IsFullHouse Perform >>>> ");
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
                    if (groupedCards.size() > 0) {
                        for (int k = 0; k < groupedCards.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(groupedCards.get(k)));
                        }
                    }

                } else if (PreferenceManager.isForAKind()) {
                    DebugLog.debug(">>>> UUU IsForAKind Perform >>>> ");
                    // Only four-card groups that beat the table are kept. groupedCards, filled by
                    // findSameColorRuns, is added as the one stronger type.
                    refreshFourCards(bottomSelected);
                    findSameColorRuns(handCards, true);

                    if (fourCardGroups.size() > 0) {
                        for (int k = 0; k < fourCardGroups.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(fourCardGroups.get(k)));
                        }
                    }
                    if (groupedCards.size() > 0) {
                        for (int k = 0; k < groupedCards.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(groupedCards.get(k)));
                        }
                    }

                } else if (PreferenceManager.isStraightFlush()) {
                    DebugLog.debug(">>>> UUU IstraightFlush Perform >>>> ");
                    refineStraightFlushes(bottomSelected);

                    if (groupedCards.size() > 0) {
                        for (int k = 0; k < groupedCards.size(); k++) {
                            playableGroups.add(new ArrayList<Card>(groupedCards.get(k)));
                        }
                    }
                }

                // Whether the player can respond depends on whether bottomActionLayout ended up
                // visible after the helpers ran, not on the size of playableGroups.
                if (bottomActionLayout.getVisibility() == LinearLayout.VISIBLE) {
                    btnundervisitGone();
                    DebugLog.debug(">>> pair button visible perform >>> ");
                    statusText.setVisibility(8);
                } else {
                    DebugLog.debug(">>> pair button Gone perform >>> ");
                    disableAuxButton();
                    for (int k = 0; k < cardViews.length; k++) {
                        disableCard(k);
                    }
                    statusText.setVisibility(0);
                    statusText.bringToFront();
                }

            } else if (bottomSelected.size() <= 0) {
                playableGroups.clear();

                // This is an alias, not a copy. tempC0 is the same list as handCards.
                ArrayList<Card> tempC0 = handCards;
                singleCardBuffer.clear();
                singleCardGroups.clear();

                // Every hand card is wrapped as its own one-card group, so singles can be offered
                // alongside the combinations. With 13 cards this adds 13 groups.
                for (int k = 0; k < tempC0.size(); k++) {
                    // singleCardBuffer is cleared after each card, so each group holds exactly one
                    // card.
                    singleCardBuffer.add(tempC0.get(k));
                    singleCardGroups.add(new ArrayList<Card>(singleCardBuffer));
                    singleCardBuffer.clear();
                }

                // On an empty table any combination may lead, so every finder runs over the full
                // hand. No comparison with the table is made.
                findPairs(handCards, true);
                findTriples(handCards);

                findStraights(handCards, true);
                sortFlushes(handCards, true);
                findSameColorRuns(handCards, true);
                findFullHouses(handCards, true);
                collectQuads(handCards, true);

                // playableGroups is built in a fixed order, from the first added: groupedCards,
                // full houses, quads, flushes, fifthMelds, allGroups, pairGroups and then single
                // cards. Code that reads it by index depends on this order.
                if (groupedCards.size() > 0) {
                    for (int k = 0; k < groupedCards.size(); k++) {
                        playableGroups.add(new ArrayList<Card>(groupedCards.get(k)));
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
                if (fifthMelds.size() > 0) {
                    for (int k = 0; k < fifthMelds.size(); k++) {
                        playableGroups.add(new ArrayList<Card>(fifthMelds.get(k)));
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
                    refreshCardTint(k);
                }

                DebugLog.info(">>>> applyTint Size 0 Perform >>> ");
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

}
