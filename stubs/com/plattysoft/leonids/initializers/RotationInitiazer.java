// Stand-in for the Leonids particle library (com.plattysoft.leonids, not served on Maven Central): random start rotation in degrees.
package com.plattysoft.leonids.initializers;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public class RotationInitiazer implements ParticleInitializer {
    private final int mMinAngle, mMaxAngle;

    public RotationInitiazer(int minAngle, int maxAngle) {
        mMinAngle = minAngle;
        mMaxAngle = maxAngle;
    }

    public void initParticle(Particle p, Random r) {
        p.mInitialRotation = mMinAngle + r.nextInt(mMaxAngle - mMinAngle + 1);
    }
}
