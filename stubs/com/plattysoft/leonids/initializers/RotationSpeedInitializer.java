// Stand-in for the Leonids particle library (com.plattysoft.leonids, not served on Maven Central): random rotation speed in degrees per second.
package com.plattysoft.leonids.initializers;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public class RotationSpeedInitializer implements ParticleInitializer {
    private final float mMinRotationSpeed, mMaxRotationSpeed;

    public RotationSpeedInitializer(float minRotationSpeed, float maxRotationSpeed) {
        mMinRotationSpeed = minRotationSpeed;
        mMaxRotationSpeed = maxRotationSpeed;
    }

    public void initParticle(Particle p, Random r) {
        p.mRotationSpeed = mMinRotationSpeed + r.nextFloat() * (mMaxRotationSpeed - mMinRotationSpeed);
    }
}
