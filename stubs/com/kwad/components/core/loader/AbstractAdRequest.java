// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.loader;

public class AbstractAdRequest {
    public com.kwad.sdk.core.network.NetworkRequest createRequest() { return null; }
    public com.kwad.components.core.request.AdRequest buildRequest() { return null; }
    public AbstractAdRequest() {}
    public AbstractAdRequest(com.kwad.components.core.request.model.ImpInfo p0) {}
    public void request(com.kwad.sdk.core.network.ResponseCallback p0) {}
}
