/*
 * Turns bytes and an integer key into text by handing both to the native method a, whose library
 * the static block loads.
 */
package com.common.strings.decode;

import java.nio.charset.StandardCharsets;

/**
 * 字符串解密。
 */
public class StringDecoder
{
    static{
        System.loadLibrary("");
    }

    public static native byte[] a(byte[] data, int key);

    public static String decode(byte[] data, int key){
        byte[] decrypted = a(data, key);
        // The native result is read as UTF-8.
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
