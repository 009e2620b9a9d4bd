// Stand-in for the bundled download library class com.ss.android.socialbase.downloader.uv.cy: only the members its callers use.
// One HTTP header of a download request: its name (vf) and value (s).
package com.ss.android.socialbase.downloader.uv;

public class cy {
    private final java.lang.String name;
    private final java.lang.String value;
    public cy(java.lang.String name, java.lang.String value) { this.name = name; this.value = value; }
    public java.lang.String vf() { return name; }
    public java.lang.String s() { return value; }
}
