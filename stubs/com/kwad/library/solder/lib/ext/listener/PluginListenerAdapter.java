// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.ext.listener;

import com.kwad.library.solder.lib.core.PluginRequest;
import com.kwad.library.solder.lib.ext.PluginError;

/** Callbacks of a plug-in request, each doing nothing until a caller overrides it. */
public class PluginListenerAdapter<R extends PluginRequest, P> {
    public void onStart(R request) {}
    public void onPreUpdate(R request) {}
    public void onUpdate(R request) {}
    public void onPostUpdate(R request) {}
    public void onUpdateSkipped(R request) {}
    public void onInstallStart(R request) {}
    public void onInstallEnd(R request) {}
    public void onReady(R request) {}
    public void onPostLoad(R request, com.kwad.library.solder.lib.core.LoadedPlugin loadedPlugin) {}
    public void onLoaded(R request, P plugin) {}
    public void onFail(R request, PluginError error) {}
}
