// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ats.AutoService: only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;

public class AutoService {
    public AutoService() { }
    public static <T> T getService(java.lang.Class<T> a0) { return null; }
    public static <T> T get(java.lang.Class<T> a0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.pitaya.m_2 vf(java.lang.Class a0) { return null; }
    public static com.bytedance.sdk.component.property.AtsProvider load(java.lang.Class a0) { return null; }
}
