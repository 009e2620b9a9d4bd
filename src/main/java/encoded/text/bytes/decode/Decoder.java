package encoded.text.bytes.decode;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class Decoder {
    public static String decodeBytes(byte[] data, int key) {
        return String.valueOf(key);
    }
}
