// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.nativead;

/** A loaded native ad: its template (the SDK's ad views are not rebuilt). */
public class NativeAdImpl extends com.kwad.sdk.api.KsNativeAd {
    public final com.kwad.sdk.core.response.model.AdTemplate adTemplate;

    public NativeAdImpl(com.kwad.sdk.core.response.model.AdTemplate adTemplate) { this.adTemplate = adTemplate; }
}
