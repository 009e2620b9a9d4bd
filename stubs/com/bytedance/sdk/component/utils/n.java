// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.n: only the members its callers use.
package com.bytedance.sdk.component.utils;

public class n {
    public static void vf(java.lang.Throwable a0) { }
    public static void m(java.lang.String a0) { }
    public static <T> T qv(java.lang.String a0, java.lang.String a1) { return null; }
}
