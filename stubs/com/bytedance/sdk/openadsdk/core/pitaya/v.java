// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.v: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public class v {
    public com.bytedance.sdk.openadsdk.core.pitaya.v b;
    public com.bytedance.sdk.openadsdk.core.pitaya.v b_2;
    public com.bytedance.sdk.openadsdk.core.pitaya.v if__2;
    public com.bytedance.sdk.openadsdk.core.pitaya.v m;
    public com.bytedance.sdk.openadsdk.core.pitaya.v qv;
    public com.bytedance.sdk.openadsdk.core.pitaya.v uv;
    public v() { }
    public android.content.Context getContext() { return null; }
    public com.bytedance.sdk.openadsdk.core.pitaya.v kk() { return this; }
    public boolean m() { return false; }
    public com.bytedance.sdk.openadsdk.core.pitaya.v vf() { return this; }
    public com.bytedance.sdk.openadsdk.core.pitaya.v s(java.lang.String a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.pitaya.v s(com.bytedance.sdk.component.b.v a0) { return this; }
    public boolean l() { return false; }
    public java.lang.String be() { return ""; }
    public void q(java.lang.String a0) { }
}
