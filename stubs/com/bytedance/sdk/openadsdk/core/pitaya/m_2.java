// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.m_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public class m_2 {
    public m_2() { }
    public boolean qv() { return false; }
    public void m() { }
    public com.bytedance.sdk.openadsdk.core.pitaya.m_2 vf(java.lang.String a0, org.json.JSONObject a1, com.bytedance.sdk.openadsdk.core.yq.uv a2) { return this; }
}
