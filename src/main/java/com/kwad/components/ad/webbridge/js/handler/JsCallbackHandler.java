package com.kwad.components.ad.webbridge.js.handler;

import shield.runtime.strings.core.impl.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;

public final class JsCallbackHandler implements ScriptHandler {
    private ResponseCallback callback;

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 214);
    }

    @Override
    public final void handle(String type, @NonNull ResponseCallback callback) {
        this.callback = callback;
    }

    public final void sendEmptyResult() {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    @Override
    public final void onDestroy() {
        callback = null;
    }

}
