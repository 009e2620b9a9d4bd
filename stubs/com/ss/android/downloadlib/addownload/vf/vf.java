// Stand-in for the bundled download library class com.ss.android.downloadlib.addownload.vf.vf: only the members its callers use.
// Keeps the dialog that asks to finish a download on leaving; the engine keeps no unfinished download, so it shows none.
package com.ss.android.downloadlib.addownload.vf;

public class vf {
    private static final vf sInstance = new vf();
    public vf() { }
    public static com.ss.android.downloadlib.addownload.vf.vf vf() { return sInstance; }
    /** Shows the dialog if a download waits; false when none does (the listener is then not called). */
    public boolean vf(android.app.Activity a0, boolean a1, vf_2 a2) { return false; }
    public static class vf_2 {
        public vf_2() { }
        public void vf() { }
    }
}
