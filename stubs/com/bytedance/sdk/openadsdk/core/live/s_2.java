// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.s_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live;

public class s_2 {
    private static final s_2 sInstance = new s_2();
    public s_2() { }
    public static com.bytedance.sdk.openadsdk.core.live.s_2 vf() { return sInstance; }
}
