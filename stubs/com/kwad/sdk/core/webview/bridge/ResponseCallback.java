// Stand-in for the ad SDK web bridge's answer channel that its JS handlers reply through.
package com.kwad.sdk.core.webview.bridge;

import com.kwad.sdk.core.JsonModel;

public interface ResponseCallback {
    void onSuccess(JsonModel data);

    void onError(int code, String message);

    void respond(JsonModel data);

    void onResponse(JsonModel data);
}
