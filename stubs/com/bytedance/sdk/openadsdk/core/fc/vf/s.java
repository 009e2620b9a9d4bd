// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.vf.s: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.vf;

public class s {
    public void vf() { }
    public void vf(boolean isFinal) { }
    public void s(boolean a0, int a1) { }
    public s() { }
    public com.bytedance.sdk.openadsdk.core.fc.vf.s vf(java.lang.Object a0) { return this; }
}
