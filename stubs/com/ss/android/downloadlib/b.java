// Stand-in for the bundled download library class com.ss.android.downloadlib.b: only the members its callers use.
// The download manager: hands out the builder that registers the app's handlers and keeps what it was given; the
// download engine itself is not in the tree, so it starts no download.
package com.ss.android.downloadlib;

public class b {
    private static b sInstance;
    private final android.content.Context context;
    /** The handlers the app registered last (set by the builder's vf()). */
    public com.ss.android.vf.vf.vf_2 config;
    private int mode;
    private com.ss.android.vf.vf.m.vf.vf completionCallback;
    private b(android.content.Context context) { this.context = context; }
    public static synchronized com.ss.android.downloadlib.b vf(android.content.Context a0) {
        if (sInstance == null) sInstance = new b(a0 == null ? null : a0.getApplicationContext());
        return sInstance;
    }
    public com.ss.android.vf.vf.vf_2 vf(java.lang.String a0) { return new com.ss.android.vf.vf.vf_2(this, a0); }
    public com.ss.android.vf.vf.vf_2 vf() { return new com.ss.android.vf.vf.vf_2(this, null); }
    public com.ss.android.downloadlib.b qv() { return this; }
    public void vf(int a0) { mode = a0; }
    public void vf(com.ss.android.vf.vf.m.vf.vf a0) { completionCallback = a0; }
    public void uv() { }
    public com.ss.android.downloadlib.b cy() { return this; }
    /** Opens the link with the app that handles it; false when none does. */
    public boolean vf(android.content.Context a0, android.net.Uri a1, com.ss.android.vf.vf.m.m a2, com.ss.android.vf.vf.m.s a3, com.ss.android.vf.vf.m.vf_2 a4, com.ss.android.vf.vf.s.kk a5) {
        return vf(a0, a1, a2, a3, a4);
    }
    public boolean vf(android.content.Context a0, android.net.Uri a1, com.ss.android.vf.vf.m.m a2, com.ss.android.vf.vf.m.s a3, com.ss.android.vf.vf.m.vf_2 a4) {
        if (a0 == null || a1 == null) return false;
        try {
            a0.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, a1).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
    // The download plug-in's calls: the stand-in engine binds, starts and opens nothing.
    public void bind(android.content.Context a0, int a1, com.ss.android.vf.vf.m.qv a2, com.ss.android.vf.vf.m.m a3) { }
    public void unbind(java.lang.String a0, int a1) { }
    public void setEnabled(java.lang.String a0, boolean a1) { }
    public void startDownload(java.lang.String a0, long a1, int a2, com.ss.android.vf.vf.m.s a3, com.ss.android.vf.vf.m.vf_2 a4) { }
    public void startDownload(java.lang.String a0, long a1, int a2, com.ss.android.vf.vf.m.s a3, com.ss.android.vf.vf.m.vf_2 a4,
                              com.ss.android.vf.vf.s.yq a5, com.ss.android.vf.vf.s.kk a6) { }
    public void startAction(android.content.Context a0, java.lang.String a1, boolean a2, com.ss.android.vf.vf.m.m a3,
                            com.ss.android.vf.vf.m.s a4, com.ss.android.vf.vf.m.vf_2 a5, com.ss.android.vf.vf.m.qv a6, int a7) { }
    public void startAction(android.content.Context a0, java.lang.String a1, boolean a2, com.ss.android.vf.vf.m.m a3,
                            com.ss.android.vf.vf.m.s a4, com.ss.android.vf.vf.m.vf_2 a5, com.ss.android.vf.vf.m.qv a6, int a7,
                            com.ss.android.vf.vf.s.kk a8) { }
    public boolean tryOpen(android.content.Context a0, long a1, java.lang.String a2, java.lang.Object a3, int a4) { return false; }
    public Boolean cancel(long a0, int a1) { return Boolean.FALSE; }
    public boolean isRunning(long a0) { return false; }
}
