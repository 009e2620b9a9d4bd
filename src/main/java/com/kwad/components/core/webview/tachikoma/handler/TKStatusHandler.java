/*
 * Parses status messages from the web bridge into a TKStatusModel and passes each one to the
 * StatusCallback set by setCallback. onDestroy clears the callback, after which messages are
 * ignored. Because delivery sits in a finally block, the listener receives a model even when the
 * JSON is malformed.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import obfuscated.text.support.runtime.decoding.Decoder;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TKStatusModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class TKStatusHandler implements ScriptHandler {
    private StatusCallback callback;

    public final void setCallback(StatusCallback statusCallback) {
        this.callback = statusCallback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return Decoder.decode(new byte[]{}, 216);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        if (this.callback != null) {
            // Allocated before the try so the finally block can always deliver it; if the string
            // is not valid JSON the model keeps its default field values.
            TKStatusModel tKStatusModel = new TKStatusModel();
            try {
                tKStatusModel.parseJson(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The callback is notified even when parsing fails.
                this.callback.onStatus(tKStatusModel);
            }
        }
    }

    public interface StatusCallback {
        void onStatus(TKStatusModel tKStatusModel);
    }
}
