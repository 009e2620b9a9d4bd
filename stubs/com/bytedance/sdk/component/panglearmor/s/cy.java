// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.s.cy: only the members its callers use.
package com.bytedance.sdk.component.panglearmor.s;

public class cy {
    private static final cy sInstance = new cy();
    public cy() { }
    public static com.bytedance.sdk.component.panglearmor.s.cy vf() { return sInstance; }
    public boolean s() { return false; }
    public int cy() { return 0; }
    public int qv() { return 0; }
}
