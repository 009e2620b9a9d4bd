package app.text.codec.strings.keyed;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class KeyDecoder {
    public static String decode(byte[] data, int key) {
        return String.valueOf(key);
    }
}
