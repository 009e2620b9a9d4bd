// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.PluginHost: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class PluginHost {
    public PluginHost() { }
    public boolean isInitialized() { return false; }
}
