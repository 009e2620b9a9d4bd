// Stand-in for the bundled ad SDK class com.ss.android.downloadlib.addownload.s.uv: only the members its callers use.
package com.ss.android.downloadlib.addownload.s;

public class uv {
    public uv() { }
    public com.ss.android.downloadlib.addownload.s.uv vf() { return this; }
}
