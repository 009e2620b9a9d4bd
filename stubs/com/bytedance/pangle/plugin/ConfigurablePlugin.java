// Stand-in for the bundled ad SDK class com.bytedance.pangle.plugin.ConfigurablePlugin: only the members its callers use.
package com.bytedance.pangle.plugin;

public class ConfigurablePlugin {
    public ConfigurablePlugin() { }
    public void setPluginInfo(com.bytedance.pangle.plugin.PluginInfo a0) { }
}
