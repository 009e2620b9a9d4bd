/*
 * Keeps the response callback that the web page sends through the bridge and later uses it to send
 * a fixed status string back. Each handle call replaces the stored callback, so only the latest
 * one receives results. notifyPageReady sends through that callback. Before any handle call, or
 * after onDestroy clears it, notifyPageReady only logs.
 */
package com.kwad.components.ad.reward.webbridge;

import ad.text.decode.util.strings.Decoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.ksad.json.annotation.KsJson;
import com.text.codec.internal.StringDecoder;

public final class RewardPageJsHandler implements ScriptHandler {
    /**
     * The instance hashCode is added to the tag so that logs from different handler instances can
     * be told apart.
     */
    private String TAG = new StringBuilder(Decoder.decode(new byte[]{}, 127)).append(hashCode()).toString();

    private ResponseCallback jsCallback;

    public RewardPageJsHandler() {
        Logger2.d(TAG, Decoder.decode(new byte[]{}, 49));
    }

    private void sendResult(String status) {
        // A null or empty status is never sent.
        if (TextUtils.isEmpty(status)) {
            return;
        }

        if (jsCallback != null) {
            ResultData resultData = new ResultData();
            resultData.payload = status;
            jsCallback.onResponse(resultData);
        }
    }

    @Override
    public final void handle(String data, @NonNull ResponseCallback responseCallback) {
        Logger2.d(TAG, new StringBuilder(StringDecoder.decode(new byte[]{}, 147)).append(responseCallback).toString());
        // The incoming data is ignored, and any earlier callback is overwritten.
        jsCallback = responseCallback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 7);
    }

    public final void notifyPageReady() {
        Logger2.d(TAG, StringDecoder.decode(new byte[]{}, 83));
        // Does nothing beyond logging when no callback is stored.
        sendResult(StringDecoder.decode(new byte[]{}, 84));
    }

    @Override
    public final void onDestroy() {
        Logger2.d(TAG, Decoder.decode(new byte[]{}, 56));
        jsCallback = null;
    }

    @KsJson
    public static class ResultData extends JsonParseable {
        public String payload;
    }
}
