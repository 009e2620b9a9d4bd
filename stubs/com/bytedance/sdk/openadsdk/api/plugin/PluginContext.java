// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.plugin.PluginContext: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin;

public class PluginContext {
    public PluginContext() { }
    public PluginContext(android.content.Context a0) { }
}
