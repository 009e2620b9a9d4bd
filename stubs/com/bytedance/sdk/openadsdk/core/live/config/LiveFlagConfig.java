// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.live.config.LiveFlagConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.live.config;

public class LiveFlagConfig {
    public com.bytedance.sdk.openadsdk.core.live.config.LiveFlagConfig flaggedKeys;
    public LiveFlagConfig() { }
    public boolean isEmpty() { return false; }
    public <T> T contains(java.lang.String a0) { return null; }
}
