package strings.runtime.cipher.impl;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class StringCipher {
    public static String decrypt(byte[] data, int key) {
        return String.valueOf(key);
    }
}
