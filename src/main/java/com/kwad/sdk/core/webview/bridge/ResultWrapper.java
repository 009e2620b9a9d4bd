/*
 * Wraps another JSON model in an envelope whose result code is always 1, writing the code and the
 * nested model into a new JSON object; parseJson ignores its input.
 */
package com.kwad.sdk.core.webview.bridge;

import codec.text.strings.runtime.alt.AltStringDecoder;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ResultWrapper
implements JsonModel {
    public final int result;
    public final JsonModel payload;

    /**
     * Nothing here checks payload for null; how a null payload is written is left to
     * JsonUtils.putJsonModel.
     */
    public ResultWrapper(final JsonModel payload) {
        this.result = 1;
        this.payload = payload;
    }

    @Override
    public final void parseJson(@Nullable final JSONObject jsonObject) {
    }

    @Override
    public final JSONObject toJson() {
        final JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, AltStringDecoder.decode(new byte[]{}, 214), this.result);
        JsonUtils.putJsonModel(jSONObject, AltStringDecoder.decode(new byte[]{}, 83), this.payload);
        return jSONObject;
    }
}
