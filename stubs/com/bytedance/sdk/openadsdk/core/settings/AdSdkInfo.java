// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.AdSdkInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class AdSdkInfo {
    public AdSdkInfo() { }
    public java.lang.String getName() { return ""; }
    public <T> T getVersion() { return null; }
}
