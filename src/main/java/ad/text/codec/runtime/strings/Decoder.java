package ad.text.codec.runtime.strings;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class Decoder {
    public static String decodeText(byte[] data, int key) {
        return String.valueOf(key);
    }
}
