// Stand-in for the ad SDK's ad loaded for a scene (the first commit lacks it): its ad template.
package com.kwad.components.core.loader;

public class LoadedAd {
    protected com.kwad.sdk.core.response.model.AdTemplate adTemplate;

    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return adTemplate; }
}
