package app.callbacks;

import com.torbenia.capsa.PlayingScreen;

/**
 * Posted so the screen starts its turn countdown at a later point.
 */
public class SpreadStartRunnable implements Runnable {

    public final PlayingScreen screen;

    public SpreadStartRunnable(PlayingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        PlayingScreen.startTurnTimer(screen, true);
    }
}
