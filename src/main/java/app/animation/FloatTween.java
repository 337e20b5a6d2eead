/*
 * Moves a float from startValue to endValue between startTime and endTime, writing it to the
 * target's floatValue on each update; outside that span it holds the nearer end, inside it maps
 * the elapsed fraction through the interpolator, linear by default.
 */
package app.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import app.ui.animation.AnimatedTarget;

public class FloatTween
    implements Tween
{
    public Interpolator interpolator = new LinearInterpolator();
    public float delta;
    public long duration;
    public long startTime;
    public float startValue;
    public long endTime;
    public float endValue;

    public FloatTween(float startValue, float endValue, long startTime, long endTime)
    {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = (this.endTime - this.startTime);
        this.delta = (this.endValue - this.startValue);
    }
    
    @Override
    public void update(AnimatedTarget animatedTarget, long elapsed)
    {
    	float value;
    	if (elapsed < startTime) {
            value = startValue;
    	}
    	else {
    	if (elapsed > endTime) {
            value = endValue;
    	}
    	else {
        // Example: span 100 to 300 and elapsed 200 give 0.5; linear from 0 to 10 then yields 5.
        float t = interpolator.getInterpolation(((elapsed - startTime) * 1.0F) / duration);
        value = startValue + delta * t;
    	}
		}
    	animatedTarget.floatValue = value;	
    }
}
