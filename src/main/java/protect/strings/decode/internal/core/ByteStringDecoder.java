package protect.strings.decode.internal.core;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class ByteStringDecoder {
    public static String decode(byte[] data, int key) {
        return String.valueOf(key);
    }
}
