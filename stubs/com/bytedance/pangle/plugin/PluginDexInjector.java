// Stand-in for the bundled ad SDK class com.bytedance.pangle.plugin.PluginDexInjector: only the members its callers use.
package com.bytedance.pangle.plugin;

public class PluginDexInjector {
    public static boolean inject(java.lang.Object a0, java.lang.String a1) { return false; }
}
