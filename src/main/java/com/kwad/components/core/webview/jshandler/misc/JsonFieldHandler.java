/*
 * Parses the script's string argument as JSON into a Result and returns its text field, or null
 * when parsing fails.
 */
package com.kwad.components.core.webview.jshandler.misc;

import obfuscator.runtime.strings.decoding.core.StringDecoder;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.jshandler.StringValueHandler;
import com.kwad.sdk.core.response.base.JsonParseable;

import org.json.JSONObject;

public final class JsonFieldHandler extends StringValueHandler {

    @Override
    public final String handle(String str) {
        // Any Throwable, such as malformed JSON or a null argument, is swallowed and turns into a
        // null result.
        try {
            Result result = new Result();
            result.parseJson(new JSONObject(str));
            return result.text;
        } catch (Throwable unused) {
        }
        return null;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 184);
    }

    /**
     * Only text is read by handle; it stays null when parsing does not set it.
     */
    @KsJson
    public static class Result extends JsonParseable {
        public String text;
    }
}
