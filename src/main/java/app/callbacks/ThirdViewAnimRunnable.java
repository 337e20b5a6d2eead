package app.callbacks;

import android.view.animation.Animation;

import com.torbenia.capsa.PlayingScreen;

/**
 * Runs the given animation on leftUserImage, usually when posted after a delay.
 */
public class ThirdViewAnimRunnable implements Runnable {

    public final PlayingScreen screen;
    public final Animation animation;

    public ThirdViewAnimRunnable(PlayingScreen screen, Animation animation) {
        this.screen = screen;
        this.animation = animation;
    }

    @Override
    public void run() {
        screen.leftUserImage.startAnimation(animation);
    }
}
