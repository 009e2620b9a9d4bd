// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.n.vf.vf: only the members its callers use.
package com.bytedance.sdk.openadsdk.n.vf;

public class vf {
    public com.bytedance.sdk.openadsdk.n.vf.vf oooOOOo0;
    public vf() { }
    public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() throws java.lang.Exception { return null; }
    public <T> T oooOOOo0(byte[] a0, int a1) { return null; }
}
