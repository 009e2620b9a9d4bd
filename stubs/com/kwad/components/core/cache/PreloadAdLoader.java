// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.cache;

/** Loads a request from the server for the preload cache; it goes through the server loader. */
public class PreloadAdLoader implements AdLoader {
    @Override
    public void loadAsync(com.kwad.components.core.request.model.AdRequest adRequest) {
        ServerAdLoader.loadWithListener(adRequest, new RequestListener(adRequest));
    }

    @Override
    public String getName() {
        return "preload";
    }
}
