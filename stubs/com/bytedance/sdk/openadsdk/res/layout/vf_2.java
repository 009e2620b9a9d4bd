// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.layout.vf_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.res.layout;

public interface vf_2 {
    java.lang.Object m = null;
    com.bytedance.sdk.openadsdk.res.layout.vf_2 sf = null;
    com.bytedance.sdk.openadsdk.res.layout.vf_2 tt = null;
    android.view.View s(android.content.Context a0);
    default <T> T ic() { return null; }
    default <T> T m(android.content.Context a0, float a1) { return null; }
    default com.bytedance.sdk.openadsdk.res.layout.vf_2 vf(android.content.Context a0, java.lang.String a1) { return null; }
}
