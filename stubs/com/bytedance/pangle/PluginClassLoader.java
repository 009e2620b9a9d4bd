// Stand-in for the bundled ad SDK class com.bytedance.pangle.PluginClassLoader: the class loader of one plug-in's dex
// files. Only the members its callers use.
package com.bytedance.pangle;

import dalvik.system.DexClassLoader;

public class PluginClassLoader extends DexClassLoader {
    public PluginClassLoader(String dexPath, String optimizedDirectory, String librarySearchPath, ClassLoader parent) {
        super(dexPath, optimizedDirectory, librarySearchPath, parent);
    }
}
