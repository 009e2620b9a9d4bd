package app.codec.text;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class TextDecoder {
    public static String decode(byte[] data, int key) {
        return String.valueOf(key);
    }
}
