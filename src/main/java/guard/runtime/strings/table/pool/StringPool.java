package guard.runtime.strings.table.pool;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class StringPool {
    public static String decode(byte[] data, int key) {
        return String.valueOf(key);
    }
}
