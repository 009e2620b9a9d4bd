package strings.codec.text.table.runtime;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class StringTable {
    public static String decode(byte[] data, int key) {
        return String.valueOf(key);
    }
}
