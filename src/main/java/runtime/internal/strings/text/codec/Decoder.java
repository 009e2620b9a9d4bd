package runtime.internal.strings.text.codec;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class Decoder {
    public static String decode(byte[] data, int key) {
        return String.valueOf(key);
    }
}
