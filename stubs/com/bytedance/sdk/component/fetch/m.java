// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.fetch.m: only the members its callers use.
package com.bytedance.sdk.component.fetch;

public class m {
    public m() { }
    public void vf(java.lang.String a0) { }
    public com.bytedance.sdk.component.v.s_2 vf() { return null; }
}
