/*
 * Bridge handler that parses the page's JSON message into TachikomaState and passes it to a
 * settable PayloadListener. The listener is checked first, so with none set the payload is never
 * parsed.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.encoded.text.decoder.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadJsHandler implements ScriptHandler {
    private PayloadListener listener;

    public interface PayloadListener {
        void onPayload(TachikomaState tachikomaState);
    }

    public final void setListener(PayloadListener payloadListener) {
        this.listener = payloadListener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 142);
    }

    @Override
    public final void onDestroy() {
        // After this, handle ignores every message.
        this.listener = null;
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        if (this.listener != null) {
            TachikomaState tachikomaState = new TachikomaState();
            try {
                // A JSONException skips onPayload entirely; it is printed, and the listener sees
                // nothing for that message.
                tachikomaState.parseJson(new JSONObject(str));
                this.listener.onPayload(tachikomaState);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
