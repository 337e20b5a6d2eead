/*
 * Cleans up the top seat after a spread animation ends. After a 200 ms delay it hides the four top
 * back and throw views, then calls refreshTopSpread to redraw that area.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.torbenia.capsa.PlayingScreen;

import java.util.ArrayList;

public class LeftSpreadEndListener implements Animator.AnimatorListener {

    public final PlayingScreen screen;
    public final ArrayList cards;

    public LeftSpreadEndListener(PlayingScreen screen, ArrayList cards) {
        this.screen = screen;
        this.cards = cards;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        // The Handler uses the calling thread's Looper, so the cleanup runs on that thread 200 ms
        // after the animation ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                screen.topBackImage.setVisibility(View.GONE);
                screen.topBigTwoBackImage.setVisibility(View.GONE);
                screen.topNewThrowLayout.setVisibility(View.GONE);
                screen.topThrowLayout.setVisibility(View.GONE);
                // The refresh comes after all four views are hidden, so it starts from a hidden
                // top area.
                screen.refreshTopSpread();
            }
        }, 200);
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
