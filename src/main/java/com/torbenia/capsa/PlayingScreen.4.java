package com.torbenia.capsa;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import app.callbacks.BaseActivity;
import app.game.Card;
import app.game.DebugLog;
import app.util.CardTrace;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {

    public ImageView hintImage;
    public LinearLayout bottomActionLayout;
    public Button quadsButton;
    public Button flushButton;
    public ArrayList<ArrayList<Card>> candidateFlushes;
    public ArrayList<ArrayList<Card>> fourCardGroups = new ArrayList<>();
    public ArrayList<Card> quadCards = new ArrayList<>();
    public ArrayList<ArrayList<Card>> groupedCards;
    public int currentIndex;
    public ArrayList<Card> flushCandidate;
    public int bonusCount;
    public int fFlushIndex;
    public int hintCount;
    public int lFlushIndex;
    public ArrayList<ArrayList<Card>> flushGroups;
    public ArrayList<Card> kSuitCards;
    public ArrayList<Card> lSuitCards;
    public ArrayList<Card> sSuitCards;
    public ArrayList<Card> fSuitCards;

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
        // Only the suit lists and flushGroups are cleared here. The per-suit start offsets
        // bonusCount, fFlushIndex, lFlushIndex and hintCount keep their values.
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

        CardTrace.logAppend(CardTrace.appendWith(CardTrace.appendWith(CardTrace.appendWith(CardTrace.builder(">>>> VVV TempFlush K "), kSuitCards, ">>>> VVV TempFlush F "), fSuitCards, ">>>> VVV TempFlush L "), lSuitCards, ">>>> VVV TempFlush S "), sSuitCards);

        if (sSuitCards.size() >= 5) {
            if (sSuitCards.size() == 5) {
                Collections.sort(sSuitCards, new WeightDescComparator());
                flushGroups.add(new ArrayList<>(sSuitCards));
                CardTrace.logAppend(new StringBuilder().append(">>>> VVV TempFlush S11 "), flushGroups);
            } else {
                flushCandidate.clear();
                // The scan starts at bonusCount, which persists between calls. sortFlushes never
                // resets it, so a later call starts its window where the previous call left it.
                for (int iii = bonusCount; iii < sSuitCards.size(); iii++) {
                    flushCandidate.add(sSuitCards.get(iii));
                    DebugLog.logWarning(">>>> VVV TempFlush S 222 " + flushCandidate + ">>> Flush " + bonusCount + ">>> iiii " + iii);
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
                        iii = bonusCount;
                        bonusCount = iii + 1;
                        DebugLog.logWarning(CardTrace.builder(">>>> VVV TempFlush S 333 ").append(candidateFlushes).append(">>>> Flushhhh ").append(bonusCount).append(" >>>> FinalFlushReturnArry >> ").append(flushGroups).toString());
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
                CardTrace.logAppend(new StringBuilder().append(">>>> VVV TempFlush F11 "), flushGroups);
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
                CardTrace.logAppend(new StringBuilder().append(">>>> VVV TempFlush L11 "), flushGroups);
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
                CardTrace.logAppend(new StringBuilder().append(">>>> VVV TempFlush K11 "), flushGroups);
            } else {
                flushCandidate.clear();
                // Same windowing as the S suit, using hintCount as the persistent start offset.
                for (int iii = hintCount; iii < kSuitCards.size(); iii++) {
                    flushCandidate.add(kSuitCards.get(iii));
                    DebugLog.logWarning(">>>> VVV TempFlush K 222 " + flushCandidate + ">>> Flush " + hintCount + ">>> iii " + iii);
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
                        iii = hintCount;
                        hintCount = iii + 1;
                        DebugLog.logWarning(CardTrace.builder(">>>> VVV TempFlush K 333 ").append(candidateFlushes).append(">>>> Flushhhh ").append(hintCount).append(">>> FinalFlushReturnArry >>> ").append(flushGroups).toString());
                        flushCandidate = new ArrayList<>();
                    }
                }
            }
        }
        CardTrace.logAppend(CardTrace.builder(">>>> VVV TempFlush FinalFlushReturnArry 111 "), flushGroups);
        // Runs once after all four suits, checking the collected flushes against groupedCards.
        removeDuplicateGroups(flushGroups, groupedCards);
        CardTrace.logAppend(new StringBuilder().append(">>>> VVV TempFlush FinalFlushReturnArry Final "), flushGroups);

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
        queenCards = CardTrace.prepareList(fourCardGroups);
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
                            CardTrace.logAppend(new StringBuilder().append(">>> returnData 3 "), quadCards);
                        }
                    }
                }
            }

            // For ranks 3 through 14 the quads button is shown whenever such a quad exists,
            // whatever the value of showButtons.
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            quadsButton.setVisibility(View.VISIBLE);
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
                            CardTrace.logAppend(new StringBuilder().append(">>> returnData 4 "), quadCards);
                        }
                    }
                }
            }

            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            quadsButton.setVisibility(View.VISIBLE);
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
                            CardTrace.logAppend(new StringBuilder().append(">>> returnData 5 "), quadCards);
                        }
                    }
                }
            }

            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            quadsButton.setVisibility(View.VISIBLE);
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
                            CardTrace.logAppend(new StringBuilder().append(">>> returnData 6 "), quadCards);
                        }
                    }
                }
            }

            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            quadsButton.setVisibility(View.VISIBLE);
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
                            CardTrace.logAppend(new StringBuilder().append(">>> returnData 7 "), quadCards);
                        }
                    }
                }
            }

            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            quadsButton.setVisibility(View.VISIBLE);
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
                            CardTrace.logAppend(new StringBuilder().append(">>> returnData 8 "), quadCards);
                        }
                    }
                }
            }

            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            quadsButton.setVisibility(View.VISIBLE);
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
                            CardTrace.logAppend(new StringBuilder().append(">>> returnData 9 "), quadCards);
                        }
                    }
                }
            }

            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            quadsButton.setVisibility(View.VISIBLE);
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
                            CardTrace.logAppend(new StringBuilder().append(">>> returnData 10 "), quadCards);
                        }
                    }
                }
            }

            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            quadsButton.setVisibility(View.VISIBLE);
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
                            CardTrace.logAppend(new StringBuilder().append(">>> returnData 11 "), quadCards);
                        }
                    }
                }
            }

            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            quadsButton.setVisibility(View.VISIBLE);
        }
        CardTrace.log(">>> Jack >>> " , jackCard);
        /*12 card*/
        for (int j = 0; j < cards.size(); j++) {
            if (cards.get(j).rank == 12) {
                // Queens go into the list returned by CardTrace.prepareList, not into a new list.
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
                            CardTrace.logAppend(new StringBuilder().append(">>> returnData 12 "), quadCards);
                        }
                    }
                }
            }

            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            quadsButton.setVisibility(View.VISIBLE);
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
                            CardTrace.logAppend(new StringBuilder().append(">>> returnData 13 "), quadCards);
                        }
                    }
                }
            }

            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            quadsButton.setVisibility(View.VISIBLE);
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
                            CardTrace.logAppend(new StringBuilder().append(">>> returnData 1 "), quadCards);
                        }
                    }
                }
            }

            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            quadsButton.setVisibility(View.VISIBLE);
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
                            CardTrace.logAppend(new StringBuilder().append(">>> returnData 2 "), quadCards);
                        }
                    }
                }
            }

            // Only the twos block checks showButtons before showing the quads button.
            if (showButtons) {
                bottomActionLayout.bringToFront();
                bottomActionLayout.setVisibility(View.VISIBLE);
                quadsButton.setVisibility(View.VISIBLE);
            }
        }

        DebugLog.logWarning(">>> Two 444 >>> " +  twoCard);

        CardTrace.logAppend(CardTrace.appendWith(new StringBuilder().append(">>> ReturnData Four>>> "), quadCards, ">>>  FourCards  >>> "), fourCardGroups);

    }

}
