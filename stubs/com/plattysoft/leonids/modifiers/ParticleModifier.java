// Stand-in for the Leonids particle library (com.plattysoft.leonids, not served on Maven Central): changes a particle over its life.
package com.plattysoft.leonids.modifiers;

import com.plattysoft.leonids.Particle;

public interface ParticleModifier {
    void apply(Particle particle, long miliseconds);
}
