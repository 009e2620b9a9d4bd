// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.request;

public class BaseAdRequest {
    public String getUrl() { return null; }
    public BaseAdRequest() {}
    public BaseAdRequest(com.kwad.components.core.request.model.AdRequestParams p0) {}
}
