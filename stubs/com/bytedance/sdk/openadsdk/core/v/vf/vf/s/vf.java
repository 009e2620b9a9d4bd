// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.v.vf.vf.s.vf: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.v.vf.vf.s;

public class vf {
    public vf() { }
    public <T> T m(boolean a0) { return null; }
    public void vf(java.util.HashMap a0) { }
    public void s(java.util.HashMap a0) { }
    public com.bytedance.sdk.openadsdk.core.v.vf.vf.s.vf vf() { return this; }
}
