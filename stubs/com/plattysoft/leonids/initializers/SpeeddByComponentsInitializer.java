// Stand-in for the Leonids particle library (com.plattysoft.leonids, not served on Maven Central): random speed per axis, px per ms.
package com.plattysoft.leonids.initializers;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public class SpeeddByComponentsInitializer implements ParticleInitializer {
    private final float mMinSpeedX, mMaxSpeedX, mMinSpeedY, mMaxSpeedY;

    public SpeeddByComponentsInitializer(float minSpeedX, float maxSpeedX, float minSpeedY, float maxSpeedY) {
        mMinSpeedX = minSpeedX;
        mMaxSpeedX = maxSpeedX;
        mMinSpeedY = minSpeedY;
        mMaxSpeedY = maxSpeedY;
    }

    public void initParticle(Particle p, Random r) {
        p.mSpeedX = mMinSpeedX + r.nextFloat() * (mMaxSpeedX - mMinSpeedX);
        p.mSpeedY = mMinSpeedY + r.nextFloat() * (mMaxSpeedY - mMinSpeedY);
    }
}
