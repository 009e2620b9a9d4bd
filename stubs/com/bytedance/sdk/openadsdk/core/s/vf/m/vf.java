// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.s.vf.m.vf: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.s.vf.m;

public class vf {
    public vf() { }
    public void vf(java.util.Map a0, com.bytedance.sdk.openadsdk.core.condition.m_2 a1) { }
}
