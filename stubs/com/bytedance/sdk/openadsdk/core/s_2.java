// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.s_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class s_2 {
    public s_2() { }
    public static com.bytedance.sdk.component.qv.vf.s vf() { return null; }
}
