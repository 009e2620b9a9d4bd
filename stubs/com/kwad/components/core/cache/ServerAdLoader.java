// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.cache;

/** Loads a request from the ad server; the ad service is not rebuilt here, so no answer comes. */
public class ServerAdLoader implements AdLoader {
    public static void loadWithListener(com.kwad.components.core.request.model.AdRequest request, com.kwad.components.core.cache.RequestListener listener) {}

    @Override
    public void loadAsync(com.kwad.components.core.request.model.AdRequest adRequest) {
        loadWithListener(adRequest, new RequestListener(adRequest));
    }

    @Override
    public String getName() {
        return "server";
    }
}
