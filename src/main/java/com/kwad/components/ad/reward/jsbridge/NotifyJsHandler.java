/*
 * Bridge handler that forwards every incoming message, ignoring its payload, to a settable
 * NotifyListener as a bare onNotify call. The listener can be replaced at any time and is dropped
 * by onDestroy, after which messages are ignored.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;

import com.encoded.text.decoder.StringDecoder;

public final class NotifyJsHandler implements ScriptHandler {
    private NotifyListener listener;

    public interface NotifyListener {
        void onNotify();
    }

    public final void setListener(NotifyListener notifyListener) {
        this.listener = notifyListener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 113);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        // With no listener set, the message is silently dropped and the callback is never
        // answered.
        if (this.listener != null) {
            this.listener.onNotify();
        }
    }
}
