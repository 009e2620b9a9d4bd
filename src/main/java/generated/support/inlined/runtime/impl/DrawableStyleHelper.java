package generated.support.inlined.runtime.impl;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class DrawableStyleHelper {
    public static float resolveCornerRadius(byte[] data, int key, Object drawable, Object context, float value) {
        return value;
    }
}
