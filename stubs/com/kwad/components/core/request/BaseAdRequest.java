// Stand-in for the ad SDK's ad request base: a request for the ads its parameters ask for.
package com.kwad.components.core.request;

public class BaseAdRequest extends com.kwad.sdk.core.network.BaseRequest {
    public BaseAdRequest() {}
    public BaseAdRequest(com.kwad.components.core.request.model.AdRequestParams params) {}
}
