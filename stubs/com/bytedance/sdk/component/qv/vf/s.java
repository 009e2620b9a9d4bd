// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.qv.vf.s: only the members its callers use.
package com.bytedance.sdk.component.qv.vf;

public class s {
    public int s(java.lang.String a0, int a1) { return 0; }
    public void vf(java.lang.String a0, int a1) { }
    public java.lang.String s(java.lang.String a0, java.lang.String a1) { return ""; }
    public void vf(java.lang.String a0, java.lang.String a1) { }
}
