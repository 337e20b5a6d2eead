// Stand-in for the Leonids particle library (com.plattysoft.leonids, not served on Maven Central): random acceleration along a random angle in degrees.
package com.plattysoft.leonids.initializers;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public class AccelerationInitializer implements ParticleInitializer {
    private final float mMinValue, mMaxValue;
    private final int mMinAngle, mMaxAngle;

    public AccelerationInitializer(float minAcceleration, float maxAcceleration, int minAngle, int maxAngle) {
        mMinValue = minAcceleration;
        mMaxValue = maxAcceleration;
        mMinAngle = minAngle;
        mMaxAngle = maxAngle;
    }

    public void initParticle(Particle p, Random r) {
        double angle = Math.toRadians(mMinAngle + r.nextInt(mMaxAngle - mMinAngle + 1));
        float value = mMinValue + r.nextFloat() * (mMaxValue - mMinValue);
        p.mAccelerationX = (float) (value * Math.cos(angle));
        p.mAccelerationY = (float) (value * Math.sin(angle));
    }
}
