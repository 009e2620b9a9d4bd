// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.model.config.AdConfigData: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.model.config;

public class AdConfigData {
    public AdConfigData() { }
    public boolean isEnabled() { return false; }
}
