/*
 * Parses error reports from the web bridge into an ErrorResult and hands them to an ErrorCallback
 * on the calling thread. The callback is set with setCallback and cleared by onDestroy; while none
 * is set, incoming messages are ignored. Delivery happens in a finally block, so a failed parse
 * still produces a callback.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import obfuscated.text.support.runtime.decoding.Decoder;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.ksad.json.annotation.KsJson;

import org.json.JSONException;
import org.json.JSONObject;

public final class TKErrorHandler implements ScriptHandler {
    private ErrorCallback callback;

    public final void setCallback(ErrorCallback errorCallback) {
        this.callback = errorCallback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return Decoder.decode(new byte[]{}, 111);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        if (this.callback != null) {
            // Created before the try so the finally block always has an object to deliver; when
            // the string is not valid JSON it keeps its defaults, 0 for both ints and a null
            // message.
            ErrorResult errorResult = new ErrorResult();
            try {
                errorResult.parseJson(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The callback is notified even when parsing fails.
                this.callback.onError(errorResult);
            }
        }
    }

    public interface ErrorCallback {
        void onError(ErrorResult errorResult);
    }

    @KsJson
    public static class ErrorResult extends JsonParseable {
        public int errorCode;
        public String errorMsg;
        public int status;
    }
}
