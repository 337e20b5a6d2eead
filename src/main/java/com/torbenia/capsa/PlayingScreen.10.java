package com.torbenia.capsa;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.callbacks.BaseActivity;
import app.callbacks.BottomRowRefresher;
import app.callbacks.LeftSpreadEndListener;
import app.callbacks.RightSpreadAnimationListener;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import app.game.Card;
import app.game.DebugLog;
import app.game.GameState;
import app.game.SoundManager;
import app.trace.CardTrace;

import com.utils.PreferenceManager;
import com.utils.SquareProgressView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {

    public static Handler handler;
    public Button centerButton;
    public TextView headerTextA;
    public TextView bestScoreText;
    public TextView headerTextC;
    public ImageView cardMiddleBottom;
    public TextView bottomUserBids;
    public Timer countdownTimer;
    public Timer countdownTimer2;
    public SoundManager cardSpreader;
    public Dialog pauseDialog;
    public ImageView topCardHide;
    public ImageView leftCardHide;
    public ImageView rightCardHide;
    public ImageView bottomCardHide;
    public ImageView avatarRight;
    public ImageView avatarBottomRight;
    public ImageView avatarLeft;
    public ImageView avatarBottom;
    public ImageView comboLogo;
    public ObjectAnimator shrinkAnimator;
    public ImageView bigLogo;
    public ObjectAnimator growAnimator;
    public LinearLayout actionBarLayout;
    public TextView statusText;
    public ImageView dealImage;
    public ImageView glowImageB;
    public TextView bidSelectedTop;
    public ImageView hintImage;
    public TextView statusText2;
    public LinearLayout topLayout;
    public ImageView bottomDealerImage;
    public TextView badgeTextB;
    public LinearLayout secondSmallLayout;
    public ImageView effectImageA;
    public TextView badgeTextC;
    public LinearLayout smallCardsLayout;
    public ImageView avatarImage;
    public ImageView backImage2;
    public Button sortButton;
    public ImageView effectImageC;
    public Button flushButton;
    public LinearLayout secondComboLayout;
    public ImageView bottomUserImage;
    public Button straightButton;
    public LinearLayout comboCardsLayout;
    public Button fullHouseButton;
    public Button comboButton;
    public ImageView[] spreadCardViews;
    public ArrayList<ArrayList<Card>> straightGroups;
    public ArrayList<ArrayList<Card>> pairGroups;
    public SquareProgressView progressViewA;
    public SquareProgressView progressViewB;
    public SquareProgressView bottomProgress;
    public TextView bottomPoint;
    public SquareProgressView leftProgress;
    public boolean roundActive = false;
    public int bottomCardCount = 13;
    public int leftCardCount = 13;
    public int topCardCount = 13;
    public int rightCardCount = 13;
    public boolean isPaused = false;
    public ArrayList<HashMap<String, BigDecimal>> scoreRows = new ArrayList<>();
    public boolean isStraight = false;
    public boolean isStraightFlush = false;
    public boolean isFourOfAKind = false;
    public boolean isFlush = false;
    public boolean isFullHouse = false;
    public ArrayList<Card> discardCards = new ArrayList<>();
    public ArrayList<Card> thrownCards;
    public ArrayList<ArrayList<Card>> groupedCards;
    public int bidLevel;
    public boolean isAnimating;
    public ImageView[] cardViewsA;
    public ImageView[] cardViewsB;
    public ImageView[] cardViewsC;
    public ArrayList<Card> handCards;
    public ArrayList<Card> selectedCards;
    public ArrayList<Card> leftHand;
    public ArrayList<Card> topHand;
    public ArrayList<Card> rightHand;
    public ArrayList<Card> bottomSpreadTemp;
    public ArrayList<Card> bottomSelected;
    public boolean canSubmit;
    public String currentColor;
    public boolean retainState;
    public GameState gameState;
    public boolean dealing;
    public View.OnTouchListener cardTouchListener;

    /**
     * Returns the table to its pre-deal state. selectedCards must be non-null here because it is
     * used without a check, while the four hands may be null. Views are hidden or cleared and both
     * timers are cancelled and nulled, so a later round starts new ones.
     */
    public final void resetRound() {
        if (selectedCards.size() > 0)
            selectedCards.clear();

        canSubmit = false;
        dealing = false;
        if (handCards != null)
            handCards.clear();

        if (leftHand != null)
            leftHand.clear();

        if (topHand != null)
            topHand.clear();

        if (rightHand != null)
            rightHand.clear();

        hintImage.setVisibility(View.INVISIBLE);
        glowImageB.setVisibility(View.INVISIBLE);
        dealImage.setVisibility(View.INVISIBLE);
        bottomDealerImage.setVisibility(View.INVISIBLE);
        if (countdownTimer2 != null) {
            countdownTimer2.cancel();
            countdownTimer2 = null;
        }
        // Cancel, reset and clear sit inside a try so that a failure on the running star animation
        // cannot stop the rest of the reset.
        if (backImage2.getAnimation() != null) {
            try {
                DebugLog.logVerbose("_WINNER_SCREEN : clearing star animation");
                backImage2.getAnimation().cancel();
                backImage2.getAnimation().reset();
                backImage2.clearAnimation();
                DebugLog.logVerbose("_STAR_ANIM clearAnimation() 1369");
            } catch (Exception ex) {
            }
        }
        backImage2.setVisibility(View.INVISIBLE);
        if (avatarRight.getAnimation() != null)
            avatarRight.clearAnimation();
        if (avatarBottom.getAnimation() != null)
            avatarBottom.clearAnimation();
        if (avatarLeft.getAnimation() != null)
            avatarLeft.clearAnimation();
        if (avatarBottomRight.getAnimation() != null)
            avatarBottomRight.clearAnimation();

        backImage2.setVisibility(View.INVISIBLE);

        progressViewB.setVisibility(View.GONE);
        progressViewA.setVisibility(View.GONE);
        bottomProgress.setVisibility(View.GONE);
        leftProgress.setVisibility(View.GONE);

        avatarBottom.setVisibility(View.INVISIBLE);
        avatarRight.setVisibility(View.INVISIBLE);
        avatarLeft.setVisibility(View.INVISIBLE);
        avatarBottomRight.setVisibility(View.INVISIBLE);

        bottomUserBids.setText("");
        bestScoreText.setText("");
        headerTextA.setText("");
        headerTextC.setText("");

        statusText2.setVisibility(View.INVISIBLE);
        bidSelectedTop.setVisibility(View.INVISIBLE);
        badgeTextB.setVisibility(View.INVISIBLE);
        badgeTextC.setVisibility(View.INVISIBLE);

        if (bottomCardHide.getAnimation() != null)
            bottomCardHide.clearAnimation();

        if (leftCardHide.getAnimation() != null)
            leftCardHide.clearAnimation();
        if (topCardHide.getAnimation() != null)
            topCardHide.clearAnimation();
        if (rightCardHide.getAnimation() != null)
            rightCardHide.clearAnimation();

        bottomCardHide.setVisibility(View.GONE);
        leftCardHide.setVisibility(View.GONE);
        topCardHide.setVisibility(View.GONE);
        rightCardHide.setVisibility(View.GONE);
        // "N" is the colour marker a fresh round starts from.
        currentColor = "N";
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        // Assumes cardViewsA and cardViewsC are at least as long as cardViewsB, since one index
        // walks all three arrays.
        for (int i = 0; i < cardViewsB.length; i++) {
            cardViewsB[i].setVisibility(View.GONE);
            cardViewsA[i].setVisibility(View.GONE);
            cardViewsC[i].setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds pairGroups from scratch on each call. Each pair holds iCard first and a card of the
     * same rank second. Identity, not equality, keeps iCard from pairing with itself. If no other
     * card shares the rank, pairGroups ends up empty, not null.
     */
    public final void findPairsWithCard(ArrayList<Card> cards, Card iCard) {
        pairGroups = new ArrayList<>();
        for (Card secondCard : cards) {

            DebugLog.logWarning(">>> Counter3 card MMMMVVVVV>>>> same " + secondCard + ">>> iCard " + iCard);


            if (iCard.rank == secondCard.rank && iCard != secondCard) {
                ArrayList<Card> cardArray = new ArrayList<>();
                cardArray.add(iCard);
                cardArray.add(secondCard);
                pairGroups.add(cardArray);

            }
            CardTrace.logWithList(CardTrace.newBuilder(">>> Counter3 card MMMMVVVVV>>>> PairArry "), pairGroups);

        }
    }

    /**
     * Picks two suit indices in 0..3 that never match. On a collision, the first index moves up by
     * one, or if both are 3, the second moves down. For example, 1,1 becomes 2,1 and 3,3 becomes
     * 3,2. Each index maps to a fixed two-letter prefix, and the rank is appended to it.
     */
    public final String[] randomSuitSequence(int selectedRank) {
        String[] cardSeqColor = new String[2];
        Random random = new Random();
        int colorSeq1 = random.nextInt(4);
        int colorSeq2 = random.nextInt(4);
        int colorSeq3;
        int[] cardArrayColor = new int[2];
        // colorSeq1 can only be incremented when the shared value is below 3, so it never leaves
        // the 0..3 range.
        if (colorSeq1 == colorSeq2) {
            if (colorSeq2 == 3) {
                colorSeq3 = colorSeq2 - 1;
            } else {
                colorSeq1++;
                colorSeq3 = colorSeq2;
            }
        } else {
            colorSeq3 = colorSeq2;
        }
        cardArrayColor[0] = colorSeq1;
        cardArrayColor[1] = colorSeq3;

        if (cardArrayColor[0] == 0) {
            cardSeqColor[0] = "K-";
        } else if (cardArrayColor[0] == 1) {
            cardSeqColor[0] = "F-";
        } else if (cardArrayColor[0] == 2) {
            cardSeqColor[0] = "S-";
        } else if (cardArrayColor[0] == 3) {
            cardSeqColor[0] = "L-";
        }


        if (cardArrayColor[1] == 0) {
            cardSeqColor[1] = "K-";
        } else if (cardArrayColor[1] == 1) {
            cardSeqColor[1] = "F-";
        } else if (cardArrayColor[1] == 2) {
            cardSeqColor[1] = "S-";
        } else if (cardArrayColor[1] == 3) {
            cardSeqColor[1] = "L-";
        }

        cardSeqColor[0] = cardSeqColor[0] + selectedRank;
        cardSeqColor[1] = cardSeqColor[1] + selectedRank;

        DebugLog.logWarning(">>> VVV CardSeqColor[0]>>>::: " + cardSeqColor[0] + " >>> cardSeqColor[1] >>> " + cardSeqColor[1]);

        return cardSeqColor;
    }

    /**
     * Static teardown for the screen. It marks gameState as initialized first, then stops the
     * countdown and drops every pending message on the shared static handler before nulling it, so
     * no queued callback runs against a dead screen.
     */
    public static void releaseResources(final PlayingScreen bottomScreen) {
        bottomScreen.gameState.initialized = true;
        if (bottomScreen.countdownTimer != null) {
            bottomScreen.countdownTimer.cancel();
            bottomScreen.countdownTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (bottomScreen.bottomUserImage.getAnimation() != null) {
            bottomScreen.bottomUserImage.clearAnimation();
        }
        if (bottomScreen.avatarImage.getAnimation() != null) {
            bottomScreen.avatarImage.clearAnimation();
        }
        if (bottomScreen.effectImageA.getAnimation() != null) {
            bottomScreen.effectImageA.clearAnimation();
        }
        if (bottomScreen.effectImageC.getAnimation() != null) {
            bottomScreen.effectImageC.clearAnimation();
        }
        // Dialog dismissal and highlight clearing are each wrapped in their own try, so a failure
        // in one still lets the rest of the teardown finish.
        try {
            if (bottomScreen.pauseDialog != null && bottomScreen.pauseDialog.isShowing())
                PreferenceManager.dismissDialogSafely(bottomScreen.pauseDialog);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Unless retainState is set, the user identity and chip strings in gameState are blanked
        // and the second timer is cancelled. With retainState set, those values are kept for the
        // next screen.
        if (!bottomScreen.retainState) {
            DebugLog.logVerbose("WWWWWWWWWWWWWWW onDestroy IFFFFFFFFFFFFF ");
            bottomScreen.gameState.userId = "";
            bottomScreen.gameState.userName = "";
            bottomScreen.gameState.userImage = "";
            bottomScreen.gameState.chips = "";
            handler = null;
            bottomScreen.retainState = false;
            if (bottomScreen.countdownTimer2 != null) {
                bottomScreen.countdownTimer2.cancel();
                bottomScreen.countdownTimer2 = null;
            }
        } else {
            DebugLog.logVerbose("WWWWWWWWWWWWWWW onDestroy ELSEEEEEEEEEEEEEEE ");
        }
        try {
            bottomScreen.clearHighlights();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Counts the win, then raises BiggestWin and highestChipLevel only when the new value is
     * larger than the stored one. Last, it shows the formatted chip total on the centre button.
     */
    @SuppressLint("SetTextI18n")
    public final void recordWin(long winAmount) {
        long gameWonCount = PreferenceManager.getGameWonCount() + 1L;
        PreferenceManager.preferences.edit().putLong("GameWonCount", gameWonCount).apply();
        if (winAmount > (int) PreferenceManager.preferences.getLong("BiggestWin", 0L)) {
            PreferenceManager.preferences.edit().putLong("BiggestWin", winAmount).apply();
        }
        long totalChips = (int) PreferenceManager.getChips();
        if (totalChips > (int) PreferenceManager.getHighestChipLevel()) {
            PreferenceManager.preferences.edit().putLong("highestChipLevel", totalChips).apply();
        }
        centerButton.setText(("") + PreferenceManager.formatChips(PreferenceManager.getChips()));
    }

    /**
     * Moves the thrown cards out of topHand into bottomSelected, thrownCards and bottomSpreadTemp.
     * It then shows them on the discard pile and schedules the bottom row refresh.
     */
    public static void throwCards(PlayingScreen bottomScreen, ArrayList<Card> cards) {
        bottomScreen.cardSpreader.playThrowCard();
        if (bottomScreen.cardMiddleBottom.getAnimation() != null)
            bottomScreen.cardMiddleBottom.clearAnimation();
        bottomScreen.cardMiddleBottom.setVisibility(View.GONE);
        // removeTop starts from the indices CardTrace derives from thrownCards, and each matched
        // position in topHand is appended to it.
        ArrayList<Integer> removeTop = CardTrace.newIndexList(bottomScreen.thrownCards);
        for (int u = 0; u < cards.size(); u++) {
            for (int w = 0; w < bottomScreen.topHand.size(); w++) {
                // Cards are matched by reference, so only the exact Card objects that were passed
                // in are moved.
                if (cards.get(u) == bottomScreen.topHand.get(w)) {
                    DebugLog.logWarning("<<<<<< TopSpread 44:: " + removeTop.size());
                    removeTop.add(w);
                    bottomScreen.bottomSelected.add(bottomScreen.topHand.get(w));
                    bottomScreen.thrownCards.add(bottomScreen.topHand.get(w));
                    ArrayList<Card> spread = bottomScreen.bottomSpreadTemp;
                    CardTrace.moveCardAndLog(bottomScreen.topHand, w, spread, "<<<<<< TopSpread 55:: ", removeTop);
                }
            }
        }

        CardTrace.logWithList(CardTrace.newBuilder("<<<<<< uttarCards in throw top:: "), bottomScreen.bottomSelected);
        // The second pass removes the thrown cards from topHand itself, again matching by
        // reference.
        for (int b = 0; b < cards.size(); b++) {
            for (int c = 0; c < bottomScreen.topHand.size(); c++) {
                if (bottomScreen.topHand.get(c) == cards.get(b)) {
                    bottomScreen.topHand.remove(c);
                }
            }
        }
        for (int i = 0; i < cards.size(); i++) {

            for (int w = 0; w < bottomScreen.cardCodes.length; w++) {
                if (cards.get(i).getCode().equals(bottomScreen.cardCodes[w])) {
                    // cardViewsB is indexed by the card's position in the thrown list, not by its
                    // position in the hand.
                    bottomScreen.cardViewsB[i].setBackgroundResource(bottomScreen.cardDrawables[w]);
                }
            }
        }

        // Shows the logo of the thrown combination
        logos:
        {
            // A single card gets the big logo only when it is "K-2". Any other single card, and
            // any pair, changes no logo.
            if (cards.size() == 1) {
                if (cards.get(0).getCode().equals("K-2")) {
                    bottomScreen.bigLogo.setBackgroundResource(R.drawable.bigtwologo);
                    bottomScreen.bigLogo.setVisibility(View.VISIBLE);
                    bottomScreen.bigLogo.bringToFront();
                    bottomScreen.comboCardsLayout.bringToFront();
                    bottomScreen.comboLogo.setVisibility(View.GONE);
                }
            } else if (cards.size() == 3) {
                bottomScreen.comboLogo.setBackgroundResource(R.drawable.threeakindlogo);
                bottomScreen.comboLogo.setVisibility(View.VISIBLE);
                bottomScreen.comboCardsLayout.bringToFront();
                bottomScreen.comboLogo.bringToFront();
                bottomScreen.bigLogo.setVisibility(View.GONE);
            } else if (cards.size() == 5) {
                // The flags are tested in a fixed order. If isStraight and isStraightFlush are
                // both set, the straight logo is shown.
                if (bottomScreen.isStraight) {
                    bottomScreen.comboLogo.setBackgroundResource(R.drawable.straightlogo);
                } else if (bottomScreen.isFourOfAKind) {
                    bottomScreen.bigLogo.setBackgroundResource(R.drawable.fourakindlogo);
                    bottomScreen.bigLogo.setVisibility(View.VISIBLE);
                    bottomScreen.comboLogo.setVisibility(View.GONE);
                    bottomScreen.bigLogo.bringToFront();
                    bottomScreen.comboCardsLayout.bringToFront();
                    // Four of a kind uses the big logo, so it leaves the block here and skips the
                    // shared combo-logo display below. When no flag is set, the block exits the
                    // same way and leaves both logos as they were.
                    break logos;
                } else if (bottomScreen.isFlush) {
                    bottomScreen.comboLogo.setBackgroundResource(R.drawable.flushlogo);
                } else if (bottomScreen.isStraightFlush) {
                    bottomScreen.comboLogo.setBackgroundResource(R.drawable.straightflushlogo);
                } else if (bottomScreen.isFullHouse) {
                    bottomScreen.comboLogo.setBackgroundResource(R.drawable.fullhouselogo);

                } else {
                    break logos;
                }
                bottomScreen.comboLogo.setVisibility(View.VISIBLE);
                bottomScreen.bigLogo.setVisibility(View.GONE);

                bottomScreen.comboCardsLayout.bringToFront();
                bottomScreen.comboLogo.bringToFront();
            }
        }

        bottomScreen.comboCardsLayout.removeAllViews();
        bottomScreen.smallCardsLayout.removeAllViews();
        bottomScreen.discardCards.addAll(cards);
        // spreadCardViews is rebuilt to cover the whole discard pile, not only the cards just
        // thrown.
        bottomScreen.spreadCardViews = new ImageView[bottomScreen.discardCards.size()];
        StringBuilder builder = CardTrace.newBuilder("<<<<<< TopSpread 3333: ");
        CardTrace.appendListAndLog(bottomScreen.discardCards, builder);
        // Card size scales with the design height at a 70x90 ratio against a 1280 base, with
        // overlap at 40 units. Multiplying before dividing keeps the integer math precise. At 1280
        // this gives 70x90 with a -40 margin. At 720 it gives 39x50 with a -22 margin.
        int width = 70 * bottomScreen.gameState.designHeight / 1280;
        int height = width * 90 / 70;
        for (int i = 0; i < bottomScreen.discardCards.size(); i++) {
            bottomScreen.spreadCardViews[i] = new ImageView(bottomScreen.getApplicationContext());

            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(width, height);
            if (i == 0) {
                bottomScreen.spreadCardViews[i].setLayoutParams(parms);
            } else {
                parms.leftMargin = -(40 * bottomScreen.gameState.designHeight / 1280);
                bottomScreen.spreadCardViews[i].setLayoutParams(parms);
            }

            for (int w = 0; w < bottomScreen.cardCodes.length; w++) {
                if (bottomScreen.discardCards.get(i).getCode().equals(bottomScreen.cardCodes[w])) {

                    bottomScreen.spreadCardViews[i].setBackgroundResource(bottomScreen.cardDrawables[w]);
                    // && binds tighter than ||. Two cards, or one card other than "K-2", go to the
                    // small layout, and everything else goes to the combo layout. Each add empties
                    // the other layout, so only one of the two layouts holds cards.
                    if (bottomScreen.spreadCardViews.length == 2 || bottomScreen.spreadCardViews.length == 1 && !bottomScreen.discardCards.get(i).getCode().equals("K-2")) {
                        bottomScreen.smallCardsLayout.addView(bottomScreen.spreadCardViews[i]);
                        bottomScreen.comboCardsLayout.removeAllViews();
                    } else {
                        bottomScreen.comboCardsLayout.addView(bottomScreen.spreadCardViews[i]);
                        bottomScreen.smallCardsLayout.removeAllViews();
                    }
                }
            }


        }
        // The zero delay posts the refresh behind the current message, so it runs after this
        // layout pass.
        new Handler().postDelayed(new BottomRowRefresher(bottomScreen, cards), 0L);

    }

    /**
     * Hides every bottom card view, then shows one per card in topHand using its matching
     * drawable. Every code in topHand must appear in cardCodes, or indexOf returns -1 and the
     * drawable lookup fails. topHand must not be longer than cardViewsB.
     */
    public static void refreshAvailableCards(final PlayingScreen bottomScreen) {
        for (int i = 0; i < bottomScreen.cardViewsB.length; i++) {
            bottomScreen.cardViewsB[i].setVisibility(View.GONE);
        }

        for (int c = 0; c < bottomScreen.topHand.size(); c++) {

            int cardIndex = Arrays.asList(bottomScreen.cardCodes).indexOf(bottomScreen.topHand.get(c).getCode());
            bottomScreen.cardViewsB[c].setBackgroundResource(bottomScreen.cardDrawables[cardIndex]);
            bottomScreen.cardViewsB[c].setVisibility(View.VISIBLE);
        }

    }

    /**
     * Pulses the given layout through the shared shrinkAnimator and growAnimator fields, replacing
     * any earlier ones. A LeftSpreadEndListener carrying the cards is attached to the grow step.
     */
    public static void heartBeatThenThrow(final PlayingScreen bottomScreen, LinearLayout layout, final ArrayList<Card> cards) {
        bottomScreen.comboCardsLayout.setVisibility(View.VISIBLE);
        bottomScreen.smallCardsLayout.setVisibility(View.VISIBLE);

        DebugLog.logWarning(">>> HeartBeat Perform >>> ");
        bottomScreen.shrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(layout,
                PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0f}),
                new PropertyValuesHolder.FloatPropertyValuesHolder("scaleY", new float[]{1.0f}));
        bottomScreen.shrinkAnimator.a(100L);
        bottomScreen.shrinkAnimator.m_2 = 300L;
        bottomScreen.shrinkAnimator.n = 1;
        bottomScreen.shrinkAnimator.o = 2;

        bottomScreen.growAnimator = ObjectAnimator.ofPropertyValuesHolder(layout,
                new PropertyValuesHolder.FloatPropertyValuesHolder("scaleX", new float[]{1.5f}),
                new PropertyValuesHolder.FloatPropertyValuesHolder("scaleY", new float[]{1.5f}));
        bottomScreen.growAnimator.a(500L);
        bottomScreen.growAnimator.m_2 = 10L;
        bottomScreen.growAnimator.n = 1;
        bottomScreen.growAnimator.o = 2;
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(bottomScreen.shrinkAnimator).a(bottomScreen.growAnimator);
        animatorSet.b();

        bottomScreen.growAnimator.a(new LeftSpreadEndListener(bottomScreen, cards));
    }

    /**
     * Same pulse as heartBeatThenThrow, but it shows the second layouts and attaches a
     * RightSpreadAnimationListener to the grow step.
     */
    public final void heartBeat(LinearLayout layout) {
        secondComboLayout.setVisibility(View.VISIBLE);
        secondSmallLayout.setVisibility(View.VISIBLE);
        DebugLog.logWarning(">>> HeartBeat Perform >>> ");

        shrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(layout,
                PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0f}),
                new PropertyValuesHolder.FloatPropertyValuesHolder("scaleY", new float[]{1.0f}));
        shrinkAnimator.a(100L);
        shrinkAnimator.m_2 = 300L;
        shrinkAnimator.n = 1;
        shrinkAnimator.o = 2;

        growAnimator = ObjectAnimator.ofPropertyValuesHolder(layout,
                new PropertyValuesHolder.FloatPropertyValuesHolder("scaleX", new float[]{1.5f}),
                new PropertyValuesHolder.FloatPropertyValuesHolder("scaleY", new float[]{1.5f}));
        growAnimator.a(500L);
        growAnimator.m_2 = 10L;
        growAnimator.n = 1;
        growAnimator.o = 2;
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(shrinkAnimator).a(growAnimator);
        animatorSet.b();

        growAnimator.a(new RightSpreadAnimationListener(this));
    }

    /**
     * Sorts higher rank first. Using Integer.compareTo avoids the overflow that subtracting ranks
     * could cause.
     */
    public class RankDescComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            Card card1 = (Card) o1;
            Card card2 = (Card) o2;
            int v1 = card1.rank;
            int v2 = card2.rank;
            return new Integer(v2).compareTo(new Integer(v1));
        }
    }

    /**
     * Sorts ascending by getAceLowRank.
     */
    public class ValueAscComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            Card card1 = (Card) o1;
            Card card2 = (Card) o2;
            int a1 = card1.getAceLowRank();
            int a2 = card2.getAceLowRank();
            return new Integer(a1).compareTo(new Integer(a2));
        }
    }

    /**
     * Sorts descending by getTwoHighRank.
     */
    public class WeightDescComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            Card card1 = (Card) o1;
            Card card2 = (Card) o2;
            int a1 = card1.getTwoHighRank();
            int a2 = card2.getTwoHighRank();
            return new Integer(a2).compareTo(new Integer(a1));
        }
    }

    /**
     * Grows straightGroups in place. For each card of each known straight, every other card in
     * cards with the same rank yields a copy with that card swapped in. The copy is sorted by rank
     * and kept if not already present. The result is the same list object, now holding every suit
     * variant.
     */
    public final ArrayList<ArrayList<Card>> findStraights(ArrayList<Card> cards) {
        // Only as many positions as a five-card straight are tracked, so each group must hold at
        // most five cards.
        boolean[] flagArray = new boolean[5];
        for (ArrayList<Card> cardArray : straightGroups) {

            CardTrace.logLabeledList(">>> Straight TestArray MMMMVVVVV>>>> 1 ", cardArray);
            for (int i = 0; i < cardArray.size(); i++) {
                Card iCard = cardArray.get(i);
                DebugLog.logWarning(">>> Straight TestArray MMMMVVVVV>>>> 2 " + iCard);
                ArrayList<Card> sameCards = new ArrayList<>();
                for (Card secondCard : cards) {
                    DebugLog.logWarning(">>> Straight TestArray MMMMVVVVV>>>> same " + secondCard + ">>> iCard " + iCard);
                    if (iCard.rank == secondCard.rank && iCard != secondCard) {
                        sameCards.add(secondCard);
                    }
                }
                DebugLog.logWarning(">>> Straight TestArray MMMMVVVVV>>>> 3 " + sameCards);
                if (sameCards.size() > 0) {
                    flagArray[i] = true;
                    boolean isNew = false;
                    for (Card sc : sameCards) {
                        ArrayList<Card> newCardArray = (ArrayList<Card>) cardArray.clone();
                        newCardArray.remove(iCard);
                        newCardArray.add(sc);
                        // This property is JVM-wide and switches every later Arrays or Collections
                        // object sort to the legacy merge sort, not only this one.
                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                        Collections.sort(newCardArray, new RankDescComparator());
                        CardTrace.logWithList(new StringBuilder().append(">>> Straight TestArray MMMMVVVVV>>>> 11111 "), straightGroups);
                        // contains relies on ArrayList.equals, so a variant counts as a duplicate
                        // when it has the same cards in the same sorted order.
                        if (!straightGroups.contains(newCardArray)) {
                            straightGroups.add(newCardArray);
                            isNew = true;
                        }
                        CardTrace.logWithList(CardTrace.newBuilder(">>> Straight TestArray MMMMVVVVV>>>> 22222 "), straightGroups);

                    }
                    // After an add, the scan restarts from the top and returns at once. Continuing
                    // the for-each over a list that has just been appended to would throw
                    // ConcurrentModificationException. The recursion stops once a full pass adds
                    // nothing new.
                    if (isNew) {
                        straightGroups = findStraights(cards);
                        CardTrace.logWithList(CardTrace.newBuilder(">>> Straight TestArray MMMMVVVVV>>>> 33333 "), straightGroups);
                        return straightGroups;
                    }
                }


            }
        }
        return straightGroups;
    }


}
