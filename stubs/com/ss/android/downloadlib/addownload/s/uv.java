// Stand-in for the bundled download library class com.ss.android.downloadlib.addownload.s.uv: only the members its callers use.
// An installed app's info; vf() gives its package name.
package com.ss.android.downloadlib.addownload.s;

public class uv {
    private final java.lang.String packageName;
    public uv(java.lang.String packageName) { this.packageName = packageName; }
    public java.lang.String vf() { return packageName; }
}
