// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.FeatureInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class FeatureInfo {
    public FeatureInfo() { }
}
