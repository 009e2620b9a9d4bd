// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.s.kk: only the members its callers use.
package com.ss.android.vf.vf.s;

public class kk {
    public kk() { }
}
