// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.ext;

public class PluginCallbacks {
    public void onWaiting(com.kwad.library.solder.lib.core.PluginRequest p0) {}
    public void onStarted(com.kwad.library.solder.lib.core.PluginRequest p0) {}
    public void onCanceled(com.kwad.library.solder.lib.core.PluginRequest p0) {}
    public void onCompleted(com.kwad.library.solder.lib.core.PluginRequest p0) {}
    public void onFailed(com.kwad.library.solder.lib.core.PluginRequest p0, com.kwad.library.solder.lib.ext.PluginError p1) {}
    public void onLoaded(com.kwad.library.solder.lib.core.PluginRequest p0, com.kwad.library.solder.lib.core.LoadedPlugin p1) {}
}
