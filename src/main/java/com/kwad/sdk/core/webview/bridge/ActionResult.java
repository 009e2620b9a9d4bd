/*
 * Holds a numeric result code and a message and writes both into a new JSON object under two
 * decoded keys; parseJson does nothing, so the type only serializes outgoing data.
 */
package com.kwad.sdk.core.webview.bridge;

import androidx.annotation.Nullable;

import com.codec.text.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ActionResult implements JsonModel {
    private final int result;
    private final String message;

    /**
     * Both values are fixed at construction, so every toJson call writes the same two values.
     */
    public ActionResult(int i, String str) {
        this.result = i;
        this.message = str;
    }

    @Override
    public final void parseJson(@Nullable final JSONObject jSONObject) {
    }

    @Override
    public final JSONObject toJson() {
        final JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 125), result);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 220), message);
        return jSONObject;
    }
}
