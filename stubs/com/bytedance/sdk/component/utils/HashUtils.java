// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.HashUtils: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class HashUtils {
    public static <T> T md5(java.lang.String a0) { return null; }
    public static boolean hash(java.lang.String a0) { return false; }
    public static <T> T encode(java.lang.String a0) { return null; }
}
