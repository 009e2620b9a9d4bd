// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.pitaya.s_2: a named string store of the
// plug-in engine (its name, read and write by key); only the members its implementers declare.
package com.bytedance.sdk.openadsdk.core.pitaya;

public interface s_2 {
    java.lang.String vf();
    java.lang.String vf(java.lang.String a0);
    void vf(java.lang.String a0, java.lang.String a1);
}
