// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.plugin.loader;

/** The host's class loader as the parent of a plug-in's class loader. */
public class AppClassLoader extends ClassLoader {
    public AppClassLoader(dalvik.system.BaseDexClassLoader parent) {
        super(parent);
    }
}
