/*
 * Deferred callback that moves the given PlayingScreen to a fixed stage.
 */
package app.callbacks;

import com.torbenia.capsa.PlayingScreen;

/**
 * Posted so that the screen shows stage 2.
 */
public class SpreadModeRunnable implements Runnable {

    public final PlayingScreen screen;

    public SpreadModeRunnable(PlayingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // The stage number is fixed, so each run requests the same stage.
        PlayingScreen.showStage(screen, 2);
    }
}
