/*
 * Receives a JSON string from the web bridge, parses it into a TKDataModel and passes the result
 * to a registered DataCallback on the calling thread. setCallback must be called before messages
 * arrive, and onDestroy drops the callback so later messages are ignored.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TKDataModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.obfuscation.strings.runtime.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class TKDataHandler implements ScriptHandler {
    private DataCallback callback;

    public final void setCallback(DataCallback dataCallback) {
        this.callback = dataCallback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 75);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        // With no callback set, the message is dropped without being parsed.
        if (this.callback != null) {
            TKDataModel tKDataModel = new TKDataModel();
            try {
                tKDataModel.parseJson(new JSONObject(str));
                // The callback runs only after a successful parse; malformed JSON is printed and
                // the callback is not called.
                this.callback.onData(tKDataModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface DataCallback {
        void onData(TKDataModel tKDataModel);
    }
}
