// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.SdkSettings: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class SdkSettings {
    private static final SdkSettings sInstance = new SdkSettings();
    public SdkSettings() { }
    public static com.bytedance.sdk.openadsdk.core.SdkSettings getInstance() { return sInstance; }
    public boolean skipMediationShowCheck() { return false; }
    public boolean skipShowCheck() { return false; }
    public boolean isRepeatShowEnabled() { return false; }
    // The SDK's render setting for an ad's render type; no such setting is held here.
    public int getRenderValue(int renderType) { return 0; }
}
