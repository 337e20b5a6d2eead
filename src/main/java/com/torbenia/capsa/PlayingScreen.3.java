package com.torbenia.capsa;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.game.Card;
import app.game.DebugLog;
import app.game.GameState;
import app.game.SoundManager;
import app.callbacks.BaseActivity;
import app.callbacks.FirstViewAnimRunnable;
import app.callbacks.SecondViewAnimRunnable;
import app.callbacks.SpreadStartRunnable;
import app.callbacks.ThirdViewAnimRunnable;
import app.util.text.outline.StringOutlines;

import com.utils.PreferenceManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class PlayingScreen extends BaseActivity implements View.OnClickListener {
    public static Handler handler;
    public Button centerButton;
    public Button primaryButton;
    public Button secondaryButton;
    public int firstOpponentAvatar;
    public int secondOpponentAvatar;
    public int thirdOpponentAvatar;
    public ImageView deckImage;
    public ImageView counterclockwiseDealCard;
    public ImageView topDealCard;
    public ImageView clockwiseDealCard;
    public ImageView bottomAnimCard;
    public SoundManager soundManager;
    public LinearLayout rootLayout;
    public TextView statusText;
    public LinearLayout infoLayout;
    public LinearLayout resultLayout;
    public TextView secondaryStatusText;
    public LinearLayout panelLayout;
    public LinearLayout arrangeLayout;
    public LinearLayout actionLayout;
    public LinearLayout compareLayout;
    public ImageView secondOpponentImage;
    public LinearLayout bidLayout;
    public ImageView firstOpponentImage;
    public ImageView thirdOpponentImage;
    public ImageView bottomUserImage;
    public int bottomTargetY;
    public int deckX;
    public int deckY;
    public int counterclockwiseTargetX;
    public int clockwiseTargetX;
    public TextView bottomUserName;
    public int counterclockwiseTargetY;
    public TextView secondOpponentName;
    public int clockwiseTargetY;
    public TextView firstOpponentName;
    public int topTargetY;
    public TextView thirdOpponentName;
    public FrameLayout cardContainer;
    public boolean animStopped = false;
    public int dealCount = 0;
    public int bottomHandCount = 13;
    public int leftHandCount = 13;
    public int topHandCount = 13;
    public int rightHandCount = 13;
    public Random random = new Random();
    public boolean isPaused = false;
    public int delayMillis = 350;
    public int cardHeight = 0;
    public ArrayList<ArrayList<Card>> groupedCards;
    public ImageView[] cardViews;
    public ArrayList<Card> handCards;
    public ArrayList<Card> fullDeck;
    public ArrayList<Card> leftHand;
    public ArrayList<Card> topHand;
    public ArrayList<Card> rightHand;
    public ArrayList<Card> dealQueue;
    public long animationDelay;
    public int timerValue;
    public boolean dealStarted;
    public int roundsStarted;
    public View.OnTouchListener cardTouchListener;

    /**
     * Starts a new deal. It builds the deck, splits it into the player's queue and three 13-card
     * opponent hands, then starts the four-way deal animation. Its listener moves queued cards
     * into handCards one at a time until the hand holds 13.
     */
    public final void dealCards() {
        dealStarted = true;
        PreferenceManager.setStraight(false);
        PreferenceManager.setStraightFlush(false);
        PreferenceManager.setForAKind(false);
        PreferenceManager.setFlush(false);
        PreferenceManager.setFullHouse(false);

        for (int index = 0; index < cardViews.length; index++) {
            cardViews[index].setVisibility(View.GONE);
        }

        DebugLog.logVerbose("_ANIMATION method called");

        // Reset the visible playing board for a new round.
        bidLayout.setVisibility(View.GONE);
        arrangeLayout.setVisibility(View.GONE);
        compareLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);

        dealQueue = new ArrayList<>();

        for (int index = 0; index < cardNames.length; index++) {
            fullDeck.add(parseCard(cardNames[index]));
        }

        DebugLog.logVerbose(StringOutlines.create(">>>>>>   full deck array = ").append(fullDeck).toString());
        Collections.shuffle(fullDeck);
        DebugLog.logVerbose(">>>>>>   full deck array,,,,,,,shuffled= " + fullDeck);

        // Random deal only when the deal mode is not 3 and more than five games have been played.
        // Otherwise the player's queue is arranged around a straight flush.
        if (PreferenceManager.getDealMode() != 3L && PreferenceManager.getGamePlayCount() > 5L) {
            for (int index = 0; index < fullDeck.size(); index++) {
                ArrayList<Card> target;
                // Cards are handed out in order: the first 13 go to the player's queue, then 13
                // each to left, right and top. Any card after those 52 is skipped by the continue.
                if (dealQueue.size() < 13) {
                    target = dealQueue;
                } else if (leftHand.size() < 13) {
                    DebugLog.logWarning(StringOutlines.create("Card user Left::: ").append(fullDeck.get(index)).toString());
                    target = leftHand;
                } else if (rightHand.size() < 13) {
                    DebugLog.logWarning(StringOutlines.create("Card user Right::: ").append(fullDeck.get(index)).toString());
                    target = rightHand;
                } else {
                    if (topHand.size() >= 13) {
                        continue;
                    }
                    DebugLog.logWarning(StringOutlines.create("Card user Top::: ").append(fullDeck.get(index)).toString());
                    target = topHand;
                }
                target.add(fullDeck.get(index));
            }
        } else {
            // The player's queue starts with a straight flush, then the cards from
            // randomSuitSequence(14) and randomSuitSequence(2), then four deck cards.
            String[] straightNames = new String[5];
            Random dealRandom = new Random();
            // startRank is in 3..12, and 13 can never come up here. Starts 3..9 run upward, so 5
            // gives 5,6,7,8,9 and the highest possible end is 9+4 = 13. Starts 10..12 run
            // downward, so 12 gives 12,11,10,9,8.
            int startRank = dealRandom.nextInt(10) + 3;
            // These draws are discarded and only advance dealRandom.
            dealRandom.nextInt(10);
            dealRandom.nextInt(10);
            dealRandom.nextInt(10);
            dealRandom.nextInt(10);

            int[] ranks = new int[5];
            int secondRank;
            int thirdRank;
            int fourthRank;
            int fifthRank;
            if (startRank != 13 && startRank != 12 && startRank != 11 && startRank != 10) {
                secondRank = startRank + 1;
                thirdRank = startRank + 2;
                fourthRank = startRank + 3;
                fifthRank = startRank + 4;
            } else {
                secondRank = startRank - 1;
                thirdRank = startRank - 2;
                fourthRank = startRank - 3;
                fifthRank = startRank - 4;
            }
            // ranks[0] holds the second rank and ranks[1] the start rank. This order is the order
            // the five cards enter the queue.
            ranks[0] = secondRank;
            ranks[1] = startRank;
            ranks[2] = thirdRank;
            ranks[3] = fourthRank;
            ranks[4] = fifthRank;

            for (int index = 0; index < ranks.length; index++) {
                DebugLog.logWarning(">>>MM VVV " + index + " >>> " + ranks[index]);
            }

            // The suit is drawn once, so all five straight cards share one prefix and form a
            // straight flush.
            int suitIndex = new Random().nextInt(4);
            if (suitIndex == 0) {
                straightNames[4] = "S-";
                straightNames[3] = "S-";
                straightNames[2] = "S-";
                straightNames[1] = "S-";
                straightNames[0] = "S-";
            } else if (suitIndex == 1) {
                straightNames[4] = "F-";
                straightNames[3] = "F-";
                straightNames[2] = "F-";
                straightNames[1] = "F-";
                straightNames[0] = "F-";
            } else if (suitIndex == 2) {
                straightNames[4] = "K-";
                straightNames[3] = "K-";
                straightNames[2] = "K-";
                straightNames[1] = "K-";
                straightNames[0] = "K-";
            } else if (suitIndex == 3) {
                straightNames[4] = "L-";
                straightNames[3] = "L-";
                straightNames[2] = "L-";
                straightNames[1] = "L-";
                straightNames[0] = "L-";
            }
            straightNames[0] = straightNames[0] + ranks[0];
            straightNames[1] = straightNames[1] + ranks[1];
            straightNames[2] = straightNames[2] + ranks[2];
            straightNames[3] = straightNames[3] + ranks[3];
            straightNames[4] = straightNames[4] + ranks[4];

            // Each card is queued and a card parsed from the same name is removed from the deck.
            // This keeps the opponents from being dealt a copy of it.
            for (int index = 0; index < 5; index++) {
                dealQueue.add(parseCard(straightNames[index]));
                fullDeck.remove(parseCard(straightNames[index]));
            }

            String[] aceNames = randomSuitSequence(14);
            for (int index = 0; index < 2; index++) {
                dealQueue.add(parseCard(aceNames[index]));
                fullDeck.remove(parseCard(aceNames[index]));
            }

            String[] twoNames = randomSuitSequence(2);
            for (int index = 0; index < 2; index++) {
                dealQueue.add(parseCard(twoNames[index]));
                fullDeck.remove(parseCard(twoNames[index]));
            }

            // The list shrinks on every remove, so index skips ahead. This takes the cards that
            // were at deck positions 0, 2, 4 and 6 before the loop.
            for (int index = 0; index < 4; index++) {
                dealQueue.add(fullDeck.get(index));
                fullDeck.remove(fullDeck.get(index));
            }

            StringOutlines.finish(StringOutlines.create(">>> VVV Card user ::: "), dealQueue);
            // Opponents get positions 0..12, 13..25 and 26..38 of the reshuffled remainder. That
            // needs at least 39 cards left after the 13 queued ones.
            Collections.shuffle(fullDeck);

            for (int index = 0; index < 13; index++) {
                leftHand.add(fullDeck.get(index));
                rightHand.add(fullDeck.get(index + 13));
                topHand.add(fullDeck.get(index + 26));
            }

            StringOutlines.finish(
                    StringOutlines.finishAndStart(
                            StringOutlines.finishAndStart(
                                    StringOutlines.create("Card user Left::: "), leftHand, "Card user Right::: "),
                            rightHand, "Card user Top::: "),
                    topHand);
        }

        // handCards is still being filled by the deal listener at this point, so only the opponent
        // hands are complete when sorted.
        sortCards(leftHand);
        sortCards(topHand);
        sortCards(rightHand);
        sortCards(handCards);

        DebugLog.logVerbose(StringOutlines.create(">>>> MyCardsArray >>>> ").append(handCards).toString());
        hideGlowViews();

        // Bottom card: shrink while it slides down to the player's seat.
        AnimationSet bottomDeal = new AnimationSet(true);
        Animation shrink = new ScaleAnimation(1.0F, 0.1F, 1.0F, 0.1F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        shrink.setFillAfter(true);
        shrink.setDuration(delayMillis);
        bottomDeal.addAnimation(shrink);
        // Translate distances are offsets from the view's own position, so the seat coordinates
        // are taken relative to the deck.
        float bottomDistance = bottomTargetY - deckY;
        TranslateAnimation bottomSlide = new TranslateAnimation(0.0F, 0.0F, 0.0F, bottomDistance);
        // Setting the set's duration to 135 ms carries over to its children. That includes the 350
        // ms shrink, so the whole bottom step runs at the slide's pace.
        bottomSlide.setDuration(135L);
        bottomDeal.addAnimation(bottomSlide);
        bottomDeal.setFillAfter(false);
        bottomDeal.setDuration(135L);

        float topDistance = topTargetY - deckY;
        TranslateAnimation topDeal = new TranslateAnimation(0.0F, 0.0F, 0.0F, topDistance);
        topDeal.setDuration(90L);
        topDeal.setFillAfter(false);

        // Side cards turn a quarter turn while sliding, counterclockwise on this side and
        // clockwise on the other. This lays them sideways at those seats.
        AnimationSet counterclockwiseDeal = new AnimationSet(true);
        RotateAnimation counterclockwiseTurn = new RotateAnimation(0.0F, -90.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        counterclockwiseTurn.setDuration(90L);
        counterclockwiseDeal.addAnimation(counterclockwiseTurn);

        AnimationSet clockwiseDeal = new AnimationSet(true);
        RotateAnimation clockwiseTurn = new RotateAnimation(0.0F, 90.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        clockwiseTurn.setDuration(90L);
        clockwiseDeal.addAnimation(clockwiseTurn);

        float counterclockwiseDistanceX = counterclockwiseTargetX - deckX;
        float counterclockwiseDistanceY = counterclockwiseTargetY - deckY;
        TranslateAnimation counterclockwiseSlide = new TranslateAnimation(0.0F, counterclockwiseDistanceX,
                0.0F, counterclockwiseDistanceY);
        counterclockwiseSlide.setDuration(90L);
        counterclockwiseDeal.addAnimation(counterclockwiseSlide);
        counterclockwiseDeal.setFillAfter(false);
        counterclockwiseDeal.setDuration(90L);

        float clockwiseDistanceX = clockwiseTargetX - deckX;
        float clockwiseDistanceY = clockwiseTargetY - deckY;
        TranslateAnimation clockwiseSlide = new TranslateAnimation(0.0F, clockwiseDistanceX,
                0.0F, clockwiseDistanceY);
        clockwiseSlide.setDuration(90L);
        clockwiseDeal.addAnimation(clockwiseSlide);
        clockwiseDeal.setFillAfter(false);
        clockwiseDeal.setDuration(90L);

        // The stored count is truncated to int before the increment. Every deal counts one play,
        // and the sign-in popup flag is raised only on the deal that makes the count exactly 8.
        long playCount = (int) PreferenceManager.getGamePlayCount() + 1;
        PreferenceManager.preferences.edit().putLong("GamePlayCount", playCount).apply();
        if (PreferenceManager.getGamePlayCount() == 8L) {
            DebugLog.logWarning(">>> Google SignIn Pop Up");
            GameState.showSignInPopup = true;
        }

        DebugLog.logVerbose("_PlayingFrame cardDistribute 5337");
        cardContainer.invalidate();

        // Old animations are cleared before restarting so a card is not left mid-way from a
        // previous deal.
        if (topDealCard.getAnimation() != null) {
            topDealCard.clearAnimation();
        }
        if (clockwiseDealCard.getAnimation() != null) {
            clockwiseDealCard.clearAnimation();
        }
        if (bottomAnimCard.getAnimation() != null) {
            bottomAnimCard.clearAnimation();
        }
        if (counterclockwiseDealCard.getAnimation() != null) {
            counterclockwiseDealCard.clearAnimation();
        }

        counterclockwiseDealCard.setAnimation(null);
        counterclockwiseDealCard.setVisibility(View.VISIBLE);
        clockwiseDealCard.setAnimation(null);
        clockwiseDealCard.setVisibility(View.VISIBLE);
        bottomAnimCard.setAnimation(null);
        bottomAnimCard.setVisibility(View.VISIBLE);
        topDealCard.setAnimation(null);
        topDealCard.setVisibility(View.VISIBLE);

        DebugLog.logVerbose("_BACK_CARD : 6180");
        // All four deal cards must be visible before the first animation starts, or the first step
        // would not be seen.
        topDealCard.setVisibility(View.VISIBLE);
        bottomAnimCard.setVisibility(View.VISIBLE);
        clockwiseDealCard.setVisibility(View.VISIBLE);
        counterclockwiseDealCard.setVisibility(View.VISIBLE);

        // Both are reset right before starting because the listener checks animStopped on every
        // step. If it were left true, the loop would stop after one card.
        animStopped = false;
        dealCount = 0;
        DebugLog.logVerbose(StringOutlines.create("isAnimStop : cardDistribute : ").append(animStopped).toString());

        soundManager.playDealSound();
        bottomAnimCard.startAnimation(bottomDeal);
        counterclockwiseDealCard.startAnimation(counterclockwiseDeal);
        topDealCard.startAnimation(topDeal);
        clockwiseDealCard.startAnimation(clockwiseDeal);

        DebugLog.logVerbose("_DEALING_CARDS ");

        // Each finished bottom slide moves one queued card into the player's hand and
        // deals again until the hand holds 13 cards.
        bottomSlide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                DebugLog.logVerbose("_ANIMATION bottom end");
                if (bottomAnimCard.getAnimation() != null) {
                    bottomAnimCard.clearAnimation();
                }
                if (clockwiseDealCard.getAnimation() != null) {
                    clockwiseDealCard.clearAnimation();
                }
                if (counterclockwiseDealCard.getAnimation() != null) {
                    counterclockwiseDealCard.clearAnimation();
                }
                if (topDealCard.getAnimation() != null) {
                    topDealCard.clearAnimation();
                }

                dealCount++;
                if (!animStopped) {
                    // Size is checked before a card is added. After the 13th card is added, one
                    // more animation cycle runs before bid selection starts.
                    if (handCards.size() >= 13) {
                        if (bottomAnimCard.getAnimation() != null) {
                            bottomAnimCard.clearAnimation();
                        }
                        if (clockwiseDealCard.getAnimation() != null) {
                            clockwiseDealCard.clearAnimation();
                        }
                        if (counterclockwiseDealCard.getAnimation() != null) {
                            counterclockwiseDealCard.clearAnimation();
                        }
                        if (topDealCard.getAnimation() != null) {
                            topDealCard.clearAnimation();
                        }
                        bottomAnimCard.setVisibility(View.GONE);
                        topDealCard.setVisibility(View.GONE);
                        clockwiseDealCard.setVisibility(View.GONE);
                        counterclockwiseDealCard.setVisibility(View.GONE);
                        deckImage.setVisibility(View.GONE);
                        DebugLog.logVerbose(">>>>>    mycard array full and start bid-selectiion....at 1");
                        startBidSelection();
                    } else {
                        soundManager.playDealSound();
                        // A card is moved only while the queue has one. The head of the queue goes
                        // first, keeping the order set up above.
                        if (dealQueue.size() > 0) {
                            handCards.add(dealQueue.get(0));
                            dealQueue.remove(0);
                        }
                        redrawCards();
                        bottomAnimCard.startAnimation(bottomDeal);
                        counterclockwiseDealCard.startAnimation(counterclockwiseDeal);
                        topDealCard.startAnimation(topDeal);
                        clockwiseDealCard.startAnimation(clockwiseDeal);
                    }
                } else {
                    dealCount = 0;
                    if (bottomAnimCard.getAnimation() != null) {
                        bottomAnimCard.clearAnimation();
                    }
                    if (clockwiseDealCard.getAnimation() != null) {
                        clockwiseDealCard.clearAnimation();
                    }
                    if (counterclockwiseDealCard.getAnimation() != null) {
                        counterclockwiseDealCard.clearAnimation();
                    }
                    if (topDealCard.getAnimation() != null) {
                        topDealCard.clearAnimation();
                    }
                    bottomAnimCard.setVisibility(View.GONE);
                    topDealCard.setVisibility(View.GONE);
                    clockwiseDealCard.setVisibility(View.GONE);
                    counterclockwiseDealCard.setVisibility(View.GONE);
                    deckImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationStart(Animation animation) {
                // Keeps the player's card drawn above the other deal cards while it slides.
                bottomAnimCard.bringToFront();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    @SuppressLint("SetTextI18n")
    public final void startNewRound() {
        hideGlowViews();
        centerButton.setText(StringOutlines.create("")
                .append(PreferenceManager.formatChips(PreferenceManager.getChips())).toString());
        bottomHandCount = 13;
        rightHandCount = 13;
        topHandCount = 13;
        leftHandCount = 13;
        // Integer division turns the stored milliseconds into whole seconds, so 4500 becomes 4.
        timerValue /= 1000;
        timerValue = Math.round(timerValue);
        resetBoard();

        int rounds = roundsStarted;
        // roundsStarted is bumped only here, so the intro plays once per screen.
        if (rounds == 0) {
            roundsStarted = rounds + 1;
            // The first round pops in the opponents one after another before dealing.
            Animation firstPop = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            firstPop.setFillAfter(true);
            firstPop.setDuration(800L);
            Animation secondPop = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            secondPop.setFillAfter(true);
            secondPop.setDuration(800L);
            Animation thirdPop = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            thirdPop.setFillAfter(true);
            thirdPop.setDuration(800L);
            // The handler is static and created lazily on first use, then shared by later rounds.
            if (handler == null) {
                handler = new Handler();
            }
            // Steps fire at 1x, 2x, 3x and 4x animationDelay. Each opponent pops in on its own
            // beat, and the spread starts after the third.
            handler.postDelayed(new FirstViewAnimRunnable(this, firstPop), animationDelay);
            handler.postDelayed(new SecondViewAnimRunnable(this, secondPop), animationDelay * 2L);
            handler.postDelayed(new ThirdViewAnimRunnable(this, thirdPop), animationDelay * 3L);
            handler.postDelayed(new SpreadStartRunnable(this), animationDelay * 4L);
        } else {
            startTurnTimer(false);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setupAvatars() {
        // Indices run 0..59, so avatarImages and avatarNames need at least 60 entries.
        firstOpponentAvatar = random.nextInt(60);
        DebugLog.logWarning(StringOutlines.create(">>>>>avatra image number = RI1=").append(firstOpponentAvatar).toString());
        firstOpponentImage.setImageResource(GameState.avatarImages[firstOpponentAvatar]);
        firstOpponentImage.setVisibility(View.VISIBLE);
        String firstName = "";
        firstOpponentName.setText(StringOutlines.create("").append(GameState.avatarNames[firstOpponentAvatar]).toString());

        // Redraw until the pick differs from the earlier ones, so the three opponents are always
        // distinct.
        do {
            secondOpponentAvatar = random.nextInt(60);
        } while (secondOpponentAvatar == firstOpponentAvatar);
        DebugLog.logWarning(StringOutlines.create(">>>>>avatra image number = RI2=").append(secondOpponentAvatar).toString());
        secondOpponentImage.setImageResource(GameState.avatarImages[secondOpponentAvatar]);
        secondOpponentImage.setVisibility(View.VISIBLE);
        secondOpponentName.setText(StringOutlines.create("").append(GameState.avatarNames[secondOpponentAvatar]).toString());

        do {
            thirdOpponentAvatar = random.nextInt(60);
        } while (secondOpponentAvatar == thirdOpponentAvatar || thirdOpponentAvatar == firstOpponentAvatar);
        DebugLog.logWarning(StringOutlines.create(">>>>>avatra image number = RI3=").append(thirdOpponentAvatar).toString());
        thirdOpponentImage.setImageResource(GameState.avatarImages[thirdOpponentAvatar]);
        thirdOpponentImage.setVisibility(View.VISIBLE);
        thirdOpponentName.setText(StringOutlines.create("").append(GameState.avatarNames[thirdOpponentAvatar]).toString());

        // An empty stored path means the default avatar. A file that fails to decode gives a null
        // bitmap, and the exception from scaling it is caught, leaving the image as it was.
        if (PreferenceManager.getProfileImagePath().equals("")) {
            bottomUserImage.setImageResource(PreferenceManager.getDefaultAvatar());
        } else {
            try {
                // The picture is scaled to 256x256 without filtering, whatever its original
                // aspect.
                Bitmap bitmap = Bitmap.createScaledBitmap(
                        BitmapFactory.decodeFile(PreferenceManager.getProfileImagePath()), 256, 256, false);
                bottomUserImage.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Only the first word of the stored user name is shown.
        StringBuilder builder = StringOutlines.create("");
        // Names are split on runs of whitespace. A name with leading whitespace gives an empty
        // first part, so nothing is shown.
        String[] nameParts = PreferenceManager.getUserName().split("\\s+");
        if (nameParts.length > 0) {
            firstName = nameParts[0];
            if (nameParts.length >= 2) {
                firstName = nameParts[0];
            }
        }
        bottomUserName.setText(builder.append(firstName).toString());
        bottomUserImage.setVisibility(View.VISIBLE);
    }
}
