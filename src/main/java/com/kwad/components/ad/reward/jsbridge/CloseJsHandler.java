/*
 * Bridge handler that turns any incoming message into a call to the overridable onClose hook. The
 * payload is ignored and the callback is never answered, so subclasses supply the close behavior.
 */
package com.kwad.components.ad.reward.jsbridge;

import encoded.strings.runtime.decoder.core.OpenOptions;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;

public class CloseJsHandler implements ScriptHandler {
    private CloseListener listener;

    public interface CloseListener {
    }

    public void onClose() {
    }

    @NonNull
    @Override
    public final String getKey() {
        return OpenOptions.decode(new byte[]{}, 128);
    }

    @Override
    public final void onDestroy() {
        // listener is only cleared here; handle never reads it.
        this.listener = null;
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        onClose();
    }
}
