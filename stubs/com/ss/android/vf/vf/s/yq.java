// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.s.yq: only the members its callers use.
package com.ss.android.vf.vf.s;

public class yq {
    public yq() { }
}
