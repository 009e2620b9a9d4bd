/*
 * Reads and writes an AdShowRecord's last show time and show count as JSON. parseJson and toJson
 * cast the model to AdShowRecord and hand off to static helpers. toJson fills the caller's object,
 * or a new one when given null, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import obfuscation.strings.runtime.decoder.impl.StringDecoder;

import com.kwad.sdk.ad.show.record.AdShowRecord;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((AdShowRecord) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((AdShowRecord) jsonModel, json);
    }

    /**
     * Returns with no change on null input; missing or non-numeric entries become 0 through
     * optLong and optInt.
     */
    private static void parseFields(AdShowRecord adInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adInfo.lastShowTime = json.optLong(com.strings.runtime.codec.TextDecoder.decode(new byte[]{}, 103));
        adInfo.showCount = json.optInt(StringDecoder.decode(new byte[]{}, 38));
    }

    private static JSONObject toJsonFields(AdShowRecord adInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero values are skipped, so a record with lastShowTime 0 and showCount 3 adds only the
        // count entry.
        if (adInfo.lastShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 196), adInfo.lastShowTime);
        }
        if (adInfo.showCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 97), adInfo.showCount);
        }
        return json;
    }
}
