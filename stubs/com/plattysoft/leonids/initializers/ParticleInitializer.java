// Stand-in for the Leonids particle library (com.plattysoft.leonids, not served on Maven Central): sets a particle's start values.
package com.plattysoft.leonids.initializers;

import com.plattysoft.leonids.Particle;

import java.util.Random;

public interface ParticleInitializer {
    void initParticle(Particle p, Random r);
}
