package app.callbacks;

import b.g.a.c_2;
import b.g.a.i;
import b.g.a.k;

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
        // The layout is made visible before the animators run so the scale changes can be seen.
        screen.heartBeatLayout.setVisibility(android.view.View.VISIBLE);
        DebugLog.logWarning(">>> HeartBeat Perform >>> ");
        // Shrink back to normal scale over 100 ms after a 300 ms start delay; growAnimator scales
        // to 1.5 over 500 ms after 10 ms.
        screen.shrinkAnimator = i.a(screen.heartBeatLayout, new k[]{
                k.a("scaleX", new float[]{1f}),
                new k.b_2("scaleY", new float[]{1f})});
        screen.shrinkAnimator.a(100L);
        screen.shrinkAnimator.m_2 = 300L;
        screen.shrinkAnimator.n = 1;
        screen.shrinkAnimator.o = 2;
        screen.growAnimator = i.a(screen.heartBeatLayout, new k[]{
                new k.b_2("scaleX", new float[]{1.5f}),
                new k.b_2("scaleY", new float[]{1.5f})});
        screen.growAnimator.a(500L);
        screen.growAnimator.m_2 = 10L;
        screen.growAnimator.n = 1;
        screen.growAnimator.o = 2;
        c_2 set = new c_2();
        // The two animators are chained so the shrink runs before the grow.
        set.a(screen.shrinkAnimator).a(screen.growAnimator);
        set.b();
        // The listener is attached after the set has started; it fires when the grow step ends.
        screen.growAnimator.a(new BottomSpreadAnimationListener(screen));
        // Only one back image is pulsed: the big-two one when visible, otherwise the regular one.
        if (screen.bigTwoBackImage.getVisibility() == android.view.View.VISIBLE)
            screen.pulseView(screen.bigTwoBackImage);
        else
            screen.pulseView(screen.backImage);
    }
}
