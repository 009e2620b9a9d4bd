// Stand-in for the bundled ad SDK class com.ss.android.downloadlib.b: only the members its callers use.
package com.ss.android.downloadlib;

public class b extends com.ss.android.vf.vf.vf_2 {
    private static final b sInstance = new b();
    public b() { }
    public void uv() { }
    public com.ss.android.downloadlib.b cy() { return this; }
    public static com.ss.android.downloadlib.b vf(java.lang.String a0) { return sInstance; }
    public static com.ss.android.downloadlib.b vf() { return sInstance; }
    public <T> T qv() { return null; }
    public static void vf(com.ss.android.vf.vf.m.vf.vf a0) { }
}
