/*
 * Finishes the right seat's throw once its spread animation ends. After a 200 ms delay it clears
 * the right throw layouts and rebuilds one overlapping card image per entry of rightSpreadCards.
 * It then updates the right seat's card count and shows the right throw views. Finally it either
 * finishes the round when rightHand is empty or hands play on with playTurn(3).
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

public class RightSpreadAnimationListener implements Animator.AnimatorListener {

    public final PlayingScreen screen;

    public RightSpreadAnimationListener(PlayingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                screen.rightBackImage.setVisibility(View.GONE);
                screen.rightBigTwoBackImage.setVisibility(View.GONE);
                screen.rightNewThrowLayout.setVisibility(View.GONE);
                // Both layouts are emptied first, so views left from the previous throw do not
                // remain.
                screen.rightThrowLayout.removeAllViews();
                screen.rightNewThrowLayout.removeAllViews();
                StringBuilder sb = new StringBuilder();
                sb.append("<<<<<< RightSpread 3333: ");
                CardTrace.logListWith(screen.rightSpreadCards, sb);
                for (int i = 0; i < screen.rightSpreadCards.size(); i++) {
                    // Card views are built with the application context, not the activity.
                    screen.rightCardViews[i] = new ImageView(screen.getApplicationContext());
                    // Right-seat cards are smaller than bottom cards: designHeight 1280 gives 70 x
                    // 90 px, and 1920 gives 105 x 135 px, using integer division.
                    int cardWidth = screen.gameState.designHeight * 70 / 1280;
                    int cardHeight = cardWidth * 90 / 70;
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                    if (i != 0) {
                        // Each card after the first overlaps the previous one by 40 px at
                        // designHeight 1280.
                        lp.leftMargin = -(screen.gameState.designHeight * 40 / 1280);
                        screen.rightCardViews[i].setLayoutParams(lp);
                    } else {
                        screen.rightCardViews[i].setLayoutParams(lp);
                    }
                    // The drawable is the one at the index where the card's code matches in
                    // cardCodes. A card with no matching code is never added.
                    for (int j = 0; j < screen.cardCodes.length; j++) {
                        if (screen.rightSpreadCards.get(i).getCode().equals(screen.cardCodes[j])) {
                            screen.rightCardViews[i].setBackgroundResource(screen.cardDrawables[j]);
                            screen.rightThrowLayout.addView(screen.rightCardViews[i]);
                            DebugLog.logWarning("<<<<<< rightSpread 5555: " + screen.rightThrowLayout);
                        }
                    }
                }
                screen.rightPoint.setText(CardTrace.builder("").append(screen.rightHand.size()).toString());
                // Mirrors the count shown in rightPoint so both stay equal.
                screen.rightCardsLeft = screen.rightHand.size();
                screen.cardRightSlot.setVisibility(View.GONE);
                screen.rightThrowLayout.setVisibility(View.VISIBLE);
                screen.rightCard.setVisibility(View.VISIBLE);
                // An empty right hand ends the round; otherwise play moves on with turn 3, and the
                // card container is redrawn.
                if (screen.rightHand.size() <= 0) {
                    screen.finishRound();
                } else {
                    screen.playTurn(3);
                    screen.cardContainer.invalidate();
                }
            }
        }, 200);
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
