// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.plugin.loader;

public class AppClassLoader {
    public AppClassLoader() {}
    public AppClassLoader(dalvik.system.BaseDexClassLoader p0) {}
}
