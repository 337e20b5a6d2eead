/*
 * Cleans up the left seat after a spread animation ends. After a 200 ms delay it hides the left
 * back images and leftNewThrowLayout, then calls refreshLeftSpread. Unlike the top cleanup, it
 * does not hide leftThrowLayout itself. The start, cancel and repeat callbacks are empty.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.torbenia.capsa.PlayingScreen;

import java.util.ArrayList;

public class RightSpreadEndListener implements Animator.AnimatorListener {

    public final PlayingScreen screen;
    public final ArrayList cards;

    public RightSpreadEndListener(PlayingScreen screen, ArrayList cards) {
        this.screen = screen;
        this.cards = cards;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        if (screen.leftSpreadCards.size() != 1) {
            screen.leftSpreadCards.size();
        }
        // The cleanup is posted to the calling thread's Looper and runs 200 ms after the animation
        // ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                screen.leftBackImage.setVisibility(View.GONE);
                screen.leftBigTwoBackImage.setVisibility(View.GONE);
                screen.leftNewThrowLayout.setVisibility(View.GONE);
                // The refresh comes after the three views are hidden, so it redraws the left
                // spread starting from that state.
                screen.refreshLeftSpread();
            }
        }, 200);
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
