// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.webview.request;

public class CardRequest {
    public static class CardRequestCallback {
    }
    public void onSuccess(com.kwad.sdk.core.webview.request.WebCardGetDataResponse webCardGetDataResponse) {}
    public void onError(int errorCode, String str) {}
    public void execute(com.kwad.sdk.core.response.base.JsonParseable p0, com.kwad.sdk.core.webview.request.CardRequest.CardRequestCallback p1) {}
}
