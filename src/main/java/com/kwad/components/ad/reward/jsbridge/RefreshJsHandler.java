/*
 * Bridge handler that turns any incoming message into a call to the overridable onRefresh hook;
 * the payload is ignored and the callback is never answered.
 */
package com.kwad.components.ad.reward.jsbridge;

import encoded.strings.runtime.decoder.core.OpenOptions;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;

public class RefreshJsHandler implements ScriptHandler {
    private RefreshListener listener;

    public interface RefreshListener {
    }

    public void onRefresh() {
    }

    @NonNull
    @Override
    public final String getKey() {
        return OpenOptions.decode(new byte[]{}, 16);
    }

    @Override
    public final void onDestroy() {
        // The listener field is cleared here, but handle never uses it.
        this.listener = null;
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        onRefresh();
    }
}
