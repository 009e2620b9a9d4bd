package app.text.decode.bytes.util;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class ByteTextDecoder {
    public static String decodeBytes(byte[] data, int key) {
        return String.valueOf(key);
    }
}
