// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.offline.api.core.soloader;

public class ISoLoader {
    public void loadSo(android.content.Context context, com.kwad.components.offline.api.core.soloader.SoLoadListener listener) {}
}
