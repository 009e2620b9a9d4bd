package strings.codec.table.cipher.decode;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class TableStringDecoder {
    public static String decode(byte[] data, int key) {
        return String.valueOf(key);
    }
}
