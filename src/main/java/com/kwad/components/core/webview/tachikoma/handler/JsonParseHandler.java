/*
 * Turns a JSON payload from script into an AdTemplateInfo and hands it to the ParseResultCallback
 * given at construction. The response callback is not used, so script code receives no reply.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import protect.runtime.strings.codec.decode.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.kwad.sdk.core.webview.bridge2.AdTemplateInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParseHandler implements ScriptHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 124);
    }

    public interface ParseResultCallback {

        void onResult(AdTemplateInfo parseResult);

    }

    /**
     * May be null, in which case parsed results are discarded.
     */
    private ParseResultCallback callback;

    public JsonParseHandler(ParseResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void handle(String jsonStr, @NonNull ResponseCallback responseCallback) {
        JSONObject jsonObject;
        // Created before parsing, so a result object exists even when parsing fails.
        AdTemplateInfo infoToParse = new AdTemplateInfo();
        try {
            jsonObject = new JSONObject(jsonStr);
            infoToParse.parseJson(jsonObject);
        } catch (JSONException e) {
            // Malformed JSON is only logged. The callback below still runs, with an object that
            // was not filled or only partly filled.
            Logger.printStackTrace(e);
        }
        if (callback != null) {
            callback.onResult(infoToParse);
        }
    }

    @Override
    public final void onDestroy() {

    }
}
