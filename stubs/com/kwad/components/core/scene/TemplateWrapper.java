// Stand-in for the ad SDK's loaded ad of a scene load (the first commit lacks it): the template with its scene kind.
package com.kwad.components.core.scene;

public class TemplateWrapper extends com.kwad.components.core.loader.LoadedAd {
    public final int templateType;

    public TemplateWrapper(com.kwad.sdk.core.response.model.AdTemplate adTemplate, int templateType) {
        this.adTemplate = adTemplate;
        this.templateType = templateType;
    }
}
