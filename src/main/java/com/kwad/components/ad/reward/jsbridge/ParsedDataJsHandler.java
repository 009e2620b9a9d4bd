/*
 * Bridge handler that parses the page's JSON message into TachikomaData and delivers it to a
 * settable DataListener. Parsing happens before the listener check, so a message with no listener
 * is still parsed and then thrown away.
 */
package com.kwad.components.ad.reward.jsbridge;

import encoded.strings.runtime.decoder.core.OpenOptions;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaData;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParsedDataJsHandler implements ScriptHandler {
    private DataListener listener;

    public interface DataListener {
        void onDataReceived(TachikomaData tachikomaData);
    }

    /**
     * Replaces any earlier listener; null disables delivery, just as onDestroy does.
     */
    public final void setListener(DataListener dataListener) {
        this.listener = dataListener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return OpenOptions.decode(new byte[]{}, 11);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        TachikomaData tachikomaData = new TachikomaData();
        try {
            // Invalid JSON stops here: the exception is printed and the listener is not called.
            tachikomaData.parseJson(new JSONObject(str));
            if (this.listener != null) {
                this.listener.onDataReceived(tachikomaData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
