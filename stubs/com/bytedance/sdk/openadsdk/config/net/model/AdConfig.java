// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.config.net.model.AdConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.config.net.model;

public class AdConfig {
    public AdConfig() { }
    public boolean isWifiSignalAllowed() { return false; }
    public boolean isCellSignalAllowed() { return false; }
    public boolean isCellInfoAllowed() { return false; }
}
