// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.api;

public class SolderApi {
    /** No plug-in is loaded on this host, so none is found. */
    public static com.kwad.library.plugin.PluginLoader getPlugin(android.content.Context context, String pluginId) { return null; }
    public static void loadPlugin(android.content.Context p0, com.kwad.library.solder.lib.model.PluginInfo p1, com.kwad.library.solder.lib.ext.listener.PluginListenerAdapter p2) {}
}
