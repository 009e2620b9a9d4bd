package com.textguard.runtime.codec;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class StringResolver {
    public static String resolve(byte[] data, int key) {
        return String.valueOf(key);
    }
}
