// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.request.model;

/** What an ad request is made of: the impression, whether it is a preload, its helper and its listener. */
public class AdRequestParams {
    public ImpInfo impInfo;
    public boolean preload;
    public com.kwad.components.core.request.AdRequestHelper requestHelper;
    public com.kwad.components.core.request.AdLoadListener loadListener;
    public com.kwad.components.core.request.AdRequestListener requestListener;

    public static class Builder {
        private final AdRequestParams params = new AdRequestParams();

        public Builder impInfo(ImpInfo impInfo) { params.impInfo = impInfo; return this; }
        public Builder preload(boolean preload) { params.preload = preload; return this; }
        public Builder requestHelper(com.kwad.components.core.request.AdRequestHelper helper) { params.requestHelper = helper; return this; }
        public Builder loadListener(com.kwad.components.core.request.AdLoadListener listener) { params.loadListener = listener; return this; }
        public AdRequestParams build() { return params; }
    }
}
