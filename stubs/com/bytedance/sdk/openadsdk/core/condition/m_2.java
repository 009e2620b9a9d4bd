// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.condition.m_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.condition;

public class m_2 {
    public m_2() { }
    public com.bytedance.sdk.openadsdk.core.s.vf.m.vf vf(java.lang.Class a0) { return null; }
}
