// Stand-in for the ad SDK's base of its tachikoma bridge handlers: keeps the callback of the JS call it handles and answers through it.
package com.kwad.components.core.webview.tachikoma.handler;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;

public class BaseTachikomaHandler implements ScriptHandler {
    private ResponseCallback callback;

    @Override
    public String getKey() { return null; }

    @Override
    public void handle(String jsonStr, ResponseCallback responseCallback) {
        callback = responseCallback;
    }

    public void send(JsonModel data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    public void notifyJs(JsonModel data) {
        send(data);
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
