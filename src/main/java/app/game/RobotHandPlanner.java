/*
 * Picks card groups for a computer player from its hand and, in the beat methods, checks them
 * against the opponent's cards. The find methods scan the hand in one of two ways. Most go rank by
 * rank in the order 3 through 14 and then 2. Straights and flushes are found by comparing each
 * card against the others. Each find method stores what it builds in the public list fields and
 * empties them at the start of its call. Each beat method first calls its matching find method,
 * then compares candidates with the opponent's cards by getTwoHighRank, rank and getSuitOrder, and
 * returns one group or an empty list. findFullHouses calls findBeatingPairs first to get its pair,
 * and some CardTrace calls copy cards between lists besides logging.
 */
package app.game;

import app.trace.CardTrace;

import com.torbenia.capsa.PlayingScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Every working and result list is a public field, so a result stays readable until the next call
 * to the method that rebuilds it. Calls that share a list overwrite each other's contents. The
 * constructor takes a PlayingScreen but keeps nothing from it.
 */
public class RobotHandPlanner {

    /**
     * findFullHouses passes this list to findBeatingPairs as the opponent's cards, and no method
     * in this class adds to it. While it is empty, that call rebuilds only pairGroups and leaves
     * beatingPairs empty.
     */
    public ArrayList<Card> allCards = new ArrayList<Card>();
    /**
     * Rebuilt by findBeatingPairs from ranks held two or more times. It holds the cards that beat
     * the opponent's second card, appended rank by rank in scan order 3 to 14, then 2.
     */
    public ArrayList<Card> beatingPairs = new ArrayList<Card>();
    /**
     * Filled by beatTriple from ranks held three or more times, one passing card at a time. Its
     * first three entries become the throw.
     */
    public ArrayList<Card> tripleCards = new ArrayList<Card>();
    /**
     * Filled by beatFourOfAKind with the cards of ranks held four or more times that beat the
     * opponent's second card. Its first four entries form the throw.
     */
    public ArrayList<Card> fourCards = new ArrayList<Card>();
    public ArrayList<Card> kickerCards = new ArrayList<Card>();

    /**
     * Working run for findStraights: one anchor card plus at most one card for each of the four
     * ranks it needs. It is emptied after every attempt, and only copies of it go into straights.
     */
    public ArrayList<Card> currentRun = new ArrayList<Card>();
    /**
     * Working set for findFlushes: a chosen top card and its lower suit-mates. It is cleared after
     * each top card is tried, and only sorted copies are stored.
     */
    public ArrayList<Card> flushBuffer = new ArrayList<Card>();

    /**
     * Read by beatStraightFlush. It compares each entry's get(0) with the opponent's top card, and
     * in the value-14 case its get(1) with the opponent's second card.
     */
    public ArrayList<ArrayList<Card>> straightFlushes = new ArrayList<ArrayList<Card>>();
    /**
     * Five-card runs from findStraights that hold at least two suits, each sorted by rank with the
     * highest first.
     */
    public ArrayList<ArrayList<Card>> straights = new ArrayList<ArrayList<Card>>();
    /**
     * Flushes in the order findFlushes finds them, trying the hand's cards from the last one to
     * the first.
     */
    public ArrayList<ArrayList<Card>> flushGroups = new ArrayList<ArrayList<Card>>();
    /**
     * flushGroups in reverse, so flushes appear in the hand order of their top cards. This is the
     * list beatFlush searches.
     */
    public ArrayList<ArrayList<Card>> flushes = new ArrayList<ArrayList<Card>>();
    /**
     * Built by findFullHouses: one entry per rank held three or more times, made of three cards of
     * that rank followed by the same exact pair. Each entry starts with its triple.
     */
    public ArrayList<ArrayList<Card>> fullHouses = new ArrayList<ArrayList<Card>>();
    /**
     * Triples from findThreeOfAKind, in scan order. A rank held four times adds two overlapping
     * triples.
     */
    public ArrayList<ArrayList<Card>> tripleCombos = new ArrayList<ArrayList<Card>>();
    /**
     * Every rank held two or more times, with all of its cards, from findPairs. A rank of three or
     * four cards is kept whole, not cut to two.
     */
    public ArrayList<ArrayList<Card>> pairCombos = new ArrayList<ArrayList<Card>>();
    /**
     * The cards of each rank held four or more times, from findFourOfAKind, in scan order 3 to 14,
     * then 2.
     */
    public ArrayList<ArrayList<Card>> fourCombos = new ArrayList<ArrayList<Card>>();
    /**
     * Ranks held exactly twice, from findBeatingPairs, in scan order 3 to 14 then 2. Entry 0 is
     * the pair findFullHouses attaches to every triple. The entries are the per-call rank buckets
     * themselves rather than copies.
     */
    public ArrayList<ArrayList<Card>> pairGroups = new ArrayList<ArrayList<Card>>();
    public ArrayList<ArrayList<Card>> tempGroups = new ArrayList<ArrayList<Card>>();
    /**
     * Working combination for findFullHouses. After the call it still holds the last combination
     * built from a rank with three or more cards, which the closing log prints.
     */
    public ArrayList<Card> comboBuffer = new ArrayList<Card>();
    /**
     * Working triple for findThreeOfAKind. It is cleared before each rank, and only copies go into
     * tripleCombos.
     */
    public ArrayList<Card> tripleBuffer = new ArrayList<Card>();
    /**
     * Working quad for findFourOfAKind. After the call it holds the last quad found, which the
     * closing log prints.
     */
    public ArrayList<Card> fourBuffer = new ArrayList<Card>();
    /**
     * Working group for findPairs. Copies of it go into pairCombos, so clearing it for the next
     * rank leaves stored pairs intact.
     */
    public ArrayList<Card> pairBuffer = new ArrayList<Card>();
    // FULL HOUSE ---------------------------------
    public final void findFullHouses(ArrayList<Card> deck) {
        // Builds fullHouses from each rank held three or more times plus one exact pair.
        // findBeatingPairs runs first so that pairGroups matches this hand, and its entry 0 is
        // attached to every triple. Since pairGroups holds only ranks with exactly two cards, the
        // pair never shares the triple's rank. A hand with no exact pair yields no full house even
        // if it holds two triples. For 7,7,7,K,K,4,4, pairGroups is [[4,4],[K,K]], so fullHouses
        // becomes [[7,7,7,4,4]].
        int j;
        comboBuffer.clear();
        fullHouses.clear();

        // Only the pairGroups rebuilt by this call is used below. Because allCards is passed as
        // the opponent's cards, a non-empty allCards with fewer than two entries makes this call
        // throw once any rank is held twice, since index 1 is read.
        findBeatingPairs(deck, allCards);

        // One bucket per rank, each filled by its own full pass over the hand, so a hand of n
        // cards is read thirteen times.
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

        // Rank 3 is scanned first, so a full house built on threes becomes entry 0 of fullHouses.
        // Ranks 4 to 14 follow, and rank 2 comes last.
        for (j = 0; j < deck.size(); j++) {
            if (deck.get(j).rank == 3) {
                threes.add(deck.get(j));
            }
        }

        // Three or more cards of the rank make a triple. comboBuffer is reset so the previous
        // rank's combination cannot leak into this one.
        if (threes.size() >= 3) {
            comboBuffer.clear();
            // With four cards of the rank, the loop body is empty and the update call moves the
            // cards. The bound size() - 1 stops the walk before index 3, so the first three cards
            // in hand order are used and the fourth is left out.
            if (threes.size() == 4) {
                for (int g = 0; g < threes.size() - 1; g = CardTrace.addAndNext(threes, g, comboBuffer, g, 1)) {
                }
            } else {
                comboBuffer.addAll(threes);
            }
            // Without any exact pair, the buffer holds only three cards and the size check below
            // drops it.
            if (pairGroups.size() > 0) {
                comboBuffer.addAll(pairGroups.get(0)); // lowest pair
            }
            // Only a full five-card buffer is stored, and as a copy, because comboBuffer is
            // cleared and refilled for the next rank.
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
        // Every later rank repeats the rank 3 steps on its own: collect, test for three, trim four
        // to three, attach pairGroups entry 0, and store at five cards. A change to the rule has
        // to be made in each of the thirteen blocks.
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
        // Rank 2 is scanned last, so a full house built on twos is the final entry of fullHouses.
        // beatFullHouse therefore reaches it after every other rank.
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

        // The log prints comboBuffer as left by the last rank with three or more cards, then every
        // stored full house.
        CardTrace.log(CardTrace.append(
                new StringBuilder().append(">>> flushpair >>> "),
                comboBuffer,
                ">>> cradsForFullHouse >>> "),
                fullHouses);
    }
    // collects five-card straights whose cards are not all of one suit
    public final void findStraights(ArrayList<Card> cards) {
        // Rebuilds straights from scratch on each call. The first pass tries every card as the
        // anchor of a run. The second pass tries each ace again, this time as the top of the
        // ace-high run.
        straights.clear();
        // For each anchor, the inner loop takes the first card in hand order for each needed rank,
        // and a run is kept only when all four needed ranks are present. For 9,8,7,6,5 in mixed
        // suits, anchor 9 needs 8,7,6,5 and yields [9,8,7,6,5]. Anchor 8 needs 7,6,5,4, finds no
        // 4, and yields nothing. Two cards of the same top rank each produce a run with the same
        // lower cards.
        for (int i = 0; i < cards.size();i++) {
            CardTrace.log(CardTrace.builder(">>> TestArray Robot 3333>>>> "), currentRun);
            currentRun.add(cards.get(i));
            for (int j = 0; j < cards.size(); j++) {
                int rank = cards.get(j).rank;
                // The needed ranks lie one to four below the anchor's rank, so the anchor is the
                // highest rank in a non-ace run.
                int neededRank1 = cards.get(i).rank - 1;
                int neededRank2 = cards.get(i).rank - 2;
                int neededRank3 = cards.get(i).rank - 3;
                int neededRank4 = cards.get(i).rank - 4;

                // In this pass, an ace anchor counts upward from getAceLowRank instead, which
                // builds the low run. The ace-high run is left to the second pass.
                if (cards.get(i).rank == 14) {
                    neededRank1 = cards.get(i).getAceLowRank() + 1;
                    neededRank2 = cards.get(i).getAceLowRank() + 2;
                    neededRank3 = cards.get(i).getAceLowRank() + 3;
                    neededRank4 = cards.get(i).getAceLowRank() + 4;
                }
                // A card can join from any position in the hand. Hand order only decides which
                // card of a repeated rank is taken, because later copies fail the check below.
                if (neededRank1 == rank || neededRank2 == rank || neededRank3 == rank || neededRank4 == rank) {
                    // A rank already in the run, including the anchor's own, is not added again.
                    // The run therefore holds the anchor plus at most four cards of distinct
                    // ranks.
                    boolean rankIsNew = true;
                    for (int k = 0; k < currentRun.size(); k++) {
                        if (cards.get(j).rank == currentRun.get(k).rank) {
                            rankIsNew = false;
                        }
                    }
                    if (rankIsNew) {
                        currentRun.add(cards.get(j));
                    }
                    CardTrace.log(CardTrace.builder(">>> TestArray Robot 111>>>> "), currentRun);
                }
            }
            CardTrace.logSize(currentRun, CardTrace.builder(">>> TestArray size Robot >>>> "));
            // Exactly five cards means the anchor plus one card for each of the four needed ranks.
            if (currentRun.size() == 5) {
                boolean mixedSuits = true;


                // A run whose five cards share one suit is left out of straights.
                if (currentRun.get(0).suit.equals( currentRun.get(1).suit ) && currentRun.get(0).suit.equals(currentRun.get(2).suit ) && currentRun.get(0).suit.equals( currentRun.get(3).suit ) && currentRun.get(0).suit.equals(currentRun.get(4).suit )) {
                    mixedSuits = false;
                    DebugLog.logWarning(">>> TestArray ifCheck Perform Robot >>>> ");
                }

                if (mixedSuits) {
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                    // Sorting by rank with the highest first puts an ace at index 0 even in the
                    // low run, because its rank stays 14.
                    Collections.sort(currentRun, new CardRankComparator());
                    straights.add(new ArrayList<Card>(currentRun));
                }
            }
            DebugLog.logWarning(CardTrace.append(CardTrace.builder(">>> FinalArraynew Robot 2222>>>> "), straights, ">>> TestArray Robot 2222>>>> ").append(currentRun).toString());
            // The next anchor starts with an empty run. straights already holds its own copy of
            // this one.
            currentRun = new ArrayList<>();
        }
        // Second pass: only aces act as anchors, and their needed ranks are 13 down to 10. This
        // gives the ace-high run A,K,Q,J,10 when all five ranks are held.
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 14) {
                currentRun.add(cards.get(i));
                for (int j = 0; j < cards.size(); j++) {
                    int rank = cards.get(j).rank;
                    int neededRank1 = cards.get(i).rank - 1;
                    int neededRank2 = cards.get(i).rank - 2;
                    int neededRank3 = cards.get(i).rank - 3;
                    int neededRank4 = cards.get(i).rank - 4;

                    // The same one-card-per-rank rule as the first pass applies, so a run again
                    // reaches five cards only when each of 13, 12, 11 and 10 is held.
                    if (neededRank1 == rank || neededRank2 == rank || neededRank3 == rank || neededRank4 == rank) {
                        boolean rankIsNew = true;
                        for (int k = 0; k < currentRun.size(); k++) {
                            if (cards.get(j).rank == currentRun.get(k).rank) {
                                rankIsNew = false;
                            }
                        }
                        if (rankIsNew) {
                            currentRun.add(cards.get(j));
                        }
                        CardTrace.log(CardTrace.builder(">>> TestArray Robot aaa>>>> "), currentRun);
                    }
                }
                CardTrace.logSize(currentRun, CardTrace.builder(">>> TestArray size Robot aaa>>>> "));
                // A one-suit ace-high run is left out of straights here too, just as in the first
                // pass.
                if (currentRun.size() == 5) {
                    boolean mixedSuits = true;


                    if (currentRun.get(0).suit.equals( currentRun.get(1).suit ) && currentRun.get(0).suit.equals(currentRun.get(2).suit ) && currentRun.get(0).suit.equals( currentRun.get(3).suit ) && currentRun.get(0).suit.equals(currentRun.get(4).suit )) {
                        mixedSuits = false;
                        DebugLog.logWarning(">>> TestArray Robot ifCheck Perform aaa >>>> ");
                    }

                    if (mixedSuits) {
                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                        Collections.sort(currentRun, new CardRankComparator());
                        straights.add(new ArrayList<Card>(currentRun));
                    }
                }
                CardTrace.log(CardTrace.append(CardTrace.builder(">>> FinalArraynew Robot 2222aaa>>>> "), straights, ">>> TestArray  Robot 2222aaa>>>> "), currentRun);
                // Clearing is enough because straights received a copy, and the next ace starts
                // from an empty run.
                currentRun.clear();
            }
        }
        CardTrace.log(CardTrace.builder(">>> FinalArraynew Robot>>>> "), straights);
    }
    // FLUSHES ---------------------------------
    public final void findFlushes(ArrayList<Card> deck) {
        // Tries each card as the top of a flush, from the last card in the hand to the first. It
        // collects suit-mates with a lower getTwoHighRank, in hand order, until five cards are
        // held. A card yields a flush only if at least four lower cards share its suit. So a suit
        // of n cards with distinct values gives n - 4 flushes when n is five or more. For example,
        // six hearts yield two flushes, headed by the two highest hearts.
        int i, j;
        flushBuffer.clear();
        flushGroups.clear();
        flushes.clear();
        // start is the index of the card being tried as the top. The pre-decrement begins the walk
        // at size() - 1, and an empty hand skips the loop.
        int start = deck.size();
        while (--start >= 0) {
            flushBuffer.add(deck.get(start));
            for (j = 0; j < deck.size(); j++) {
                // Suits are compared with equals, so two cards match by suit value rather than by
                // object identity.
                if (deck.get(start).suit.equals(deck.get(j).suit)) {
                    // Only strictly lower values join. The top card is therefore never added
                    // twice, and it stays the highest card of its group.
                    if (deck.get(start).getTwoHighRank() > deck.get(j).getTwoHighRank()) {
                        flushBuffer.add(deck.get(j));
                    }
                }
                CardTrace.logSize(flushBuffer, CardTrace.builder(">>>> FlushArray robot Size >>>> "));
                // The size is checked after every candidate, and the break stops at five, so a
                // longer suit never produces a six-card group.
                if (flushBuffer.size() == 5) {
                    CardTrace.log(CardTrace.builder(">>>> FlushArray robot 111 >>>> "), flushBuffer);
                    // Sorted by getTwoHighRank with the highest first, so get(0) is the value
                    // beatFlush compares.
                    Collections.sort(flushBuffer, new ValueComparator());
                    // A copy is stored because flushBuffer is cleared right after this loop.
                    flushGroups.add(new ArrayList<Card>(flushBuffer));
                    CardTrace.log(new StringBuilder().append(">>>> FinalFlushArray robot 111 >>>> "), flushGroups);
                    break;
                }
            }
            // Reset before the next top card is tried, whether or not this one produced a flush.
            flushBuffer.clear();
        }
        CardTrace.log(CardTrace.builder(">>>> FinalFlushArray robot 222 >>>> "), flushGroups);
        if (flushGroups.size() > 0) {
            // Walks flushGroups from its last index down, copying each group into flushes. This
            // reverses the order back to the hand order of the top cards.
            for (i = flushGroups.size() - 1; i >= 0; i = CardTrace.addAndNext(flushGroups, i, flushes, i, -1)) {
            }
        }
        CardTrace.log(CardTrace.builder(">>>> FinalFlushArrayNew robot 222 >>>> "), flushes);
    }
    // FOUR OF A KIND ---------------------------------
    public ArrayList<Card> findFourOfAKind(ArrayList<Card> deck) {
        // Returns a five-card throw: the first quad in scan order 3 to 14 then 2, plus a kicker.
        // The kicker is the first card of the hand that is not in any quad. For 5,5,5,5,K,2 the
        // throw is [5,5,5,5,K]. With only the four fives in hand it is the four fives, and without
        // a quad it is an empty list.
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
        // At four or more cards of the rank, the whole bucket goes into fourCombos as a copy,
        // since fourBuffer is reused for the next rank.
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
        // Each later rank repeats this collect-and-store block independently, so a change to the
        // quad rule has to be made in all thirteen.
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
        // Twos are scanned last, so a quad of twos is thrown only when no other rank is held four
        // times.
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
        // robotThrow stays empty when fourCombos is empty, which is how callers learn that no quad
        // exists.
        ArrayList<Card> robotThrow = new ArrayList<Card>();
        ArrayList<Card> leftoverCards = new ArrayList<Card>();
        // leftoverCards starts as a copy of the hand. The log inside the loop prints it again
        // after each added card.
        for (int i = 0; i < deck.size(); i++) {
            leftoverCards.add(deck.get(i));
            DebugLog.logWarning(">>>>11 iiii 44 usercards >>>> ++ " + leftoverCards);
        }
        // Drops every card whose getCode matches a card in any stored quad. The kicker therefore
        // can't come from a second quad either.
        for (int j1 = 0; j1 < fourCombos.size(); j1++) {
            for (int j2 = 0; j2 < fourCombos.get(j1).size(); j2++) {
                for (int i = 0; i < leftoverCards.size(); i++) {
                    if (fourCombos.get(j1).get(j2).getCode().equals(leftoverCards.get(i).getCode())) {
                        leftoverCards.remove(i);
                    }
                }
            }
        }
        CardTrace.log(">>>> 44 TempRobotCards Robot >>>> ++ ", leftoverCards);
        // The kicker is the first remaining card in hand order, not the lowest by value.
        if (fourCombos.size() > 0) {
            robotThrow.addAll(fourCombos.get(0));
            if (leftoverCards.size() > 0) {
                robotThrow.add(leftoverCards.get(0));
            }
        }
        CardTrace.log(">>> 44 finalFourThrowArray >>> ", robotThrow);
        return robotThrow;
    }
    /**
     * Finds a quad whose cards beat the opponent's second card by getTwoHighRank, and returns its
     * first four cards plus a kicker, or an empty list. When the robot holds a quad, userCards
     * needs at least two entries because index 1 is read. With the opponent's second card at value
     * 8 and four jacks of higher value, the throw is the four jacks followed by the first card
     * left in the hand.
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
            // Each card of the rank is tested on its own, and passing cards are appended after
            // those of earlier ranks. With two quads, the first four entries come from the earlier
            // rank in scan order.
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
        // Later ranks repeat the same filter against userCards.get(1), so any change to the
        // comparison has to be copied into every rank block.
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
        // Twos are tested last, so their cards come after every other passing quad in fourCards.
        if (twos.size() >= 4) {
            for (int g = 0; g < twos.size(); g++) {
                if (twos.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    fourCards.add(twos.get(g));
                }
            }
        }
        DebugLog.logWarning(">>> Two Four>>> " + twos);
        DebugLog.logWarning(">>> ReturnData robot Four>>> " + fourCards);

        ArrayList<Card> robotThrow = new ArrayList<Card>();
        ArrayList<Card> leftoverCards = new ArrayList<Card>();
        for (int i = 0; i < deck.size(); i++) {
            leftoverCards.add(deck.get(i));
            DebugLog.logWarning(">>>>11 iiii 44 usercards >>>> ++ " + leftoverCards);
        }
        // Removes from the hand copy each card whose getCode matches a card in fourCards, so the
        // kicker is never one of those cards.
        for (int i = 0; i < fourCards.size(); i++) {
            for (int j = 0; j < leftoverCards.size(); j++) {
                if (fourCards.get(i).getCode().equals(leftoverCards.get(j).getCode())) {
                    leftoverCards.remove(j);
                }
            }
        }
        // Once fourCards is non-empty, it needs at least four entries. A quad with no card left for
        // the kicker is returned as four cards.
        if (fourCards.size() > 0) {
            robotThrow.add(fourCards.get(0));
            robotThrow.add(fourCards.get(1));
            robotThrow.add(fourCards.get(2));
            robotThrow.add(fourCards.get(3));
            // The kicker is the first remaining card in hand order. With nothing left, the throw
            // has four cards.
            if (leftoverCards.size() > 0) {
                robotThrow.add(leftoverCards.get(0));
            }
        }

        CardTrace.log(">>> ReturnData robotPairCaards Triple>>> ", robotThrow);
        return robotThrow;
    }
    /**
     * Returns the first three cards gathered from ranks held three or more times whose
     * getTwoHighRank beats the opponent's card, or an empty list. The rank 3 bucket is compared
     * with userCards.get(2) and every other rank with userCards.get(1). So userCards needs three
     * entries when the robot holds three or more threes, and two for the other ranks. For an
     * opponent card of value 6 and a hand with 9,9,9 and Q,Q,Q, tripleCards becomes the nines then
     * the queens, and the throw is the three nines.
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
        // From rank 4 onward, the opponent's second card is the one compared.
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
        // Twos are tested last, so their passing cards are appended after those of all other
        // ranks.
        if (twos.size() >= 3) {
            for (int g = 0; g < twos.size(); g++) {
                if (twos.get(g).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                    tripleCards.add(twos.get(g));
                }
            }
        }
        DebugLog.logWarning(">>> Two Triple>>> " + twos);
        DebugLog.logWarning(">>> ReturnData robot Triple>>> " + tripleCards);

        ArrayList<Card> robotThrow = new ArrayList<Card>();

        // A non-empty tripleCards with fewer than three entries makes these reads throw. The list
        // is emptied by clearAndNew at the start of each call.
        if (tripleCards.size() > 0) {
            robotThrow.add(tripleCards.get(0));
            robotThrow.add(tripleCards.get(1));
            robotThrow.add(tripleCards.get(2));
        }

        CardTrace.log(">>> ReturnData robotPairCaards Triple>>> ", robotThrow);
        return robotThrow;
    }
    /**
     * The PlayingScreen argument is not stored. Every list field starts empty from its
     * initializer.
     */
    public RobotHandPlanner(PlayingScreen playingScreen) {
    }

    // COMPARATORS ------------------------------------------------------------------------------------------------------------------------------------------------------
    public class CardRankComparator implements Comparator {
        /**
         * Orders cards by rank with the highest first. Comparing rank 5 with rank 9 gives a
         * positive result, so 9 sorts ahead of 5, an ace at 14 leads, and a 2 comes last. As a raw
         * Comparator it casts both arguments to Card, so sorting a list that holds other objects
         * throws ClassCastException.
         */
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
            // Comparing b's value against a's reverses the natural order, so values 12 and 7 sort
            // as 12, 7.
            return new Integer(bValue).compareTo(new Integer(aValue));
        }
    }

    /**
     * Returns a straight group that beats the opponent's top card userCards.get(0), sorted highest
     * rank first, or an empty list.
     */
    public ArrayList<Card> beatStraightFlush(ArrayList<Card> deck, ArrayList<Card> userCards) {
        // Runs findStraights on the hand first. The matching loops below read straightFlushes.
        // userCards needs at least one entry whenever straightFlushes is non-empty, and two when a
        // tied top value is 14.
        findStraights(deck);
        ArrayList<Card> robotThrow = new ArrayList<Card>();
        ArrayList<ArrayList<Card>> tempStraightFlush = new ArrayList<ArrayList<Card>>();
        CardTrace.log(">>> Straightflush Second newCards 000 >>> ", tempStraightFlush);
        int i = 0;
        // First pass: only entries whose top value equals the opponent's top value qualify, and
        // the branches below break the tie. The first qualifying entry is returned at once.
        while (i < straightFlushes.size()) {
            DebugLog.logWarning(">>> Straightflush Second First >>> ");
            for (int c = 0; c < straightFlushes.get(i).size(); c++) {
                DebugLog.logWarning(">>> Straightflush Second >>> ");
                if (userCards.get(0).getTwoHighRank() == straightFlushes.get(i).get(0).getTwoHighRank()) {
                    DebugLog.logWarning(">>> Straightflush Second Third >>> ");
                    // When the shared top value is 14, the second card decides. Equal second ranks
                    // fall back to the top card's getSuitOrder; otherwise the higher second rank
                    // wins. With the opponent at second rank 5 and the entry at 13, 5 < 13, so the
                    // entry is returned. With those ranks swapped, the entry is passed over.
                    if (userCards.get(0).getTwoHighRank() == 14) {
                        DebugLog.logWarning(">>> Straightflush Second Forth >>> ");
                        if (userCards.get(1).rank == straightFlushes.get(i).get(1).rank) {
                            DebugLog.logWarning(">>> Straightflush Second Fifth >>> ");
                            // A strictly higher suit order is needed, so an equal suit order does
                            // not beat.
                            if (userCards.get(0).getSuitOrder() < straightFlushes.get(i).get(0).getSuitOrder()) {
                                // tempStraightFlush is empty until this call and the branch
                                // returns right after it. robotThrow therefore holds only what
                                // this call adds for entry i, sorted by rank with the highest
                                // first.
                                CardTrace.addAndLog(straightFlushes, i, tempStraightFlush, ">>> Straightflush Second newCards 111 >>> ", tempStraightFlush);
                                for (int f = 0; f < tempStraightFlush.size(); f++) {
                                    robotThrow.addAll(tempStraightFlush.get(f));
                                }
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(robotThrow, new CardRankComparator());
                                DebugLog.logWarning(">>> Straight Second robotPairCaards 111 >>> " + robotThrow);
                                return robotThrow;
                            }
                        } else {
                            if (userCards.get(1).rank < straightFlushes.get(i).get(1).rank) {
                                CardTrace.addAndLog(straightFlushes, i, tempStraightFlush, ">>> Straightflush Second newCards 222 >>> ", tempStraightFlush);
                                for (int u = 0; u < tempStraightFlush.size(); u++) {
                                    robotThrow.addAll(tempStraightFlush.get(u));
                                }
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(robotThrow, new CardRankComparator());
                                DebugLog.logWarning(">>> Straightflush Second robotPairCaards 222 >>> " + robotThrow);
                                return robotThrow;

                            }
                        }

                    } else {
                        // Below value 14, a tied top value is decided by the top card's
                        // getSuitOrder alone, and the second cards are not looked at.
                        DebugLog.logWarning(">>> Straightflush Second Six >>> ");
                        if (userCards.get(0).getSuitOrder() < straightFlushes.get(i).get(0).getSuitOrder()) {
                            CardTrace.addAndLog(straightFlushes, i, tempStraightFlush, ">>> Straightflush Second newCards 333 >>> ", tempStraightFlush);
                            for (int f = 0; f < tempStraightFlush.size(); f++) {
                                robotThrow.addAll(tempStraightFlush.get(f));
                            }
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            Collections.sort(robotThrow, new CardRankComparator());
                            DebugLog.logWarning(">>> Straightflush Second robotPairCaards 333 >>> " + robotThrow);
                            return robotThrow;
                        }
                    }
                }
            }
            i++;
        }

        // Fallback: the first entry in list order whose top value is strictly higher than the
        // opponent's, which is not necessarily the lowest such entry.
        if (robotThrow.size() <= 0) {
            for (int j = 0; j < straightFlushes.size(); j++) {
                if (userCards.get(0).getTwoHighRank() < straightFlushes.get(j).get(0).getTwoHighRank()) {
                    CardTrace.addAndLog(straightFlushes, j, tempStraightFlush, ">>> Straightflush Second newCards 555 >>> ", tempStraightFlush);
                    for (int f = 0; f < tempStraightFlush.size(); f++) {
                        robotThrow.addAll(tempStraightFlush.get(f));
                    }
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                    Collections.sort(robotThrow, new CardRankComparator());
                    DebugLog.logWarning(">>> Straightflush Second robotPairCaards 555 >>> " + robotThrow);
                    return robotThrow;
                }
            }
        }
        // Reached only when no entry qualified, so the list returned here is empty.
        DebugLog.logWarning(">>> Straightflush Second robotPairCaards 444 >>> " + robotThrow);
        return robotThrow;
    }

    /**
     * Returns the first flush that beats userCards.get(0), or an empty list. An equal top value
     * needs a higher getSuitOrder, and the strictly-higher search is the fallback.
     */
    public ArrayList<Card> beatFlush(ArrayList<Card> deck, ArrayList<Card> userCards) {
        // findFlushes rebuilds flushes from this hand before any comparison. Each candidate's
        // get(0) is its top card by value. userCards needs an entry only when at least one flush
        // exists.
        findFlushes(deck);
        ArrayList<Card> robotThrow = new ArrayList<Card>();
        ArrayList<ArrayList<Card>> tempflushes = new ArrayList<ArrayList<Card>>();
        // A tie on top value won by suit order is preferred over any higher flush, wherever that
        // flush sits in the list. With the opponent's top card at value 11 and suit order 2,
        // flushes topped by a 13 and by an 11 of suit order 3 give the 11.
        for (int i = 0; i < flushes.size(); i++) {
            // Only the top cards are compared, so the other four cards of either flush never
            // affect the choice.
            if (userCards.get(0).getTwoHighRank() == flushes.get(i).get(0).getTwoHighRank()) {
                if (userCards.get(0).getSuitOrder() < flushes.get(i).get(0).getSuitOrder()) {
                    CardTrace.addAndLog(flushes, i, tempflushes, ">>> Flush Second newCards 111 >>> ", tempflushes);

                    for (int f = 0; f < tempflushes.size(); f++) {
                        robotThrow.addAll(tempflushes.get(f));
                    }
                    DebugLog.logWarning(">>> Flush Second robotPairCaards 111 >>> " + robotThrow);
                    return robotThrow;

                }
            }
        }
        // The first loop returns on success, so robotThrow is still empty here and the fallback
        // runs whenever this point is reached.
        if (robotThrow.size() <= 0) {
            // Takes the first flush in list order whose top value is strictly higher, not the
            // lowest of those that beat.
            for (int j = 0; j < flushes.size(); j++) {
                if (userCards.get(0).getTwoHighRank() < flushes.get(j).get(0).getTwoHighRank()) {
                    CardTrace.addAndLog(flushes, j, tempflushes, ">>> Flush Second newCards 222 >>> ", tempflushes);
                    for (int a = 0; a < tempflushes.size(); a++) {
                        robotThrow.addAll(tempflushes.get(a));
                    }
                    DebugLog.logWarning(">>> Flush Second robotPairCaards 222 >>> " + robotThrow);
                    return robotThrow;

                }
            }
        }
        DebugLog.logWarning(">>> Flush Second robotPairCaards 333 >>> " + robotThrow);
        return robotThrow;
    }

    /**
     * Returns the first full house whose leading card has a higher getTwoHighRank than the
     * table's triple (userCards.get(2), in the triple whichever group comes first), or an empty
     * list. Suit order is not checked.
     */
    public ArrayList<Card> beatFullHouse(ArrayList<Card> deck, ArrayList<Card> userCards) {
        // findFullHouses rebuilds fullHouses in triple-rank order 3 to 14, then 2. The first
        // triple in that order whose value beats the opponent's card is therefore returned.
        // userCards needs at least three entries whenever a full house exists, because index 2 is
        // read.
        findFullHouses(deck);

        ArrayList<Card> robotThrow = new ArrayList<Card>();
        ArrayList<ArrayList<Card>> fullHousesFinalCards = new ArrayList<ArrayList<Card>>();
        // A full house whose top value ties the opponent's does not qualify, and scanning moves on
        // to the next entry.
        for (int g = 0; g < fullHouses.size(); g++) {

            // get(0) is a card of the triple, since each combination is built triple first. With
            // the opponent's triple at value 9 and full houses led by values 7 and 13, the 7 fails
            // and the 13 combination is returned.
            if (userCards.get(2).getTwoHighRank() < fullHouses.get(g).get(0).getTwoHighRank()) {
                CardTrace.addAndLog(fullHouses, g, fullHousesFinalCards, ">>> FullHouse Second newCards 111 >>> ", fullHousesFinalCards);
                for (int f = 0; f < fullHousesFinalCards.size(); f++) {
                    robotThrow.addAll(fullHousesFinalCards.get(f));
                }
                DebugLog.logWarning(">>> FullHouse Second robotPairCaards 111 >>> " + robotThrow);
                return robotThrow;
            }
        }
        DebugLog.logWarning(">>> FullHouse Second robotPairCaards 222 >>> " + robotThrow);
        return robotThrow;
    }

    /**
     * Returns one robot card that beats any opponent card, or an empty list. A card of equal
     * getTwoHighRank and strictly higher getSuitOrder is returned as soon as it is found, ahead of
     * any higher-valued card collected earlier. Otherwise the first collected higher-valued card
     * wins. For robot [9, 6] against opponent [6], with the robot's 6 at suit order 3 and the
     * opponent's at 1, the 9 is collected first but the 6 is returned.
     */
    public ArrayList<Card> beatSingle(ArrayList<Card> sortedRobotCards, ArrayList<Card> userCards) {
        ArrayList<Card> robotThrow = new ArrayList<>();
        ArrayList<Card> higherCards = new ArrayList<>();
        // Every robot card is checked against every opponent card. A card above two opponent cards
        // is collected twice, but only entry 0 is used.
        for (int i = 0; i < sortedRobotCards.size(); i++) {
            for (int j = 0; j < userCards.size(); j++) {
                // An equal value with a lower or equal suit order has no effect, and neither does
                // a lower value.
                if (userCards.get(j).getTwoHighRank() == sortedRobotCards.get(i).getTwoHighRank()) {
                    int robotSuitOrder = sortedRobotCards.get(i).getSuitOrder();
                    int userSuitOrder = userCards.get(j).getSuitOrder();
                    DebugLog.logVerbose(">>> Card robot222 >>> " + robotSuitOrder);
                    DebugLog.logVerbose(">>> Card uttar333 >>> " + userSuitOrder);
                    if (robotSuitOrder > userSuitOrder) {

                        robotThrow.add(sortedRobotCards.get(i));
                        DebugLog.logVerbose(">>> Card equal111 >>> "+robotThrow);
                        return robotThrow;
                    }
                } else if (userCards.get(j).getTwoHighRank() < sortedRobotCards.get(i).getTwoHighRank()) {
                    higherCards.add(sortedRobotCards.get(i));
                    DebugLog.logVerbose(">>> sameSuits >>> "+higherCards);

                } else {
                    DebugLog.logVerbose(">>> Card null333 >>> "+robotThrow);
                }
            }
        }
        // higherCards keeps robot-card order, so the earliest robot card above any opponent card
        // is the one thrown.
        if (higherCards.size() != 0) {
            robotThrow.add(higherCards.get(0));
            DebugLog.logVerbose(">>> Card >>> "+robotThrow);
        }
        return robotThrow;
    }
    /**
     * Appends each rank held exactly twice to pairGroups, which clearAndNew empties first. It also
     * rebuilds beatingPairs from paired ranks whose cards beat userCards.get(1).
     */
    public final void findBeatingPairs(ArrayList<Card> deck, ArrayList<Card> userCards) {
        // Scans ranks 3 to 14, then 2. For each rank held twice or more, cards above the
        // opponent's second card join beatingPairs one by one. Cards equal to it join only as a
        // group that passes the suit check. For an opponent 9 at suit order 2 and robot nines in
        // hand order at suit orders 1 and 3, equalCards is [9(1), 9(3)]. Its get(1) has order 3,
        // which is above 2, so both nines join. With the hand order reversed, get(1) has order 1
        // and neither joins.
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
            // The bucket itself is stored rather than a copy. Each call creates its buckets anew,
            // so a later call does not change a stored pair.
            pairGroups.add(threes);

        }
        if (threes.size() >= 2) {
            ArrayList<Card> equalCards = new ArrayList<Card>();

            // An empty userCards skips beatingPairs entirely. Any non-empty userCards must hold at
            // least two cards because index 1 is read.
            if (userCards.size() > 0) {
                for (int w = 0; w < threes.size(); w++) {
                    if (threes.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        equalCards.add(threes.get(w));
                    } else if (threes.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(threes.get(w));
                    }
                }
                // Cards equal in value to the opponent's card count only as a whole set, and only
                // if the second of them has a higher getSuitOrder. equalCards.get(1) needs two
                // such cards.
                if (equalCards.size() > 0) {
                    if (equalCards.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(equalCards);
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
        // Each later rank repeats the same two steps, an exact-pair record and then the
        // beatingPairs filter, so a rule change has to be made in every block.
        if (fours.size() == 2) {
            pairGroups.add(fours);

        }
        if (fours.size() >= 2) {
            ArrayList<Card> equalCards = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < fours.size(); w++) {
                    if (fours.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        equalCards.add(fours.get(w));
                    } else if (fours.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(fours.get(w));
                    }
                }
                if (equalCards.size() > 0) {
                    if (equalCards.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(equalCards);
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
            ArrayList<Card> equalCards = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < fives.size(); w++) {
                    if (fives.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        equalCards.add(fives.get(w));
                    } else if (fives.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(fives.get(w));
                    }
                }
                if (equalCards.size() > 0) {
                    if (equalCards.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(equalCards);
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
            ArrayList<Card> equalCards = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < sixes.size(); w++) {
                    if (sixes.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        equalCards.add(sixes.get(w));
                    } else if (sixes.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(sixes.get(w));
                    }
                }
                if (equalCards.size() > 0) {
                    if (equalCards.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(equalCards);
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
            ArrayList<Card> equalCards = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < sevens.size(); w++) {
                    if (sevens.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        equalCards.add(sevens.get(w));
                    } else if (sevens.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(sevens.get(w));
                    }
                }
                if (equalCards.size() > 0) {
                    if (equalCards.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(equalCards);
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
            ArrayList<Card> equalCards = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < eights.size(); w++) {
                    if (eights.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        equalCards.add(eights.get(w));
                    } else if (eights.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(eights.get(w));
                    }
                }
                if (equalCards.size() > 0) {
                    if (equalCards.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(equalCards);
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
            ArrayList<Card> equalCards = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < nines.size(); w++) {
                    if (nines.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        equalCards.add(nines.get(w));
                    } else if (nines.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(nines.get(w));
                    }
                }
                if (equalCards.size() > 0) {
                    if (equalCards.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(equalCards);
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
            ArrayList<Card> equalCards = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < tens.size(); w++) {
                    if (tens.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        equalCards.add(tens.get(w));
                    } else if (tens.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(tens.get(w));
                    }
                }
                if (equalCards.size() > 0) {
                    if (equalCards.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(equalCards);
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
            ArrayList<Card> equalCards = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < jacks.size(); w++) {
                    if (jacks.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        equalCards.add(jacks.get(w));
                    } else if (jacks.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(jacks.get(w));
                    }
                }
                if (equalCards.size() > 0) {
                    if (equalCards.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(equalCards);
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
            ArrayList<Card> equalCards = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < queens.size(); w++) {
                    if (queens.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        equalCards.add(queens.get(w));
                    } else if (queens.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(queens.get(w));
                    }
                }
                if (equalCards.size() > 0) {
                    if (equalCards.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(equalCards);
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
            ArrayList<Card> equalCards = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < kings.size(); w++) {
                    if (kings.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        equalCards.add(kings.get(w));
                    } else if (kings.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(kings.get(w));
                    }
                }
                if (equalCards.size() > 0) {
                    if (equalCards.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(equalCards);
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
            ArrayList<Card> equalCards = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < aces.size(); w++) {
                    if (aces.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        equalCards.add(aces.get(w));
                    } else if (aces.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(aces.get(w));
                    }
                }
                if (equalCards.size() > 0) {
                    if (equalCards.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(equalCards);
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
        // Twos are scanned last, so a pair of twos is the final pairGroups entry. findFullHouses
        // uses it only when no other rank is held exactly twice.
        if (twos.size() == 2) {
            pairGroups.add(twos);

        }
        if (twos.size() >= 2) {
            ArrayList<Card> equalCards = new ArrayList<Card>();

            if (userCards.size() > 0) {
                for (int w = 0; w < twos.size(); w++) {
                    if (twos.get(w).getTwoHighRank() == userCards.get(1).getTwoHighRank()) {
                        equalCards.add(twos.get(w));
                    } else if (twos.get(w).getTwoHighRank() > userCards.get(1).getTwoHighRank()) {
                        beatingPairs.add(twos.get(w));
                    }
                }
                if (equalCards.size() > 0) {
                    if (equalCards.get(1).getSuitOrder() > userCards.get(1).getSuitOrder()) {
                        beatingPairs.addAll(equalCards);
                    }
                }
            }
        }
        DebugLog.logWarning(">>> Two >>> " + twos);
        CardTrace.log(new StringBuilder().append(">>> ReturnData robot >>> "), beatingPairs);

    }
    /**
     * Returns the first rank held two or more times, in scan order 3 to 14 then 2, with all of its
     * cards. For 4,4,4,J,J it returns [4,4,4], and pairCombos holds [[4,4,4],[J,J]]. A hand with
     * no repeated rank returns an empty list.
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
        // Two or more cards qualify, so a triple or quad is stored whole rather than cut to a
        // pair.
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
        ArrayList<Card> robotThrow = new ArrayList<Card>();

        // Only entry 0 is thrown. The other entries stay in pairCombos for callers to read.
        if (pairCombos.size() > 0) {
            robotThrow.addAll(pairCombos.get(0));
        }
        CardTrace.log(">>> 22 finalpairThrowArray >>> ", robotThrow);
        return robotThrow;


    }
    /**
     * Adds each rank held three or more times to tripleCombos and returns the first entry, or an
     * empty list. tripleCombos is emptied by clearAndNew at the start of each call.
     */
    public ArrayList<Card> findThreeOfAKind(ArrayList<Card> deck) {
        // A rank held four times adds two overlapping triples, taken from indexes 0 to 2 and 1 to
        // 3. With eights a, b, c, d in hand order, tripleCombos gets [a, b, c] and then [b, c, d].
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
            // The first walk stops before index 3 and the second starts at index 1, so each gives
            // three cards. The buffer is cleared between the walks so the second triple does not
            // append to the first.
            if (threes.size() == 4) {
                for (int h = 0; h < threes.size() - 1; h = CardTrace.addAndNext(threes, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
                tripleBuffer.clear();
                for (int h = 1; h < threes.size(); h = CardTrace.addAndNext(threes, h, tripleBuffer, h, 1)) {
                }
                tripleCombos.add(new ArrayList<Card>(tripleBuffer));
            } else {
                // Exactly three cards of the rank are copied whole as a single triple.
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
        ArrayList<Card> robotThrow = new ArrayList<Card>();

        // The throw is the first stored triple, taken from the earliest rank in scan order, or an
        // empty list when no rank was held three times.
        if (tripleCombos.size() > 0) {
            robotThrow.addAll(tripleCombos.get(0));

        }
        CardTrace.log(">>> 33 finalTrpleThrowArray >>> ", robotThrow);
        return robotThrow;
    }

}
