// Stand-in for the bundled ad SDK class com.ss.android.socialbase.appdownloader.qv_2: only the members its callers use.
package com.ss.android.socialbase.appdownloader;

public class qv_2 {
    private static final qv_2 sInstance = new qv_2();
    public qv_2() { }
    public static void vf(android.content.Context a0, int a1) { }
    public static com.ss.android.socialbase.appdownloader.qv_2 fc() { return sInstance; }
    public java.util.List<com.ss.android.socialbase.downloader.uv.m> s(android.content.Context a0) { return new java.util.ArrayList<>(); }
}
