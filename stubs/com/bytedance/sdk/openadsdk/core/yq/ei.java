// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.yq.ei: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.yq;

public class ei {
    public ei() { }
    public com.bytedance.sdk.openadsdk.kk.vf_2 m() { return null; }
}
