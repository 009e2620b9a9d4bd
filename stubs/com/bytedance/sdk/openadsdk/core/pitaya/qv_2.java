// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.qv_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public class qv_2 {
    public qv_2() { }
    public boolean vf() { return false; }
    public com.bytedance.sdk.openadsdk.core.yq.x s() { return null; }
}
