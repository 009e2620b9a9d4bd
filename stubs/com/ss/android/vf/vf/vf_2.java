// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.vf_2: only the members its callers use.
package com.ss.android.vf.vf;

public class vf_2 {
    public vf_2() { }
    public boolean vf(android.content.Context a0) { return false; }
}
