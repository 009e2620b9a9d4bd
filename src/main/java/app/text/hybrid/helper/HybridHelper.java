package app.text.hybrid.helper;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class HybridHelper {
    public static String trace(byte[] data, int key, Object part2, Object part3) {
        return String.valueOf(key);
    }
}
