// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings2.FeatureSwitches: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings2;

public class FeatureSwitches {
    public boolean primary;
    public boolean secondary;
    public FeatureSwitches() { }
}
