/*
 * Same timing rules as the float tween, but for an int written to the target's intValue; the
 * interpolator has no default and must be passed in, since update calls it without a null check.
 */
package app.animation;

import android.view.animation.Interpolator;

import app.ui.animation.AnimatedTarget;

public class IntTween
    implements Tween
{
    public Interpolator interpolator;
    public float delta;
    public float duration;
    public long startTime;
    public int startValue;
    public long endTime;
    public int endValue;

    public IntTween(int startValue, int endValue, long startTime, long endTime, Interpolator interpolator)
    {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = (this.endTime - this.startTime);
        this.delta = (this.endValue - this.startValue);
        this.interpolator = interpolator;
    }

    @Override
    public void update(AnimatedTarget animatedTarget, long elapsed)
    {
        int value;

        if (elapsed < startTime) {
            value = startValue;
        }
        else {
        if (elapsed > endTime) {
            value = endValue;
        }
        else {
        float t = interpolator.getInterpolation(((elapsed - startTime) * 1.0F) / duration);
        // The cast truncates toward zero: 0 to 10 at t = 0.25 gives 2.5, stored as 2, and 0 to -10
        // at the same t gives -2.
        value = (int)(delta * t + startValue);
        }
        }

        animatedTarget.intValue = value;
    }
}
