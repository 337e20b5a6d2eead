/*
 * Shows the playing screen's newThrowLayout and plays a two-phase heartbeat pulse on it, then
 * pulses whichever back image is showing. The two animators are stored in the screen's
 * shrinkAnimator and growAnimator fields, replacing any earlier ones, and growAnimator reports its
 * events to a BottomSpreadAnimationListener.
 */
package app.callbacks;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;

import com.torbenia.capsa.PlayingScreen;

import app.game.DebugLog;

/** Runnable for heartbeat animation */
public class HeartBeatRunnable implements Runnable {
    public final PlayingScreen screen;

    public HeartBeatRunnable(PlayingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.newThrowLayout.setVisibility(android.view.View.VISIBLE);
        DebugLog.logWarning(">>> HeartBeat Perform >>> ");
        // With one target value, each animator starts from the view's current scale. This one
        // waits 300 ms, goes to scale 1 in 100 ms, then reverses once, for about 500 ms in all.
        screen.shrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(screen.newThrowLayout, new PropertyValuesHolder[]{
                PropertyValuesHolder.ofFloat("scaleX", new float[]{1f}),
                PropertyValuesHolder.ofFloat("scaleY", new float[]{1f})});
        screen.shrinkAnimator.setDuration(100L);
        screen.shrinkAnimator.setStartDelay(300L);
        screen.shrinkAnimator.setRepeatCount(1);
        screen.shrinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // growAnimator scales to 1.5 over 500 ms and back, so the pulse peaks at 150 % size.
        screen.growAnimator = ObjectAnimator.ofPropertyValuesHolder(screen.newThrowLayout, new PropertyValuesHolder[]{
                PropertyValuesHolder.ofFloat("scaleX", new float[]{1.5f}),
                PropertyValuesHolder.ofFloat("scaleY", new float[]{1.5f})});
        screen.growAnimator.setDuration(500L);
        screen.growAnimator.setStartDelay(10L);
        screen.growAnimator.setRepeatCount(1);
        screen.growAnimator.setRepeatMode(ValueAnimator.REVERSE);
        AnimatorSet set = new AnimatorSet();
        // before() starts growAnimator only after shrinkAnimator ends, plus its own 10 ms delay,
        // about 300 + 200 + 10 + 1000 = 1510 ms in total.
        set.play(screen.shrinkAnimator).before(screen.growAnimator);
        set.start();
        // The listener is added after start(), but growAnimator only begins once the shrink phase
        // is over, so its start and end events still reach the listener.
        screen.growAnimator.addListener(new BottomSpreadAnimationListener(screen));
        // bigTwoBackImage takes priority; backImage is pulsed whenever bigTwoBackImage is not
        // VISIBLE, including INVISIBLE or GONE.
        if (screen.bigTwoBackImage.getVisibility() == android.view.View.VISIBLE)
            screen.pulseView(screen.bigTwoBackImage);
        else
            screen.pulseView(screen.backImage);
    }
}
