// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.privacy.config.AdConfigData: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.privacy.config;

public class AdConfigData {
    public AdConfigData() { }
    public boolean canUseLocation() { return false; }
    public com.bytedance.sdk.openadsdk.api.privacy.config.AdLocation getLocation() { return null; }
}
