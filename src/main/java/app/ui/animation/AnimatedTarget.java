package app.ui.animation;

/**
 * The value a tween writes: IntTween sets intValue, FloatTween sets floatValue.
 */
public class AnimatedTarget
{
    /**
     * Each tween writes only its own field; the other field keeps its last value.
     */
    public int intValue;
    public float floatValue;
}
