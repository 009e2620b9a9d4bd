// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.offline.api.core.soloader;

public class SoLoadListener {
    public void onLoaded() {}
    public void onPreUpdate() {}
    public void onFailed(int p0, com.kwad.library.solder.lib.ext.PluginError p1) {}
}
