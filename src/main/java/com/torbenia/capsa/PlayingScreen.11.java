package com.torbenia.capsa;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.callbacks.BaseActivity;
import app.callbacks.RightSpreadEndListener;
import app.game.Card;
import app.game.DebugLog;
import app.game.RobotHandPlanner;
import app.util.CardTrace;
import b.g.a.Animator;
import b.g.a.AnimatorSet;
import b.g.a.ObjectAnimator;
import b.g.a.PropertyValuesHolder;
import b.g.a.ValueAnimator;

import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {

    public static Handler handler;
    public TextView titleText;
    public TextView balanceText;
    public TextView centerTextRight;
    public ArrayList<ArrayList<Card>> cardColumns;
    public ImageView avatarRight;
    public ImageView avatarBottomRight;
    public ImageView avatarLeft;
    public ImageView avatarBottom;
    public ObjectAnimator shrinkAnimator;
    public ObjectAnimator growAnimator;
    public RobotHandPlanner deck;
    public LinearLayout actionBarLayout;
    public TextView infoText;
    public ImageView hintImage;
    public LinearLayout topLayout;
    public LinearLayout bottomLayout;
    public LinearLayout bottomActionLayout;
    public Button sortButton;
    public LinearLayout layoutM0;
    public Button buttonB;
    public Button optionButton;
    public Button actionButton;
    public TextView statusText;
    public boolean autoPlay = false;
    public ArrayList<ArrayList<Card>> fullHouseGroups = new ArrayList<ArrayList<Card>>();
    public ArrayList<ArrayList<Card>> allGroups = new ArrayList<ArrayList<Card>>();
    public ArrayList<ArrayList<Card>> fourCardGroups = new ArrayList<ArrayList<Card>>();
    public ArrayList<Card> cardsG0 = new ArrayList<Card>();
    public ArrayList<Card> cardsH0 = new ArrayList<Card>();
    public int flag;
    public ImageView[] cardViewsA;
    public ArrayList<Card> handCards;
    public ArrayList<Card> leftHand;
    public ArrayList<Card> topHand;
    public ArrayList<Card> rightHand;
    public int dealerSeat;

    public final void showStage(int stage) {
        ImageView lastImage;
        // Stages above 4 wrap down by four, so 6 shows the same seat as 2, and 5 becomes 1. Only
        // one subtraction is done, so 9 becomes 5 and still takes the first branch through its
        // stage == 5 test.
        if (stage > 4) {
            stage -= 4;
        }

        // The first stage (1, or 5 after wrapping) starts the round: it refreshes the table, shows
        // the controls and calls decideFirstTurn at once, then returns. It never reaches the
        // delayed call below, so the first turn is never decided twice.
        if (stage == 1 || stage == 5) {
           if (PreferenceManager.isVibrate()) {
               Vibrator v = (Vibrator) getSystemService(getApplicationContext().VIBRATOR_SERVICE);
               v.vibrate(400);
           }

        showGlow(avatarBottomRight);

            redrawCards();
            actionBarLayout.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.GONE);

            centerTextRight.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            balanceText.setVisibility(View.VISIBLE);

            // These labels show how many cards each of the other three hands still holds, so this
            // must run after the hands have been dealt.
            centerTextRight.setText("" + topHand.size());
            titleText.setText("" + leftHand.size());
            balanceText.setText("" + rightHand.size());

            decideFirstTurn(dealerSeat);
            setControlsEnabled(true);
            return;

        } else if (stage == 2) {
            lastImage = avatarRight;
            showGlow(lastImage);
        } else if (stage == 3) {
            lastImage = avatarLeft;
            showGlow(lastImage);
        } else if (stage == 4) {
            lastImage = avatarBottom;
            showGlow(lastImage);
        }

        // The handler is static, built on first use and shared by every instance. The no-argument
        // Handler binds to the calling thread's Looper, so the first call must come from a thread
        // that has one, such as the UI thread.
        boolean b = handler == null;

        if (b) {
            handler = new Handler();
        }
        // Stages 2 to 4 light an avatar, then hand the turn on after 1.5 seconds. Any other value,
        // such as 0 or a negative stage, lights nothing but still schedules the call.
        handler.postDelayed(new Runnable() {
            public void run() {
                decideFirstTurn(dealerSeat);
            }
        }, 1500L);
    }

    public final void pulseView(ImageView imageView) {
        DebugLog.log(">>> HeartBeat Perform >>> ");
        // The first animator sets both scales to 1.0 and the second sets them to 1.5. The set
        // plays them in the order they are chained, so the view returns to normal size and then
        // grows.
        this.shrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(imageView, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0f}), new PropertyValuesHolder.FloatPropertyValuesHolder("scaleY", new float[]{1.0f})});
        this.shrinkAnimator.a(100);
        ValueAnimator valueAnimator = this.shrinkAnimator;
        valueAnimator.m_2 = 300;
        valueAnimator.n = 1;
        valueAnimator.o = 2;
        this.growAnimator = ObjectAnimator.ofPropertyValuesHolder(imageView, new PropertyValuesHolder[]{new PropertyValuesHolder.FloatPropertyValuesHolder("scaleX", new float[]{1.5f}), new PropertyValuesHolder.FloatPropertyValuesHolder("scaleY", new float[]{1.5f})});
        this.growAnimator.a(500L);
        ValueAnimator valueAnimator2 = this.growAnimator;
        valueAnimator2.m_2 = 10L;
        valueAnimator2.n = 1;
        valueAnimator2.o = 2;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.a(this.shrinkAnimator).a(this.growAnimator);
        animatorSet.b();
        // The listener attached to the grow step has empty bodies, so this pulse does nothing when
        // the animation moves on or ends.
        this.growAnimator.a(new Animator.AnimatorListener() {
            @Override
            public void a(Animator animator) {
            }

            @Override
            public void b(Animator animator) {
            }

            @Override
            public void c(Animator animator) {
            }

            @Override
            public void d(Animator animator) {
            }
        });
    }

    /**
     * Orders cards by getTwoHighRank from high to low. With weights 5 and 9, compare returns a
     * positive value, so the card weighing 9 sorts first.
     */
    public class WeightDescComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            Card ca1 = (Card) o1;
            Card ca2 = (Card) o2;
            int weight1 = ca1.getTwoHighRank();
            int weight2 = ca2.getTwoHighRank();
            return new Integer(weight2).compareTo(new Integer(weight1));
        }
    }

    // Collects every rank held at least three times and offers those cards as set plays.
    public final ArrayList<Card> findSetGroups(ArrayList<Card> cards) {
        cardsH0.clear();
        cardsG0.clear();
        ArrayList<Card> single12 = CardTrace.listFrom(allGroups);
        ArrayList<Card> single13 = new ArrayList<Card>();
        ArrayList<Card> single14 = new ArrayList<Card>();
        ArrayList<Card> single9 = new ArrayList<Card>();
        ArrayList<Card> single10 = new ArrayList<Card>();
        ArrayList<Card> single11 = new ArrayList<Card>();
        ArrayList<Card> single8 = new ArrayList<Card>();
        ArrayList<Card> single7 = new ArrayList<Card>();
        ArrayList<Card> single6 = new ArrayList<Card>();
        ArrayList<Card> single5 = new ArrayList<Card>();
        ArrayList<Card> single4 = new ArrayList<Card>();
        ArrayList<Card> single3 = new ArrayList<Card>();
        ArrayList<Card> double2 = new ArrayList<Card>();
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 3) {
                single3.add(cards.get(i));
            }
        }
        if (single3.size() >= 3) {
            cardsG0.clear();
            cardsH0.addAll(single3);
            // With exactly three of a rank, the rank list itself goes into allGroups. Later
            // changes to that list therefore show up in the stored group.
            if (single3.size() == 3) {
                allGroups.add(single3);
            } else {
                // With four of a rank, each pass leaves out one card, so four groups of three are
                // added, one for each card that can be dropped.
                for (int j = 0; j < single3.size(); j++) {
                    collectSameRank(single3, single3.get(j));
                    allGroups.addAll(cardColumns);
                }
            }
            // The action bar and sort button are shown as soon as any rank qualifies. Nothing in
            // this method hides them again.
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Three >>> ", single3);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 4) {
                single4.add(cards.get(i));
            }
        }
        if (single4.size() >= 3) {
            cardsG0.clear();
            cardsH0.addAll(single4);
            if (single4.size() == 3) {
                allGroups.add(single4);
            } else {
                for (int j = 0; j < single4.size(); j++) {
                    collectSameRank(single4, single4.get(j));
                    allGroups.addAll(cardColumns);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Four >>> ", single4);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 5) {
                single5.add(cards.get(i));
            }
        }
        if (single5.size() >= 3) {
            cardsG0.clear();
            cardsH0.addAll(single5);
            if (single5.size() == 3) {
                allGroups.add(single5);
            } else {
                for (int j = 0; j < single5.size(); j++) {
                    collectSameRank(single5, single5.get(j));
                    allGroups.addAll(cardColumns);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Five >>> ", single5);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 6) {
                single6.add(cards.get(i));
            }
        }
        if (single6.size() >= 3) {
            cardsG0.clear();
            cardsH0.addAll(single6);
            if (single6.size() == 3) {
                allGroups.add(single6);
            } else {
                for (int j = 0; j < single6.size(); j++) {
                    collectSameRank(single6, single6.get(j));
                    allGroups.addAll(cardColumns);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Six >>> ", single6);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 7) {
                single7.add(cards.get(i));
            }
        }
        if (single7.size() >= 3) {
            cardsG0.clear();
            cardsH0.addAll(single7);
            if (single7.size() == 3) {
                allGroups.add(single7);
            } else {
                for (int j = 0; j < single7.size(); j++) {
                    collectSameRank(single7, single7.get(j));
                    allGroups.addAll(cardColumns);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Seven >>> ", single7);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 8) {
                single8.add(cards.get(i));
            }
        }
        if (single8.size() >= 3) {
            cardsG0.clear();
            cardsH0.addAll(single8);
            if (single8.size() == 3) {
                allGroups.add(single8);
            } else {
                for (int j = 0; j < single8.size(); j++) {
                    collectSameRank(single8, single8.get(j));
                    allGroups.addAll(cardColumns);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Eight >>> ", single8);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 9) {
                single9.add(cards.get(i));
            }
        }
        if (single9.size() >= 3) {
            cardsG0.clear();
            cardsH0.addAll(single9);
            if (single9.size() == 3) {
                allGroups.add(single9);
            } else {
                for (int j = 0; j < single9.size(); j++) {
                    collectSameRank(single9, single9.get(j));
                    allGroups.addAll(cardColumns);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Nine >>> ", single9);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 10) {
                single10.add(cards.get(i));
            }
        }
        if (single10.size() >= 3) {
            cardsG0.clear();
            cardsH0.addAll(single10);
            if (single10.size() == 3) {
                allGroups.add(single10);
            } else {
                for (int j = 0; j < single10.size(); j++) {
                    collectSameRank(single10, single10.get(j));
                    allGroups.addAll(cardColumns);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Ten >>> ", single10);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 11) {
                single11.add(cards.get(i));
            }
        }
        if (single11.size() >= 3) {
            cardsG0.clear();
            cardsH0.addAll(single11);
            if (single11.size() == 3) {
                allGroups.add(single11);
            } else {
                for (int j = 0; j < single11.size(); j++) {
                    collectSameRank(single11, single11.get(j));
                    allGroups.addAll(cardColumns);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Jack >>> ", single11);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 12) {
                single12.add(cards.get(i));
            }
        }
        DebugLog.log(">>> Queeen Size >>> " + single12.size() + "Queen " + single12.toString());
        if (single12.size() >= 3) {
            cardsG0.clear();
            cardsH0.addAll(single12);
            if (single12.size() == 3) {
                allGroups.add(single12);
            } else {
                for (int j = 0; j < single12.size(); j++) {
                    collectSameRank(single12, single12.get(j));
                    allGroups.addAll(cardColumns);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Queeen >>> ", single12);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 13) {
                single13.add(cards.get(i));
            }
        }
        if (single13.size() >= 3) {
            cardsG0.clear();
            cardsH0.addAll(single13);
            if (single13.size() == 3) {
                allGroups.add(single13);
            } else {
                for (int j = 0; j < single13.size(); j++) {
                    collectSameRank(single13, single13.get(j));
                    allGroups.addAll(cardColumns);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> King >>> ", single13);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 14) {
                single14.add(cards.get(i));
            }
        }
        if (single14.size() >= 3) {
            cardsG0.clear();
            cardsH0.addAll(single14);
            if (single14.size() == 3) {
                allGroups.add(single14);
            } else {
                for (int j = 0; j < single14.size(); j++) {
                    collectSameRank(single14, single14.get(j));
                    allGroups.addAll(cardColumns);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.VISIBLE);
        }

        CardTrace.log(">>> Ace >>> ", single14);
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).rank == 2) {
                double2.add(cards.get(i));
            }
        }
        if (double2.size() >= 3) {
            cardsG0.clear();
            cardsH0.addAll(double2);
            if (double2.size() == 3) {

                allGroups.add(double2);
            } else {
                for (int j = 0; j < double2.size(); j++) {
                    collectSameRank(double2, double2.get(j));

                    allGroups.addAll(cardColumns);
                }
            }
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            sortButton.setVisibility(View.VISIBLE);
        }
        DebugLog.log(">>> Two 333 >>> " + double2);
        // The log line lists both the returned cards and the groups gathered so far.
        CardTrace.log(CardTrace.append(new StringBuilder().append(">>> ReturnData Ttriple>>> "), cardsH0,
                ">>> TripleCardsForTips >>> "), allGroups);
        return cardsH0;
    }

    /**
     * collectQuads refreshes fourCardGroups from the whole hand first. Only the groups that beat
     * the played cards are kept after that.
     */
    public void refreshFourCards(final ArrayList<Card> cards) {
        collectQuads(handCards, true);
        bottomActionLayout.setVisibility(View.GONE);
        // The bar and button are hidden first, so they stay hidden unless at least one group
        // survives the filter below.
        buttonB.setVisibility(View.GONE);


        // The groups are copied before the field is cleared, because the filter rebuilds that same
        // list from its previous contents.
        final ArrayList<ArrayList<Card>> fourCardGroups1 = new ArrayList<ArrayList<Card>>(fourCardGroups);
        fourCardGroups.clear();
        for (int i = 0; i < fourCardGroups1.size(); i++) {
            // Only the card at index 1 is compared. The played list and every group must hold at
            // least two cards, and a group survives only if its rank is strictly higher, so equal
            // ranks are dropped. For example, played rank 7 keeps a group of rank 9 but drops one
            // of rank 7.
            if (cards.get(1).rank < (fourCardGroups1.get(i).get(1)).rank) {
                fourCardGroups.add(new ArrayList<Card>(fourCardGroups1.get(i)));
                CardTrace.log(new StringBuilder().append(">>> FourCards Second newCards 111 >>> "), fourCardGroups);
            }
        }
        if (fourCardGroups.size() > 0) {
            bottomActionLayout.bringToFront();
            bottomActionLayout.setVisibility(View.VISIBLE);
            buttonB.setVisibility(View.VISIBLE);
        }

        CardTrace.log(CardTrace.builder(">>> FullHouse Second cradsForFullHouse 222 >>> "), fullHouseGroups);
    }

    /**
     * Replaces cardColumns with a new list that holds exactly one group. That group contains every
     * card of paramCard's rank except paramCard itself, matched by identity. An empty input still
     * yields one empty group.
     */
    public final void collectSameRank(ArrayList<Card> paramArrayOfCard, Card paramCard) {
        ArrayList<Card> localArrayList = new ArrayList<Card>();
        cardColumns = new ArrayList<ArrayList<Card>>();
        Iterator<Card> localIterator = paramArrayOfCard.iterator();
        while (true) {
            if (!localIterator.hasNext()) {
                cardColumns.add(localArrayList);
                CardTrace.log(new StringBuilder().append(">>> Counter3 jjj3>>> "), cardColumns);
                return;
            }
            Card localCard = (Card) localIterator.next();
            // Identity is used rather than equality, so only the given card is left out even when
            // another card is equal to it.
            if ((localCard.rank != paramCard.rank) || (localCard == paramCard))
                continue;
            localArrayList.add(localCard);
        }
    }

    public static void showHandCards(PlayingScreen instance) {
        // Every slot is hidden first, so slots left from a longer earlier hand do not stay on
        // screen.
        for (int i = 0; i < instance.cardViewsA.length; i++) {
            instance.cardViewsA[i].setVisibility(View.GONE);
        }
        // leftHand must not hold more cards than there are slots in cardViewsA. Each card's code
        // must also appear in cardCodes, because a missing code makes indexOf return -1 and the
        // drawable lookup then throws.
        for (int i = 0; i < instance.leftHand.size(); i++) {
            int position = Arrays.asList(instance.cardCodes).indexOf(instance.leftHand.get(i).getCode());
            instance.cardViewsA[i].setBackgroundResource(instance.cardDrawables[position]);
            instance.cardViewsA[i].setVisibility(View.VISIBLE);
        }

    }

    /**
     * Works like pulseView on a layout, but it first makes the containing layouts visible so the
     * animation can be seen.
     */
    public static void pulseLayout(final PlayingScreen mActivity, LinearLayout image, final ArrayList cards) {
        mActivity.layoutM0.setVisibility(View.VISIBLE);
        mActivity.bottomLayout.setVisibility(View.VISIBLE);

        DebugLog.log(">>> HeartBeat Perform >>> ");

        mActivity.shrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(image, new PropertyValuesHolder[]{
                PropertyValuesHolder.ofFloat("scaleX", new float[]{1.0f}),
                new PropertyValuesHolder.FloatPropertyValuesHolder("scaleY", new float[]{1.0f})});
        mActivity.shrinkAnimator.a(100);
        ValueAnimator valueAnimator = mActivity.shrinkAnimator;
        valueAnimator.m_2 = 300;
        valueAnimator.n = 1;
        valueAnimator.o = 2;

        mActivity.growAnimator = ObjectAnimator.ofPropertyValuesHolder(image, new PropertyValuesHolder[]{
                new PropertyValuesHolder.FloatPropertyValuesHolder("scaleX", new float[]{1.5f}),
                new PropertyValuesHolder.FloatPropertyValuesHolder("scaleY", new float[]{1.5f})});

        mActivity.growAnimator.a(500L);
        ValueAnimator valueAnimator2 = mActivity.growAnimator;
        valueAnimator2.m_2 = 10L;
        valueAnimator2.n = 1;
        valueAnimator2.o = 2;

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.a(mActivity.shrinkAnimator).a(mActivity.growAnimator);
        animatorSet.b();
        // The listener gets the activity and the cards, so whatever runs when the grow step ends
        // can act on the same card list.
        mActivity.growAnimator.a(new RightSpreadEndListener(mActivity, cards));

    }





}
