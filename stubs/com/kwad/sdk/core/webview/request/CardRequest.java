// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
// The card data comes from the ad network's server, which is not rebuilt: no answer arrives.
package com.kwad.sdk.core.webview.request;

public class CardRequest {
    public interface CardRequestCallback {
        void onSuccess(com.kwad.sdk.core.webview.request.WebCardGetDataResponse webCardGetDataResponse);
        void onError(int errorCode, String str);
    }
    public void execute(com.kwad.sdk.core.response.base.JsonParseable p0, com.kwad.sdk.core.webview.request.CardRequest.CardRequestCallback p1) {}
}
