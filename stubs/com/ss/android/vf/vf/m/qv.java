// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.m.qv: only the members its callers use.
package com.ss.android.vf.vf.m;

public class qv {
    public qv() { }
}
