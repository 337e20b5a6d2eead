package app.callbacks;

import android.view.animation.Animation;

import com.torbenia.capsa.PlayingScreen;

/**
 * Runs the given animation on topUserImage, usually when posted after a delay.
 */
public class SecondViewAnimRunnable implements Runnable {

    public final PlayingScreen screen;
    public final Animation animation;

    public SecondViewAnimRunnable(PlayingScreen screen, Animation animation) {
        this.screen = screen;
        this.animation = animation;
    }

    @Override
    public void run() {
        screen.topUserImage.startAnimation(animation);
    }
}
