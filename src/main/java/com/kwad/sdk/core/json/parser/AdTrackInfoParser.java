/*
 * Reads and writes a tracking entry that holds an integer type and a list of URL strings. The
 * public JsonConverter methods cast the model and delegate to private static helpers. The list is
 * replaced on every read with JSON present, so earlier contents are dropped even when the array
 * key is absent.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.internal.impl.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTrackInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readTrackInfo((AdInfo.AdTrackInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTrackInfo((AdInfo.AdTrackInfo) jsonModel, jSONObject);
    }

    private static void readTrackInfo(AdInfo.AdTrackInfo adTrackInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is missing or the value is not numeric.
        adTrackInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 172));
        // The list is created before the array lookup, so a missing array leaves an empty list
        // rather than null or stale entries.
        adTrackInfo.urls = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 232));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element must be a string; a number or a JSON null element makes this cast
                // throw ClassCastException.
                adTrackInfo.urls.add((String) optJSONArray.opt(i));
            }
        }
    }

    private static JSONObject writeTrackInfo(AdInfo.AdTrackInfo adTrackInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A type of 0 matches optInt's default, so it is treated as unset and omitted.
        if (adTrackInfo.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 215), adTrackInfo.type);
        }
        // Unlike type, the list is written with no null or empty check.
        JsonUtils.putValue(jSONObject, com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 188), adTrackInfo.urls);
        return jSONObject;
    }
}
