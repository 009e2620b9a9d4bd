// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.values.PluginArgBuilder: only the members its callers use.
package com.bytedance.sdk.openadsdk.values;

public class PluginArgBuilder {
    public PluginArgBuilder() { }
    public <T> T create() { return null; }
}
