package com.stringcodec.runtime.decoder;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class SecondaryStringDecoder {
    public static String decode(byte[] data, int key) {
        return String.valueOf(key);
    }
}
