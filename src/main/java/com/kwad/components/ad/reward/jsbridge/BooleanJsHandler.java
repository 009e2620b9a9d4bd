/*
 * Bridge handler that reads a boolean flag from the page's JSON message and reports it through the
 * overridable onResult hook. handle posts the parse to the UI thread, and the result is reported
 * there. The base onResult does nothing, so subclasses supply the behavior.
 */
package com.kwad.components.ad.reward.jsbridge;

import com.encoded.text.decoder.StringDecoder;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;

import org.json.JSONObject;

public class BooleanJsHandler implements ScriptHandler {

    @KsJson
    public static class FlagData extends JsonParseable {
        public boolean flag;
    }

    public void onResult(boolean z) {
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 36);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void handle(final String str, @NonNull ResponseCallback responseCallback) {
        ThreadUtils.postOnUiThread(new BackgroundTask() {
            @Override
            public final void doTask() {
                // Starts false, so a malformed message or one without the flag reports false
                // instead of skipping the callback.
                boolean z = false;
                try {
                    FlagData flagData = new FlagData();
                    flagData.parseJson(new JSONObject(str));
                    z = flagData.flag;
                } catch (Exception unused) {
                }
                // Runs even when parsing failed, so onResult is called once for every message.
                BooleanJsHandler.this.onResult(z);
            }
        });
    }
}
