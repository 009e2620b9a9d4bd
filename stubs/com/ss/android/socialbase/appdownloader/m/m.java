// Stand-in for the bundled ad SDK class com.ss.android.socialbase.appdownloader.m.m: only the members its callers use.
package com.ss.android.socialbase.appdownloader.m;

public class m {
    public m() { }
    public java.util.Map<java.lang.String, java.lang.Object> vf(java.lang.Object a0) { return new java.util.HashMap<>(); }
}
