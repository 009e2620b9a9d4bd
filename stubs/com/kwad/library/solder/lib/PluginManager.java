// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib;

public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();
    private final com.kwad.library.solder.lib.ext.PluginConfig config = new com.kwad.library.solder.lib.ext.PluginConfig();

    public static PluginManager getInstance() { return INSTANCE; }
    public com.kwad.library.solder.lib.ext.PluginConfig getConfig() { return config; }
}
