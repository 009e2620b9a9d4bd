// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.s_2: only the members its callers use.
// No live-room SDK is here: opening a live page answers 0 (not opened) at once and tells the callback so.
package com.bytedance.sdk.openadsdk.core.live;

public class s_2 {
    private static final s_2 sInstance = new s_2();
    public s_2() { }
    public static com.bytedance.sdk.openadsdk.core.live.s_2 vf() { return sInstance; }
    public int vf(com.bytedance.sdk.openadsdk.core.settings.yr ad, com.bytedance.sdk.openadsdk.core.live.vf.m callback, String source) {
        if (callback != null) {
            callback.vf(0);
        }
        return 0;
    }
}
