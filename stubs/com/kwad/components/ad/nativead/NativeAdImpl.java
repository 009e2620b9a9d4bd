// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.ad.nativead;

public class NativeAdImpl {
    public NativeAdImpl() {}
    public NativeAdImpl(com.kwad.sdk.core.response.model.AdTemplate p0) {}
}
