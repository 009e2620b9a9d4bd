// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.v.vf.vf.vf_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.v.vf.vf;

public interface vf_2 {
    com.bytedance.sdk.openadsdk.core.v.vf.vf.vf_2 bz = null;
    com.bytedance.sdk.openadsdk.core.v.vf.vf.vf_2 s_2 = null;
    boolean vf(java.util.Map<java.lang.String, java.lang.Object> a0);
    default int x(com.bytedance.sdk.openadsdk.core.settings.yr a0) { return 0; }
    default com.bytedance.sdk.openadsdk.core.v.vf.vf.vf_2 vf() { return null; }
    default com.bytedance.sdk.openadsdk.core.v.vf.vf.vf_2 vf(com.bytedance.sdk.openadsdk.core.settings.yr a0) { return null; }
}
