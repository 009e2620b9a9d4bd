// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.ext.callback;

public class PluginLoadCallback {
    public void onPluginLoaded(com.kwad.library.solder.lib.model.PluginRequest request, com.kwad.library.solder.lib.model.LoadedPlugin plugin) {}
    public void onPluginFailed(com.kwad.library.solder.lib.model.PluginRequest request, com.kwad.library.solder.lib.ext.PluginError error) {}
}
