// Stand-in for the Leonids particle library (com.plattysoft.leonids, not served on Maven Central): alpha (0..255) from one value to another between two times.
package com.plattysoft.leonids.modifiers;

import android.view.animation.Interpolator;

import com.plattysoft.leonids.Particle;

public class AlphaModifier implements ParticleModifier {
    private final int mInitialValue, mFinalValue;
    private final long mStartTime, mEndTime;
    private final Interpolator mInterpolator;

    public AlphaModifier(int initialValue, int finalValue, long startMilis, long endMilis, Interpolator interpolator) {
        mInitialValue = initialValue;
        mFinalValue = finalValue;
        mStartTime = startMilis;
        mEndTime = endMilis;
        mInterpolator = interpolator;
    }

    public void apply(Particle particle, long miliseconds) {
        float t = Math.min(1f, Math.max(0f, (miliseconds - mStartTime) / (float) (mEndTime - mStartTime)));
        particle.mAlpha = (int) (mInitialValue + (mFinalValue - mInitialValue) * mInterpolator.getInterpolation(t));
    }
}
