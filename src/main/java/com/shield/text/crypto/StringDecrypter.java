package com.shield.text.crypto;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class StringDecrypter {
    public static String decrypt(byte[] data, int key) {
        return String.valueOf(key);
    }
}
