// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.request;

public class PluginRequest {
    public boolean getState() { return false; }
    public Object getPluginManager() { return null; }
    public boolean isUpgrade() { return false; }
}
