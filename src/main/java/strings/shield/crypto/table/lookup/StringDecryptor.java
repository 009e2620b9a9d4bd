package strings.shield.crypto.table.lookup;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class StringDecryptor {
    public static String decrypt(byte[] data, int key) {
        return String.valueOf(key);
    }
}
