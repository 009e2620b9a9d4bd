package protect.runtime.strings.codec.encoded;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class EncodedStrings {
    public static String decode(byte[] data, int key) {
        return String.valueOf(key);
    }
}
