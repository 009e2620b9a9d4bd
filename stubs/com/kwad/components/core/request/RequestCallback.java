// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.request;

public class RequestCallback {
    public void onSuccess(com.kwad.sdk.core.response.model.AdResultData p0) {}
    public void onError(int p0, String p1) {}
}
