package com.OOo.OO.oooO;

/** Stand-in for the hidden-string decoder: returns a placeholder made from its arguments. */
public class o {
    public static String oooOOOo0(byte[] data, int key) {
        return String.valueOf(key);
    }
}
