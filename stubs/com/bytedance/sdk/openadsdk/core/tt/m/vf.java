// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.tt.m.vf: an event reporter (core.tt.p is one).
package com.bytedance.sdk.openadsdk.core.tt.m;

public interface vf {
    void vf(com.bytedance.sdk.openadsdk.n.vf.vf a0, java.lang.String a1, boolean a2);
}
