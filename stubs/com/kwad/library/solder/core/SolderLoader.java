// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.core;

public class SolderLoader {
    public static com.kwad.library.plugin.PluginClassLoader findClassLoader(android.content.Context p0, String p1) { return null; }
    public static void load(android.content.Context p0, com.kwad.library.solder.lib.config.PluginInfo p1, com.kwad.library.solder.lib.ext.callback.PluginLoadCallback p2) {}
}
