// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.request;

public class AdRequestListener {
    public void onSuccess(com.kwad.sdk.core.response.model.AdResultData adResultData) {}
    public void onError(int errorCode, String errorMsg) {}
}
