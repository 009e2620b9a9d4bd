package encoded.strings.runtime.codec.primary;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class Decoder {
    public static String decrypt(byte[] data, int key) {
        return String.valueOf(key);
    }
}
