// Stand-in for the bundled ad SDK class com.ss.android.socialbase.appdownloader.m.uv: only the members its callers use.
package com.ss.android.socialbase.appdownloader.m;

public class uv {
    public uv() { }
    public android.net.Uri vf(int a0, java.lang.String a1, java.lang.String a2) { return null; }
}
