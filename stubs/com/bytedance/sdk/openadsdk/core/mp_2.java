// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.mp_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class mp_2 {
    private static final mp_2 sInstance = new mp_2();
    public mp_2() { }
    public static com.bytedance.sdk.openadsdk.core.mp_2 vf(android.content.Context a0) { return sInstance; }
}
