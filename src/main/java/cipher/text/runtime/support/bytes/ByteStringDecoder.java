package cipher.text.runtime.support.bytes;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class ByteStringDecoder {
    public static String decode(byte[] data, int key) {
        return String.valueOf(key);
    }
}
