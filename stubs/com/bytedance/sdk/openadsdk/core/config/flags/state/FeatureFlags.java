// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.config.flags.state.FeatureFlags: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.config.flags.state;

public class FeatureFlags {
    private static final FeatureFlags sInstance = new FeatureFlags();
    public FeatureFlags() { }
    public static com.bytedance.sdk.openadsdk.core.config.flags.state.FeatureFlags getInstance() { return sInstance; }
    public boolean isEnabled() { return false; }
}
