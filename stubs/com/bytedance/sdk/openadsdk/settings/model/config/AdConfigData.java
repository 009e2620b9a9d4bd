// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.settings.model.config.AdConfigData: only the members its callers use.
package com.bytedance.sdk.openadsdk.settings.model.config;

public class AdConfigData {
    public AdConfigData() { }
    public boolean isEnabled() { return false; }
}
