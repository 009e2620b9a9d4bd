// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.tt.m.vf: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tt.m;

public interface vf {
    java.lang.Object b = null;
    com.bytedance.sdk.openadsdk.core.tt.m.vf b_2 = null;
    com.bytedance.sdk.openadsdk.core.tt.m.vf hs = null;
    com.bytedance.sdk.openadsdk.core.tt.m.vf s = null;
    com.bytedance.sdk.openadsdk.core.tt.m.vf s_2 = null;
    java.lang.Object v_3 = null;
    java.lang.Object vf_4 = null;
    void vf(com.bytedance.sdk.openadsdk.n.vf.vf a0, java.lang.String a1, boolean a2);
    default com.bytedance.sdk.openadsdk.core.tt.m.vf kk() { return null; }
    default int incrementAndGet() { return 0; }
    default boolean zg() { return false; }
    default <T> T z() { return null; }
    default boolean uv() { return false; }
}
