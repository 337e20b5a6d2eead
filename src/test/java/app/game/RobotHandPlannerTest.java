/*
 * Tests RobotHandPlanner on hands and tables built from short card codes. Hands go through Card's
 * natural sort, as the robot's hand does, while tables keep the order written. Because
 * assertEquals compares lists element by element, each expected play also fixes the order the
 * planner returns. Some members return their play, while others fill a planner list (straights,
 * fullHouses, flushes, beatingPairs) that the helpers read afterwards. JUnit makes a new test
 * object, and so a new planner, for each test method, but within one method the planner is reused.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The robot's plays, driven through the planner members that PlayingScreen.chooseRobotPlay calls,
 * in the way it calls them: the robot's hand sorted, the table as played.
 */
@RunWith(RobolectricTestRunner.class)
public class RobotHandPlannerTest {

    private final RobotHandPlanner planner = new RobotHandPlanner(null);

    /** Cards from codes like "S-12"; sorted = the robot's hand order. */
    private static ArrayList<Card> cards(boolean sorted, String... codes) {
        // A code is one suit letter, a dash, then the rank: "S-12" gives suit S and rank 12, and
        // "F-2" gives rank 2.
        ArrayList<Card> list = new ArrayList<>();
        for (String code : codes) {
            Card card = new Card();
            card.suit = code.substring(0, 1);
            card.rank = Integer.parseInt(code.substring(2));
            list.add(card);
        }
        if (sorted) {
            Collections.sort(list);
        }
        return list;
    }

    private static ArrayList<Card> hand(String... codes) {
        return cards(true, codes);
    }

    private static ArrayList<Card> table(String... codes) {
        return cards(false, codes);
    }

    private ArrayList<Card> firstStraight(ArrayList<Card> hand) {
        planner.findStraights(hand);
        // findStraights leaves its results in planner.straights; the first entry, or an empty list
        // when there is none, is the play compared.
        return planner.straights.isEmpty() ? new ArrayList<Card>() : planner.straights.get(0);
    }

    @Test
    public void leadsEachKindOnAnEmptyTable() {
        ArrayList<Card> h = hand("S-9", "F-9", "L-9", "K-9", "S-4", "F-13");
        // The four nines are expected with S-4 as the fifth card, not F-13.
        assertEquals(table("S-9", "F-9", "L-9", "K-9", "S-4"), planner.findFourOfAKind(h));

        planner.findFullHouses(hand("S-5", "F-5", "S-8", "F-8", "L-8", "S-12"));
        // The expected order is the triple of eights first, then the pair of fives.
        assertEquals(table("S-8", "F-8", "L-8", "S-5", "F-5"), planner.fullHouses.get(0));

        planner.findFlushes(hand("S-3", "S-6", "S-9", "S-11", "S-13", "F-4"));
        assertEquals(table("S-13", "S-11", "S-9", "S-6", "S-3"), planner.flushes.get(0));

        // Expected highest card first, 7 down to 3, with F-12 left out.
        assertEquals(table("S-7", "K-6", "L-5", "F-4", "S-3"), firstStraight(hand("S-3", "F-4", "L-5", "K-6", "S-7", "F-12")));
        assertEquals(table("S-6", "F-6", "L-6"), planner.findThreeOfAKind(hand("S-6", "F-6", "L-6", "S-10")));
        assertEquals(table("S-4", "K-4"), planner.findPairs(hand("S-4", "K-4", "S-10", "F-10")));
        assertTrue(planner.findPairs(hand("S-4", "F-6", "L-10")).isEmpty());
    }

    @Test
    public void straightsWithTheAceLowAndHighAndNoneOfOneSuit() {
        // The ace (14) plays low in the run up to 5 and high in the run from 10, and is listed
        // first both times; five cards of one suit give no straight here.
        assertEquals(table("S-14", "S-5", "K-4", "L-3", "F-2"), firstStraight(hand("S-14", "F-2", "L-3", "K-4", "S-5")));
        assertEquals(table("S-14", "K-13", "L-12", "F-11", "S-10"), firstStraight(hand("S-10", "F-11", "L-12", "K-13", "S-14")));
        assertTrue(firstStraight(hand("S-3", "S-4", "S-5", "S-6", "S-7")).isEmpty());
    }

    @Test
    public void beatsASingleWithSuitTiesAndTheTwoHighest() {
        ArrayList<Card> h = hand("S-5", "L-9", "S-10", "F-2");
        // Equal rank is decided by suit: L-9 beats F-9 and F-2 beats S-2, while K-9 needs the
        // higher S-10. The 2 beats even an ace, and nothing in this hand beats K-2.
        assertEquals(table("L-9"), planner.beatSingle(h, table("F-9")));
        assertEquals(table("S-10"), planner.beatSingle(h, table("K-9")));
        assertEquals(table("F-2"), planner.beatSingle(h, table("K-14")));
        assertEquals(table("F-2"), planner.beatSingle(h, table("S-2")));
        assertTrue(planner.beatSingle(h, table("K-2")).isEmpty());
    }

    private List<Card> beatPair(ArrayList<Card> hand, ArrayList<Card> table) {
        planner.findBeatingPairs(hand, table);
        // beatingPairs is a flat card list; its first two cards are the pair compared.
        return planner.beatingPairs.isEmpty() ? new ArrayList<Card>() : planner.beatingPairs.subList(0, 2);
    }

    @Test
    public void beatsAPair() {
        assertEquals(table("S-9", "F-9"), beatPair(hand("S-5", "F-5", "S-9", "F-9"), table("S-7", "F-7")));
        // Pairs of equal rank go by suit: S-7 with K-7 beats F-7 with L-7, but not the reverse. A
        // pair of 2s beats a pair of aces.
        assertEquals(table("S-7", "K-7"), beatPair(hand("S-7", "K-7", "S-13"), table("F-7", "L-7")));
        assertTrue(beatPair(hand("F-7", "L-7", "S-13"), table("S-7", "K-7")).isEmpty());
        assertEquals(table("S-2", "F-2"), beatPair(hand("S-2", "F-2", "S-5"), table("L-14", "K-14")));
        assertTrue(beatPair(hand("S-5", "F-5", "S-6"), table("S-7", "F-7")).isEmpty());
    }

    @Test
    public void beatsATriple() {
        ArrayList<Card> h = hand("S-4", "F-4", "L-4", "S-10", "F-10", "L-10");
        assertEquals(table("S-10", "F-10", "L-10"), planner.beatTriple(h, table("S-6", "F-6", "L-6")));
        // As with singles and pairs, three 2s beat three aces.
        assertEquals(table("S-2", "F-2", "L-2"), planner.beatTriple(hand("S-2", "F-2", "L-2", "S-3"), table("S-14", "F-14", "L-14")));
        assertTrue(planner.beatTriple(h, table("S-12", "F-12", "L-12")).isEmpty());
    }

    @Test
    public void beatsAFlushWithSuitTies() {
        ArrayList<Card> h = hand("L-3", "L-5", "L-7", "L-9", "L-12", "S-4");
        // The L flush beats an F flush with the same ranks and a K flush with a lower top card. It
        // loses to the K flush with the same top card and to the flush topped by 13.
        assertEquals(table("L-12", "L-9", "L-7", "L-5", "L-3"), planner.beatFlush(h, table("F-12", "F-10", "F-8", "F-6", "F-3")));
        assertEquals(table("L-12", "L-9", "L-7", "L-5", "L-3"), planner.beatFlush(h, table("K-11", "K-10", "K-8", "K-6", "K-3")));
        assertTrue(planner.beatFlush(h, table("K-12", "K-10", "K-8", "K-6", "K-3")).isEmpty());
        assertTrue(planner.beatFlush(h, table("S-13", "S-10", "S-8", "S-6", "S-3")).isEmpty());
    }

    @Test
    public void beatsAFullHouseByItsTriple() {
        ArrayList<Card> h = hand("S-9", "F-9", "L-9", "S-3", "F-3", "K-12");
        // Only the triple's rank decides, in whichever order the table lists the triple and the
        // pair.
        assertEquals(table("S-9", "F-9", "L-9", "S-3", "F-3"), planner.beatFullHouse(h, table("S-4", "F-4", "L-4", "S-13", "F-13")));
        assertTrue(planner.beatFullHouse(h, table("S-13", "F-13", "L-13", "S-5", "F-5")).isEmpty());
        // the same hand played pair first
        assertTrue(planner.beatFullHouse(h, table("S-5", "F-5", "S-13", "F-13", "L-13")).isEmpty());
    }

    @Test
    public void beatsFourOfAKindWithAKicker() {
        ArrayList<Card> table = table("S-9", "F-9", "L-9", "K-9", "S-5");
        assertEquals(table("S-11", "F-11", "L-11", "K-11", "S-3"),
                planner.beatFourOfAKind(hand("S-3", "S-11", "F-11", "L-11", "K-11", "F-13"), table));
        // Four 7s do not beat four 9s; in the first case S-3 is expected as the fifth card, not
        // F-13.
        assertTrue(planner.beatFourOfAKind(hand("S-7", "F-7", "L-7", "K-7", "S-3"), table).isEmpty());
        // the robot's last four cards: no kicker left
        assertEquals(table("S-11", "F-11", "L-11", "K-11"), planner.beatFourOfAKind(hand("S-11", "F-11", "L-11", "K-11"), table));
    }

    @Test
    public void beatsAStraightFlushWithSuitTies() {
        // chooseRobotPlay fills straightFlushes with the runs of one suit, highest rank first
        ArrayList<Card> run = table("L-5", "L-6", "L-7", "L-8", "L-9");
        Collections.sort(run, planner.new CardRankComparator());
        planner.straightFlushes.add(run);
        ArrayList<Card> h = hand("L-5", "L-6", "L-7", "L-8", "L-9", "S-3");
        ArrayList<Card> nine = table("L-9", "L-8", "L-7", "L-6", "L-5");
        // A run topped by L-9 beats runs topped by F-8, and by F-9 on suit, but not one topped by
        // K-9.
        assertEquals(nine, planner.beatStraightFlush(h, table("F-8", "F-7", "F-6", "F-5", "F-4")));
        assertEquals(nine, planner.beatStraightFlush(h, table("F-9", "F-8", "F-7", "F-6", "F-5")));
        assertTrue(planner.beatStraightFlush(h, table("K-9", "K-8", "K-7", "K-6", "K-5")).isEmpty());
    }

    @Test
    public void aSecondHandGetsNoCardOfTheFirst() {
        // The same planner reads both hands in turn; plays is cleared at the start of each pass,
        // so only the second pass's plays are checked.
        ArrayList<Card> first = hand("S-4", "F-4", "L-4", "K-4", "S-6", "F-6", "L-12", "K-12", "S-12", "F-13", "L-13");
        ArrayList<Card> second = hand("S-5", "F-5", "L-5", "S-7", "F-7", "K-9", "S-11", "F-11", "L-11", "K-11", "S-3");
        List<List<Card>> plays = new ArrayList<>();
        for (ArrayList<Card> h : List.of(first, second)) {
            plays.clear();
            planner.findFullHouses(h);
            // fullHouses and beatingPairs are added as the planner's own lists, so the check below
            // sees their contents after the second pass.
            plays.addAll(planner.fullHouses);
            plays.add(planner.findFourOfAKind(h));
            plays.add(planner.findThreeOfAKind(h));
            plays.add(planner.findPairs(h));
            plays.add(planner.beatTriple(h, table("S-3", "F-3", "L-3")));
            plays.add(planner.beatFourOfAKind(h, table("F-3", "L-3", "K-3", "S-8", "F-8")));
            planner.findBeatingPairs(h, table("S-3", "F-3"));
            plays.add(planner.beatingPairs);
        }
        for (List<Card> play : plays) {
            assertFalse(play.isEmpty());
            for (Card card : play) {
                // contains compares with Card's equals; no play from the second pass may hold a
                // card outside the second hand.
                assertTrue(play + " holds " + card, second.contains(card));
            }
        }
    }
}
