package com.torbenia.capsa;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.callbacks.BaseActivity;
import app.game.Card;
import app.game.DebugLog;
import app.game.RobotHandPlanner;
import app.trace.CardTrace;
import java.util.ArrayList;
import java.util.Comparator;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {

    public RelativeLayout gameRootLayout;
    public RobotHandPlanner deck;
    public LinearLayout actionBarLayout;
    public ImageView hintImage;
    public TextView statusText;
    public LinearLayout bottomActionLayout;
    public Button straightButton;
    public Button straightFlushButton;
    public ArrayList<ArrayList<Card>> columnsR1;
    public ArrayList<ArrayList<Card>> cardGroups;
    public ArrayList<Card> cardsU0;
    public ArrayList<Card> bufferCards;
    public ArrayList<ArrayList<Card>> fifthMelds;
    public ArrayList<ArrayList<Card>> columns;
    public ArrayList<Card> cardsC1;
    public ArrayList<Card> cardsD1;
    public ArrayList<ArrayList<Card>> groupedCards;
    public int findCount;
    public ArrayList<Card> handCards;
    public View.OnTouchListener touchListener;

    /**
     * Orders cards by getAceLowRank() in ascending order. It uses the raw Comparator type, so any
     * element that is not a Card throws ClassCastException at the casts below.
     */
    public class ValueAscComparator implements Comparator {
        @Override
        public int compare(Object p, Object q) {
            Card cardP = (Card)p;
            Card cardQ = (Card)q;

            Integer pa = cardP.getAceLowRank();
            Integer pb = cardQ.getAceLowRank();
            return pa.compareTo(pb);
        }
    }//ValueAscComparator

    // Keeps only the straights from the hand that beat the given straight.
    public void refineStraights(ArrayList<Card> arraykk) {
        // This rebuilds fifthMelds from the whole hand first, so every candidate is compared
        // against arraykk. It passes true, so the buttons may be shown here and are then hidden
        // again below.
        findStraights(handCards,true);
        bottomActionLayout.setVisibility(View.GONE);
        straightButton.setVisibility(View.GONE);
        // This takes a snapshot of the candidates before fifthMelds is cleared, because fifthMelds
        // is then refilled with only the winners.
        ArrayList<ArrayList<Card>> newCards = new ArrayList<ArrayList<Card>>();
        if (fifthMelds.size() > 0) {
            newCards.addAll(fifthMelds);
        }
        fifthMelds.clear();
        for (int j = 0; j < newCards.size(); j++) {
            DebugLog.logWarning(">>> Straight Second First >>> ");
            for (int i = 0; i < newCards.get(j).size(); i++) {
                DebugLog.logWarning(">>> Straight Second >>> ");
                // Straights are ranked by getTwoHighRank() of their first card, so arraykk must
                // hold at least one card. An empty arraykk throws IndexOutOfBoundsException.
                if (arraykk.get(0).getTwoHighRank() == newCards.get(j).get(0).getTwoHighRank()) {
                    DebugLog.logWarning(">>> Straight Second Third >>> ");
                    // When both top cards rank 14, the second card's rank decides, so arraykk
                    // needs at least two cards here. If the second ranks are also equal, the
                    // candidate wins only with a higher getSuitOrder() on its first card.
                    if (arraykk.get(0).getTwoHighRank() == 14) {
                        DebugLog.logWarning(">>> Straight Second Forth >>> ");
                        if (arraykk.get(1).rank == newCards.get(j).get(1).rank) {
                            DebugLog.logWarning(">>> Straight Second Fifth >>> ");
                            if (arraykk.get(0).getSuitOrder() < newCards.get(j).get(0).getSuitOrder()) {
                                fifthMelds.add(new ArrayList<Card>(newCards.get(j)));
                                CardTrace.record(new StringBuilder().append(">>> Straight Second FinalArraynew 111 >>> "), fifthMelds);
                            }
                        } else if (arraykk.get(1).rank < newCards.get(j).get(1).rank) {
                            fifthMelds.add(new ArrayList<Card>(newCards.get(j)));
                            CardTrace.record(new StringBuilder().append(">>> Straight Second FinalArraynew 222 >>> "), fifthMelds);
                        }

                    } else {
                        DebugLog.logWarning(">>> Straight Second Six >>> ");
                        // Equal top ranks below 14 are decided by suit order alone, and a
                        // candidate with the same suit order as arraykk does not win.
                        if (arraykk.get(0).getSuitOrder() < newCards.get(j).get(0).getSuitOrder()) {
                            fifthMelds.add(new ArrayList<Card>(newCards.get(j)));
                            CardTrace.record(new StringBuilder().append(">>> Straight Second FinalArraynew 333 >>> "), fifthMelds);
                        }
                    }
                } else {
                    if (arraykk.get(0).getTwoHighRank() < newCards.get(j).get(0).getTwoHighRank()) {
                        fifthMelds.add(new ArrayList<Card>(newCards.get(j)));
                        CardTrace.record(new StringBuilder().append(">>> Straight Second FinalArraynew 555 >>> "), fifthMelds);
                    }
                }
            }
        }
        // The straight button comes back only if at least one candidate beats arraykk. Otherwise
        // the bottom bar stays hidden.
        if (fifthMelds.size() > 0) {
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            straightButton.setVisibility(View.VISIBLE);
        }
        CardTrace.record(CardTrace.begin(">>> Straight Second PairCaards 444 >>> "), fifthMelds);
    }

    // Keeps only the straight flushes from the hand that beat the given straight flush.
    public void refineStraightFlushes(ArrayList<Card> arraykk) {
        // This refills groupedCards from the whole hand before filtering, in the same way
        // refineStraights works with fifthMelds.
        findSameColorRuns(handCards, true);
        bottomActionLayout.setVisibility(View.GONE);
        straightFlushButton.setVisibility(View.GONE);
        ArrayList<ArrayList<Card>> newCards = new ArrayList<ArrayList<Card>>();
        // Snapshot taken before the clear on the next line, because groupedCards is refilled with
        // only the runs that beat arraykk.
        newCards.addAll(groupedCards);
        groupedCards.clear();
        DebugLog.logWarning(">>> Straightflush Second newCards 000 >>> " + newCards);
        for (int j = 0; j < newCards.size(); j++) {
            DebugLog.logWarning(">>> Straightflush Second First >>> ");
            for (int i = 0; i < newCards.get(j).size(); i++) {
                DebugLog.logWarning(">>> Straightflush Second >>> ");
                // This uses the same ordering as refineStraights: the top card's getTwoHighRank(),
                // then the second card's rank when the top rank is 14, then the first card's
                // getSuitOrder(). arraykk must be non-empty, and must hold two cards when its top
                // rank is 14.
                if (arraykk.get(0).getTwoHighRank() == newCards.get(j).get(0).getTwoHighRank()) {
                    DebugLog.logWarning(">>> Straightflush Second Third >>> ");
                    if (arraykk.get(0).getTwoHighRank() == 14) {
                        DebugLog.logWarning(">>> Straightflush Second Forth >>> ");
                        if (arraykk.get(1).rank == newCards.get(j).get(1).rank) {
                            DebugLog.logWarning(">>> Straightflush Second Fifth >>> ");
                            if (arraykk.get(0).getSuitOrder() < newCards.get(j).get(0).getSuitOrder()) {
                                groupedCards.add(new ArrayList<Card>(newCards.get(j)));
                                CardTrace.record(new StringBuilder().append(">>> Straightflush Second FinalArraySameColornew 111 >>> "), groupedCards);
                            }
                        } else if (arraykk.get(1).rank < newCards.get(j).get(1).rank) {
                            groupedCards.add(new ArrayList<Card>(newCards.get(j)));
                            CardTrace.record(new StringBuilder().append(">>> Straightflush Second FinalArraySameColornew 222 >>> "), groupedCards);
                        }

                    } else {
                        DebugLog.logWarning(">>> Straightflush Second Six >>> ");
                        if (arraykk.get(0).getSuitOrder() < newCards.get(j).get(0).getSuitOrder()) {
                            groupedCards.add(new ArrayList<Card>(newCards.get(j)));
                            CardTrace.record(new StringBuilder().append(">>> Straightflush Second FinalArraySameColornew 333 >>> "), groupedCards);
                        }
                    }
                } else {
                    if (arraykk.get(0).getTwoHighRank() < newCards.get(j).get(0).getTwoHighRank()) {
                        groupedCards.add(new ArrayList<Card>(newCards.get(j)));
                        CardTrace.record(new StringBuilder().append(">>> Straightflush Second FinalArraySameColornew 555 >>> "), groupedCards);
                    }
                }
            }
        }
        if (groupedCards.size() > 0) {
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            straightFlushButton.setVisibility(View.VISIBLE);
        }
        CardTrace.record(CardTrace.begin(">>> Straightflush Second FinalArraySameColornew 444 >>> "), groupedCards);
    }

    /**
     * Collects every five-card run of distinct consecutive ranks into columnsR1 and makes
     * fifthMelds point at it. Runs of a single suit are skipped because findSameColorRuns covers
     * them.
     */
    public final void findStraights(ArrayList<Card> pppkxx, boolean isHandStraight) {
        columnsR1 = new ArrayList<ArrayList<Card>>();
        fifthMelds.clear();
        for(int i = 0; i <pppkxx.size(); i++){
            CardTrace.record(CardTrace.begin(">>> Straight TestArray 3333>>>> "), cardsU0);
            cardsU0.add(pppkxx.get(i));
            bufferCards.add(pppkxx.get(i));
            for(int j = 0; j < pppkxx.size(); j++){
                int b=pppkxx.get(j).rank;
                int c=pppkxx.get(i).rank-1;
                int d=pppkxx.get(i).rank-2;
                int e=pppkxx.get(i).rank-3;
                int f=pppkxx.get(i).rank-4;
                // an ace also starts a low straight
                if(pppkxx.get(i).rank==14){
                    // An ace (rank 14) looks upward from its low rank, taking the ranks one to
                    // four above getAceLowRank(). A high ace is handled by the second loop.
                    c=pppkxx.get(i).getAceLowRank() + 1;
                    d=pppkxx.get(i).getAceLowRank() + 2;
                    e=pppkxx.get(i).getAceLowRank() + 3;
                    f=pppkxx.get(i).getAceLowRank() + 4;
                }
                // Card j joins when its rank is one to four below card i. For example, card i of
                // rank 9 accepts ranks 8, 7, 6 and 5.
                if((c == b) || (d == b) || (e == b) || (f == b)){
                        boolean isContain=true;
                        // Only one card per rank is kept, and the first one met in hand order
                        // wins. A second 7 of another suit is therefore skipped, and rank pairs
                        // never produce extra runs here.
                        for(int z=0;z<cardsU0.size();z++){
                            if(pppkxx.get(j).rank==cardsU0.get(z).rank){
                                isContain=false;
                            }
                        }
                        if(isContain){
                            cardsU0.add(pppkxx.get(j));
                            bufferCards.add(pppkxx.get(j));
                        }
                    CardTrace.record(CardTrace.begin(">>> Straight TestArray 111>>>> "), cardsU0);
                }
            }
            // Exactly five entries means five distinct ranks in a row starting from card i. Fewer
            // entries means there is a gap, and the run is dropped.
            if(cardsU0.size()==5){
                // a run of one suit is a straight flush, not a straight
                boolean ifCheck=true;
                // Five cards of one suit form a straight flush, so they are left out of the
                // straight list.
                if(cardsU0.get(0).suit.equals(cardsU0.get(1).suit)&&cardsU0.get(0).suit.equals(cardsU0.get(2).suit)&&cardsU0.get(0).suit.equals(cardsU0.get(3).suit)&&cardsU0.get(0).suit.equals(cardsU0.get(4).suit)){
                    ifCheck=false;
                    DebugLog.logWarning(">>> Straight TestArray ifCheck Perform >>>> ");
                }
                if(ifCheck){
                    cardGroups=new ArrayList<ArrayList<Card>>();
                    // Sets the JDK property that selects the legacy merge sort. It is set before
                    // the sort below so that sortCards runs with that setting.
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                CardTrace.sortCards(this, cardsU0);
                // cardGroups holds the cardsU0 list itself, not a copy. This is safe only because
                // cardsU0 is replaced with a new list at the end of the pass rather than cleared.
                cardGroups.add(cardsU0);
                DebugLog.logWarning(">>> Straight TestArray MMMMVVVVV 11 >>>> "+ cardGroups);
                // Called with the full hand after the first run has been placed in cardGroups, so
                // any groups it adds go through the same duplicate check.
                collectStraights(pppkxx);
                    CardTrace.record(new StringBuilder().append(">>> Straight TestArray MMMMVVVVV 22 >>>> "), cardGroups);

                // drop groups already found with the same five cards
                if(cardGroups.size()>0 && columnsR1.size()>0) {
                    for (int n = 0; n < cardGroups.size(); n++) {
                        for (int m = 0; m < columnsR1.size(); m++) {
                            int itemsCount=0;
                            for (int xx = 0; xx < cardGroups.get(n).size(); xx++) {
                                    for (int yy = 0; yy < columnsR1.get(m).size(); yy++) {
                                        // Cards are matched by getCode(). A count of 5 means every
                                        // card of the group already appears in an earlier group.
                                        if(cardGroups.get(n).get(xx).getCode().equals(columnsR1.get(m).get(yy).getCode())) {
                                            itemsCount++;
                                        }
                                    }
                            }
                            if (itemsCount==5) {
                                // After a removal, n is stepped back so that the element shifted
                                // into slot n is checked. The break also stops comparing the
                                // removed group against the remaining columnsR1 entries.
                                cardGroups.remove(n);
                                n--;
                                break;
                            }

                        }
                    }
                }
                    CardTrace.record(CardTrace.begin(">>> Straight TestArray MMMMVVVVV 33 >>>> "), cardGroups);

                    // The first pass stores the group lists directly, while the ace pass below
                    // stores copies. Both are safe because cardsU0 is reassigned rather than
                    // cleared.
                    columnsR1.addAll(cardGroups);
                    CardTrace.record(new StringBuilder().append(">>> Straight TestArray MMMMVVVVV>>>> "), columnsR1);
                }
            }
            DebugLog.logWarning(CardTrace.begin(">>> Straight TestArray size >>>> ")+ cardsU0.size());
            DebugLog.logWarning(CardTrace.append(new StringBuilder().append(">>> Straight FinalArraynew 2222>>>> "), fifthMelds, ">>> Straight TestArray 2222>>>> ").append(cardsU0).toString());
            // Fresh lists are used instead of clear(), because the old cardsU0 may now be stored
            // inside columnsR1.
            cardsU0 =new ArrayList<Card>();
            bufferCards=new ArrayList<Card>();
        }
            // aces again, this time as the high end of a straight
            for(int i = 0; i <pppkxx.size(); i++){
                // Only aces are revisited, this time counting down from 14, so an ace-high run
                // uses ranks 13 to 10.
                if(pppkxx.get(i).rank==14) {
                    cardsU0.add(pppkxx.get(i));
                    bufferCards.add(pppkxx.get(i));
                    for (int j = 0; j < pppkxx.size(); j++) {
                        int b = pppkxx.get(j).rank;
                        int c = pppkxx.get(i).rank - 1;
                        int d = pppkxx.get(i).rank - 2;
                        int e = pppkxx.get(i).rank - 3;
                        int f = pppkxx.get(i).rank - 4;
                        if ((c == b) || (d == b) || (e == b) || (f == b)) {
                            boolean isContain=true;
                            for(int z=0;z<cardsU0.size();z++){
                                if(pppkxx.get(j).rank==cardsU0.get(z).rank){
                                    isContain=false;
                                }
                            }
                            if(isContain){
                                cardsU0.add(pppkxx.get(j));
                                bufferCards.add(pppkxx.get(j));
                            }
                            CardTrace.record(CardTrace.begin(">>> Straight TestArray aaa>>>> "), cardsU0);
                        }
                    }
                    if(cardsU0.size()==5){
                        boolean ifCheck=true;
                        if(cardsU0.get(0).suit.equals(cardsU0.get(1).suit)&&cardsU0.get(0).suit.equals(cardsU0.get(2).suit)&&cardsU0.get(0).suit.equals(cardsU0.get(3).suit)&&cardsU0.get(0).suit.equals(cardsU0.get(4).suit)){
                            ifCheck=false;
                            DebugLog.logWarning(">>> Straight TestArray ifCheck Perform >>>> ");
                        }
                        if(ifCheck){
                            cardGroups=new ArrayList<ArrayList<Card>>();
                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                            CardTrace.sortCards(this,cardsU0);
                            cardGroups.add(cardsU0);
                            collectStraights(pppkxx);

                            if(cardGroups.size()>0 && columnsR1.size()>0) {
                                for (int n = 0; n < cardGroups.size(); n++) {
                                    for (int m = 0; m < columnsR1.size(); m++) {
                                        int itemsCount=0;
                                        for (int xx = 0; xx < cardGroups.get(n).size(); xx++) {
                                            for (int yy = 0; yy < columnsR1.get(m).size(); yy++) {
                                                if(cardGroups.get(n).get(xx).getCode().equals(columnsR1.get(m).get(yy).getCode())) {
                                                    itemsCount++;
                                                }
                                            }
                                        }
                                        if (itemsCount==5) {
                                            cardGroups.remove(n);
                                            n--;
                                            break;
                                        }

                                    }
                                }
                            }
                            for (ArrayList<Card> items : cardGroups) {
                                // Copies are stored, so later changes to cardGroups do not reach
                                // columnsR1.
                                columnsR1.add(new ArrayList<Card>(items));
                            }
                            CardTrace.record(CardTrace.begin(">>> Straight TestArray MMMMVVVVV>>>> "), columnsR1);
                        }
                    }
                    DebugLog.logWarning(CardTrace.begin(">>> Straight TestArray size aaa>>>> ")+ cardsU0.size());
                    DebugLog.logWarning(CardTrace.append(new StringBuilder().append(">>> Straight FinalArraynew 2222aaa>>>> "), fifthMelds, ">>> Straight TestArray 2222aaa>>>> ").append(cardsU0).toString());
                    cardsU0 =new ArrayList<Card>();
                    bufferCards=new ArrayList<Card>();
                }
            }
        fifthMelds=new ArrayList<ArrayList<Card>>();
        // fifthMelds becomes the same list object as columnsR1, and the new list from the line
        // above is discarded. Any change to one is seen through the other until findStraights runs
        // again.
        fifthMelds=columnsR1;
        // The bottom bar and the straight button are shown only when the caller asks for it and at
        // least one run was found.
        if(isHandStraight){
            if(fifthMelds.size()>0){
                bottomActionLayout.bringToFront();
                bottomActionLayout.setVisibility(View.VISIBLE);
                straightButton.setVisibility(View.VISIBLE);
            }
        }

        CardTrace.record(CardTrace.begin(">>> Straight FinalArraynew >>>> "), fifthMelds);
    }

    /**
     * Collects five-card runs of one suit into groupedCards. cardsD1 gathers every card from those
     * runs.
     */
    public final void findSameColorRuns(ArrayList<Card> pppkxx, boolean isHandSameColor) {
        // Both output lists are cleared on entry, so each call replaces the previous result
        // instead of adding to it.
        cardsD1.clear();
        groupedCards.clear();
        for(int i = 0; i <pppkxx.size(); i++){
            CardTrace.record(CardTrace.begin(">>> TestArraySameColor 3333>>>> "), cardsC1);
            cardsC1.add(pppkxx.get(i));
            for(int j = 0; j < pppkxx.size(); j++){
                int b=pppkxx.get(j).rank;
                int c=pppkxx.get(i).rank-1;
                int d=pppkxx.get(i).rank-2;
                int e=pppkxx.get(i).rank-3;
                int f=pppkxx.get(i).rank-4;
                // an ace also starts a low straight
                if(pppkxx.get(i).rank==14){
                    c=pppkxx.get(i).getAceLowRank() + 1;
                    d=pppkxx.get(i).getAceLowRank() + 2;
                    e=pppkxx.get(i).getAceLowRank() + 3;
                    f=pppkxx.get(i).getAceLowRank() + 4;
                }
                String initialSuit = pppkxx.get(i).suit;
                String otherSuit = pppkxx.get(j).suit;
                DebugLog.logWarning(">>> TestArraySameColor FirstColor>>>> "+ otherSuit);
                DebugLog.logWarning(">>> TestArraySameColor InitialClor>>>> "+ initialSuit);
                // Card j must share card i's suit and have a rank one to four below it, or one to
                // four above the low rank for an ace.
                if(((c == b) || (d == b) || (e == b) || (f == b))&&(initialSuit.contentEquals(otherSuit))){
                    // No rank check is made here, unlike in findStraights, because the candidates
                    // are already limited to card i's suit.
                    cardsC1.add(pppkxx.get(j));
                    CardTrace.record(new StringBuilder().append(">>> TestArraySameColor 111>>>> "), cardsC1);
                }
            }
            StringBuilder builder = CardTrace.begin(">>> TestArraySameColor size >>>> ");
            CardTrace.recordSize(cardsC1, builder);
            if(cardsC1.size()==5){
                {
                    // A copy is stored because cardsC1 is cleared and reused for the next starting
                    // card.
                    groupedCards.add(new ArrayList<Card>(cardsC1));
                    // cardsD1 keeps the cards of all runs found, so a card in two runs is added
                    // twice.
                    cardsD1.addAll(cardsC1);
                }
            }
            CardTrace.record(CardTrace.append(CardTrace.append(CardTrace.begin(">>> FinalArraySameColor 2222>>>> "), cardsD1,">>> TestArraySameColor 2222>>>> "), cardsC1, ">>> FinalArraySameColornew 2222>>>> "), groupedCards);
            // clear() is safe here because only copies of cardsC1 were stored in groupedCards.
            cardsC1.clear();
        }
            // aces again, this time as the high end of a straight
            for(int i = 0; i <pppkxx.size(); i++){
                // The second pass again handles an ace as the high end of a same-suit run from 13
                // down to 10.
                if(pppkxx.get(i).rank==14) {
                    cardsC1.add(pppkxx.get(i));
                    for (int j = 0; j < pppkxx.size(); j++) {
                        int b = pppkxx.get(j).rank;
                        int c = pppkxx.get(i).rank - 1;
                        int d = pppkxx.get(i).rank - 2;
                        int e = pppkxx.get(i).rank - 3;
                        int f = pppkxx.get(i).rank - 4;
                        String initialSuit = pppkxx.get(i).suit;
                        String otherSuit = pppkxx.get(j).suit;
                        if (((c == b) || (d == b) || (e == b) || (f == b)) && (initialSuit.contentEquals(otherSuit))) {
                            cardsC1.add(pppkxx.get(j));
                            CardTrace.record(new StringBuilder().append(">>> TestArraySameColor aaa>>>> "), cardsC1);
                        }
                    }
                    StringBuilder builder = CardTrace.begin(">>> TestArraySameColor size aaa>>>> ");
                    CardTrace.recordSize(cardsC1, builder);
                    if(cardsC1.size()==5){
                        {
                            groupedCards.add(new ArrayList<Card>(cardsC1));
                            cardsD1.addAll(cardsC1);
                        }
                    }
                    CardTrace.record(CardTrace.append(CardTrace.append(CardTrace.begin(">>> FinalArraySameColor aaa2222>>>> "), cardsD1,">>> TestArraySameColor aaa2222>>>> "), cardsC1, ">>> FinalArraySameColornew aaa2222>>>> "), groupedCards);
                    cardsC1.clear();
                }
            }
        // The bottom bar and the straight-flush button are shown only when the caller asks for it
        // and groupedCards is not empty.
        if(isHandSameColor){
            if(groupedCards.size()>0){
                bottomActionLayout.bringToFront();
                bottomActionLayout.setVisibility(View.VISIBLE);
                straightFlushButton.setVisibility(View.VISIBLE);
            }
        }
        CardTrace.record(CardTrace.begin(">>> FinalArraySameColornew >>>> "), groupedCards);
    }

}
