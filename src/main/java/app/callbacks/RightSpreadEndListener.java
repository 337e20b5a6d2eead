package app.callbacks;

import android.os.Handler;
import android.view.View;

import b.g.a.a_2;
import com.torbenia.capsa.PlayingScreen;

import java.util.ArrayList;

/**
 * After the animation ends, hides the left views and refreshes the left spread.
 */
public class RightSpreadEndListener implements a_2.a_3 {

    public final PlayingScreen screen;
    public final ArrayList cards;

    public RightSpreadEndListener(PlayingScreen screen, ArrayList cards) {
        this.screen = screen;
        this.cards = cards;
    }

    @Override
    public void c(a_2 animation) {}

    @Override
    public void a(a_2 animation) {
        // This size check has no effect.
        if (screen.leftSpreadCards.size() != 1) {
            screen.leftSpreadCards.size();
        }
        // The 200 ms delay gives the ending animation time to settle before the change.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                screen.leftImage.setVisibility(View.GONE);
                screen.leftBigImage.setVisibility(View.GONE);
                screen.leftWideLayout.setVisibility(View.GONE);
                screen.refreshLeftSpread();
            }
        }, 200);
    }

    @Override
    public void d(a_2 animation) {}

    @Override
    public void b(a_2 animation) {}
}
