/*
 * Runnable that makes the right seat's thrown cards beat and pulses one of the right back images.
 * Which views it uses depends on the size of rightSpreadCards and on the visibility of
 * rightBigTwoBackImage.
 */
package app.callbacks;

import android.view.View;

import com.torbenia.capsa.PlayingScreen;

import java.util.ArrayList;

public class TopRowRefresher implements Runnable {

    public final PlayingScreen screen;
    public final ArrayList cards;

    public TopRowRefresher(PlayingScreen screen, ArrayList cards) {
        this.screen = screen;
        this.cards = cards;
    }

    @Override
    public void run() {
        // A spread of 1 or 2 cards beats in rightThrowLayout; 0 cards or 3 and more use
        // rightNewThrowLayout.
        if (screen.rightSpreadCards.size() == 2 || screen.rightSpreadCards.size() == 1) {
            screen.heartBeat(screen.rightThrowLayout);
        } else {
            screen.heartBeat(screen.rightNewThrowLayout);
        }
        if (screen.rightBigTwoBackImage.getVisibility() == View.VISIBLE) {
            screen.pulseView(screen.rightBigTwoBackImage);
        } else {
            screen.pulseView(screen.rightBackImage);
        }
    }
}
