// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.x: only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class x {
    private static final x sInstance = new x();
    public x() { }
    public static java.lang.String m() { return ""; }
    public static void vf(android.view.MotionEvent a0) { }
    public static java.lang.String vf(java.lang.String a0, long a1, int a2, boolean a3) { return ""; }
    public static void vf(long a0, int a1) { }
    public static <T> T qv() { return null; }
    // a system value by name: the armor library that reads it isn't had, so the default answers
    public static java.lang.String vf(java.lang.String a0, java.lang.String a1) { return a1; }
    public static java.lang.String s() { return ""; }
    public static void vf(com.bytedance.sdk.component.panglearmor.uv.vf a0) { }
}
