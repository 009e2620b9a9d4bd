// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.update;

public class PluginUpdateRequest {
    public Object getRetryCount() { return null; }
    public Object getManager() { return null; }
    public boolean getState() { return false; }
}
