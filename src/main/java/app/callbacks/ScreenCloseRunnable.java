/*
 * Calls PlayingScreen.redrawCards on the held screen each time it runs, so posting it to a Handler
 * redraws the cards on that Handler's thread.
 */
package app.callbacks;

import com.torbenia.capsa.PlayingScreen;

/** Runnable that resets the playing screen */
public class ScreenCloseRunnable implements Runnable {
    public final PlayingScreen screen;

    public ScreenCloseRunnable(PlayingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        PlayingScreen.redrawCards(screen);
    }
}
