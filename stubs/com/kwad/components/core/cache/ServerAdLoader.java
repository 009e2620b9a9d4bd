// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.cache;

public class ServerAdLoader {
    public static void loadWithListener(com.kwad.components.core.request.model.AdRequest p0, com.kwad.components.core.cache.RequestListener p1) {}
}
