package app.game;

import app.trace.CardTrace;

import com.torbenia.capsa.PlayingScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Plans the robot's plays by grouping a hand into pairs, triples, quads, full houses, straights
 * and flushes, then picking a group that beats the opponent's cards. Most lists are shared fields,
 * so results from one call can carry into the next unless that method clears them.
 */
public class RobotHandPlanner {

    public ArrayList<Card> allCards = new ArrayList<Card>();
    public ArrayList<Card> beatingPairs = new ArrayList<Card>();
    public ArrayList<Card> tripleCards = new ArrayList<Card>();
    public ArrayList<Card> fourCards = new ArrayList<Card>();
    public ArrayList<Card> kickerCards = new ArrayList<Card>();

    public ArrayList<Card> currentRun = new ArrayList<Card>();
    public ArrayList<Card> flushBuffer = new ArrayList<Card>();

    public ArrayList<ArrayList<Card>> straightFlushes = new ArrayList<ArrayList<Card>>();
    public ArrayList<ArrayList<Card>> straights = new ArrayList<ArrayList<Card>>();
    public ArrayList<ArrayList<Card>> flushGroups = new ArrayList<ArrayList<Card>>();
    public ArrayList<ArrayList<Card>> flushes = new ArrayList<ArrayList<Card>>();
    public ArrayList<ArrayList<Card>> fullHouses = new ArrayList<ArrayList<Card>>();
    public ArrayList<ArrayList<Card>> tripleCombos = new ArrayList<ArrayList<Card>>();
    public ArrayList<ArrayList<Card>> pairCombos = new ArrayList<ArrayList<Card>>();
    public ArrayList<ArrayList<Card>> fourCombos = new ArrayList<ArrayList<Card>>();
    public ArrayList<ArrayList<Card>> pairGroups = new ArrayList<ArrayList<Card>>();
    public ArrayList<ArrayList<Card>> tempGroups = new ArrayList<ArrayList<Card>>();
    public ArrayList<Card> comboBuffer = new ArrayList<Card>();
    public ArrayList<Card> tripleBuffer = new ArrayList<Card>();
    public ArrayList<Card> fourBuffer = new ArrayList<Card>();
    public ArrayList<Card> pairBuffer = new ArrayList<Card>();
    // FULL HOUSE ---------------------------------
    public final void findFullHouses(ArrayList<Card> deck) {
        int j;
        comboBuffer.clear();
        fullHouses.clear();

        // The pair list must be filled before any triple is matched, because each rank block below
        // reads pairGroups.get(0).
        findBeatingPairs(deck, allCards);

        // Ranks are visited 3 through 14 and then 2, so combos come out in that order, with twos
        // last.
        ArrayList<Card> fourQueen = new ArrayList<Card>();
        ArrayList<Card> fourKing = new ArrayList<Card>();
        ArrayList<Card> fourAce = new ArrayList<Card>();
        ArrayList<Card> fourTwo = new ArrayList<Card>();
        ArrayList<Card> fourJack = new ArrayList<Card>();
        ArrayList<Card> fourTen = new ArrayList<Card>();
        ArrayList<Card> fourNine = new ArrayList<Card>();
        ArrayList<Card> fourEight = new ArrayList<Card>();
        ArrayList<Card> fourSeven = new ArrayList<Card>();
        ArrayList<Card> fourSix = new ArrayList<Card>();
        ArrayList<Card> fourFive = new ArrayList<Card>();
        ArrayList<Card> fourFour = new ArrayList<Card>();
        ArrayList<Card> fourThree = new ArrayList<Card>();

        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 3) {
                fourThree.add(deck.get(j));
            }
        }

        if (fourThree.size() >= 3) {
            comboBuffer.clear();
            // With four of a rank, the loop bound stops one short of the group's size. The else
            // branch takes all three cards of a plain triple.
            if (fourThree.size() == 4) {
                for (int g = 0; g < fourThree.size() - 1; g = CardTrace.addAndNext(fourThree, g, comboBuffer, g, 1)) {
                }
            } else {
                comboBuffer.addAll(fourThree);
            }
            // The same lowest pair is used for every rank. If pairGroups is empty, the buffer
            // stays at 3 or 4 cards and the size check drops it.
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            // A copy is stored because comboBuffer is cleared and refilled for the next rank.
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }
        CardTrace.log(">>> Three >>> ", fourThree);

        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 4) {
                fourFour.add(deck.get(j));
            }
        }
        if (fourFour.size() >= 3) {
            comboBuffer.clear();
            if (fourFour.size() == 4) {
                for (int h = 0; h < fourFour.size() - 1; h = CardTrace.addAndNext(fourFour, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(fourFour);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0));
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }
        CardTrace.log(">>> Four >>> ", fourFour);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 5) {
                fourFive.add(deck.get(j));
            }
        }
        if (fourFive.size() >= 3) {
            comboBuffer.clear();
            if (fourFive.size() == 4) {
                for (int h = 0; h < fourFive.size() - 1; h = CardTrace.addAndNext(fourFive, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(fourFive);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }

        CardTrace.log(">>> Five >>> ", fourFive);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 6) {
                fourSix.add(deck.get(j));
            }
        }
        if (fourSix.size() >= 3) {
            comboBuffer.clear();
            if (fourSix.size() == 4) {
                for (int h = 0; h < fourSix.size() - 1; h = CardTrace.addAndNext(fourSix, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(fourSix);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }
        CardTrace.log(">>> Six >>> ", fourSix);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 7) {
                fourSeven.add(deck.get(j));
            }
        }
        if (fourSeven.size() >= 3) {
            comboBuffer.clear();
            if (fourSeven.size() == 4) {
                for (int h = 0; h < fourSeven.size() - 1; h = CardTrace.addAndNext(fourSeven, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(fourSeven);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }

        CardTrace.log(">>> Seven >>> ", fourSeven);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 8) {
                fourEight.add(deck.get(j));
            }
        }
        if (fourEight.size() >= 3) {
            comboBuffer.clear();
            if (fourEight.size() == 4) {
                for (int h = 0; h < fourEight.size() - 1; h = CardTrace.addAndNext(fourEight, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(fourEight);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }
        CardTrace.log(">>> Eight >>> ", fourEight);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 9) {
                fourNine.add(deck.get(j));
            }
        }
        if (fourNine.size() >= 3) {
            comboBuffer.clear();
            if (fourNine.size() == 4) {
                for (int h = 0; h < fourNine.size() - 1; h = CardTrace.addAndNext(fourNine, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(fourNine);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }
        CardTrace.log(">>> Nine >>> ", fourNine);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 10) {
                fourTen.add(deck.get(j));
            }
        }
        if (fourTen.size() >= 3) {
            comboBuffer.clear();
            if (fourTen.size() == 4) {
                for (int h = 0; h < fourTen.size() - 1; h = CardTrace.addAndNext(fourTen, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(fourTen);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }

        CardTrace.log(">>> Ten >>> ", fourTen);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 11) {
                fourJack.add(deck.get(j));
            }
        }
        if (fourJack.size() >= 3) {
            comboBuffer.clear();
            if (fourJack.size() == 4) {
                for (int h = 0; h < fourJack.size() - 1; h = CardTrace.addAndNext(fourJack, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(fourJack);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }

        }
        CardTrace.log(">>> Jack >>> ", fourJack);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 12) {
                fourQueen.add(deck.get(j));
            }
        }
        DebugLog.logWarning(CardTrace.builder(">>> Queeen Size >>> ").append(fourQueen.size()).append("Queen ")
                .append(fourQueen.toString()).toString());
        if (fourQueen.size() >= 3) {
            comboBuffer.clear();
            if (fourQueen.size() == 4) {
                for (int h = 0; h < fourQueen.size() - 1; h = CardTrace.addAndNext(fourQueen, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(fourQueen);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }
        CardTrace.log(">>> Queeen >>> ", fourQueen);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 13) {
                fourKing.add(deck.get(j));
            }
        }
        if (fourKing.size() >= 3) {
            comboBuffer.clear();
            if (fourKing.size() == 4) {
                for (int h = 0; h < fourKing.size() - 1; h = CardTrace.addAndNext(fourKing, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(fourKing);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }
        CardTrace.log(">>> King >>> ", fourKing);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 14) {
                fourAce.add(deck.get(j));
            }
        }
        if (fourAce.size() >= 3) {
            comboBuffer.clear();
            if (fourAce.size() == 4) {
                for (int h = 0; h < fourAce.size() - 1; h = CardTrace.addAndNext(fourAce, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(fourAce);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }
        CardTrace.log(">>> Ace >>> ", fourAce);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 2) {
                fourTwo.add(deck.get(j));
            }
        }
        if (fourTwo.size() >= 3) {
            comboBuffer.clear();
            if (fourTwo.size() == 4) {
                for (int h = 0; h < fourTwo.size() - 1; h = CardTrace.addAndNext(fourTwo, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(fourTwo);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }
        DebugLog.logWarning(">>> Two 333 >>> " + fourTwo);

        CardTrace.log(CardTrace.append(
                new StringBuilder().append(">>> flushpair >>> "),
                comboBuffer,
                ">>> cradsForFullHouse >>> "),
                fullHouses);
    }
    // collects five-card straights whose cards are not all of one suit
    public final void findStraights(ArrayList<Card> cards) {
        straights.clear();
        for (int i = 0; i < cards.size();i++) {
            CardTrace.log(CardTrace.builder(">>> TestArray Robot 3333>>>> "), currentRun);
            currentRun.add(cards.get(i));
            for (int j = 0; j < cards.size(); j++) {
                int p = cards.get(j).rank;
                int q = cards.get(i).rank - 1;
                int r = cards.get(i).rank - 2;
                int s = cards.get(i).rank - 3;
                int t = cards.get(i).rank - 4;

                // An ace here is treated as low: getAceLowRank plus 1 to 4 is searched instead of
                // 13 down to 10. A high ace is handled by the second loop.
                if (cards.get(i).rank == 14) {
                    q = cards.get(i).getAceLowRank() + 1;
                    r = cards.get(i).getAceLowRank() + 2;
                    s = cards.get(i).getAceLowRank() + 3;
                    t = cards.get(i).getAceLowRank() + 4;
                }
                // A card matches if its rank is any of the four steps below. The buffer only
                // reaches 5 cards when all four lower ranks are present.
                if (q == p || r == p || s == p || t == p) {
                    boolean isArrayAv = true;
                    for (int tes = 0; tes < currentRun.size(); tes++) {
                        if (cards.get(j).rank == currentRun.get(tes).rank) {
                            isArrayAv = false;
                        }
                    }
                    if (isArrayAv) {
                        currentRun.add(cards.get(j));
                    }
                    CardTrace.log(CardTrace.builder(">>> TestArray Robot 111>>>> "), currentRun);
                }
            }
            CardTrace.logSize(currentRun, CardTrace.builder(">>> TestArray size Robot >>>> "));
            if (currentRun.size() == 5) {
                boolean ifCheck = true;


                // A run whose five cards share one suit is left out of straights.
                if (currentRun.get(0).suit.equals( currentRun.get(1).suit ) && currentRun.get(0).suit.equals(currentRun.get(2).suit ) && currentRun.get(0).suit.equals( currentRun.get(3).suit ) && currentRun.get(0).suit.equals(currentRun.get(4).suit )) {
                    ifCheck = false;
                    DebugLog.logWarning(">>> TestArray ifCheck Perform Robot >>>> ");
                }

                if (ifCheck) {
                    // This is a process-wide system property. Setting it here affects every sort
                    // in the JVM that reads it, not just this one.
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                    Collections.sort(currentRun, new CardRankComparator());
                    straights.add(new ArrayList<Card>(currentRun));
                }
            }
            DebugLog.logWarning(CardTrace.append(CardTrace.builder(">>> FinalArraynew Robot 2222>>>> "), straights, ">>> TestArray Robot 2222>>>> ").append(currentRun).toString());
            // A fresh list replaces the buffer rather than clearing it. Each stored result is
            // already its own copy.
            currentRun = new ArrayList<>();
        }
        // This second pass only starts from aces and searches ranks 13 to 10, so it builds the
        // ace-high run that the first pass skips.
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 14) {
                currentRun.add(cards.get(i));
                for (int j = 0; j < cards.size(); j++) {
                    int p = cards.get(j).rank;
                    int q = cards.get(i).rank - 1;
                    int r = cards.get(i).rank - 2;
                    int s = cards.get(i).rank - 3;
                    int t = cards.get(i).rank - 4;

                    if (q == p || r == p || s == p || t == p) {
                        boolean isArrayAv = true;
                        for (int tes = 0; tes < currentRun.size(); tes++) {
                            if (cards.get(j).rank == currentRun.get(tes).rank) {
                                isArrayAv = false;
                            }
                        }
                        if (isArrayAv) {
                            currentRun.add(cards.get(j));
                        }
                        CardTrace.log(CardTrace.builder(">>> TestArray Robot aaa>>>> "), currentRun);
                    }
                }
                CardTrace.logSize(currentRun, CardTrace.builder(">>> TestArray size Robot aaa>>>> "));
                if (currentRun.size() == 5) {
                    boolean ifCheck = true;


                    if (currentRun.get(0).suit.equals( currentRun.get(1).suit ) && currentRun.get(0).suit.equals(currentRun.get(2).suit ) && currentRun.get(0).suit.equals( currentRun.get(3).suit ) && currentRun.get(0).suit.equals(currentRun.get(4).suit )) {
                        ifCheck = false;
                        DebugLog.logWarning(">>> TestArray Robot ifCheck Perform aaa >>>> ");
                    }

                    if (ifCheck) {
                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                        Collections.sort(currentRun, new CardRankComparator());
                        straights.add(new ArrayList<Card>(currentRun));
                    }
                }
                CardTrace.log(CardTrace.append(CardTrace.builder(">>> FinalArraynew Robot 2222aaa>>>> "), straights, ">>> TestArray  Robot 2222aaa>>>> "), currentRun);
                // The buffer must be empty before the next ace is tried. Otherwise the cards of
                // the previous attempt would block matching ranks.
                currentRun.clear();
            }
        }
        CardTrace.log(CardTrace.builder(">>> FinalArraynew Robot>>>> "), straights);
    }
    // FLUSHES ---------------------------------
    public final void findFlushes(ArrayList<Card> deck) {
        int i, j;
        flushBuffer.clear();
        flushGroups.clear();
        flushes.clear();
        int anIndex = deck.size();
        // Starting from the last card, collects same-suit cards whose getTwoHighRank is strictly
        // below the starting card. Only the first 5 found are kept, and the inner loop stops at 5.
        while (--anIndex >= 0) {
            flushBuffer.add(deck.get(anIndex));
            for (j = 0; j < deck.size(); j++) {
                if (deck.get(anIndex).suit.equals(deck.get(j).suit)) {
                    if (deck.get(anIndex).getTwoHighRank() > deck.get(j).getTwoHighRank()) {
                        flushBuffer.add(deck.get(j));
                    }
                }
                CardTrace.logSize(flushBuffer, CardTrace.builder(">>>> FlushArray robot Size >>>> "));
                if (flushBuffer.size() == 5) {
                    CardTrace.log(CardTrace.builder(">>>> FlushArray robot 111 >>>> "), flushBuffer);
                    Collections.sort(flushBuffer, new ValueComparator());
                    flushGroups.add(new ArrayList<Card>(flushBuffer));
                    CardTrace.log(new StringBuilder().append(">>>> FinalFlushArray robot 111 >>>> "), flushGroups);
                    break;
                }
            }
            // A starting card with fewer than four lower same-suit cards leaves no group. The
            // buffer is reset for the next start either way.
            flushBuffer.clear();
        }
        CardTrace.log(CardTrace.builder(">>>> FinalFlushArray robot 222 >>>> "), flushGroups);
        if (flushGroups.size() > 0) {
            // Walks flushGroups from the last index down to 0.
            for (i = flushGroups.size() - 1; i >= 0; i = CardTrace.addAndNext(flushGroups, i, flushes, i, -1)) {
            }
        }
        CardTrace.log(CardTrace.builder(">>>> FinalFlushArrayNew robot 222 >>>> "), flushes);
    }
    // FOUR OF A KIND ---------------------------------
    public ArrayList<Card> findFourOfAKind(ArrayList<Card> deck) {
        int j;
        // clearAndNew empties fourCombos and returns a new, empty queen bucket, so quads from earlier
        // calls do not carry over.
        fourBuffer.clear();
        ArrayList<Card> fourQueen = CardTrace.clearAndNew(fourCombos);
        ArrayList<Card> fourKing = new ArrayList<Card>();
        ArrayList<Card> fourAce = new ArrayList<Card>();
        ArrayList<Card> fourTwo = new ArrayList<Card>();
        ArrayList<Card> fourJack = new ArrayList<Card>();
        ArrayList<Card> fourTen = new ArrayList<Card>();
        ArrayList<Card> fourNine = new ArrayList<Card>();
        ArrayList<Card> fourEight = new ArrayList<Card>();
        ArrayList<Card> fourSeven = new ArrayList<Card>();
        ArrayList<Card> fourSix = new ArrayList<Card>();
        ArrayList<Card> fourFive = new ArrayList<Card>();
        ArrayList<Card> fourFour = new ArrayList<Card>();
        ArrayList<Card> fourThree = new ArrayList<Card>();

        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 3) {
                fourThree.add(deck.get(j));
            }
        }
        // Each rank is checked independently. A deck with two quads adds two entries, and the one
        // found first in rank order (3 up to 14, then 2) is returned.
        if (fourThree.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(fourThree);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Three >>> ", fourThree);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 4) {
                fourFour.add(deck.get(j));
            }
        }
        if (fourFour.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(fourFour);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Four >>> ", fourFour);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 5) {
                fourFive.add(deck.get(j));
            }
        }
        if (fourFive.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(fourFive);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Five >>> ", fourFive);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 6) {
                fourSix.add(deck.get(j));
            }
        }
        if (fourSix.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(fourSix);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Six >>> ", fourSix);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 7) {
                fourSeven.add(deck.get(j));
            }
        }
        if (fourSeven.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(fourSeven);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Seven >>> ", fourSeven);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 8) {
                fourEight.add(deck.get(j));
            }
        }
        if (fourEight.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(fourEight);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Eight >>> ", fourEight);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 9) {
                fourNine.add(deck.get(j));
            }
        }
        if (fourNine.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(fourNine);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Nine >>> ", fourNine);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 10) {
                fourTen.add(deck.get(j));
            }
        }
        if (fourTen.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(fourTen);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Ten >>> ", fourTen);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 11) {
                fourJack.add(deck.get(j));
            }
        }
        if (fourJack.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(fourJack);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Jack >>> ", fourJack);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 12) {
                fourQueen.add(deck.get(j));
            }
        }
        DebugLog.logWarning(CardTrace.builder(">>> Queeen Size >>> ").append(fourQueen.size()).append("Queen ")
                .append(fourQueen.toString()).toString());
        if (fourQueen.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(fourQueen);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Queeen >>> ", fourQueen);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 13) {
                fourKing.add(deck.get(j));
            }
        }
        if (fourKing.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(fourKing);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> King >>> ", fourKing);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 14) {
                fourAce.add(deck.get(j));
            }
        }
        if (fourAce.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(fourAce);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Ace >>> ", fourAce);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 2) {
                fourTwo.add(deck.get(j));
            }
        }
        if (fourTwo.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(fourTwo);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        DebugLog.logWarning(">>> Two 333 >>> " + fourTwo);
        DebugLog.logWarning(CardTrace.append(new StringBuilder().append(">>> fourForFirstTurn >>> "),
                fourBuffer,
                ">>> 44 cradsForFourAkind >>> ")
                .append(fourCombos)
                .toString());
        ArrayList<Card> finalFourThrowArray = new ArrayList<Card>();
        ArrayList<Card> arrayList = new ArrayList<Card>();
        for (int i = 0; i < deck.size(); i++) {
            arrayList.add(deck.get(i));
            DebugLog.logWarning(">>>>11 iiii 44 usercards >>>> ++ " + arrayList);
        }
        // Cards are matched by getCode, not by object identity.
        for (int j1 = 0; j1 < fourCombos.size(); j1++) {
            for (int j2 = 0; j2 < fourCombos.get(j1).size(); j2++) {
                for (int i = 0; i < arrayList.size(); i++) {
                    if (fourCombos.get(j1).get(j2).getCode().equals(arrayList.get(i).getCode())) {
                        arrayList.remove(i);
                    }
                }
            }
        }
        CardTrace.log(">>>> 44 TempRobotCards Robot >>>> ++ ", arrayList);
        // An empty list means no quad. A quad with no leftover card is returned as four cards.
        if (fourCombos.size() > 0) {
            finalFourThrowArray.addAll(fourCombos.get(0));
            if (arrayList.size() > 0) {
                finalFourThrowArray.add(arrayList.get(0));
            }
        }
        CardTrace.log(">>> 44 finalFourThrowArray >>> ", finalFourThrowArray);
        return finalFourThrowArray;
    }
    /**
     * Adds to fourCards every card of a four-held rank whose getTwoHighRank beats
     * userCards.get(1). userCards must hold at least two cards.
     */
    public ArrayList<Card> beatFourOfAKind(ArrayList<Card> deck, ArrayList<Card> userCards) {

        ArrayList<Card> pairQueen = CardTrace.clearAndNew(fourCards);
        ArrayList<Card> pairKing = new ArrayList<Card>();
        ArrayList<Card> pairAce = new ArrayList<Card>();
        ArrayList<Card> pairTwo = new ArrayList<Card>();
        ArrayList<Card> pairJack = new ArrayList<Card>();
        ArrayList<Card> pairTen = new ArrayList<Card>();
        ArrayList<Card> pairNine = new ArrayList<Card>();
        ArrayList<Card> pairEight = new ArrayList<Card>();
        ArrayList<Card> pairSeven = new ArrayList<Card>();
        ArrayList<Card> pairSix = new ArrayList<Card>();
        ArrayList<Card> pairFive = new ArrayList<Card>();
        ArrayList<Card> pairFour = new ArrayList<Card>();
        ArrayList<Card> pairThree = new ArrayList<Card>();


        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 3) {
                pairThree.add(deck.get(j));
            }
        }
        // Only cards above the opponent's second card are kept. So a quad can add fewer than four
        // cards; fourCards is emptied by clearAndNew at the start of each call.
        if (pairThree.size() >= 4) {
            for (int g = 0; g < pairThree.size(); g++) {
                if (pairThree.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(pairThree.get(g));
                }
            }
        }
        CardTrace.log(">>> Three Triple>>> ", pairThree);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 4) {
                pairFour.add(deck.get(j));
            }
        }
        if (pairFour.size() >= 4) {
            for (int g = 0; g < pairFour.size(); g++) {
                if (pairFour.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(pairFour.get(g));
                }
            }
        }
        CardTrace.log(">>> Four Triple>>> ", pairFour);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 5) {
                pairFive.add(deck.get(j));
            }
        }
        if (pairFive.size() >= 4) {
            for (int g = 0; g < pairFive.size(); g++) {
                if (pairFive.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(pairFive.get(g));
                }
            }
        }
        CardTrace.log(">>> Five Triple>>> ", pairFive);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 6) {
                pairSix.add(deck.get(j));
            }
        }
        if (pairSix.size() >= 4) {
            for (int g = 0; g < pairSix.size(); g++) {
                if (pairSix.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(pairSix.get(g));
                }
            }
        }
        CardTrace.log(">>> Six Triple>>> ", pairSix);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 7) {
                pairSeven.add(deck.get(j));
            }
        }
        if (pairSeven.size() >= 4) {
            for (int g = 0; g < pairSeven.size(); g++) {
                if (pairSeven.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(pairSeven.get(g));
                }
            }
        }
        CardTrace.log(">>> Seven Triple>>> ", pairSeven);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 8) {
                pairEight.add(deck.get(j));
            }
        }
        if (pairEight.size() >= 4) {
            for (int g = 0; g < pairEight.size(); g++) {
                if (pairEight.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(pairEight.get(g));
                }
            }
        }
        CardTrace.log(">>> Eight Triple>>> ", pairEight);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 9) {
                pairNine.add(deck.get(j));
            }
        }
        if (pairNine.size() >= 4) {
            for (int g = 0; g < pairNine.size(); g++) {
                if (pairNine.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(pairNine.get(g));
                }
            }
        }
        CardTrace.log(">>> Nine Triple>>> ", pairNine);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 10) {
                pairTen.add(deck.get(j));
            }
        }
        if (pairTen.size() >= 4) {
            for (int g = 0; g < pairTen.size(); g++) {
                if (pairTen.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(pairTen.get(g));
                }
            }
        }
        CardTrace.log(">>> Ten Triple>>> ", pairTen);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 11) {
                pairJack.add(deck.get(j));
            }
        }
        if (pairJack.size() >= 4) {
            for (int g = 0; g < pairJack.size(); g++) {
                if (pairJack.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(pairJack.get(g));
                }
            }
        }
        CardTrace.log(">>> Jack Triple>>> ", pairJack);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 12) {
                pairQueen.add(deck.get(j));
            }
        }
        DebugLog.logWarning(CardTrace.builder(">>> Queeen Size Triple>>> ").append(pairQueen.size()).append("Queen ")
                .append(pairQueen.toString()).toString());
        if (pairQueen.size() >= 4) {
            for (int g = 0; g < pairQueen.size(); g++) {
                if (pairQueen.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(pairQueen.get(g));
                }
            }
        }
        CardTrace.log(">>> Queeen Triple>>> ", pairQueen);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 13) {
                pairKing.add(deck.get(j));
            }
        }
        if (pairKing.size() >= 4) {
            for (int g = 0; g < pairKing.size(); g++) {
                if (pairKing.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(pairKing.get(g));
                }
            }
        }
        CardTrace.log(">>> King Triple>>> ", pairKing);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 14) {
                pairAce.add(deck.get(j));
            }
        }
        if (pairAce.size() >= 4) {
            for (int g = 0; g < pairAce.size(); g++) {
                if (pairAce.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(pairAce.get(g));
                }
            }
        }
        CardTrace.log(">>> Ace Triple>>> ", pairAce);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 2) {
                pairTwo.add(deck.get(j));
            }
        }
        if (pairTwo.size() >= 4) {
            for (int g = 0; g < pairTwo.size(); g++) {
                if (pairTwo.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(pairTwo.get(g));
                }
            }
        }
        DebugLog.logWarning(">>> Two Four>>> " + pairTwo);
        DebugLog.logWarning(">>> ReturnData robot Four>>> " + fourCards);

        ArrayList<Card> robotPairCaards = new ArrayList<Card>();
        ArrayList<Card> tempRobotCards = new ArrayList<Card>();
        for (int i = 0; i < deck.size(); i++) {
            tempRobotCards.add(deck.get(i));
            DebugLog.logWarning(">>>>11 iiii 44 usercards >>>> ++ " + tempRobotCards);
        }
        for (int i = 0; i < fourCards.size(); i++) {
            for (int j = 0; j < tempRobotCards.size(); j++) {
                if (fourCards.get(i).getCode().equals(tempRobotCards.get(j).getCode())) {
                    tempRobotCards.remove(j);
                }
            }
        }
        // Once fourCards is non-empty, it needs at least four entries. A quad with no card left for
        // the kicker is returned as four cards.
        if (fourCards.size() > 0) {
            robotPairCaards.add(fourCards.get(0));
            robotPairCaards.add(fourCards.get(1));
            robotPairCaards.add(fourCards.get(2));
            robotPairCaards.add(fourCards.get(3));
            if (tempRobotCards.size() > 0) {
                robotPairCaards.add(tempRobotCards.get(0));
            }
        }

        CardTrace.log(">>> ReturnData robotPairCaards Triple>>> ", robotPairCaards);
        return robotPairCaards;
    }
    /**
     * Adds to tripleCards every card of a thrice-held rank that beats the opponent's card, and
     * returns the first three collected.
     */
    public ArrayList<Card> beatTriple(ArrayList<Card> deck, ArrayList<Card> userCards) {
        ArrayList<Card> tripleQueen = CardTrace.clearAndNew(tripleCards);
        ArrayList<Card> tripleKing = new ArrayList<Card>();
        ArrayList<Card> tripleAce = new ArrayList<Card>();
        ArrayList<Card> tripleTwo = new ArrayList<Card>();
        ArrayList<Card> tripleJack = new ArrayList<Card>();
        ArrayList<Card> tripleTen = new ArrayList<Card>();
        ArrayList<Card> tripleNine = new ArrayList<Card>();
        ArrayList<Card> tripleEight = new ArrayList<Card>();
        ArrayList<Card> tripleSeven = new ArrayList<Card>();
        ArrayList<Card> tripleSix = new ArrayList<Card>();
        ArrayList<Card> tripleFive = new ArrayList<Card>();
        ArrayList<Card> tripleFour = new ArrayList<Card>();
        ArrayList<Card> tripleThree = new ArrayList<Card>();

        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 3) {
                tripleThree.add(deck.get(j));
            }
        }
        // Threes are compared with userCards.get(2), while every other rank uses userCards.get(1).
        // userCards must hold at least three cards.
        if (tripleThree.size() >= 3) {
            for (int g = 0; g < tripleThree.size(); g++) {
                if (tripleThree.get(g).getTwoHighRank() > userCards.get(2).getTwoHighRank()) {
                    tripleCards.add(tripleThree.get(g));
                }
            }
        }
        CardTrace.log(">>> Three Triple>>> ", tripleThree);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 4) {
                tripleFour.add(deck.get(j));
            }
        }
        if (tripleFour.size() >= 3) {
            for (int g = 0; g < tripleFour.size(); g++) {
                if (tripleFour.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(tripleFour.get(g));
                }
            }
        }
        CardTrace.log(">>> Four Triple>>> ", tripleFour);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 5) {
                tripleFive.add(deck.get(j));
            }
        }
        if (tripleFive.size() >= 3) {
            for (int g = 0; g < tripleFive.size(); g++) {
                if (tripleFive.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(tripleFive.get(g));
                }
            }
        }
        CardTrace.log(">>> Five Triple>>> ", tripleFive);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 6) {
                tripleSix.add(deck.get(j));
            }
        }
        if (tripleSix.size() >= 3) {
            for (int g = 0; g < tripleSix.size(); g++) {
                if (tripleSix.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(tripleSix.get(g));
                }
            }
        }
        CardTrace.log(">>> Six Triple>>> ", tripleSix);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 7) {
                tripleSeven.add(deck.get(j));
            }
        }
        if (tripleSeven.size() >= 3) {
            for (int g = 0; g < tripleSeven.size(); g++) {
                if (tripleSeven.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(tripleSeven.get(g));
                }
            }
        }
        CardTrace.log(">>> Seven Triple>>> ", tripleSeven);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 8) {
                tripleEight.add(deck.get(j));
            }
        }
        if (tripleEight.size() >= 3) {
            for (int g = 0; g < tripleEight.size(); g++) {
                if (tripleEight.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(tripleEight.get(g));
                }
            }
        }
        CardTrace.log(">>> Eight Triple>>> ", tripleEight);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 9) {
                tripleNine.add(deck.get(j));
            }
        }
        if (tripleNine.size() >= 3) {
            for (int g = 0; g < tripleNine.size(); g++) {
                if (tripleNine.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(tripleNine.get(g));
                }
            }
        }
        CardTrace.log(">>> Nine Triple>>> ", tripleNine);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 10) {
                tripleTen.add(deck.get(j));
            }
        }
        if (tripleTen.size() >= 3) {
            for (int g = 0; g < tripleTen.size(); g++) {
                if (tripleTen.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(tripleTen.get(g));
                }
            }
        }
        CardTrace.log(">>> Ten Triple>>> ", tripleTen);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 11) {
                tripleJack.add(deck.get(j));
            }
        }
        if (tripleJack.size() >= 3) {
            for (int g = 0; g < tripleJack.size(); g++) {
                if (tripleJack.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(tripleJack.get(g));
                }
            }
        }
        CardTrace.log(">>> Jack Triple>>> ", tripleJack);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 12) {
                tripleQueen.add(deck.get(j));
            }
        }
        DebugLog.logWarning(CardTrace.builder(">>> Queeen Size Triple>>> ").append(tripleQueen.size()).append("Queen ")
                .append(tripleQueen.toString()).toString());
        if (tripleQueen.size() >= 3) {
            for (int g = 0; g < tripleQueen.size(); g++) {
                if (tripleQueen.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(tripleQueen.get(g));
                }
            }
        }
        CardTrace.log(">>> Queeen Triple>>> ", tripleQueen);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 13) {
                tripleKing.add(deck.get(j));
            }
        }
        if (tripleKing.size() >= 3) {
            for (int g = 0; g < tripleKing.size(); g++) {
                if (tripleKing.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(tripleKing.get(g));
                }
            }
        }
        CardTrace.log(">>> King Triple>>> ", tripleKing);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 14) {
                tripleAce.add(deck.get(j));
            }
        }
        if (tripleAce.size() >= 3) {
            for (int g = 0; g < tripleAce.size(); g++) {
                if (tripleAce.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(tripleAce.get(g));
                }
            }
        }
        CardTrace.log(">>> Ace Triple>>> ", tripleAce);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 2) {
                tripleTwo.add(deck.get(j));
            }
        }
        if (tripleTwo.size() >= 3) {
            for (int g = 0; g < tripleTwo.size(); g++) {
                if (tripleTwo.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(tripleTwo.get(g));
                }
            }
        }
        DebugLog.logWarning(">>> Two Triple>>> " + tripleTwo);
        DebugLog.logWarning(">>> ReturnData robot Triple>>> " + tripleCards);

        ArrayList<Card> robotPairCaards = new ArrayList<Card>();

        // A non-empty tripleCards with fewer than three entries makes these reads throw. The list
        // is emptied by clearAndNew at the start of each call.
        if (tripleCards.size() > 0) {
            robotPairCaards.add(tripleCards.get(0));
            robotPairCaards.add(tripleCards.get(1));
            robotPairCaards.add(tripleCards.get(2));
        }

        CardTrace.log(">>> ReturnData robotPairCaards Triple>>> ", robotPairCaards);
        return robotPairCaards;
    }
    /**
     * The PlayingScreen argument is not kept. All state lives in the field lists.
     */
    public RobotHandPlanner(PlayingScreen playingScreen) {
    }

    // COMPARATORS ------------------------------------------------------------------------------------------------------------------------------------------------------
    public class CardRankComparator implements Comparator {
        @Override
        public int compare(Object a, Object b) {
            int aRank = ((Card) a).rank;
            int bRank = ((Card) b).rank;
            return new Integer(bRank).compareTo(new Integer(aRank));
        }
    }

    /**
     * Sorts cards by getTwoHighRank, highest first. This ordering differs from CardRankComparator
     * wherever getTwoHighRank differs from rank.
     */
    public class ValueComparator implements Comparator {
        @Override
        public int compare(Object a, Object b) {
            int aValue = ((Card) a).getTwoHighRank();
            int bValue = ((Card) b).getTwoHighRank();
            return new Integer(bValue).compareTo(new Integer(aValue));
        }
    }

    /**
     * Returns a straight group that beats the opponent's top card players.get(0), sorted highest
     * rank first, or an empty list.
     */
    public ArrayList<Card> beatStraightFlush(ArrayList<Card> currentStraigtFlush, ArrayList<Card> players) {
        findStraights(currentStraigtFlush);
        ArrayList<Card> robotPairCaards = new ArrayList<Card>();
        ArrayList<ArrayList<Card>> tempStraightFlush = new ArrayList<ArrayList<Card>>();
        CardTrace.log(">>> Straightflush Second newCards 000 >>> ", tempStraightFlush);
        int i = 0;
        while (i < straightFlushes.size()) {
            DebugLog.logWarning(">>> Straightflush Second First >>> ");
            for (int c = 0; c < straightFlushes.get(i).size(); c++) {
                DebugLog.logWarning(">>> Straightflush Second >>> ");
                // For the same top value, the robot's group must have a higher getSuitOrder. When
                // that value is 14, the second cards' ranks are compared first.
                if (players.get(0).getTwoHighRank() == straightFlushes.get(i).get(0).getTwoHighRank()) {
                    DebugLog.logWarning(">>> Straightflush Second Third >>> ");
                    if (players.get(0).getTwoHighRank() == 14) {
                        DebugLog.logWarning(">>> Straightflush Second Forth >>> ");
                        if (players.get(1).rank == straightFlushes.get(i).get(1).rank) {
                            DebugLog.logWarning(">>> Straightflush Second Fifth >>> ");
                            if (players.get(0).getSuitOrder() < straightFlushes.get(i).get(0).getSuitOrder()) {
                                CardTrace.addAndLog(straightFlushes, i, tempStraightFlush, ">>> Straightflush Second newCards 111 >>> ", tempStraightFlush);
                                for (int f = 0; f < tempStraightFlush.size(); f++) {
                                    robotPairCaards.addAll(tempStraightFlush.get(f));
                                }
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(robotPairCaards, new CardRankComparator());
                                DebugLog.logWarning(">>> Straight Second robotPairCaards 111 >>> " + robotPairCaards);
                                return robotPairCaards;
                            }
                        } else {
                            // Against an ace-topped hand whose second rank differs, only a higher
                            // second rank wins. A lower one falls through to later groups.
                            if (players.get(1).rank < straightFlushes.get(i).get(1).rank) {
                                CardTrace.addAndLog(straightFlushes, i, tempStraightFlush, ">>> Straightflush Second newCards 222 >>> ", tempStraightFlush);
                                for (int u = 0; u < tempStraightFlush.size(); u++) {
                                    robotPairCaards.addAll(tempStraightFlush.get(u));
                                }
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(robotPairCaards, new CardRankComparator());
                                DebugLog.logWarning(">>> Straightflush Second robotPairCaards 222 >>> " + robotPairCaards);
                                return robotPairCaards;

                            }
                        }

                    } else {
                        DebugLog.logWarning(">>> Straightflush Second Six >>> ");
                        if (players.get(0).getSuitOrder() < straightFlushes.get(i).get(0).getSuitOrder()) {
                            CardTrace.addAndLog(straightFlushes, i, tempStraightFlush, ">>> Straightflush Second newCards 333 >>> ", tempStraightFlush);
                            for (int border = 0; border < tempStraightFlush.size(); border++) {
                                robotPairCaards.addAll(tempStraightFlush.get(border));
                            }
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(robotPairCaards, new CardRankComparator());
                            DebugLog.logWarning(">>> Straightflush Second robotPairCaards 333 >>> " + robotPairCaards);
                            return robotPairCaards;
                        }
                    }
                }
            }
            i++;
        }

        // If no equal-top match won, the first group whose top card is strictly higher is played.
        if (robotPairCaards.size() <= 0) {
            for (int j = 0; j < straightFlushes.size(); j++) {
                if (players.get(0).getTwoHighRank() < straightFlushes.get(j).get(0).getTwoHighRank()) {
                    CardTrace.addAndLog(straightFlushes, j, tempStraightFlush, ">>> Straightflush Second newCards 555 >>> ", tempStraightFlush);
                    for (int f = 0; f < tempStraightFlush.size(); f++) {
                        robotPairCaards.addAll(tempStraightFlush.get(f));
                    }
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                    Collections.sort(robotPairCaards, new CardRankComparator());
                    DebugLog.logWarning(">>> Straightflush Second robotPairCaards 555 >>> " + robotPairCaards);
                    return robotPairCaards;
                }
            }
        }
        DebugLog.logWarning(">>> Straightflush Second robotPairCaards 444 >>> " + robotPairCaards);
        return robotPairCaards;
    }

    /**
     * Returns the first flush that beats players.get(0), or an empty list. An equal top value
     * needs a higher getSuitOrder, and the strictly-higher search is the fallback.
     */
    public ArrayList<Card> beatFlush(ArrayList<Card> currentFlush, ArrayList<Card> players) {
        findFlushes(currentFlush);
        ArrayList<Card> robotPairCaards = new ArrayList<Card>();
        ArrayList<ArrayList<Card>> tempflushes = new ArrayList<ArrayList<Card>>();
        for (int ranking = 0; ranking < flushes.size(); ranking++) {
            if (players.get(0).getTwoHighRank() == flushes.get(ranking).get(0).getTwoHighRank()) {
                if (players.get(0).getSuitOrder() < flushes.get(ranking).get(0).getSuitOrder()) {
                    CardTrace.addAndLog(flushes, ranking, tempflushes, ">>> Flush Second newCards 111 >>> ", tempflushes);

                    for (int f = 0; f < tempflushes.size(); f++) {
                        robotPairCaards.addAll(tempflushes.get(f));
                    }
                    DebugLog.logWarning(">>> Flush Second robotPairCaards 111 >>> " + robotPairCaards);
                    return robotPairCaards;

                }
            }
        }
        if (robotPairCaards.size() <= 0) {
            for (int j = 0; j < flushes.size(); j++) {
                if (players.get(0).getTwoHighRank() < flushes.get(j).get(0).getTwoHighRank()) {
                    CardTrace.addAndLog(flushes, j, tempflushes, ">>> Flush Second newCards 222 >>> ", tempflushes);
                    for (int a = 0; a < tempflushes.size(); a++) {
                        robotPairCaards.addAll(tempflushes.get(a));
                    }
                    DebugLog.logWarning(">>> Flush Second robotPairCaards 222 >>> " + robotPairCaards);
                    return robotPairCaards;

                }
            }
        }
        DebugLog.logWarning(">>> Flush Second robotPairCaards 333 >>> " + robotPairCaards);
        return robotPairCaards;
    }

    /**
     * Returns the first full house whose leading card has a higher getTwoHighRank than the
     * table's triple (players.get(2), in the triple whichever group comes first), or an empty
     * list. Suit order is not checked.
     */
    public ArrayList<Card> beatFullHouse(ArrayList<Card> currentFullHouse, ArrayList<Card> players) {
        findFullHouses(currentFullHouse);

        ArrayList<Card> robotPairCaards = new ArrayList<Card>();
        ArrayList<ArrayList<Card>> fullHousesFinalCards = new ArrayList<ArrayList<Card>>();
        for (int g = 0; g < fullHouses.size(); g++) {

            if (players.get(2).getTwoHighRank() < fullHouses.get(g).get(0).getTwoHighRank()) {
                CardTrace.addAndLog(fullHouses, g, fullHousesFinalCards, ">>> FullHouse Second newCards 111 >>> ", fullHousesFinalCards);
                for (int f = 0; f < fullHousesFinalCards.size(); f++) {
                    robotPairCaards.addAll(fullHousesFinalCards.get(f));
                }
                DebugLog.logWarning(">>> FullHouse Second robotPairCaards 111 >>> " + robotPairCaards);
                return robotPairCaards;
            }
        }
        DebugLog.logWarning(">>> FullHouse Second robotPairCaards 222 >>> " + robotPairCaards);
        return robotPairCaards;
    }

    /**
     * Returns at most one card. An equal-valued card wins right away if its getSuitOrder is
     * higher. Otherwise the first robot card seen that is strictly higher than any opponent card
     * is used.
     */
    public ArrayList<Card> beatSingle(ArrayList<Card> sortedRobotCards, ArrayList<Card> userCards) {
        ArrayList<Card> robotPairCaards = new ArrayList<>();
        ArrayList<Card> sameSuits = new ArrayList<>();
        for (int i = 0; i < sortedRobotCards.size(); i++) {
            for (int j = 0; j < userCards.size(); j++) {
                if (userCards.get(j).getTwoHighRank() == sortedRobotCards.get(i).getTwoHighRank()) {
                    int Order = sortedRobotCards.get(i).getSuitOrder();
                    int uttarCaard = userCards.get(j).getSuitOrder();
                    DebugLog.logVerbose(">>> Card robot222 >>> " + Order);
                    DebugLog.logVerbose(">>> Card uttar333 >>> " + uttarCaard);
                    if (Order > uttarCaard) {

                        robotPairCaards.add(sortedRobotCards.get(i));
                        DebugLog.logVerbose(">>> Card equal111 >>> "+robotPairCaards);
                        return robotPairCaards;
                    }
                } else if (userCards.get(j).getTwoHighRank() < sortedRobotCards.get(i).getTwoHighRank()) {
                    // A robot card is added once for every opponent card it beats, so duplicates
                    // can appear. Only the first entry is used.
                    sameSuits.add(sortedRobotCards.get(i));
                    DebugLog.logVerbose(">>> sameSuits >>> "+sameSuits);

                } else {
                    DebugLog.logVerbose(">>> Card null333 >>> "+robotPairCaards);
                }
            }
        }
        if (sameSuits.size() != 0) {
            robotPairCaards.add(sameSuits.get(0));
            DebugLog.logVerbose(">>> Card >>> "+robotPairCaards);
        }
        return robotPairCaards;
    }
    /**
     * Appends each rank held exactly twice to pairGroups, which clearAndNew empties first. It also
     * rebuilds beatingPairs from paired ranks whose cards beat userCards.get(1).
     */
    public final void findBeatingPairs(ArrayList<Card> deck, ArrayList<Card> userCards) {
        int j;

        beatingPairs.clear();
        tempGroups.clear();
        ArrayList<Card> pairQueen = CardTrace.clearAndNew(pairGroups);
        ArrayList<Card> pairKing = new ArrayList<Card>();
        ArrayList<Card> pairAce = new ArrayList<Card>();
        ArrayList<Card> pairTwo = new ArrayList<Card>();
        ArrayList<Card> pairJack = new ArrayList<Card>();
        ArrayList<Card> pairTen = new ArrayList<Card>();
        ArrayList<Card> pairNine = new ArrayList<Card>();
        ArrayList<Card> pairEight = new ArrayList<Card>();
        ArrayList<Card> pairSeven = new ArrayList<Card>();
        ArrayList<Card> pairSix = new ArrayList<Card>();
        ArrayList<Card> pairFive = new ArrayList<Card>();
        ArrayList<Card> pairFour = new ArrayList<Card>();
        ArrayList<Card> pairThree = new ArrayList<Card>();

        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 3) {
                pairThree.add(deck.get(j));
            }
        }
        // Only exact pairs go into pairGroups. A triple or quad still feeds beatingPairs through
        // the next check.
        if (pairThree.size() == 2) {
            pairGroups.add(pairThree);

        }
        if (pairThree.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            // An empty userCards skips beatingPairs entirely. Any non-empty userCards must hold at
            // least two cards because index 1 is read.
            if (userCards.size() > 0) {
                for (int w = 0; w < pairThree.size(); w++) {
                    if (pairThree.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(pairThree.get(w));
                    } else if (pairThree.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(pairThree.get(w));
                    }
                }
                // Cards equal in value to the opponent's card count only as a whole set, and only
                // if the second of them has a higher getSuitOrder. pairCards1.get(1) needs two
                // such cards.
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Three >>> ", pairThree);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 4) {
                pairFour.add(deck.get(j));
            }
        }
        if (pairFour.size() == 2) {
            pairGroups.add(pairFour);

        }
        if (pairFour.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < pairFour.size(); w++) {
                    if (pairFour.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(pairFour.get(w));
                    } else if (pairFour.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(pairFour.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Four >>> ", pairFour);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 5) {
                pairFive.add(deck.get(j));
            }
        }
        if (pairFive.size() == 2) {
            pairGroups.add(pairFive);

        }
        if (pairFive.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < pairFive.size(); w++) {
                    if (pairFive.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(pairFive.get(w));
                    } else if (pairFive.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(pairFive.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Five >>> ", pairFive);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 6) {
                pairSix.add(deck.get(j));
            }
        }
        if (pairSix.size() == 2) {
            pairGroups.add(pairSix);

        }
        if (pairSix.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < pairSix.size(); w++) {
                    if (pairSix.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(pairSix.get(w));
                    } else if (pairSix.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(pairSix.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Six >>> ", pairSix);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 7) {
                pairSeven.add(deck.get(j));
            }
        }
        if (pairSeven.size() == 2) {
            pairGroups.add(pairSeven);

        }
        if (pairSeven.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < pairSeven.size(); w++) {
                    if (pairSeven.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(pairSeven.get(w));
                    } else if (pairSeven.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(pairSeven.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Seven >>> ", pairSeven);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 8) {
                pairEight.add(deck.get(j));
            }
        }
        if (pairEight.size() == 2) {
            pairGroups.add(pairEight);

        }
        if (pairEight.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < pairEight.size(); w++) {
                    if (pairEight.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(pairEight.get(w));
                    } else if (pairEight.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(pairEight.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Eight >>> ", pairEight);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 9) {
                pairNine.add(deck.get(j));
            }
        }
        if (pairNine.size() == 2) {
            pairGroups.add(pairNine);

        }
        if (pairNine.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < pairNine.size(); w++) {
                    if (pairNine.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(pairNine.get(w));
                    } else if (pairNine.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(pairNine.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Nine >>> ", pairNine);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 10) {
                pairTen.add(deck.get(j));
            }
        }
        if (pairTen.size() == 2) {
            pairGroups.add(pairTen);

        }
        if (pairTen.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < pairTen.size(); w++) {
                    if (pairTen.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(pairTen.get(w));
                    } else if (pairTen.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(pairTen.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Ten >>> ", pairTen);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 11) {
                pairJack.add(deck.get(j));
            }
        }
        if (pairJack.size() == 2) {
            pairGroups.add(pairJack);

        }
        if (pairJack.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < pairJack.size(); w++) {
                    if (pairJack.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(pairJack.get(w));
                    } else if (pairJack.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(pairJack.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Jack >>> ", pairJack);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 12) {
                pairQueen.add(deck.get(j));
            }
        }
        if (pairQueen.size() == 2) {
            pairGroups.add(pairQueen);

        }
        DebugLog.logWarning(CardTrace.builder(">>> Queeen Size >>> ").append(pairQueen.size()).append("Queen ")
                .append(pairQueen.toString()).toString());
        if (pairQueen.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < pairQueen.size(); w++) {
                    if (pairQueen.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(pairQueen.get(w));
                    } else if (pairQueen.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(pairQueen.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Queeen >>> ", pairQueen);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 13) {
                pairKing.add(deck.get(j));
            }
        }
        if (pairKing.size() == 2) {
            pairGroups.add(pairKing);

        }
        if (pairKing.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < pairKing.size(); w++) {
                    if (pairKing.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(pairKing.get(w));
                    } else if (pairKing.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(pairKing.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> King >>> ", pairKing);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 14) {
                pairAce.add(deck.get(j));
            }
        }
        if (pairAce.size() == 2) {
            pairGroups.add(pairAce);

        }
        if (pairAce.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < pairAce.size(); w++) {
                    if (pairAce.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(pairAce.get(w));
                    } else if (pairAce.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(pairAce.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Ace >>> ", pairAce);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 2) {
                pairTwo.add(deck.get(j));
            }
        }
        if (pairTwo.size() == 2) {
            pairGroups.add(pairTwo);

        }
        if (pairTwo.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < pairTwo.size(); w++) {
                    if (pairTwo.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(pairTwo.get(w));
                    } else if (pairTwo.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(pairTwo.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        DebugLog.logWarning(">>> Two >>> " + pairTwo);
        CardTrace.log(new StringBuilder().append(">>> ReturnData robot >>> "), beatingPairs);

    }
    /**
     * Adds each rank held two or more times to pairCombos and returns the first one. A rank held
     * three or four times is returned with all its cards.
     */
    public ArrayList<Card> findPairs(ArrayList<Card> deck) {
        int j;
        // clearAndNew empties pairCombos, so only this call's pairs can be returned.
        pairBuffer.clear();
        ArrayList<Card> PairQueen = CardTrace.clearAndNew(pairCombos);
        ArrayList<Card> PairKing = new ArrayList<Card>();
        ArrayList<Card> PairAce = new ArrayList<Card>();
        ArrayList<Card> PairTwo = new ArrayList<Card>();
        ArrayList<Card> PairJack = new ArrayList<Card>();
        ArrayList<Card> PairTen = new ArrayList<Card>();
        ArrayList<Card> PairNine = new ArrayList<Card>();
        ArrayList<Card> PairEight = new ArrayList<Card>();
        ArrayList<Card> PairSeven = new ArrayList<Card>();
        ArrayList<Card> PairSix = new ArrayList<Card>();
        ArrayList<Card> PairFive = new ArrayList<Card>();
        ArrayList<Card> PairFour = new ArrayList<Card>();
        ArrayList<Card> pairThree = new ArrayList<Card>();

        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 3) {
                pairThree.add(deck.get(j));
            }
        }
        if (pairThree.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(pairThree);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Three >>> ", pairThree);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 4) {
                PairFour.add(deck.get(j));
            }
        }
        if (PairFour.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(PairFour);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Four >>> ", PairFour);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 5) {
                PairFive.add(deck.get(j));
            }
        }
        if (PairFive.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(PairFive);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Five >>> ", PairFive);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 6) {
                PairSix.add(deck.get(j));
            }
        }
        if (PairSix.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(PairSix);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Six >>> ", PairSix);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 7) {
                PairSeven.add(deck.get(j));
            }
        }
        if (PairSeven.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(PairSeven);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Seven >>> ", PairSeven);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 8) {
                PairEight.add(deck.get(j));
            }
        }
        if (PairEight.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(PairEight);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Eight >>> ", PairEight);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 9) {
                PairNine.add(deck.get(j));
            }
        }
        if (PairNine.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(PairNine);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Nine >>> ", PairNine);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 10) {
                PairTen.add(deck.get(j));
            }
        }
        if (PairTen.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(PairTen);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Ten >>> ", PairTen);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 11) {
                PairJack.add(deck.get(j));
            }
        }
        if (PairJack.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(PairJack);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Jack >>> ", PairJack);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 12) {
                PairQueen.add(deck.get(j));
            }
        }
        DebugLog.logWarning(CardTrace.builder(">>> Queeen Size >>> ").append(PairQueen.size()).append("Queen ")
                .append(PairQueen.toString()).toString());
        if (PairQueen.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(PairQueen);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Queeen >>> ", PairQueen);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 13) {
                PairKing.add(deck.get(j));
            }
        }
        if (PairKing.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(PairKing);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> King >>> ", PairKing);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 14) {
                PairAce.add(deck.get(j));
            }
        }
        if (PairAce.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(PairAce);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Ace >>> ", PairAce);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 2) {
                PairTwo.add(deck.get(j));
            }
        }
        if (PairTwo.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(PairTwo);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        DebugLog.logWarning(">>> Two 333 >>> " + PairTwo);
        DebugLog.logWarning(CardTrace.append(
                new StringBuilder().append(">>> pair >>> "),
                pairBuffer,
                ">>> 22 cradsForPair >>> ")
                .append(pairCombos)
                .toString());
        ArrayList<Card> robotPairCaards = new ArrayList<Card>();

        if (pairCombos.size() > 0) {
            robotPairCaards.addAll(pairCombos.get(0));
        }
        CardTrace.log(">>> 22 finalpairThrowArray >>> ", robotPairCaards);
        return robotPairCaards;


    }
    /**
     * Adds each rank held three or more times to tripleCombos and returns the first entry, or an
     * empty list. tripleCombos is emptied by clearAndNew at the start of each call.
     */
    public ArrayList<Card> findThreeOfAKind(ArrayList<Card> deck) {
        int j;
        tripleBuffer.clear();
        ArrayList<Card> tripleQueen = CardTrace.clearAndNew(tripleCombos);
        ArrayList<Card> tripleKing = new ArrayList<Card>();
        ArrayList<Card> tripleAce = new ArrayList<Card>();
        ArrayList<Card> tripleTwo = new ArrayList<Card>();
        ArrayList<Card> tripleJack = new ArrayList<Card>();
        ArrayList<Card> tripleTen = new ArrayList<Card>();
        ArrayList<Card> tripleNine = new ArrayList<Card>();
        ArrayList<Card> tripleEight = new ArrayList<Card>();
        ArrayList<Card> tripleSeven = new ArrayList<Card>();
        ArrayList<Card> tripleSix = new ArrayList<Card>();
        ArrayList<Card> tripleFive = new ArrayList<Card>();
        ArrayList<Card> tripleFour = new ArrayList<Card>();
        ArrayList<Card> tripleThree = new ArrayList<Card>();

        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 3) {
                tripleThree.add(deck.get(j));
            }
        }
        if (tripleThree.size() >= 3) {
            tripleBuffer.clear();
            // A rank held four times adds two triple entries: one loop starts at index 0 and the
            // other at index 1.
            if (tripleThree.size() == 4) {
                for (int h = 0; h < tripleThree.size() - 1; h = CardTrace.addAndNext(tripleThree, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < tripleThree.size(); h = CardTrace.addAndNext(tripleThree, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(tripleThree);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Three >>> ", tripleThree);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 4) {
                tripleFour.add(deck.get(j));
            }
        }
        if (tripleFour.size() >= 3) {
            tripleBuffer.clear();
            if (tripleFour.size() == 4) {
                for (int h = 0; h < tripleFour.size() - 1; h = CardTrace.addAndNext(tripleFour, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < tripleFour.size(); h = CardTrace.addAndNext(tripleFour, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(tripleFour);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Four >>> ", tripleFour);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 5) {
                tripleFive.add(deck.get(j));
            }
        }
        if (tripleFive.size() >= 3) {
            tripleBuffer.clear();
            if (tripleFive.size() == 4) {
                for (int h = 0; h < tripleFive.size() - 1; h = CardTrace.addAndNext(tripleFive, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < tripleFive.size(); h = CardTrace.addAndNext(tripleFive, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(tripleFive);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Five >>> ", tripleFive);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 6) {
                tripleSix.add(deck.get(j));
            }
        }
        if (tripleSix.size() >= 3) {
            tripleBuffer.clear();
            if (tripleSix.size() == 4) {
                for (int h = 0; h < tripleSix.size() - 1; h = CardTrace.addAndNext(tripleSix, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < tripleSix.size(); h = CardTrace.addAndNext(tripleSix, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(tripleSix);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Six >>> ", tripleSix);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 7) {
                tripleSeven.add(deck.get(j));
            }
        }
        if (tripleSeven.size() >= 3) {
            tripleBuffer.clear();
            if (tripleSeven.size() == 4) {
                for (int h = 0; h < tripleSeven.size() - 1; h = CardTrace.addAndNext(tripleSeven, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < tripleSeven.size(); h = CardTrace.addAndNext(tripleSeven, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(tripleSeven);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Seven >>> ", tripleSeven);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 8) {
                tripleEight.add(deck.get(j));
            }
        }
        if (tripleEight.size() >= 3) {
            tripleBuffer.clear();
            if (tripleEight.size() == 4) {
                for (int h = 0; h < tripleEight.size() - 1; h = CardTrace.addAndNext(tripleEight, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < tripleEight.size(); h = CardTrace.addAndNext(tripleEight, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(tripleEight);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Eight >>> ", tripleEight);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 9) {
                tripleNine.add(deck.get(j));
            }
        }
        if (tripleNine.size() >= 3) {
            tripleBuffer.clear();
            if (tripleNine.size() == 4) {
                for (int h = 0; h < tripleNine.size() - 1; h = CardTrace.addAndNext(tripleNine, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < tripleNine.size(); h = CardTrace.addAndNext(tripleNine, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(tripleNine);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Nine >>> ", tripleNine);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 10) {
                tripleTen.add(deck.get(j));
            }
        }
        if (tripleTen.size() >= 3) {
            tripleBuffer.clear();
            if (tripleTen.size() == 4) {
                for (int h = 0; h < tripleTen.size() - 1; h = CardTrace.addAndNext(tripleTen, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < tripleTen.size(); h = CardTrace.addAndNext(tripleTen, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(tripleTen);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Ten >>> ", tripleTen);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 11) {
                tripleJack.add(deck.get(j));
            }
        }
        if (tripleJack.size() >= 3) {
            tripleBuffer.clear();
            if (tripleJack.size() == 4) {
                for (int h = 0; h < tripleJack.size() - 1; h = CardTrace.addAndNext(tripleJack, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < tripleJack.size(); h = CardTrace.addAndNext(tripleJack, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(tripleJack);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Jack >>> ", tripleJack);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 12) {
                tripleQueen.add(deck.get(j));
            }
        }
        DebugLog.logWarning(CardTrace.builder(">>> Queeen Size >>> ").append(tripleQueen.size()).append("Queen ")
                .append(tripleQueen.toString()).toString());
        if (tripleQueen.size() >= 3) {
            tripleBuffer.clear();
            if (tripleQueen.size() == 4) {
                for (int h = 0; h < tripleQueen.size() - 1; h = CardTrace.addAndNext(tripleQueen, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < tripleQueen.size(); h = CardTrace.addAndNext(tripleQueen, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(tripleQueen);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Queeen >>> ", tripleQueen);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 13) {
                tripleKing.add(deck.get(j));
            }
        }
        if (tripleKing.size() >= 3) {
            tripleBuffer.clear();
            if (tripleKing.size() == 4) {
                for (int h = 0; h < tripleKing.size() - 1; h = CardTrace.addAndNext(tripleKing, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < tripleKing.size(); h = CardTrace.addAndNext(tripleKing, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(tripleKing);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> King >>> ", tripleKing);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 14) {
                tripleAce.add(deck.get(j));
            }
        }
        if (tripleAce.size() >= 3) {
            tripleBuffer.clear();
            if (tripleAce.size() == 4) {
                for (int h = 0; h < tripleAce.size() - 1; h = CardTrace.addAndNext(tripleAce, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < tripleAce.size(); h = CardTrace.addAndNext(tripleAce, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(tripleAce);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Ace >>> ", tripleAce);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 2) {
                tripleTwo.add(deck.get(j));
            }
        }
        if (tripleTwo.size() >= 3) {
            tripleBuffer.clear();
            if (tripleTwo.size() == 4) {
                for (int h = 0; h < tripleTwo.size() - 1; h = CardTrace.addAndNext(tripleTwo, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < tripleTwo.size(); h = CardTrace.addAndNext(tripleTwo, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(tripleTwo);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        DebugLog.logWarning(">>> Two 333 >>> " + tripleTwo);
        DebugLog.logWarning(CardTrace.append(
                new StringBuilder().append(">>> flushpair >>> "),
                tripleBuffer,
                ">>> 33 CardsForTriple >>> ")
                .append(tripleCombos)
                .toString());
        ArrayList<Card> finalTrpleThrowArray = new ArrayList<Card>();

        if (tripleCombos.size() > 0) {
            finalTrpleThrowArray.addAll(tripleCombos.get(0));

        }
        CardTrace.log(">>> 33 finalTrpleThrowArray >>> ", finalTrpleThrowArray);
        return finalTrpleThrowArray;
    }

}
