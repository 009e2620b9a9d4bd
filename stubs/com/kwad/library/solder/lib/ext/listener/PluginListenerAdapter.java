// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.ext.listener;

public class PluginListenerAdapter<T, U> {
    public void onPostLoad(com.kwad.library.solder.lib.core.PluginRequest request, com.kwad.library.solder.lib.core.LoadedPlugin loadedPlugin) {}
    public void onPostUpdate(com.kwad.library.solder.lib.core.PluginRequest request) {}
    public void onPreUpdate(com.kwad.library.solder.lib.core.PluginRequest request) {}
    public void onUpdate(com.kwad.library.solder.lib.core.PluginRequest request) {}
    public void onFail(com.kwad.library.solder.lib.core.PluginRequest request, com.kwad.library.solder.lib.ext.PluginError error) {}
    public void onReady(com.kwad.library.solder.lib.request.PluginRequest request) {}
    public void onUpdateSkipped(com.kwad.library.solder.lib.request.PluginRequest request) {}
    public void onInstallEnd(com.kwad.library.solder.lib.request.PluginRequest request) {}
    public void onInstallStart(com.kwad.library.solder.lib.request.PluginRequest request) {}
    public void onLoaded(com.kwad.library.solder.lib.request.PluginRequest request, com.kwad.library.plugin.LoadedPlugin plugin) {}
    public void onStart(com.kwad.library.solder.lib.request.PluginRequest request) {}
}
