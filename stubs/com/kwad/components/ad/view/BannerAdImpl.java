// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.view;

public class BannerAdImpl {
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate() { return null; }
    public BannerAdImpl() {}
    public BannerAdImpl(com.kwad.sdk.core.response.model.AdResultData p0) {}
}
