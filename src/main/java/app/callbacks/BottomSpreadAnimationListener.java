/*
 * Finishes the player's own throw once the bottom spread animation ends. After a 200 ms delay it
 * clears the bottom throw views and rebuilds one overlapping card image per entry of
 * bottomSpreadCards inside bottomThrowLayout. If the cardsThrown flag is set, it also ends the
 * turn: it hides the action bars, updates the card count, dims and disables the hand, then either
 * finishes the round on an empty hand or hands play on with playTurn(2). A ScreenCloseRunnable is
 * posted at the end whether or not the flag was set. The start, cancel and repeat callbacks do
 * nothing.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.game.DebugLog;
import app.trace.CardTrace;
import com.nineoldandroids.animation.Animator;
import com.torbenia.capsa.PlayingScreen;

public class BottomSpreadAnimationListener implements Animator.AnimatorListener {

    public final PlayingScreen screen;

    public BottomSpreadAnimationListener(PlayingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (screen.bottomSpreadCards.size() != 1) {
            screen.bottomSpreadCards.size();
        }
        // The Handler binds to the calling thread's Looper, so the runnable runs on that thread
        // 200 ms after the animation ends.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                screen.backImage.setVisibility(View.GONE);
                screen.bigTwoBackImage.setVisibility(View.GONE);
                screen.newThrowLayout.setVisibility(View.GONE);
                // Both throw layouts are emptied before rebuilding, so views from an earlier throw
                // are not stacked under the new ones.
                screen.bottomThrowLayout.removeAllViews();
                screen.newThrowLayout.removeAllViews();
                StringBuilder debugMsg = CardTrace.logAndStart(
                        new StringBuilder().append("<<<<<< bottomSpread pairCrads: "),
                        screen.matchedCards, "<<<<<< bottomSpread 3333: ");
                CardTrace.logListWith(screen.bottomSpreadCards, debugMsg);
                // bottomCardViews must hold at least bottomSpreadCards.size() slots, because index
                // i is written directly into it.
                for (int i = 0; i < screen.bottomSpreadCards.size(); i++) {
                    screen.bottomCardViews[i] = new ImageView(screen);
                    // Sizes scale with design height using integer division: designHeight 1280
                    // gives 80 x 100 px, and 1920 gives 120 x 150 px.
                    int cardWidth = screen.gameState.designHeight * 80 / 1280;
                    int cardHeight = cardWidth * 100 / 80;
                    LinearLayout.LayoutParams lp;
                    if (i == 0) {
                        DebugLog.logWarning("<<<<<< bottomSpread 2222: ");
                        lp = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                        screen.bottomCardViews[i].setLayoutParams(lp);
                    } else {
                        DebugLog.logWarning("<<<<<< bottomSpread 4444: ");
                        lp = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                        // Every card after the first moves left by about half a card width (40 px
                        // at designHeight 1280), so the cards overlap like a fanned hand.
                        lp.leftMargin = -(screen.gameState.designHeight * 40 / 1280);
                        screen.bottomCardViews[i].setLayoutParams(lp);
                    }
                    // The card code is looked up linearly in cardCodes, and the drawable at the
                    // same index is used. A card whose code matches no entry gets a view that is
                    // never added to the layout.
                    for (int j = 0; j < screen.cardCodes.length; j++) {
                        if (screen.bottomSpreadCards.get(i).getCode().equals(screen.cardCodes[j])) {
                            screen.bottomCardViews[i].setBackgroundResource(screen.cardDrawables[j]);
                            screen.bottomThrowLayout.addView(screen.bottomCardViews[i]);
                            DebugLog.logWarning("<<<<<< bottomSpread 5555: " + screen.bottomThrowLayout);
                        }
                    }
                    DebugLog.logWarning("<<<< bottomSpread CARD ADDED: ");
                }
                // The turn-ending steps run only while cardsThrown is true. The flag is cleared
                // first, so this block runs once for each throw.
                if (screen.cardsThrown) {
                    screen.cardsThrown = false;
                    screen.canSubmit = false;
                    screen.bottomThrowLayout.setVisibility(View.VISIBLE);
                    screen.bottomThrowLayout.bringToFront();
                    screen.actionBarLayout.setVisibility(View.GONE);
                    screen.bottomActionLayout.setVisibility(View.GONE);
                    try {
                        screen.bottomPoint.setText("" + screen.handCards.size());
                        // bottomCardsLeft is set to the number of cards left in hand, the same number
                        // shown in bottomPoint.
                        screen.bottomCardsLeft = screen.handCards.size();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only the first handCards.size() card views are tinted and disabled, which
                    // keeps the player from touching the hand while the other seats play.
                    for (int i = 0; i < screen.handCards.size(); i++) {
                        screen.cardViews[i].setColorFilter(screen.highlightColor);
                        screen.cardViews[i].setEnabled(false);
                        screen.cardViews[i].setClickable(false);
                    }
                    screen.redrawCards();
                    screen.cardContainer.invalidate();
                    System.out.println("_My turn ends......");
                    // An empty hand ends the round; otherwise play passes on with turn 2.
                    if (screen.handCards.size() <= 0) {
                        screen.finishRound();
                    } else {
                        screen.playTurn(2);
                    }
                }
                Handler handler = new Handler();
                // The close runnable waits nine tenths of animationDelay; for example, 1000 ms
                // gives 1000 - 100 = 900 ms.
                handler.postDelayed(new ScreenCloseRunnable(screen), screen.animationDelay - (screen.animationDelay / 10));
            }
        }, 200);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
