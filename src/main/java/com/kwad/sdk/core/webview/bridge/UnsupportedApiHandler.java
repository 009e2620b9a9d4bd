/*
 * Script handler that answers every call with error code -1 and a fixed decoded message, registers
 * under an empty key, and holds no state to release on destroy.
 */
package com.kwad.sdk.core.webview.bridge;

import androidx.annotation.NonNull;

import com.codec.text.strings.StringDecoder;

public final class UnsupportedApiHandler implements ScriptHandler {
    @Override
    public final void handle(final String str, @NonNull final ResponseCallback responseCallback) {
        responseCallback.onError(-1, StringDecoder.decode(new byte[]{}, 201));
    }

    @Override
    @NonNull
    public final String getKey() {
        return "";
    }

    @Override
    public final void onDestroy() {
    }
}
