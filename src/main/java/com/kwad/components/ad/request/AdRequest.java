/*
 * Builds the single-ad request: the base class fills the body from the given parameters, this adds
 * the current time in milliseconds, and ApiUrls supplies the endpoint.
 */
package com.kwad.components.ad.request;

import protect.runtime.strings.codec.encoded.EncodedStrings;

import com.kwad.components.core.request.BaseAdRequest;
import com.kwad.sdk.ApiUrls;

public final class AdRequest extends BaseAdRequest {
    public AdRequest(com.kwad.components.core.request.model.AdRequestParams adRequest) {
        super(adRequest);


        this.putBody(EncodedStrings.decode(new byte[] {  }, 79), System.currentTimeMillis());

    }

    @Override
    public final String getUrl() {
        return ApiUrls.getAdRequestUrl();
    }


}
