// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.helper;

public class SolderHelper {
    public static void loadPlugin(android.content.Context p0, com.kwad.library.solder.lib.config.PluginInfo p1, com.kwad.library.solder.lib.ext.listener.PluginListenerAdapter p2) {}
    public static void removePlugin(android.content.Context p0, String p1) {}
}
