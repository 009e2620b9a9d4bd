/*
 * Bridge handler that reads one integer field from the page's JSON message and passes it to an
 * IntListener until onDestroy drops the listener.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.encoded.text.decoder.StringDecoder;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntValueJsHandler implements ScriptHandler {
    private IntListener listener;

    public interface IntListener {
        void onIntValue(int i);
    }

    public IntValueJsHandler(IntListener intListener) {
        this.listener = intListener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 138);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        // With no listener set, the message is not parsed at all.
        if (this.listener != null) {
            // Invalid JSON and a missing field both deliver 0: optInt defaults to 0, and the
            // exception is only printed.
            int i = 0;
            try {
                i = new JSONObject(str).optInt(StringDecoder.decode(new byte[]{}, 1));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.listener.onIntValue(i);
        }
    }
}
