package com.textcodec.alt.decoding;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class AltStringDecoder {
    public static String decode(byte[] data, int key) {
        return String.valueOf(key);
    }
}
