package support.text.decoding.alternate;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class AlternateStringDecoder {
    public static String decode(byte[] data, int key) {
        return String.valueOf(key);
    }
}
