// Stand-in for the bundled ad SDK class com.bytedance.pangle.plugin.PluginMonitor: only the members its callers use.
package com.bytedance.pangle.plugin;

public class PluginMonitor {
}
