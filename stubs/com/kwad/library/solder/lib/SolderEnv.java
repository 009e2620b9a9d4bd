// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib;

public class SolderEnv {
    private static final SolderEnv INSTANCE = new SolderEnv();

    public static SolderEnv getInstance() { return INSTANCE; }
    public com.kwad.library.solder.lib.ext.PluginConfig getConfig() { return PluginManager.getInstance().getConfig(); }
}
