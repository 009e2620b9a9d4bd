/*
 * Script handler that, when called from the web page, asks its host to dismiss on the UI thread.
 * onDestroy drops the host, so calls made after it do nothing.
 */
package com.kwad.components.core.webview.jshandler.misc;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.kwad.sdk.utils.ThreadUtils;
import com.obfuscator.strings.cipher.StringCipher;

public final class DismissHandler implements ScriptHandler {
    private JsHandlerListener host;

    public DismissHandler(JsHandlerListener jsHandlerListener) {
        this.host = jsHandlerListener;
    }

    @Override
    public final void onDestroy() {
        this.host = null;
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        // The host is read when the posted task runs, not when it is posted, so a destroy in
        // between makes the task skip the call.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (host != null) {
                    host.onDismiss();
                }
            }
        });
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringCipher.decode(new byte[]{}, 161);
    }
}
