// Stand-in for the bundled ad SDK class com.ss.android.downloadlib.addownload.vf.vf.vf_2: only the members its callers use.
package com.ss.android.downloadlib.addownload.vf.vf;

public class vf_2 {
    public vf_2() { }
    public void vf() { }
}
