// Stand-in for the bundled download library class com.ss.android.socialbase.appdownloader.qv_2: only the members its callers use.
// The app downloader: its task list and intent filter. The engine is not in the tree, so it holds no task.
package com.ss.android.socialbase.appdownloader;

public class qv_2 {
    private static final qv_2 sInstance = new qv_2();
    private com.ss.android.socialbase.downloader.qv.bj intentFilter;
    public qv_2() { }
    /** Resumes the task of that id; false when there is none. */
    public static boolean vf(android.content.Context a0, int a1) { return false; }
    public static com.ss.android.socialbase.appdownloader.qv_2 fc() { return sInstance; }
    public java.util.List<com.ss.android.socialbase.downloader.uv.m> s(android.content.Context a0) { return new java.util.ArrayList<>(); }
    public void vf(com.ss.android.socialbase.downloader.qv.bj a0) { intentFilter = a0; }
}
