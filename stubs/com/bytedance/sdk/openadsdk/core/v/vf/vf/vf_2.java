// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.v.vf.vf.vf_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.v.vf.vf;

public interface vf_2 {
    boolean vf(java.util.Map<java.lang.String, java.lang.Object> a0);
    default int x(com.bytedance.sdk.openadsdk.core.settings.yr a0) { return 0; }
}
