// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.s.if_: only the members its callers use.
package com.ss.android.vf.vf.s;

public class if_ {
    public if_() { }
    public void vf() { }
    public void vf(java.lang.String a0) { }
}
