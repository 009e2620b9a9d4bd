// Stand-in for the bundled ad SDK class com.ss.android.downloadlib.addownload.vf.vf.vf: only the members its callers use.
package com.ss.android.downloadlib.addownload.vf.vf;

public class vf {
    public vf() { }
}
