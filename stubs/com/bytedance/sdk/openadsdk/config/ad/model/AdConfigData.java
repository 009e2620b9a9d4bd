// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.config.ad.model.AdConfigData: only the members its callers use.
package com.bytedance.sdk.openadsdk.config.ad.model;

public class AdConfigData {
    public AdConfigData() { }
    public <T> T getIdentifier() { return null; }
}
