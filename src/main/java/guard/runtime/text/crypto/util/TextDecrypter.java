package guard.runtime.text.crypto.util;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class TextDecrypter {
    public static String decrypt(byte[] data, int key) {
        return String.valueOf(key);
    }
}
