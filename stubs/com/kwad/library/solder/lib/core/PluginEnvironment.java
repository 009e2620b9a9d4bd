// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.core;

public interface PluginEnvironment {
    PluginRepository getRepository();
    com.kwad.library.solder.lib.ext.PluginConfig getConfig();
    PluginDownloader getDownloader();
    PluginInstaller getInstaller();
    com.kwad.library.solder.lib.ext.PluginCallbacks getCallbacks();
}
