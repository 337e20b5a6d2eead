/*
 * Runnable that animates the left seat's thrown cards and pulses one of its back images. It reads
 * the shared leftSpreadCards list only to pick the layout, and passes the constructor's cards list
 * on to pulseLayout.
 */
package app.callbacks;

import android.view.View;

import com.torbenia.capsa.PlayingScreen;

import java.util.ArrayList;

public class SideRowRefresher implements Runnable {

    public final PlayingScreen screen;
    public final ArrayList cards;

    public SideRowRefresher(PlayingScreen screen, ArrayList cards) {
        this.screen = screen;
        this.cards = cards;
    }

    @Override
    public void run() {
        // One or two left spread cards use leftThrowLayout, any other count the wide layout.
        if (screen.leftSpreadCards.size() == 2 || screen.leftSpreadCards.size() == 1) {
            PlayingScreen.pulseLayout(screen, screen.leftThrowLayout, cards);
        } else {
            PlayingScreen.pulseLayout(screen, screen.leftNewThrowLayout, cards);
        }
        // The pulse goes to leftBigTwoBackImage while it is visible; otherwise it goes to
        // leftBackImage.
        if (screen.leftBigTwoBackImage.getVisibility() == View.VISIBLE) {
            screen.pulseView(screen.leftBigTwoBackImage);
        } else {
            screen.pulseView(screen.leftBackImage);
        }
    }
}
