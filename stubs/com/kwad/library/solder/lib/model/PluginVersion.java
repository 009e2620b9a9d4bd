// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.library.solder.lib.model;

public class PluginVersion {
    public String version;
    public String pluginId;
}
