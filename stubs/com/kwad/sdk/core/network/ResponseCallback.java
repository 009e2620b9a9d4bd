// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.network;

public class ResponseCallback {
    public void onSuccess(com.kwad.sdk.core.network.NetworkRequest request, com.kwad.sdk.core.response.model.BaseResultData data) {}
    public void onError(com.kwad.sdk.core.network.NetworkRequest request, int code, String msg) {}
}
