// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.model.config.SdkConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.model.config;

public class SdkConfig {
    public SdkConfig() { }
    public boolean isDebugCheckEnabled() { return false; }
}
