package com.torbenia.capsa;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.callbacks.BaseActivity;
import core.game.Card;
import app.game.DebugLog;
import app.game.GameState;
import core.util.text.trace.CardTrace;
import core.view.anim.CardAnimator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {

    public RelativeLayout boardLayout;
    public Button straightFlushButton;
    public Button fullHouseButton;
    public Button straightButton;
    public Button flushButton;
    public float cardWidth2;
    public float cardHeight2;
    public FrameLayout cardContainer;
    public Button sortButton;
    public Button hintButton;
    public Button actionButton2;
    public Button playButton;
    public Button buttonB;
    public GameState screenMetrics;
    public ImageView hintImage;
    public RelativeLayout bottomUserFrame;
    public ImageView bottomGlowView;
    public LinearLayout topLayout;
    public TextView statusText2;
    public ImageView deckCard1;
    public ImageView deckCard2;
    public ImageView bottomCardTurn;
    public CardAnimator growAnimator;
    public boolean autoPlay = false;
    public int gameState = 0;
    public boolean isAnimating;
    public int handSize = 13;
    public ArrayList<Card> handCards;
    public ImageView[] cardViews;
    public int[] cardOffsets;
    public int cardsLeftW = 13;
    public int cardsLeftX = 13;
    public int straightTipIndex;
    public int tipIndex;
    public int flushTipIndex;
    public int straightFlushTipIndex;
    public int fullHouseTipIndex;
    public boolean isStraight = false;
    public boolean isStraightFlush = false;
    public boolean isFourCards = false;
    public boolean isFlush = false;
    public boolean isFullHouse = false;
    public int bidLevel;
    public LinearLayout handLayout;
    public ArrayList<ArrayList<Card>> fifthMelds;
    public ArrayList<ArrayList<Card>> fullHouseGroups = new ArrayList<ArrayList<Card>>();
    public ArrayList<ArrayList<Card>> flushGroups;
    public ArrayList<ArrayList<Card>> pairGroups = new ArrayList<ArrayList<Card>>();
    public ArrayList<ArrayList<Card>> groupedCards;
    public ArrayList<ArrayList<Card>> fourCardGroups = new ArrayList<ArrayList<Card>>();
    public ArrayList<ArrayList<Card>> tipGroups;
    public View.OnTouchListener cardTouchListener;

    public boolean[] cardUpFlags = new boolean[13];
    public ArrayList<Card> matchedCards = new ArrayList<Card>();
    public ArrayList<Card> upCards = new ArrayList<Card>();
    public ArrayList<Card> checkedCards = new ArrayList<Card>();

    @Override
    public void onBackPressed() {
    }

    // Raises the cards of the next pair hint and moves on to the following pair.
    public final void highlightPairTip(ArrayList<Card> handCards) {

        FrameLayout.LayoutParams params;
        // Resetting first clears upCards and all flags, so only this tip's cards end up raised.
        // matchedCards is not cleared in this method, so earlier matches stay in it.
        resetCardPositions();
        // bidLevel is used as the cursor into pairGroups here. Any other code that writes bidLevel
        // moves this cursor too.
        int pairIndex = this.bidLevel;
        // An empty pairGroups, or an index that is already past the end, leaves every card lowered
        // and the index unchanged.
        if (pairIndex < this.pairGroups.size()) {
            for (int j = 0; j < this.pairGroups.get(pairIndex).size(); j++) {
                for (int i = 0; i < handCards.size(); i++) {
                    if (this.pairGroups.get(pairIndex).get(j).getCode().equals(handCards.get(i).getCode())) {
                        this.matchedCards.add(handCards.get(i));
                        this.upCards.add(handCards.get(i));
                        // cardUpFlags has 13 slots. A hand position of 13 or more would throw
                        // here.
                        this.cardUpFlags[i] = true;
                        countFaceUpCards();
                        // A raised card is drawn 20 px wider and taller than a resting one.
                        // Gravity 80 pins it to the bottom, so it grows upward.
                        params = new FrameLayout.LayoutParams((int) this.cardWidth2 + 20, (int) this.cardHeight2 + 20);
                        params.leftMargin = this.cardOffsets[i];
                        params.gravity = 80;
                        this.cardViews[i].setLayoutParams(params);
                        this.cardViews[i].setVisibility(View.VISIBLE);
                        // The image is picked by matching the card code against stakeLevels. A
                        // code that matches nothing keeps its previous image.
                        for (int k = 0; k < this.stakeLevels.length; k++) {
                            if (handCards.get(i).getCode().equals(this.stakeLevels[k])) {
                                this.cardViews[i].setImageResource(this.highlightResIds[k]);
                            }
                        }
                    }
                }
            }
            CardTrace.appendAndLog(CardTrace.appendList(CardTrace.start(">>> PairCrads Tips >>>> "), matchedCards, ">>> mycard PairCrads Tips >>>> "), upCards);
            pairIndex = this.bidLevel;
            // The index wraps to 0 after the last group, so repeated taps cycle through every
            // pair.
            if (pairIndex == this.pairGroups.size() - 1) {
                this.bidLevel = 0;
            } else {
                this.bidLevel = pairIndex + 1;
            }
        }
    }

    /**
     * This clears only the matches and the category flags. Raised cards and tip indices are left
     * as they are.
     */
    public final void resetSelectionFlags() {
        this.matchedCards.clear();
        this.isStraight = false;
        this.isStraightFlush = false;
        this.isFlush = false;
        this.isFullHouse = false;
        this.isFourCards = false;
    }

    public void showFullHouseTip() {
        FrameLayout.LayoutParams params;
        this.matchedCards.clear();
        resetCardPositions();
        int combo = this.fullHouseTipIndex;
        if (combo < this.fullHouseGroups.size()) {
            for (int k = 0; k < this.fullHouseGroups.get(combo).size(); k++) {
                for (int i = 0; i < this.handCards.size(); i++) {
                    if (this.fullHouseGroups.get(combo).get(k).getCode().equals(this.handCards.get(i).getCode())) {
                        this.matchedCards.add(this.handCards.get(i));
                        this.upCards.add(this.handCards.get(i));
                        this.cardUpFlags[i] = true;
                        countFaceUpCards();
                        params = new FrameLayout.LayoutParams((int) this.cardWidth2 + 20, (int) this.cardHeight2 + 20);
                        params.leftMargin = this.cardOffsets[i];
                        params.gravity = 80;
                        this.cardViews[i].setLayoutParams(params);
                        this.cardViews[i].setVisibility(View.VISIBLE);
                        for (int m = 0; m < this.stakeLevels.length; m++) {
                            if (this.handCards.get(i).getCode().equals(this.stakeLevels[m])) {
                                this.cardViews[i].setImageResource(this.highlightResIds[m]);
                            }
                        }
                    }
                }
            }
            combo = this.fullHouseTipIndex;
            // The index wraps to 0 after the last full house, so repeated taps cycle through them.
            if (combo == this.fullHouseGroups.size() - 1) {
                this.fullHouseTipIndex = 0;
            } else {
                this.fullHouseTipIndex = combo + 1;
            }
        }
    }

    public void showStraightTip() {
        FrameLayout.LayoutParams params;
        this.matchedCards.clear();
        resetCardPositions();
        DebugLog.logWarning(">>> Stratight Counter Start >>>> " + this.straightTipIndex);
        int combo = this.straightTipIndex;
        if (combo < this.fifthMelds.size()) {
            for (int j = 0; j < this.fifthMelds.get(combo).size(); j++) {
                for (int i = 0; i < this.handCards.size(); i++) {
                    if (this.fifthMelds.get(combo).get(j).getCode().equals(this.handCards.get(i).getCode())) {
                        this.matchedCards.add(this.handCards.get(i));
                        this.upCards.add(this.handCards.get(i));
                        this.cardUpFlags[i] = true;
                        countFaceUpCards();
                        params = new FrameLayout.LayoutParams((int) this.cardWidth2 + 20, (int) this.cardHeight2 + 20);
                        params.leftMargin = this.cardOffsets[i];
                        params.gravity = 80;
                        this.cardViews[i].setLayoutParams(params);
                        this.cardViews[i].setVisibility(View.VISIBLE);
                        for (int m = 0; m < this.stakeLevels.length; m++) {
                            if (this.handCards.get(i).getCode().equals(this.stakeLevels[m])) {
                                this.cardViews[i].setImageResource(this.highlightResIds[m]);
                            }
                        }
                    }
                }
            }
            DebugLog.logWarning(">>> Stratight  iiiii >>>> " + combo);
            combo = this.straightTipIndex;
            // The index wraps to 0 after the last straight, so repeated taps cycle through them.
            if (combo == this.fifthMelds.size() - 1) {
                this.straightTipIndex = 0;
            } else {
                this.straightTipIndex = combo + 1;
            }
        }
    }

    public void showStraightFlushTip() {
        FrameLayout.LayoutParams params;
        // Here the reset happens before matchedCards is cleared. The order does not matter,
        // because the reset does not touch matchedCards.
        resetCardPositions();
        this.matchedCards.clear();
        DebugLog.logWarning(">>> StratightFlush Counter Start >>>> " + this.straightFlushTipIndex);
        int i = this.straightFlushTipIndex;
        if (i < this.groupedCards.size()) {
            for (int k = 0; k < this.groupedCards.get(i).size(); k++) {
                for (int j = 0; j < this.handCards.size(); j++) {
                    if (this.groupedCards.get(i).get(k).getCode().equals(this.handCards.get(j).getCode())) {
                        this.matchedCards.add(this.handCards.get(j));
                        this.upCards.add(this.handCards.get(j));
                        this.cardUpFlags[j] = true;
                        countFaceUpCards();
                        params = new FrameLayout.LayoutParams((int) this.cardWidth2 + 20, (int) this.cardHeight2 + 20);
                        params.leftMargin = this.cardOffsets[j];
                        params.gravity = 80;
                        this.cardViews[j].setLayoutParams(params);
                        this.cardViews[j].setVisibility(View.VISIBLE);
                        for (int n = 0; n < this.stakeLevels.length; n++) {
                            if (this.handCards.get(j).getCode().equals(this.stakeLevels[n])) {
                                this.cardViews[j].setImageResource(this.highlightResIds[n]);
                            }
                        }
                    }
                }
            }
            i = this.straightFlushTipIndex;
            // The index wraps to 0 after the last group, so repeated taps cycle through them.
            if (i == this.groupedCards.size() - 1) {
                this.straightFlushTipIndex = 0;
            } else {
                this.straightFlushTipIndex = i + 1;
            }
        }
    }

    public void showTips() {
        FrameLayout.LayoutParams params;
        this.matchedCards.clear();
        this.checkedCards.clear();
        resetCardPositions();
        DebugLog.logWarning(">>> Tipss Counter Start >>>> " + this.tipIndex);
        CardTrace.appendAndLog(new StringBuilder().append(">>> TipsArray >>>> "), tipGroups);
        int i = this.tipIndex;
        if (i < this.tipGroups.size()) {
            for (int j = 0; j < this.tipGroups.get(i).size(); j++) {
                for (int k = 0; k < this.handCards.size(); k++) {
                    if (this.tipGroups.get(i).get(j).getCode().equals(this.handCards.get(k).getCode())) {
                        this.matchedCards.add(this.handCards.get(k));
                        // checkedCards receives the same cards as matchedCards, but it is cleared
                        // only at the start of showTips.
                        this.checkedCards.add(this.handCards.get(k));
                        this.upCards.add(this.handCards.get(k));
                        this.cardUpFlags[k] = true;
                        countFaceUpCards();
                        params = new FrameLayout.LayoutParams((int) this.cardWidth2 + 20, (int) this.cardHeight2 + 20);
                        params.leftMargin = this.cardOffsets[k];
                        params.gravity = 80;
                        this.cardViews[k].setLayoutParams(params);
                        this.cardViews[k].setVisibility(View.VISIBLE);
                        for (int n = 0; n < this.stakeLevels.length; n++) {
                            if (this.handCards.get(k).getCode().equals(this.stakeLevels[n])) {
                                this.cardViews[k].setImageResource(this.highlightResIds[n]);
                            }
                        }
                    }
                }
            }
            CardTrace.appendAndLog(CardTrace.appendList(CardTrace.start(">>> PairCrads Tips >>>> "), matchedCards, ">>> CheckCrads Tips >>>> "), checkedCards);
            i = this.tipIndex;
            // The index wraps to 0 after the last tip group, so repeated taps cycle through them.
            if (i == this.tipGroups.size() - 1) {
                this.tipIndex = 0;
            } else {
                this.tipIndex = i + 1;
            }
        }
    }

    // Enables the play button as soon as the raised cards contain a complete pair.
    public final void checkPairMatch() {
        int count;
        int i = 0;
        // Each group is counted on its own. The first group with exactly two of its cards raised
        // enables play and stops the scan.
        while (i < this.pairGroups.size()) {
            this.matchedCards.clear();
            count = 0;
            int j = 0;
            while (j < this.pairGroups.get(i).size()) {
                int k = 0;
                while (k < this.upCards.size()) {
                    if (this.pairGroups.get(i).get(j).getCode().equals(this.upCards.get(k).getCode())) {
                        DebugLog.logVerbose(">>>>>>>  mycard Count increse >>> " + count);
                        count++;
                        this.matchedCards.add(this.upCards.get(k));
                        DebugLog.logVerbose(">>>>>>>  mycard Count increse 11  >>> " + count + " >>> OPAircards " + this.matchedCards);
                        // The break counts each group card at most once, even if upCards holds it
                        // twice.
                        break;
                    }
                    DebugLog.logWarning(">>> UpcardSize Perform >>>  ");
                    k++;
                }
                DebugLog.logWarning(CardTrace.start(">>> PairCardsForTips.get(j) Perform >>>  ").append(this.pairGroups.get(i)).toString());
                j++;
            }
            // Play is enabled only for a count of exactly 2. A group with more than two cards, all
            // raised, would leave play disabled.
            if (count == 2) {
                DebugLog.logVerbose(">>>>>>>  mycard Count 2222 >>> ");
                enablePlayButton();
                return;
            } else {
                // Disabling happens on every failed group. If no group matches, the button ends up
                // disabled. If pairGroups is empty, the button state is left unchanged.
                disablePlayButton();
                i++;
            }
        }
    }

    public final void disablePlayButton() {
        this.playButton.setEnabled(false);
        this.playButton.setClickable(false);
        this.playButton.setBackgroundResource(R.drawable.playdisable);
    }

    public final void enablePlayButton() {
        this.playButton.setEnabled(true);
        this.playButton.setClickable(true);
        this.playButton.setBackgroundResource(R.drawable.btn);
    }

    public final void redrawCards() {
        FrameLayout.LayoutParams params;
        DebugLog.logVerbose(" NNNNNNNNNN REDRAW_CARDS ");
        try {
            int i;
            int j;
            this.cardContainer.setVisibility(View.VISIBLE);
            int screenWidth = this.screenMetrics.designHeight;
            double d = (double) screenWidth;
            Double.isNaN(d);
            screenWidth = (int) (d / 7.0d);
            int pLeft = (int) (this.cardWidth2 / 4.0f);
            // A shorter hand is shifted right by a quarter card per missing card.
            int emptySlots = 13 - this.handCards.size();
            // A hand longer than 13 would give a negative shift, so it is clamped to no shift.
            if (emptySlots < 0) {
                emptySlots = 0;
            }
            // Views past the end of the hand are hidden so no card played earlier is left on
            // screen.
            for (i = this.handCards.size(); i < this.cardViews.length; i++) {
                this.cardViews[i].setVisibility(View.GONE);
            }
            if (this.handCards.size() > 0) {
                // cardOffsets is rebuilt with the hand's length. The tip and reset methods index
                // it by hand position, so they must not run before the first redraw after the hand
                // shrinks or grows.
                this.cardOffsets = new int[this.handCards.size()];
                // The first card starts a seventh of designHeight in from the left, plus a quarter
                // card width for each missing card. With cardWidth2 = 100, designHeight = 700 and
                // 10 cards: 3 * 25 + 100 = 175.
                this.cardOffsets[0] = emptySlots * pLeft + screenWidth;
                // Each later card sits cardWidth2 / 1.8 to the right of the first one, so
                // neighbours overlap. With cardWidth2 = 100 and a first offset of 175, card 2
                // lands at 175 + 55.5 * 2 = 286.
                for (j = 1; j < this.cardOffsets.length; j++) {
                    int[] offsets = this.cardOffsets;
                    double d2 = (double) this.cardOffsets[0];
                    double d3 = (double) this.cardWidth2;
                    Double.isNaN(d3);
                    d3 /= 1.8d;
                    double d4 = (double) j;
                    Double.isNaN(d4);
                    Double.isNaN(d2);
                    offsets[j] = (int) (d2 + (d3 * d4));
                }
            }
            for (j = 0; j < this.cardViews.length; j++) {
                if (this.cardViews[j].getAnimation() != null) {
                    this.cardViews[j].clearAnimation();
                }
                this.cardViews[j].bringToFront();
            }
            this.cardContainer.invalidate();
            for (j = 0; j < this.handCards.size(); j++) {
                params = new FrameLayout.LayoutParams((int) this.cardWidth2, (int) this.cardHeight2);
                params.leftMargin = this.cardOffsets[j];
                params.gravity = 80;
                this.cardViews[j].setLayoutParams(params);
                this.cardViews[j].setVisibility(View.VISIBLE);
                this.cardViews[j].bringToFront();
                for (int k = 0; k < stakeLevels.length; k++) {
                    if (this.handCards.get(j).getCode().equals(stakeLevels[k])) {
                        this.cardViews[j].setImageResource(selectedResIds[k]);
                    }
                }
            }
            sortCards(this.handCards);
            this.cardContainer.invalidate();
        } catch (ArrayIndexOutOfBoundsException ae) {
            ae.printStackTrace();
        }
    }

    // Lowers every card back to its resting place and clears the raised-card state.
    public final void resetCardPositions() {
        this.upCards.clear();
        int i = 0;
        while (true) {
            boolean[] flags = this.cardUpFlags;
            if (i >= flags.length) {
                break;
            }
            flags[i] = false;
            i++;
        }
        for (int i2 = 0; i2 < this.handCards.size(); i2++) {
            // This is the resting size, without the 20 px added to raised cards.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) this.cardWidth2, (int) this.cardHeight2);
            params.leftMargin = this.cardOffsets[i2];
            params.gravity = 80;
            this.cardViews[i2].setLayoutParams(params);
            this.cardViews[i2].setVisibility(View.VISIBLE);
            for (int j = 0; j < this.stakeLevels.length; j++) {
                if (this.handCards.get(i2).getCode().equals(this.stakeLevels[j])) {
                    this.cardViews[i2].setImageResource(this.selectedResIds[j]);
                }
            }
        }
    }

    public final void hideGlowViews() {
        if (this.bottomCardTurn.getAnimation() != null) {
            this.bottomCardTurn.clearAnimation();
        }
        if (this.deckCard2.getAnimation() != null) {
            this.deckCard2.clearAnimation();
        }
        if (this.deckCard1.getAnimation() != null) {
            this.deckCard1.clearAnimation();
        }
        if (this.bottomGlowView.getAnimation() != null) {
            this.bottomGlowView.clearAnimation();
        }
        // The value 8 is View.GONE, so these views take no layout space while hidden.
        this.bottomCardTurn.setVisibility(8);
        this.deckCard2.setVisibility(8);
        this.deckCard1.setVisibility(8);
        this.bottomGlowView.setVisibility(8);
    }

    public final void disableAuxButton() {
        this.actionButton2.setEnabled(false);
        this.actionButton2.setClickable(false);
        this.actionButton2.setBackgroundResource(R.drawable.playdisable);
    }

    // Checks whether the raised cards complete a straight, flush, four of a kind, full house or straight flush.
    public final void evaluateHands() {
        int i;
        int j;
        int size;
        // The categories are checked in a fixed order: straight, flush, four of a kind, full
        // house, straight flush. The first group whose cards are all raised sets its flag and
        // returns, so later categories are never checked.
        if (this.fifthMelds.size() > 0) {
            CardTrace.appendAndLog(CardTrace.start(">>> mycard FinalArraynew >>> "), this.fifthMelds);
            for (i = 0; i < this.fifthMelds.size(); i++) {
                this.matchedCards.clear();
                j = 0;
                for (int k = 0; k < this.fifthMelds.get(i).size(); k++) {
                    size = this.fifthMelds.get(i).size();
                    DebugLog.logWarning(">>> mycard FinalArraynew Size >>> " + size);
                    for (int l = 0; l < this.upCards.size(); l++) {
                        if (this.upCards.get(l).getCode().equals(this.fifthMelds.get(i).get(k).getCode())) {
                            DebugLog.logWarning(">>> mycard Straight Perform >>> ");
                            j++;
                            this.matchedCards.add(this.upCards.get(l));
                            DebugLog.logVerbose(">>>>>>>  mycard Count increse 11 S >>> " + j + " >>> OPAircards " + this.matchedCards);
                            // A match needs every card of the group to be raised. Extra raised
                            // cards do not prevent it, and matchedCards holds only the group's
                            // cards.
                            if (j == size) {
                                // This system property makes later array sorts use the legacy
                                // merge sort. It is set before each sortCardList call.
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                CardTrace.sortCardList(this, this.matchedCards);
                                // Unlike the other categories, a straight or a flush sets its flag
                                // without enabling the play button here.
                                this.isStraight = true;
                                DebugLog.logWarning(CardTrace.startFor(this, ">>> mycard isstraight Perform >>> ").append(this.isStraight).toString());
                                CardTrace.appendAndLog(new StringBuilder().append(">>> mycard PairCrads  11 S >>>> "), this.matchedCards);
                                return;
                            }
                        }
                    }
                }
                // This is reached only when a group did not fully match. In that case the break
                // triggers only if five of its cards were raised.
                if (j == 5) {
                    DebugLog.logVerbose(">>>>>>>  mycard Count 2222 S >>> ");
                    break;
                }
            }
        }
        if (this.flushGroups.size() > 0) {
            CardTrace.appendAndLog(CardTrace.start(">>> mycard FinalFlushArrayNew >>> ").append(this.flushGroups).append(">>> Upcard >> "), this.upCards);
            for (j = 0; j < this.flushGroups.size(); j++) {
                this.matchedCards.clear();
                size = 0;
                i = 0;
                while (size < this.flushGroups.get(j).size()) {
                    int p = this.flushGroups.get(j).size();
                    for (int q = 0; q < this.upCards.size(); q++) {
                        if (this.upCards.get(q).getCode().equals(this.flushGroups.get(j).get(size).getCode())) {
                            DebugLog.logWarning(CardTrace.start(">>> mycard Flush Perform Fl >>> ").append(this.upCards.get(q))
                                    .append(">>> dgfdh >>> ").append(this.matchedCards).toString());
                            i++;
                            this.matchedCards.add(this.upCards.get(q));
                            CardTrace.appendAndLog(new StringBuilder().append(">>> mycard Flush Perform Fl 111 >>> "), this.matchedCards);
                            if (i == p) {
                                // Flush cards are sorted with the highest getTwoHighRank value
                                // first.
                                Collections.sort(this.matchedCards, new WeightDescComparator());
                                this.isFlush = true;
                                CardTrace.appendAndLog(CardTrace.startFor(this, ">>> mycard isFlush Perform Fl 222 >>> ").append(this.isFlush)
                                        .append(">>> PairCrads >>> "), this.matchedCards);
                                return;
                            }
                        }
                    }
                    size++;
                }
                if (i == 5) {
                    DebugLog.logWarning(">>>>>>>  mycard Count 2222 Fl >>> ");
                    break;
                }
            }
        }
        if (this.fourCardGroups.size() > 0) {
            CardTrace.appendAndLog(CardTrace.start(">>> mycard FourCards >>> "), this.fourCardGroups);
            for (j = 0; j < this.fourCardGroups.size(); j++) {
                this.matchedCards.clear();
                size = 0;
                int n = 0;
                while (size < this.fourCardGroups.get(j).size()) {
                    int o = this.fourCardGroups.get(j).size();
                    for (int p = 0; p < this.upCards.size(); p++) {
                        if (this.upCards.get(p).getCode().equals(this.fourCardGroups.get(j).get(size).getCode())) {
                            DebugLog.logWarning(">>>  mycard FourCards Perform F4>>> ");
                            n++;
                            this.matchedCards.add(this.upCards.get(p));
                            if (n == o) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                CardTrace.sortCardList(this, this.matchedCards);
                                this.isFourCards = true;
                                DebugLog.logWarning(">>>  mycard isFourCards Perform F4>>> " + this.isFourCards);
                                enablePlayButton();
                                return;
                            }
                        }
                    }
                    size++;
                }
                if (n == 5) {
                    DebugLog.logVerbose(">>>>>>>  mycard Count 2222 F4 >>> ");
                    break;
                }
            }
        }
        if (this.fullHouseGroups.size() > 0) {
            CardTrace.appendAndLog(CardTrace.start(">>> mycard cradsForFullHouse >>> ").append(this.fullHouseGroups).append(">>> shcd >> "), this.upCards);
            for (size = 0; size < this.fullHouseGroups.size(); size++) {
                i = 0;
                this.matchedCards.clear();
                for (int count = 0; count < this.fullHouseGroups.get(size).size(); count++) {
                    int r = this.fullHouseGroups.get(size).size();
                    for (int h = 0; h < this.upCards.size(); h++) {
                        if (this.upCards.get(h).getCode().equals(this.fullHouseGroups.get(size).get(count).getCode())) {
                            DebugLog.logWarning(CardTrace.start(">>> mycard FullHouse Perform >>> ").append(this.matchedCards).toString());
                            i += 1;
                            this.matchedCards.add(this.upCards.get(h));
                            DebugLog.logWarning(">>> mycard FullHouse Perform 111 >>> " + this.matchedCards + ">> sdgfuy >> " + i);
                            if (i == r) {
                                this.isFullHouse = true;
                                DebugLog.logWarning(CardTrace.start(">>> mycard isFullHouse Perform 222 >>> ").append(this.isFullHouse)
                                        .append(">>> pasidf >>>").append(this.matchedCards).toString());
                                enablePlayButton();
                                return;
                            }
                        }
                    }
                }
                if (i == 5) {
                    DebugLog.logVerbose(">>>>>>>  mycard Count 2222 FH >>> ");
                    break;
                }
            }
        }
        if (this.groupedCards.size() > 0) {
            CardTrace.appendAndLog(CardTrace.start(">>> mycard FinalArraySameColornew >>> "), this.groupedCards);
            for (i = 0; i < this.groupedCards.size(); i++) {
                this.matchedCards.clear();
                size = 0;
                int i4 = 0;
                while (size < this.groupedCards.get(i).size()) {
                    int s = this.groupedCards.get(i).size();
                    for (int t = 0; t < this.upCards.size(); t++) {
                        if (this.upCards.get(t).getCode().equals(this.groupedCards.get(i).get(size).getCode())) {
                            DebugLog.logWarning(">>> mycard StraightFlush Perform >>> ");
                            i4++;
                            this.matchedCards.add(this.upCards.get(t));
                            if (i4 == s) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                CardTrace.sortCardList(this, this.matchedCards);
                                this.isStraightFlush = true;
                                DebugLog.logWarning(">>> mycard isStraightFlush Perform >>> " + this.isStraightFlush);
                                enablePlayButton();
                                return;
                            }
                        }
                    }
                    size++;
                }
                if (i4 == 5) {
                    DebugLog.logVerbose(">>>>>>>  mycard Count 2222 SF >>> ");
                    // Unlike the other branches, this one returns rather than breaking out of the
                    // loop. Since it is the last category, the effect is the same.
                    return;
                }
            }
        }
    }

    /**
     * This comparator sorts ascending by getAceLowRank.
     */
    public class ValueAscComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            Card c1 = (Card) o1;
            Card c2 = (Card) o2;
            int v1 = c1.getAceLowRank();
            int v2 = c2.getAceLowRank();
            return new Integer(v1).compareTo(new Integer(v2));
        }
    }

    /**
     * This comparator sorts descending by getTwoHighRank, with the highest first.
     */
    public class WeightDescComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            Card c1 = (Card) o1;
            Card c2 = (Card) o2;
            int w1 = c1.getTwoHighRank();
            int w2 = c2.getTwoHighRank();
            return new Integer(w2).compareTo(new Integer(w1));
        }
    }

    /**
     * This comparator sorts descending by the rank field.
     */
    public class RankDescComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            Card c1 = (Card) o1;
            Card c2 = (Card) o2;
            int r1 = c1.rank;
            int r2 = c2.rank;
            return new Integer(r2).compareTo(new Integer(r1));
        }
    }
}
