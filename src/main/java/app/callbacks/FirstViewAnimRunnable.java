package app.callbacks;

import android.view.animation.Animation;

import com.torbenia.capsa.PlayingScreen;

/**
 * Runs the given animation on rightUserImage, usually when posted after a delay.
 */
public class FirstViewAnimRunnable implements Runnable {

    public final PlayingScreen screen;
    public final Animation animation;

    public FirstViewAnimRunnable(PlayingScreen screen, Animation animation) {
        this.screen = screen;
        this.animation = animation;
    }

    @Override
    public void run() {
        screen.rightUserImage.startAnimation(animation);
    }
}
