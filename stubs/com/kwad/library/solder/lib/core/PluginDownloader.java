// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.core;

public interface PluginDownloader {
    public static class UpdateListener {
        public void onInstall(com.kwad.library.solder.lib.core.PluginRequest p0, java.io.File p1) {}
    }
    com.kwad.library.solder.lib.core.PluginDownloader setListener(UpdateListener updateListener);
    boolean download(com.kwad.library.solder.lib.core.PluginRequest pluginRequest);
}
