/*
 * Converts an ActivityInfo model to and from a JSONObject for the JsonConverter interface, with
 * both overrides casting the model and delegating to a private static helper. Reading copies two
 * int fields. Writing emits each field only when it is nonzero, so a default model produces an
 * empty object.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.internal.primary.Decoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ActivityInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jsObj) {
        parseFields((com.kwad.sdk.contentalliance.coupon.model.ActivityInfo) obj, jsObj);
    }

    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jSONObject) {
        return writeFields((com.kwad.sdk.contentalliance.coupon.model.ActivityInfo) json, jSONObject);
    }

    /**
     * A null container returns at once and leaves both fields as they were. Otherwise optInt sets
     * each field, falling back to 0 when its key is absent or not numeric.
     */
    private static void parseFields(com.kwad.sdk.contentalliance.coupon.model.ActivityInfo activityInfo, JSONObject jsonContainer) {
        if (jsonContainer == null) {
            return;
        }
        activityInfo.actTypeId = jsonContainer.optInt(com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 55));
        activityInfo.sceneTypeId = jsonContainer.optInt(com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 6));
    }

    private static JSONObject writeFields(com.kwad.sdk.contentalliance.coupon.model.ActivityInfo activityInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is treated as unset and skipped, so an actTypeId of 0 writes nothing and an
        // actTypeId of 3 writes 3.
        if (activityInfo.actTypeId != 0) {
            JsonUtils.putValue(json, Decoder.decode(new byte[0], 110), activityInfo.actTypeId);
        }
        if (activityInfo.sceneTypeId != 0) {
            JsonUtils.putValue(json, com.stringguard.codec.secondary.StringDecoder.decode(new byte[0], 251), activityInfo.sceneTypeId);
        }
        return json;
    }
}
