// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.update;

public class PluginUpdateRequest extends com.kwad.library.solder.lib.core.PluginRequest {
    public com.kwad.library.solder.lib.PluginManager getManager() { return com.kwad.library.solder.lib.PluginManager.getInstance(); }
}
