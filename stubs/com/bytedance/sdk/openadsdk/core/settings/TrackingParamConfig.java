// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.TrackingParamConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class TrackingParamConfig {
    public TrackingParamConfig() { }
    public int getMode() { return 0; }
    public String getValue() { return null; }
}
