// Stand-in for the Leonids particle library (com.plattysoft.leonids, not served on Maven Central): scale from one value to another between two times.
package com.plattysoft.leonids.modifiers;

import com.plattysoft.leonids.Particle;

public class ScaleModifier implements ParticleModifier {
    private final float mInitialValue, mFinalValue;
    private final long mStartTime, mEndTime;

    public ScaleModifier(float initialValue, float finalValue, long startMilis, long endMilis) {
        mInitialValue = initialValue;
        mFinalValue = finalValue;
        mStartTime = startMilis;
        mEndTime = endMilis;
    }

    public void apply(Particle particle, long miliseconds) {
        float t = Math.min(1f, Math.max(0f, (miliseconds - mStartTime) / (float) (mEndTime - mStartTime)));
        particle.mScale = mInitialValue + (mFinalValue - mInitialValue) * t;
    }
}
