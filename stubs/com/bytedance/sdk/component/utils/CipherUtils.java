// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.CipherUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class CipherUtils {
    public static java.lang.String encrypt(java.lang.String a0) { return ""; }
    public static <T> T decrypt(java.lang.String a0) { return null; }
}
