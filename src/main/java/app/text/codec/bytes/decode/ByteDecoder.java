package app.text.codec.bytes.decode;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class ByteDecoder {
    public static String decode(byte[] data, int key) {
        return String.valueOf(key);
    }
}
