/*
 * Script handler that turns a JSON request from the page into a card data request and relays the
 * result back. handle stores the caller's callback in a field, parses the text into a
 * CardDataRequest and passes it to CardRequest. The anonymous callback then forwards success or
 * error to whatever callback the field holds when the result arrives. onDestroy clears the field,
 * so results that arrive afterwards are dropped.
 */
package com.kwad.sdk.core.webview.handlers;

import androidx.annotation.NonNull;

import codec.text.strings.runtime.alt.AltStringDecoder;
import com.codec.text.strings.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.bridge.ScriptHandler;
import com.kwad.sdk.core.webview.request.CardRequest;
import com.kwad.sdk.core.webview.request.WebCardGetDataResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardDataHandler implements ScriptHandler {
    /**
     * Holds only the most recent caller's callback; a second handle call replaces it, so an
     * earlier request's result goes to the newer caller.
     */
    private ResponseCallback callback;

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 216);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    @Override
    public final void handle(final String str, @NonNull final ResponseCallback responseCallback) {
        this.callback = responseCallback;
        final CardDataRequest cardDataRequest = new CardDataRequest();
        try {
            // Malformed request text throws JSONException before any request starts, and the
            // caller gets error -1 instead.
            cardDataRequest.parseJson(new JSONObject(str));
            requestCardData(cardDataRequest);
        } catch (final JSONException ex) {
            if (this.callback != null) {
                this.callback.onError(-1, AltStringDecoder.decode(new byte[]{}, 24));
            }
            Logger2.printStackTraceOnly(ex);
        }
    }

    private void requestCardData(final CardDataRequest cardDataRequest) {
        new CardRequest().execute(cardDataRequest, 
                new CardRequest.CardRequestCallback() {

                    @Override
                    public final void onSuccess(@NonNull final WebCardGetDataResponse webCardGetDataResponse) {
                        // Reading the field at delivery time, instead of capturing it at request
                        // time, is what lets onDestroy stop delivery.
                        if (com.kwad.sdk.core.webview.handlers.CardDataHandler.getCallback(CardDataHandler.this) != null) {
                            com.kwad.sdk.core.webview.handlers.CardDataHandler.getCallback(CardDataHandler.this).onSuccess(webCardGetDataResponse);
                        }
                    }

                    @Override
                    public final void onError(final int errorCode, final String str) {
                        if (com.kwad.sdk.core.webview.handlers.CardDataHandler.getCallback(CardDataHandler.this) != null) {
                            com.kwad.sdk.core.webview.handlers.CardDataHandler.getCallback(CardDataHandler.this).onError(errorCode, str);
                        }
                    }
                }
                );
    }

    /**
     * Static accessor the anonymous callback uses to read the current callback field.
     */
    public static ResponseCallback getCallback(final com.kwad.sdk.core.webview.handlers.CardDataHandler cardDataHandler) {
        return cardDataHandler.callback;
    }

    @KsJson
    public static final class CardDataRequest extends JsonParseable implements JsonModel {
        public String url;
        public String method;
        public String params;
    }
}
