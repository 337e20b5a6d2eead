/*
 * Contract for tweens that write a value for an elapsed time into a target.
 */
package app.animation;

import app.ui.animation.AnimatedTarget;

public abstract interface Tween
{
    public abstract void update(AnimatedTarget animatedTarget, long elapsed);
}
