/*
 * Runnable that animates the cards the top seat has just thrown and pulses one of the top back
 * images. It reads the shared topSpreadCards list only to choose a layout, and passes the cards
 * list from the constructor unchanged to heartBeatThenThrow.
 */
package app.callbacks;

import android.view.View;

import com.torbenia.capsa.PlayingScreen;

import java.util.ArrayList;

public class BottomRowRefresher implements Runnable {

    public final PlayingScreen screen;
    public final ArrayList cards;

    public BottomRowRefresher(PlayingScreen screen, ArrayList cards) {
        this.screen = screen;
        this.cards = cards;
    }

    @Override
    public void run() {
        // A spread of 1 or 2 cards uses topThrowLayout; 0 cards or 3 and more use
        // topNewThrowLayout.
        if (screen.topSpreadCards.size() == 2 || screen.topSpreadCards.size() == 1) {
            PlayingScreen.heartBeatThenThrow(screen, screen.topThrowLayout, cards);
        } else {
            PlayingScreen.heartBeatThenThrow(screen, screen.topNewThrowLayout, cards);
        }
        // topBigTwoBackImage pulses only when it is visible; otherwise topBackImage pulses.
        if (screen.topBigTwoBackImage.getVisibility() == View.VISIBLE) {
            screen.pulseView(screen.topBigTwoBackImage);
        } else {
            screen.pulseView(screen.topBackImage);
        }
    }
}
