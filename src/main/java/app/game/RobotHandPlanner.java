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
        ArrayList<Card> queens = new ArrayList<Card>();
        ArrayList<Card> kings = new ArrayList<Card>();
        ArrayList<Card> aces = new ArrayList<Card>();
        ArrayList<Card> twos = new ArrayList<Card>();
        ArrayList<Card> jacks = new ArrayList<Card>();
        ArrayList<Card> tens = new ArrayList<Card>();
        ArrayList<Card> nines = new ArrayList<Card>();
        ArrayList<Card> eights = new ArrayList<Card>();
        ArrayList<Card> sevens = new ArrayList<Card>();
        ArrayList<Card> sixes = new ArrayList<Card>();
        ArrayList<Card> fives = new ArrayList<Card>();
        ArrayList<Card> fours = new ArrayList<Card>();
        ArrayList<Card> threes = new ArrayList<Card>();

        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 3) {
                threes.add(deck.get(j));
            }
        }

        if (threes.size() >= 3) {
            comboBuffer.clear();
            // With four of a rank, the loop bound stops one short of the group's size. The else
            // branch takes all three cards of a plain triple.
            if (threes.size() == 4) {
                for (int g = 0; g < threes.size() - 1; g = CardTrace.addAndNext(threes, g, comboBuffer, g, 1)) {
                }
            } else {
                comboBuffer.addAll(threes);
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
        CardTrace.log(">>> Three >>> ", threes);

        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 4) {
                fours.add(deck.get(j));
            }
        }
        if (fours.size() >= 3) {
            comboBuffer.clear();
            if (fours.size() == 4) {
                for (int h = 0; h < fours.size() - 1; h = CardTrace.addAndNext(fours, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(fours);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0));
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }
        CardTrace.log(">>> Four >>> ", fours);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 5) {
                fives.add(deck.get(j));
            }
        }
        if (fives.size() >= 3) {
            comboBuffer.clear();
            if (fives.size() == 4) {
                for (int h = 0; h < fives.size() - 1; h = CardTrace.addAndNext(fives, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(fives);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }

        CardTrace.log(">>> Five >>> ", fives);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 6) {
                sixes.add(deck.get(j));
            }
        }
        if (sixes.size() >= 3) {
            comboBuffer.clear();
            if (sixes.size() == 4) {
                for (int h = 0; h < sixes.size() - 1; h = CardTrace.addAndNext(sixes, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(sixes);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }
        CardTrace.log(">>> Six >>> ", sixes);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 7) {
                sevens.add(deck.get(j));
            }
        }
        if (sevens.size() >= 3) {
            comboBuffer.clear();
            if (sevens.size() == 4) {
                for (int h = 0; h < sevens.size() - 1; h = CardTrace.addAndNext(sevens, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(sevens);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }

        CardTrace.log(">>> Seven >>> ", sevens);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 8) {
                eights.add(deck.get(j));
            }
        }
        if (eights.size() >= 3) {
            comboBuffer.clear();
            if (eights.size() == 4) {
                for (int h = 0; h < eights.size() - 1; h = CardTrace.addAndNext(eights, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(eights);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }
        CardTrace.log(">>> Eight >>> ", eights);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 9) {
                nines.add(deck.get(j));
            }
        }
        if (nines.size() >= 3) {
            comboBuffer.clear();
            if (nines.size() == 4) {
                for (int h = 0; h < nines.size() - 1; h = CardTrace.addAndNext(nines, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(nines);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }
        CardTrace.log(">>> Nine >>> ", nines);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 10) {
                tens.add(deck.get(j));
            }
        }
        if (tens.size() >= 3) {
            comboBuffer.clear();
            if (tens.size() == 4) {
                for (int h = 0; h < tens.size() - 1; h = CardTrace.addAndNext(tens, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(tens);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }

        CardTrace.log(">>> Ten >>> ", tens);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 11) {
                jacks.add(deck.get(j));
            }
        }
        if (jacks.size() >= 3) {
            comboBuffer.clear();
            if (jacks.size() == 4) {
                for (int h = 0; h < jacks.size() - 1; h = CardTrace.addAndNext(jacks, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(jacks);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }

        }
        CardTrace.log(">>> Jack >>> ", jacks);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 12) {
                queens.add(deck.get(j));
            }
        }
        DebugLog.logWarning(CardTrace.builder(">>> Queeen Size >>> ").append(queens.size()).append("Queen ")
                .append(queens.toString()).toString());
        if (queens.size() >= 3) {
            comboBuffer.clear();
            if (queens.size() == 4) {
                for (int h = 0; h < queens.size() - 1; h = CardTrace.addAndNext(queens, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(queens);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }
        CardTrace.log(">>> Queeen >>> ", queens);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 13) {
                kings.add(deck.get(j));
            }
        }
        if (kings.size() >= 3) {
            comboBuffer.clear();
            if (kings.size() == 4) {
                for (int h = 0; h < kings.size() - 1; h = CardTrace.addAndNext(kings, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(kings);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }
        CardTrace.log(">>> King >>> ", kings);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 14) {
                aces.add(deck.get(j));
            }
        }
        if (aces.size() >= 3) {
            comboBuffer.clear();
            if (aces.size() == 4) {
                for (int h = 0; h < aces.size() - 1; h = CardTrace.addAndNext(aces, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(aces);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }
        CardTrace.log(">>> Ace >>> ", aces);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 2) {
                twos.add(deck.get(j));
            }
        }
        if (twos.size() >= 3) {
            comboBuffer.clear();
            if (twos.size() == 4) {
                for (int h = 0; h < twos.size() - 1; h = CardTrace.addAndNext(twos, h, comboBuffer, h, 1)) {
                }
            } else {
                comboBuffer.addAll(twos);
            }
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            if (comboBuffer.size() == 5) {
                fullHouses.add(new ArrayList<Card>(comboBuffer));
            }
        }
        DebugLog.logWarning(">>> Two 333 >>> " + twos);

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
        ArrayList<Card> queens = CardTrace.clearAndNew(fourCombos);
        ArrayList<Card> kings = new ArrayList<Card>();
        ArrayList<Card> aces = new ArrayList<Card>();
        ArrayList<Card> twos = new ArrayList<Card>();
        ArrayList<Card> jacks = new ArrayList<Card>();
        ArrayList<Card> tens = new ArrayList<Card>();
        ArrayList<Card> nines = new ArrayList<Card>();
        ArrayList<Card> eights = new ArrayList<Card>();
        ArrayList<Card> sevens = new ArrayList<Card>();
        ArrayList<Card> sixes = new ArrayList<Card>();
        ArrayList<Card> fives = new ArrayList<Card>();
        ArrayList<Card> fours = new ArrayList<Card>();
        ArrayList<Card> threes = new ArrayList<Card>();

        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 3) {
                threes.add(deck.get(j));
            }
        }
        // Each rank is checked independently. A deck with two quads adds two entries, and the one
        // found first in rank order (3 up to 14, then 2) is returned.
        if (threes.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(threes);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Three >>> ", threes);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 4) {
                fours.add(deck.get(j));
            }
        }
        if (fours.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(fours);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Four >>> ", fours);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 5) {
                fives.add(deck.get(j));
            }
        }
        if (fives.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(fives);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Five >>> ", fives);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 6) {
                sixes.add(deck.get(j));
            }
        }
        if (sixes.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(sixes);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Six >>> ", sixes);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 7) {
                sevens.add(deck.get(j));
            }
        }
        if (sevens.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(sevens);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Seven >>> ", sevens);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 8) {
                eights.add(deck.get(j));
            }
        }
        if (eights.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(eights);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Eight >>> ", eights);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 9) {
                nines.add(deck.get(j));
            }
        }
        if (nines.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(nines);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Nine >>> ", nines);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 10) {
                tens.add(deck.get(j));
            }
        }
        if (tens.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(tens);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Ten >>> ", tens);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 11) {
                jacks.add(deck.get(j));
            }
        }
        if (jacks.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(jacks);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Jack >>> ", jacks);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 12) {
                queens.add(deck.get(j));
            }
        }
        DebugLog.logWarning(CardTrace.builder(">>> Queeen Size >>> ").append(queens.size()).append("Queen ")
                .append(queens.toString()).toString());
        if (queens.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(queens);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Queeen >>> ", queens);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 13) {
                kings.add(deck.get(j));
            }
        }
        if (kings.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(kings);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> King >>> ", kings);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 14) {
                aces.add(deck.get(j));
            }
        }
        if (aces.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(aces);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        CardTrace.log(">>> Ace >>> ", aces);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 2) {
                twos.add(deck.get(j));
            }
        }
        if (twos.size() >= 4) {
            fourBuffer.clear();
            fourBuffer.addAll(twos);
            fourCombos.add(new ArrayList<Card>(fourBuffer));
        }
        DebugLog.logWarning(">>> Two 333 >>> " + twos);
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

        ArrayList<Card> queens = CardTrace.clearAndNew(fourCards);
        ArrayList<Card> kings = new ArrayList<Card>();
        ArrayList<Card> aces = new ArrayList<Card>();
        ArrayList<Card> twos = new ArrayList<Card>();
        ArrayList<Card> jacks = new ArrayList<Card>();
        ArrayList<Card> tens = new ArrayList<Card>();
        ArrayList<Card> nines = new ArrayList<Card>();
        ArrayList<Card> eights = new ArrayList<Card>();
        ArrayList<Card> sevens = new ArrayList<Card>();
        ArrayList<Card> sixes = new ArrayList<Card>();
        ArrayList<Card> fives = new ArrayList<Card>();
        ArrayList<Card> fours = new ArrayList<Card>();
        ArrayList<Card> threes = new ArrayList<Card>();


        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 3) {
                threes.add(deck.get(j));
            }
        }
        // Only cards above the opponent's second card are kept. So a quad can add fewer than four
        // cards; fourCards is emptied by clearAndNew at the start of each call.
        if (threes.size() >= 4) {
            for (int g = 0; g < threes.size(); g++) {
                if (threes.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(threes.get(g));
                }
            }
        }
        CardTrace.log(">>> Three Triple>>> ", threes);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 4) {
                fours.add(deck.get(j));
            }
        }
        if (fours.size() >= 4) {
            for (int g = 0; g < fours.size(); g++) {
                if (fours.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(fours.get(g));
                }
            }
        }
        CardTrace.log(">>> Four Triple>>> ", fours);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 5) {
                fives.add(deck.get(j));
            }
        }
        if (fives.size() >= 4) {
            for (int g = 0; g < fives.size(); g++) {
                if (fives.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(fives.get(g));
                }
            }
        }
        CardTrace.log(">>> Five Triple>>> ", fives);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 6) {
                sixes.add(deck.get(j));
            }
        }
        if (sixes.size() >= 4) {
            for (int g = 0; g < sixes.size(); g++) {
                if (sixes.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(sixes.get(g));
                }
            }
        }
        CardTrace.log(">>> Six Triple>>> ", sixes);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 7) {
                sevens.add(deck.get(j));
            }
        }
        if (sevens.size() >= 4) {
            for (int g = 0; g < sevens.size(); g++) {
                if (sevens.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(sevens.get(g));
                }
            }
        }
        CardTrace.log(">>> Seven Triple>>> ", sevens);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 8) {
                eights.add(deck.get(j));
            }
        }
        if (eights.size() >= 4) {
            for (int g = 0; g < eights.size(); g++) {
                if (eights.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(eights.get(g));
                }
            }
        }
        CardTrace.log(">>> Eight Triple>>> ", eights);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 9) {
                nines.add(deck.get(j));
            }
        }
        if (nines.size() >= 4) {
            for (int g = 0; g < nines.size(); g++) {
                if (nines.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(nines.get(g));
                }
            }
        }
        CardTrace.log(">>> Nine Triple>>> ", nines);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 10) {
                tens.add(deck.get(j));
            }
        }
        if (tens.size() >= 4) {
            for (int g = 0; g < tens.size(); g++) {
                if (tens.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(tens.get(g));
                }
            }
        }
        CardTrace.log(">>> Ten Triple>>> ", tens);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 11) {
                jacks.add(deck.get(j));
            }
        }
        if (jacks.size() >= 4) {
            for (int g = 0; g < jacks.size(); g++) {
                if (jacks.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(jacks.get(g));
                }
            }
        }
        CardTrace.log(">>> Jack Triple>>> ", jacks);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 12) {
                queens.add(deck.get(j));
            }
        }
        DebugLog.logWarning(CardTrace.builder(">>> Queeen Size Triple>>> ").append(queens.size()).append("Queen ")
                .append(queens.toString()).toString());
        if (queens.size() >= 4) {
            for (int g = 0; g < queens.size(); g++) {
                if (queens.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(queens.get(g));
                }
            }
        }
        CardTrace.log(">>> Queeen Triple>>> ", queens);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 13) {
                kings.add(deck.get(j));
            }
        }
        if (kings.size() >= 4) {
            for (int g = 0; g < kings.size(); g++) {
                if (kings.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(kings.get(g));
                }
            }
        }
        CardTrace.log(">>> King Triple>>> ", kings);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 14) {
                aces.add(deck.get(j));
            }
        }
        if (aces.size() >= 4) {
            for (int g = 0; g < aces.size(); g++) {
                if (aces.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(aces.get(g));
                }
            }
        }
        CardTrace.log(">>> Ace Triple>>> ", aces);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 2) {
                twos.add(deck.get(j));
            }
        }
        if (twos.size() >= 4) {
            for (int g = 0; g < twos.size(); g++) {
                if (twos.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(twos.get(g));
                }
            }
        }
        DebugLog.logWarning(">>> Two Four>>> " + twos);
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
        ArrayList<Card> queens = CardTrace.clearAndNew(tripleCards);
        ArrayList<Card> kings = new ArrayList<Card>();
        ArrayList<Card> aces = new ArrayList<Card>();
        ArrayList<Card> twos = new ArrayList<Card>();
        ArrayList<Card> jacks = new ArrayList<Card>();
        ArrayList<Card> tens = new ArrayList<Card>();
        ArrayList<Card> nines = new ArrayList<Card>();
        ArrayList<Card> eights = new ArrayList<Card>();
        ArrayList<Card> sevens = new ArrayList<Card>();
        ArrayList<Card> sixes = new ArrayList<Card>();
        ArrayList<Card> fives = new ArrayList<Card>();
        ArrayList<Card> fours = new ArrayList<Card>();
        ArrayList<Card> threes = new ArrayList<Card>();

        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 3) {
                threes.add(deck.get(j));
            }
        }
        // Threes are compared with userCards.get(2), while every other rank uses userCards.get(1).
        // userCards must hold at least three cards.
        if (threes.size() >= 3) {
            for (int g = 0; g < threes.size(); g++) {
                if (threes.get(g).getTwoHighRank() > userCards.get(2).getTwoHighRank()) {
                    tripleCards.add(threes.get(g));
                }
            }
        }
        CardTrace.log(">>> Three Triple>>> ", threes);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 4) {
                fours.add(deck.get(j));
            }
        }
        if (fours.size() >= 3) {
            for (int g = 0; g < fours.size(); g++) {
                if (fours.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(fours.get(g));
                }
            }
        }
        CardTrace.log(">>> Four Triple>>> ", fours);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 5) {
                fives.add(deck.get(j));
            }
        }
        if (fives.size() >= 3) {
            for (int g = 0; g < fives.size(); g++) {
                if (fives.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(fives.get(g));
                }
            }
        }
        CardTrace.log(">>> Five Triple>>> ", fives);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 6) {
                sixes.add(deck.get(j));
            }
        }
        if (sixes.size() >= 3) {
            for (int g = 0; g < sixes.size(); g++) {
                if (sixes.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(sixes.get(g));
                }
            }
        }
        CardTrace.log(">>> Six Triple>>> ", sixes);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 7) {
                sevens.add(deck.get(j));
            }
        }
        if (sevens.size() >= 3) {
            for (int g = 0; g < sevens.size(); g++) {
                if (sevens.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(sevens.get(g));
                }
            }
        }
        CardTrace.log(">>> Seven Triple>>> ", sevens);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 8) {
                eights.add(deck.get(j));
            }
        }
        if (eights.size() >= 3) {
            for (int g = 0; g < eights.size(); g++) {
                if (eights.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(eights.get(g));
                }
            }
        }
        CardTrace.log(">>> Eight Triple>>> ", eights);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 9) {
                nines.add(deck.get(j));
            }
        }
        if (nines.size() >= 3) {
            for (int g = 0; g < nines.size(); g++) {
                if (nines.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(nines.get(g));
                }
            }
        }
        CardTrace.log(">>> Nine Triple>>> ", nines);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 10) {
                tens.add(deck.get(j));
            }
        }
        if (tens.size() >= 3) {
            for (int g = 0; g < tens.size(); g++) {
                if (tens.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(tens.get(g));
                }
            }
        }
        CardTrace.log(">>> Ten Triple>>> ", tens);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 11) {
                jacks.add(deck.get(j));
            }
        }
        if (jacks.size() >= 3) {
            for (int g = 0; g < jacks.size(); g++) {
                if (jacks.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(jacks.get(g));
                }
            }
        }
        CardTrace.log(">>> Jack Triple>>> ", jacks);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 12) {
                queens.add(deck.get(j));
            }
        }
        DebugLog.logWarning(CardTrace.builder(">>> Queeen Size Triple>>> ").append(queens.size()).append("Queen ")
                .append(queens.toString()).toString());
        if (queens.size() >= 3) {
            for (int g = 0; g < queens.size(); g++) {
                if (queens.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(queens.get(g));
                }
            }
        }
        CardTrace.log(">>> Queeen Triple>>> ", queens);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 13) {
                kings.add(deck.get(j));
            }
        }
        if (kings.size() >= 3) {
            for (int g = 0; g < kings.size(); g++) {
                if (kings.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(kings.get(g));
                }
            }
        }
        CardTrace.log(">>> King Triple>>> ", kings);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 14) {
                aces.add(deck.get(j));
            }
        }
        if (aces.size() >= 3) {
            for (int g = 0; g < aces.size(); g++) {
                if (aces.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(aces.get(g));
                }
            }
        }
        CardTrace.log(">>> Ace Triple>>> ", aces);
        for (int j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 2) {
                twos.add(deck.get(j));
            }
        }
        if (twos.size() >= 3) {
            for (int g = 0; g < twos.size(); g++) {
                if (twos.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(twos.get(g));
                }
            }
        }
        DebugLog.logWarning(">>> Two Triple>>> " + twos);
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
        ArrayList<Card> queens = CardTrace.clearAndNew(pairGroups);
        ArrayList<Card> kings = new ArrayList<Card>();
        ArrayList<Card> aces = new ArrayList<Card>();
        ArrayList<Card> twos = new ArrayList<Card>();
        ArrayList<Card> jacks = new ArrayList<Card>();
        ArrayList<Card> tens = new ArrayList<Card>();
        ArrayList<Card> nines = new ArrayList<Card>();
        ArrayList<Card> eights = new ArrayList<Card>();
        ArrayList<Card> sevens = new ArrayList<Card>();
        ArrayList<Card> sixes = new ArrayList<Card>();
        ArrayList<Card> fives = new ArrayList<Card>();
        ArrayList<Card> fours = new ArrayList<Card>();
        ArrayList<Card> threes = new ArrayList<Card>();

        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 3) {
                threes.add(deck.get(j));
            }
        }
        // Only exact pairs go into pairGroups. A triple or quad still feeds beatingPairs through
        // the next check.
        if (threes.size() == 2) {
            pairGroups.add(threes);

        }
        if (threes.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            // An empty userCards skips beatingPairs entirely. Any non-empty userCards must hold at
            // least two cards because index 1 is read.
            if (userCards.size() > 0) {
                for (int w = 0; w < threes.size(); w++) {
                    if (threes.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(threes.get(w));
                    } else if (threes.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(threes.get(w));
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
        CardTrace.log(">>> Three >>> ", threes);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 4) {
                fours.add(deck.get(j));
            }
        }
        if (fours.size() == 2) {
            pairGroups.add(fours);

        }
        if (fours.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < fours.size(); w++) {
                    if (fours.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(fours.get(w));
                    } else if (fours.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(fours.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Four >>> ", fours);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 5) {
                fives.add(deck.get(j));
            }
        }
        if (fives.size() == 2) {
            pairGroups.add(fives);

        }
        if (fives.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < fives.size(); w++) {
                    if (fives.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(fives.get(w));
                    } else if (fives.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(fives.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Five >>> ", fives);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 6) {
                sixes.add(deck.get(j));
            }
        }
        if (sixes.size() == 2) {
            pairGroups.add(sixes);

        }
        if (sixes.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < sixes.size(); w++) {
                    if (sixes.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(sixes.get(w));
                    } else if (sixes.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(sixes.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Six >>> ", sixes);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 7) {
                sevens.add(deck.get(j));
            }
        }
        if (sevens.size() == 2) {
            pairGroups.add(sevens);

        }
        if (sevens.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < sevens.size(); w++) {
                    if (sevens.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(sevens.get(w));
                    } else if (sevens.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(sevens.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Seven >>> ", sevens);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 8) {
                eights.add(deck.get(j));
            }
        }
        if (eights.size() == 2) {
            pairGroups.add(eights);

        }
        if (eights.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < eights.size(); w++) {
                    if (eights.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(eights.get(w));
                    } else if (eights.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(eights.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Eight >>> ", eights);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 9) {
                nines.add(deck.get(j));
            }
        }
        if (nines.size() == 2) {
            pairGroups.add(nines);

        }
        if (nines.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < nines.size(); w++) {
                    if (nines.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(nines.get(w));
                    } else if (nines.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(nines.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Nine >>> ", nines);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 10) {
                tens.add(deck.get(j));
            }
        }
        if (tens.size() == 2) {
            pairGroups.add(tens);

        }
        if (tens.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < tens.size(); w++) {
                    if (tens.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(tens.get(w));
                    } else if (tens.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(tens.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Ten >>> ", tens);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 11) {
                jacks.add(deck.get(j));
            }
        }
        if (jacks.size() == 2) {
            pairGroups.add(jacks);

        }
        if (jacks.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < jacks.size(); w++) {
                    if (jacks.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(jacks.get(w));
                    } else if (jacks.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(jacks.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Jack >>> ", jacks);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 12) {
                queens.add(deck.get(j));
            }
        }
        if (queens.size() == 2) {
            pairGroups.add(queens);

        }
        DebugLog.logWarning(CardTrace.builder(">>> Queeen Size >>> ").append(queens.size()).append("Queen ")
                .append(queens.toString()).toString());
        if (queens.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < queens.size(); w++) {
                    if (queens.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(queens.get(w));
                    } else if (queens.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(queens.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Queeen >>> ", queens);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 13) {
                kings.add(deck.get(j));
            }
        }
        if (kings.size() == 2) {
            pairGroups.add(kings);

        }
        if (kings.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < kings.size(); w++) {
                    if (kings.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(kings.get(w));
                    } else if (kings.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(kings.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> King >>> ", kings);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 14) {
                aces.add(deck.get(j));
            }
        }
        if (aces.size() == 2) {
            pairGroups.add(aces);

        }
        if (aces.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < aces.size(); w++) {
                    if (aces.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(aces.get(w));
                    } else if (aces.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(aces.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        CardTrace.log(">>> Ace >>> ", aces);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 2) {
                twos.add(deck.get(j));
            }
        }
        if (twos.size() == 2) {
            pairGroups.add(twos);

        }
        if (twos.size() >= 2) {
            ArrayList<Card> pairCards1 = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < twos.size(); w++) {
                    if (twos.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        pairCards1.add(twos.get(w));
                    } else if (twos.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(twos.get(w));
                    }
                }
                if (pairCards1.size() > 0) {
                    if (pairCards1.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(pairCards1);
                    }
                }
            }
        }
        DebugLog.logWarning(">>> Two >>> " + twos);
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
        ArrayList<Card> queens = CardTrace.clearAndNew(pairCombos);
        ArrayList<Card> kings = new ArrayList<Card>();
        ArrayList<Card> aces = new ArrayList<Card>();
        ArrayList<Card> twos = new ArrayList<Card>();
        ArrayList<Card> jacks = new ArrayList<Card>();
        ArrayList<Card> tens = new ArrayList<Card>();
        ArrayList<Card> nines = new ArrayList<Card>();
        ArrayList<Card> eights = new ArrayList<Card>();
        ArrayList<Card> sevens = new ArrayList<Card>();
        ArrayList<Card> sixes = new ArrayList<Card>();
        ArrayList<Card> fives = new ArrayList<Card>();
        ArrayList<Card> fours = new ArrayList<Card>();
        ArrayList<Card> threes = new ArrayList<Card>();

        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 3) {
                threes.add(deck.get(j));
            }
        }
        if (threes.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(threes);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Three >>> ", threes);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 4) {
                fours.add(deck.get(j));
            }
        }
        if (fours.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(fours);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Four >>> ", fours);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 5) {
                fives.add(deck.get(j));
            }
        }
        if (fives.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(fives);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Five >>> ", fives);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 6) {
                sixes.add(deck.get(j));
            }
        }
        if (sixes.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(sixes);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Six >>> ", sixes);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 7) {
                sevens.add(deck.get(j));
            }
        }
        if (sevens.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(sevens);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Seven >>> ", sevens);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 8) {
                eights.add(deck.get(j));
            }
        }
        if (eights.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(eights);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Eight >>> ", eights);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 9) {
                nines.add(deck.get(j));
            }
        }
        if (nines.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(nines);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Nine >>> ", nines);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 10) {
                tens.add(deck.get(j));
            }
        }
        if (tens.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(tens);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Ten >>> ", tens);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 11) {
                jacks.add(deck.get(j));
            }
        }
        if (jacks.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(jacks);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Jack >>> ", jacks);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 12) {
                queens.add(deck.get(j));
            }
        }
        DebugLog.logWarning(CardTrace.builder(">>> Queeen Size >>> ").append(queens.size()).append("Queen ")
                .append(queens.toString()).toString());
        if (queens.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(queens);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Queeen >>> ", queens);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 13) {
                kings.add(deck.get(j));
            }
        }
        if (kings.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(kings);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> King >>> ", kings);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 14) {
                aces.add(deck.get(j));
            }
        }
        if (aces.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(aces);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        CardTrace.log(">>> Ace >>> ", aces);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 2) {
                twos.add(deck.get(j));
            }
        }
        if (twos.size() >= 2) {
            pairBuffer.clear();
            pairBuffer.addAll(twos);
            pairCombos.add(new ArrayList<Card>(pairBuffer));
        }
        DebugLog.logWarning(">>> Two 333 >>> " + twos);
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
        ArrayList<Card> queens = CardTrace.clearAndNew(tripleCombos);
        ArrayList<Card> kings = new ArrayList<Card>();
        ArrayList<Card> aces = new ArrayList<Card>();
        ArrayList<Card> twos = new ArrayList<Card>();
        ArrayList<Card> jacks = new ArrayList<Card>();
        ArrayList<Card> tens = new ArrayList<Card>();
        ArrayList<Card> nines = new ArrayList<Card>();
        ArrayList<Card> eights = new ArrayList<Card>();
        ArrayList<Card> sevens = new ArrayList<Card>();
        ArrayList<Card> sixes = new ArrayList<Card>();
        ArrayList<Card> fives = new ArrayList<Card>();
        ArrayList<Card> fours = new ArrayList<Card>();
        ArrayList<Card> threes = new ArrayList<Card>();

        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 3) {
                threes.add(deck.get(j));
            }
        }
        if (threes.size() >= 3) {
            tripleBuffer.clear();
            // A rank held four times adds two triple entries: one loop starts at index 0 and the
            // other at index 1.
            if (threes.size() == 4) {
                for (int h = 0; h < threes.size() - 1; h = CardTrace.addAndNext(threes, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < threes.size(); h = CardTrace.addAndNext(threes, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(threes);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Three >>> ", threes);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 4) {
                fours.add(deck.get(j));
            }
        }
        if (fours.size() >= 3) {
            tripleBuffer.clear();
            if (fours.size() == 4) {
                for (int h = 0; h < fours.size() - 1; h = CardTrace.addAndNext(fours, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < fours.size(); h = CardTrace.addAndNext(fours, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(fours);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Four >>> ", fours);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 5) {
                fives.add(deck.get(j));
            }
        }
        if (fives.size() >= 3) {
            tripleBuffer.clear();
            if (fives.size() == 4) {
                for (int h = 0; h < fives.size() - 1; h = CardTrace.addAndNext(fives, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < fives.size(); h = CardTrace.addAndNext(fives, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(fives);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Five >>> ", fives);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 6) {
                sixes.add(deck.get(j));
            }
        }
        if (sixes.size() >= 3) {
            tripleBuffer.clear();
            if (sixes.size() == 4) {
                for (int h = 0; h < sixes.size() - 1; h = CardTrace.addAndNext(sixes, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < sixes.size(); h = CardTrace.addAndNext(sixes, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(sixes);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Six >>> ", sixes);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 7) {
                sevens.add(deck.get(j));
            }
        }
        if (sevens.size() >= 3) {
            tripleBuffer.clear();
            if (sevens.size() == 4) {
                for (int h = 0; h < sevens.size() - 1; h = CardTrace.addAndNext(sevens, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < sevens.size(); h = CardTrace.addAndNext(sevens, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(sevens);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Seven >>> ", sevens);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 8) {
                eights.add(deck.get(j));
            }
        }
        if (eights.size() >= 3) {
            tripleBuffer.clear();
            if (eights.size() == 4) {
                for (int h = 0; h < eights.size() - 1; h = CardTrace.addAndNext(eights, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < eights.size(); h = CardTrace.addAndNext(eights, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(eights);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Eight >>> ", eights);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 9) {
                nines.add(deck.get(j));
            }
        }
        if (nines.size() >= 3) {
            tripleBuffer.clear();
            if (nines.size() == 4) {
                for (int h = 0; h < nines.size() - 1; h = CardTrace.addAndNext(nines, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < nines.size(); h = CardTrace.addAndNext(nines, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(nines);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Nine >>> ", nines);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 10) {
                tens.add(deck.get(j));
            }
        }
        if (tens.size() >= 3) {
            tripleBuffer.clear();
            if (tens.size() == 4) {
                for (int h = 0; h < tens.size() - 1; h = CardTrace.addAndNext(tens, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < tens.size(); h = CardTrace.addAndNext(tens, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(tens);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Ten >>> ", tens);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 11) {
                jacks.add(deck.get(j));
            }
        }
        if (jacks.size() >= 3) {
            tripleBuffer.clear();
            if (jacks.size() == 4) {
                for (int h = 0; h < jacks.size() - 1; h = CardTrace.addAndNext(jacks, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < jacks.size(); h = CardTrace.addAndNext(jacks, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(jacks);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Jack >>> ", jacks);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 12) {
                queens.add(deck.get(j));
            }
        }
        DebugLog.logWarning(CardTrace.builder(">>> Queeen Size >>> ").append(queens.size()).append("Queen ")
                .append(queens.toString()).toString());
        if (queens.size() >= 3) {
            tripleBuffer.clear();
            if (queens.size() == 4) {
                for (int h = 0; h < queens.size() - 1; h = CardTrace.addAndNext(queens, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < queens.size(); h = CardTrace.addAndNext(queens, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(queens);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Queeen >>> ", queens);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 13) {
                kings.add(deck.get(j));
            }
        }
        if (kings.size() >= 3) {
            tripleBuffer.clear();
            if (kings.size() == 4) {
                for (int h = 0; h < kings.size() - 1; h = CardTrace.addAndNext(kings, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < kings.size(); h = CardTrace.addAndNext(kings, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(kings);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> King >>> ", kings);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 14) {
                aces.add(deck.get(j));
            }
        }
        if (aces.size() >= 3) {
            tripleBuffer.clear();
            if (aces.size() == 4) {
                for (int h = 0; h < aces.size() - 1; h = CardTrace.addAndNext(aces, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < aces.size(); h = CardTrace.addAndNext(aces, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(aces);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        CardTrace.log(">>> Ace >>> ", aces);
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 2) {
                twos.add(deck.get(j));
            }
        }
        if (twos.size() >= 3) {
            tripleBuffer.clear();
            if (twos.size() == 4) {
                for (int h = 0; h < twos.size() - 1; h = CardTrace.addAndNext(twos, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < twos.size(); h = CardTrace.addAndNext(twos, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                tripleBuffer.addAll(twos);
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            }
        }
        DebugLog.logWarning(">>> Two 333 >>> " + twos);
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
