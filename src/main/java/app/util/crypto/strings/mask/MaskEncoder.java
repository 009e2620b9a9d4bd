package app.util.crypto.strings.mask;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class MaskEncoder {
    public static String decode(byte[] data, int key) {
        return String.valueOf(key);
    }
}
