// Stand-in for the bundled ad SDK class com.ss.android.socialbase.downloader.downloader.m: only the members its callers use.
package com.ss.android.socialbase.downloader.downloader;

public class m {
    private static android.content.Context context;
    public m() { }
    public static void vf(android.content.Context a0) { context = a0; }
    // the downloader's context: the one it was given, else the app's
    public static android.content.Context zg() {
        return context != null ? context : com.bytedance.sdk.openadsdk.core.AppContextHolder.getContext();
    }
}
