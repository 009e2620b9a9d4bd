/*
 * Turns a params message from the web bridge into a TKParamsModel and forwards it to the
 * registered ParamsCallback on the same thread. The callback must be set through setCallback
 * first; onDestroy clears it, after which messages are skipped.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TKParamsModel;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.obfuscation.strings.runtime.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class TKParamsHandler implements ScriptHandler {
    private ParamsCallback callback;

    public final void setCallback(ParamsCallback paramsCallback) {
        this.callback = paramsCallback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 251);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        // No parse is attempted when nobody is listening.
        if (this.callback != null) {
            TKParamsModel tKParamsModel = new TKParamsModel();
            try {
                tKParamsModel.parseJson(new JSONObject(str));
                // Reached only when the JSON parses; a JSONException is printed and the callback
                // is skipped, so listeners never receive a model from a failed parse.
                this.callback.onParams(tKParamsModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface ParamsCallback {
        void onParams(TKParamsModel tKParamsModel);
    }
}
