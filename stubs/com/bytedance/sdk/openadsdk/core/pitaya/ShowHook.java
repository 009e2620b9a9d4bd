// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.ShowHook: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public class ShowHook {
    public ShowHook() { }
    // The SDK's show-time script hook: no script engine here.
    public static void onShow(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) { }
}
