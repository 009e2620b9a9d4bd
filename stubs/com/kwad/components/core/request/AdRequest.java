// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.request;

public class AdRequest extends com.kwad.sdk.core.network.NetworkRequest {
    public void setFlag(int p0) {}
    public AdRequest() {}
    public AdRequest(com.kwad.components.core.request.model.ImpInfo p0, java.util.List p1, boolean p2, Object p3) {}
}
