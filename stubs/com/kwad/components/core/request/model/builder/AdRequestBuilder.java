// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.request.model.builder;

import com.kwad.components.core.request.model.AdRequestParams;

/** Builds an ad request from its impression, preload flag and listener. */
public class AdRequestBuilder {
    private final AdRequestParams params = new AdRequestParams();

    public AdRequestBuilder setImpInfo(com.kwad.components.core.request.model.ImpInfo impInfo) { params.impInfo = impInfo; return this; }
    public AdRequestBuilder setPreload(boolean preload) { params.preload = preload; return this; }
    public AdRequestBuilder setListener(com.kwad.components.core.request.AdRequestListener listener) { params.requestListener = listener; return this; }
    public AdRequestParams build() { return params; }
}
