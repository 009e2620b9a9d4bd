// Stand-in for the bundled ad SDK class com.ss.android.socialbase.downloader.downloader.m: only the members its callers use.
package com.ss.android.socialbase.downloader.downloader;

public class m {
    private static final m sInstance = new m();
    public m() { }
    public static void vf(android.content.Context a0) { }
    public static com.ss.android.socialbase.downloader.downloader.m zg() { return sInstance; }
    public void startService(android.content.Intent a0) { }
}
