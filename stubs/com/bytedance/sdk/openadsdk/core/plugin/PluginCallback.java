// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.plugin.PluginCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.plugin;

public class PluginCallback {
    public PluginCallback() { }
}
