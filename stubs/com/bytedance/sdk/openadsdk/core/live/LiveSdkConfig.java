// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.LiveSdkConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live;

public class LiveSdkConfig {
    private static final LiveSdkConfig sInstance = new LiveSdkConfig();
    public LiveSdkConfig() { }
    public static com.bytedance.sdk.openadsdk.core.live.LiveSdkConfig getInstance() { return sInstance; }
    public java.lang.String getPluginInfo() { return ""; }
}
