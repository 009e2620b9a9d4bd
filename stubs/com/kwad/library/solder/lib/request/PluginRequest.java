// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.request;

public class PluginRequest extends com.kwad.library.solder.lib.core.PluginRequest {
    public com.kwad.library.solder.lib.PluginManager getPluginManager() { return com.kwad.library.solder.lib.PluginManager.getInstance(); }
    public boolean isUpgrade() { return false; }
}
