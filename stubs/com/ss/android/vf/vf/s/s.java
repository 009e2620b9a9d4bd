// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.s.s: only the members its callers use.
package com.ss.android.vf.vf.s;

public class s {
    public s() { }
    public boolean vf() { return false; }
}
