// Stand-in for the bundled ad SDK class com.bytedance.pangle.PluginClassLoader: only the members its callers use.
package com.bytedance.pangle;

public class PluginClassLoader {
    public PluginClassLoader() { }
}
