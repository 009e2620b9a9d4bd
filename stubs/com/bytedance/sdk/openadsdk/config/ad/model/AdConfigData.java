// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.config.ad.model.AdConfigData: only the members its callers use.
package com.bytedance.sdk.openadsdk.config.ad.model;

public class AdConfigData extends com.bytedance.sdk.openadsdk.config.net.model.AdConfig {
    public AdConfigData() { }
    public <T> T getIdentifier() { return null; }
}
