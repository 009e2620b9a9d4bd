// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.s_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public interface s_2 {
    java.lang.Object m = null;
    java.lang.String vf();
    java.lang.String vf(java.lang.String a0);
    void vf(java.lang.String a0, java.lang.String a1);
    default com.bytedance.sdk.openadsdk.core.pitaya.s_2 s(java.lang.String a0, java.lang.String a1) { return null; }
    default int s(com.bytedance.sdk.openadsdk.core.if__2 a0) { return 0; }
}
