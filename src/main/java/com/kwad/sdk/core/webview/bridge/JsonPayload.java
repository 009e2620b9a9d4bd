/*
 * Carries three string fields between JSON and Java: parseJson copies them out of a JSON object
 * and toJson writes them into a new one. Keys are decoded at each call, and the read and write
 * keys come from separate decode calls, so a round trip depends on those calls producing matching
 * names.
 */
package com.kwad.sdk.core.webview.bridge;

import androidx.annotation.Nullable;

import codec.text.strings.runtime.alt.AltStringDecoder;
import com.codec.text.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsonPayload implements JsonModel {
    public String sessionId;
    public String data;
    public String source;

    @Override
    public final void parseJson(@Nullable final JSONObject jsonObject) {
        // A null input returns early and leaves all three fields as they were rather than clearing
        // them.
        if (jsonObject == null) {
            return;
        }
        // optString yields an empty string, not null, for a missing key, so after a non-null parse
        // none of these fields is null.
        this.sessionId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 63));
        this.data = jsonObject.optString(AltStringDecoder.decode(new byte[]{}, 220));
        this.source = jsonObject.optString(AltStringDecoder.decode(new byte[]{}, 251));
    }

    @Override
    public final JSONObject toJson() {
        final JSONObject jsonObject = new JSONObject();
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 236), this.sessionId);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 36), this.data);
        JsonUtils.putValue(jsonObject, AltStringDecoder.decode(new byte[]{}, 51), this.source);
        return jsonObject;
    }
}
