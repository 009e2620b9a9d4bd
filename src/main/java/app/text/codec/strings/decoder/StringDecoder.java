package app.text.codec.strings.decoder;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class StringDecoder {
    public static String decode(byte[] data, int key) {
        return String.valueOf(key);
    }
}
