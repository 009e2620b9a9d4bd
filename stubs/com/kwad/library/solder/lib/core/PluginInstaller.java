// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.core;

public interface PluginInstaller {
    com.kwad.library.solder.lib.core.LoadedPlugin getPlugin(String str);
    void install(com.kwad.library.solder.lib.core.PluginRequest pluginRequest);
}
