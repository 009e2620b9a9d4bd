// Stand-in for the bundled ad SDK class com.bytedance.pangle.plugin.PluginManager: only the members its callers use.
package com.bytedance.pangle.plugin;

public class PluginManager {
    private static final PluginManager sInstance = new PluginManager();
    public PluginManager() { }
    public static com.bytedance.pangle.plugin.PluginManager getInstance() { return sInstance; }
    public com.bytedance.pangle.plugin.Plugin getPlugin(java.lang.String a0) { return null; }
}
