/*
 * Bridge handler that answers every page request with the state fixed at construction. handle
 * ignores the payload, wraps the stored int in TachikomaParams and replies through the callback's
 * onSuccess, so repeated requests always get the same value.
 */
package com.kwad.components.ad.reward.jsbridge;

import encoded.strings.runtime.decoder.core.OpenOptions;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaParams;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;

public final class StateJsHandler implements ScriptHandler {
    private int state;

    public StateJsHandler(int i) {
        this.state = i;
    }

    @NonNull
    @Override
    public final String getKey() {
        return OpenOptions.decode(new byte[]{}, 228);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        TachikomaParams tachikomaParams = new TachikomaParams();
        tachikomaParams.state = this.state;
        responseCallback.onSuccess(tachikomaParams);
    }
}
