// Stand-in for the bundled ad SDK class com.bytedance.embedapplog.util.TTEncryptUtils: only the members its callers use.
package com.bytedance.embedapplog.util;

public class TTEncryptUtils {
    public static byte[] a(byte[] a0, int a1) { return null; }
}
