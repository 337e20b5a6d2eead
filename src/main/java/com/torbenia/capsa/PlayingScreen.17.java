package com.torbenia.capsa;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.callbacks.BaseActivity;
import app.game.Card;
import app.game.DebugLog;
import app.util.text.log.CardTrace;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Activity that works out card groupings from a hand and can reveal the full-house action button
 * when at least one full house exists.
 */
public class PlayingScreen extends BaseActivity implements View.OnClickListener {

    public ImageView hintImage;
    public TextView messageView;
    public LinearLayout bottomActionLayout;
    public Button fullHouseButton;

    public ArrayList<ArrayList<Card>> pairPool = new ArrayList<ArrayList<Card>>();
    public ArrayList<ArrayList<Card>> fullHouseGroups = new ArrayList<ArrayList<Card>>();
    public ArrayList<ArrayList<Card>> pairGroups = new ArrayList<ArrayList<Card>>();

    public ArrayList<Card> workingCards = new ArrayList<Card>();

    public View.OnTouchListener touchListener;

    /**
     * Orders cards by rank from highest to lowest, so a rank of 14 sorts before a rank of 2. It
     * compares by the public rank field, not getRank().
     */
    public class RankDescComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            int r1 = ((Card) o1).rank;
            int r2 = ((Card) o2).rank;
            // r2 is compared against r1, reversing natural order; swapping them would sort
            // ascending.
            return new Integer(r2).compareTo(new Integer(r1));
        }
    }

    // Builds every full house from three cards of one rank plus a pair of another rank.
    public final void findFullHouses(ArrayList<Card> allCards, boolean showFullHouseButton) {

        // All three shared lists are reset first. Without this, groups from an earlier call would
        // stay in the results and in the pair pool.
        fullHouseGroups.clear();
        workingCards.clear();
        pairPool.clear();

        // The pair candidates come from pairGroups as it stands after this call. Copying it into
        // pairPool must happen after the call, not before it.
        findTipGroups(allCards, false);
        pairPool.addAll(pairGroups);

        ArrayList<Card> cards_2 = new ArrayList<Card>();

        ArrayList<Card> cards_3 = new ArrayList<Card>();
        ArrayList<Card> cards_4 = new ArrayList<Card>();
        ArrayList<Card> cards_5 = new ArrayList<Card>();
        ArrayList<Card> cards_6 = new ArrayList<Card>();
        ArrayList<Card> cards_7 = new ArrayList<Card>();
        ArrayList<Card> cards_8 = new ArrayList<Card>();
        ArrayList<Card> cards_9 = new ArrayList<Card>();
        ArrayList<Card> cards_10 = new ArrayList<Card>();
        ArrayList<Card> cards_11 = new ArrayList<Card>();
        ArrayList<Card> cards_12 = new ArrayList<Card>();
        ArrayList<Card> cards_13 = new ArrayList<Card>();
        ArrayList<Card> cards_14 = new ArrayList<Card>();

        // Collects every card of rank 3. Every rank block below repeats the same pattern with only
        // the rank value changed. A change to one block has to be copied into the others, or ranks
        // will behave differently.
        for (int i = 0; i < allCards.size(); i++) {

            if (allCards.get(i).getRank() == 3) {

                cards_3.add(allCards.get(i));

            }

        }

        // A triple needs at least three cards of the rank, so smaller counts skip the search.
        if (cards_3.size() >= 3) {

            workingCards.clear();
            int jjj = 0;

            // The triples are consecutive windows over the rank's cards in hand order: (0,1,2),
            // then (1,2,3), and so on. With four cards this gives {0,1,2} and {1,2,3}, and {0,1,3}
            // and {0,2,3} are not built.
            for (int i = 0; i < cards_3.size(); i++) {

                workingCards.add(cards_3.get(i));
                // A window is complete only once three cards have been gathered. Earlier
                // iterations just fill the window.
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + jjj + " iiii " + i);

                    // Each pairPool group is tried against the same triple, so one triple can
                    // yield several full houses.
                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            // Only cards whose rank differs from the triple's rank are appended. A
                            // pair group of the triple's own rank adds nothing, and those cards
                            // cannot be counted twice.
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.appendAndLog(CardTrace.builder(">>> FullHouseString 3 >>> "), workingCards);
                        // A result is stored only when exactly two cards were appended, making
                        // five. If a group adds some other count, nothing is recorded for it.
                        if (workingCards.size() == 5) {

                            // A copy is stored because workingCards is reused and trimmed right
                            // after.
                            ArrayList<Card> addedCards_3 = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(addedCards_3);

                            // Removing index 3 twice drops the two appended cards, since the
                            // second card shifts down into index 3. This restores the bare triple
                            // for the next pair group.
                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    // jjj counts the windows finished for this rank.
                    jjj++;
                    // Stepping i back by two, followed by the loop's i++, restarts the next window
                    // one card after the previous window's start. For example, with the window
                    // done at i=2, the next one begins at i=1.
                    i = i - 2;
                    // The window is emptied so the next three cards are gathered from scratch.
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + jjj + " iiii " + i);
                // A rank with n cards has n-2 consecutive windows. The loop stops once that many
                // have run, for example after one window when n is 3. Without this stop the
                // step-back would keep rebuilding windows.
                if (jjj == cards_3.size() - 2) {
                    break;

                }
            }

        }
        CardTrace.logList(">>> Three >>> ", cards_3);


        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 4) {

                cards_4.add(allCards.get(k));

            }

        }

        // Same triple-plus-pair search for rank 4.
        if (cards_4.size() >= 3) {
            int jjj = 0;
            workingCards.clear();
            for (int i = 0; i < cards_4.size(); i++) {

                workingCards.add(cards_4.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + jjj + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 4 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.appendAndLog(CardTrace.builder(">>> FullHouseString 4 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> addedCards_4 = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(addedCards_4);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    jjj++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + jjj + " iiii " + i);
                if (jjj == cards_4.size() - 2) {
                    break;

                }
            }
        }
        CardTrace.logList(">>> Four >>> ", cards_4);


        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 5) {

                cards_5.add(allCards.get(k));

            }

        }

        // Same search for rank 5.
        if (cards_5.size() >= 3) {
            int jjj = 0;
            workingCards.clear();
            for (int i = 0; i < cards_5.size(); i++) {

                workingCards.add(cards_5.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + jjj + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 5 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.appendAndLog(CardTrace.builder(">>> FullHouseString 5 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> addedCards_5 = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(addedCards_5);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    jjj++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + jjj + " iiii " + i);
                if (jjj == cards_5.size() - 2) {
                    break;

                }
            }
        }
        CardTrace.logList(">>> Five >>> ", cards_5);


        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 6) {

                cards_6.add(allCards.get(k));

            }

        }
        // Same search for rank 6.
        if (cards_6.size() >= 3) {
            int jjj = 0;
            workingCards.clear();
            for (int i = 0; i < cards_6.size(); i++) {

                workingCards.add(cards_6.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + jjj + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 6 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.appendAndLog(CardTrace.builder(">>> FullHouseString 6 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> addedCards_6 = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(addedCards_6);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    jjj++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + jjj + " iiii " + i);
                if (jjj == cards_6.size() - 2) {
                    break;

                }
            }
        }
        CardTrace.logList(">>> Six >>> ", cards_6);


        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 7) {

                cards_7.add(allCards.get(k));

            }

        }

        // Same search for rank 7.
        if (cards_7.size() >= 3) {
            int jjj = 0;
            workingCards.clear();
            for (int i = 0; i < cards_7.size(); i++) {

                workingCards.add(cards_7.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + jjj + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 7 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.appendAndLog(CardTrace.builder(">>> FullHouseString 7 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> addedCards_7 = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(addedCards_7);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    jjj++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + jjj + " iiii " + i);
                if (jjj == cards_7.size() - 2) {
                    break;

                }
            }
        }
        CardTrace.logList(">>> Seven >>> ", cards_7);

        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 8) {

                cards_8.add(allCards.get(k));

            }

        }

        // Same search for rank 8.
        if (cards_8.size() >= 3) {
            int jjj = 0;
            workingCards.clear();
            for (int i = 0; i < cards_8.size(); i++) {

                workingCards.add(cards_8.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + jjj + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 8 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.appendAndLog(CardTrace.builder(">>> FullHouseString 8 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> addedCards_8 = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(addedCards_8);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    jjj++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + jjj + " iiii " + i);
                if (jjj == cards_8.size() - 2) {
                    break;

                }
            }
        }
        CardTrace.logList(">>> Eight >>> ", cards_8);

        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 9) {

                cards_9.add(allCards.get(k));

            }

        }

        // Same search for rank 9.
        if (cards_9.size() >= 3) {
            int jjj = 0;
            workingCards.clear();
            for (int i = 0; i < cards_9.size(); i++) {

                workingCards.add(cards_9.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + jjj + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 9 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.appendAndLog(CardTrace.builder(">>> FullHouseString 9 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> addedCards_9 = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(addedCards_9);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    jjj++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + jjj + " iiii " + i);
                if (jjj == cards_9.size() - 2) {
                    break;

                }
            }
        }
        CardTrace.logList(">>> Nine >>> ", cards_9);


        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 10) {

                cards_10.add(allCards.get(k));

            }

        }

        // Same search for rank 10.
        if (cards_10.size() >= 3) {
            int jjj = 0;
            workingCards.clear();
            for (int i = 0; i < cards_10.size(); i++) {

                workingCards.add(cards_10.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + jjj + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 10 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.appendAndLog(CardTrace.builder(">>> FullHouseString 10 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> addedCards_10 = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(addedCards_10);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    jjj++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + jjj + " iiii " + i);
                if (jjj == cards_10.size() - 2) {
                    break;

                }
            }
        }
        CardTrace.logList(">>> Ten >>> ", cards_10);


        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 11) {

                cards_11.add(allCards.get(k));

            }

        }

        // Same search for rank 11.
        if (cards_11.size() >= 3) {
            int jjj = 0;
            workingCards.clear();
            for (int i = 0; i < cards_11.size(); i++) {

                workingCards.add(cards_11.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + jjj + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 11 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.appendAndLog(CardTrace.builder(">>> FullHouseString 11  >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> addedCards_11 = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(addedCards_11);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    jjj++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + jjj + " iiii " + i);
                if (jjj == cards_11.size() - 2) {
                    break;

                }
            }
        }
        CardTrace.logList(">>> Jack >>> ", cards_11);

        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 12) {

                cards_12.add(allCards.get(k));

            }

        }
        DebugLog.logWarning(CardTrace.builder(">>> Queeen Size >>> ").append(cards_12.size()).append("Queen ")
                .append(cards_12.toString()).toString());
        // Same search for rank 12.
        if (cards_12.size() >= 3) {
            int jjj = 0;
            workingCards.clear();
            for (int i = 0; i < cards_12.size(); i++) {

                workingCards.add(cards_12.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + jjj + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 12 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.appendAndLog(CardTrace.builder(">>> FullHouseString 12 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> addedCards_12 = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(addedCards_12);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    jjj++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + jjj + " iiii " + i);
                if (jjj == cards_12.size() - 2) {
                    break;

                }
            }
        }

        CardTrace.logList(">>> Queeen >>> ", cards_12);


        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 13) {

                cards_13.add(allCards.get(k));

            }

        }

        // Same search for rank 13.
        if (cards_13.size() >= 3) {
            int jjj = 0;
            workingCards.clear();
            for (int i = 0; i < cards_13.size(); i++) {

                workingCards.add(cards_13.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + jjj + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 13 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.appendAndLog(CardTrace.builder(">>> FullHouseString 13 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> addedCards_13 = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(addedCards_13);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    jjj++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + jjj + " iiii " + i);
                if (jjj == cards_13.size() - 2) {
                    break;

                }
            }
        }
        CardTrace.logList(">>> King >>> ", cards_13);


        // Rank 14 is handled here, after 13, so its groups come after all lower ranks except 2.
        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 14) {

                cards_14.add(allCards.get(k));

            }

        }

        if (cards_14.size() >= 3) {
            int jjj = 0;
            workingCards.clear();
            for (int i = 0; i < cards_14.size(); i++) {

                workingCards.add(cards_14.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + jjj + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 1 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.appendAndLog(CardTrace.builder(">>> FullHouseString 1 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> addedCards_14 = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(addedCards_14);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    jjj++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + jjj + " iiii " + i);
                if (jjj == cards_14.size() - 2) {
                    break;

                }
            }
        }

        CardTrace.logList(">>> Ace >>> ", cards_14);


        // Rank 2 is processed last of all, so its full houses come at the end of fullHouseGroups.
        for (int k = 0; k < allCards.size(); k++) {
            if (allCards.get(k).getRank() == 2) {

                cards_2.add(allCards.get(k));

            }

        }

        // Same triple-plus-pair search for rank 2.
        if (cards_2.size() >= 3) {
            int jjj = 0;
            workingCards.clear();
            for (int i = 0; i < cards_2.size(); i++) {

                workingCards.add(cards_2.get(i));
                if (workingCards.size() == 3) {
                    DebugLog.logWarning(">>> Counter3 jjj3>>> " + jjj + " iiii " + i);

                    for (int k = 0; k < pairPool.size(); k++) {
                        for (int k1 = 0; k1 < pairPool.get(k).size(); k1++) {
                            if (workingCards.get(0).getRank() != pairPool.get(k).get(k1).getRank()) {
                                DebugLog.logWarning(">>> FullHouseString Perform 2 >>> ");
                                workingCards.add(pairPool.get(k).get(k1));
                            }
                        }
                        CardTrace.appendAndLog(CardTrace.builder(">>> FullHouseString 2 >>> "), workingCards);
                        if (workingCards.size() == 5) {

                            ArrayList<Card> addedCards_2 = new ArrayList<Card>(workingCards);
                            fullHouseGroups.add(addedCards_2);

                            workingCards.remove(3);
                            workingCards.remove(3);
                        }
                    }

                    jjj++;
                    i = i - 2;
                    workingCards.clear();
                }
                DebugLog.logWarning(">>> Counter3 >>> " + jjj + " iiii " + i);
                if (jjj == cards_2.size() - 2) {
                    break;

                }
            }
        }


        // The button is only ever shown here, never hidden. If a later call finds no full house,
        // the button keeps whatever visibility it had before. bringToFront keeps the action bar
        // above sibling views so the button can be tapped.
        if (showFullHouseButton && fullHouseGroups.size() > 0) {
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            fullHouseButton.setVisibility(View.VISIBLE);
        }

        DebugLog.logWarning(">>> Two 333 >>> " + cards_2.toString());
        CardTrace.appendAndLog(new StringBuilder().append(">>> cradsForFullHouse >>> "), fullHouseGroups);

    }


}
