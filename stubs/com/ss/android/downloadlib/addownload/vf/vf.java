// Stand-in for the bundled ad SDK class com.ss.android.downloadlib.addownload.vf.vf: only the members its callers use.
package com.ss.android.downloadlib.addownload.vf;

public class vf {
    private static final vf sInstance = new vf();
    public vf() { }
    public static com.ss.android.downloadlib.addownload.vf.vf vf() { return sInstance; }
    public static class vf_2 {
        public vf_2() { }
        public void vf() { }
    }
}
