/*
 * Converts an ad detail model with two string fields to and from a JSONObject; parseJson and
 * toJson only cast the model and pass it to a private static reader or writer. On reading, a
 * missing value and a JSON null both become an empty string. On writing, any field that is null or
 * empty is left out, so an empty field never appears in the output.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.internal.impl.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.report2.FuncConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdDetailInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of another type is passed in.
        readDetailInfo((FuncConfig.AdDetailInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeDetailInfo((FuncConfig.AdDetailInfo) jsonModel, jSONObject);
    }

    private static void readDetailInfo(FuncConfig.AdDetailInfo adDetailInfo, JSONObject jSONObject) {
        // With no JSON the model keeps whatever values it already held.
        if (jSONObject == null) {
            return;
        }
        adDetailInfo.mainInfo = jSONObject.optString(StringDecoder.decode(new byte[]{}, 57));
        // optString gives "" for a missing key but the text "null" for a JSON null; this check
        // maps that to "", which also turns a real string "null" into "".
        if (JSONObject.NULL.toString().equals(adDetailInfo.mainInfo)) {
            adDetailInfo.mainInfo = "";
        }
        adDetailInfo.extraInfo = jSONObject.optString(StringDecoder.decode(new byte[]{}, 29));
        if (JSONObject.NULL.toString().equals(adDetailInfo.extraInfo)) {
            adDetailInfo.extraInfo = "";
        }
    }

    private static JSONObject writeDetailInfo(FuncConfig.AdDetailInfo adDetailInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are skipped rather than written as empty values.
        if (adDetailInfo.mainInfo != null && !adDetailInfo.mainInfo.equals("")) {
            JsonUtils.putValue(jSONObject, com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 14), adDetailInfo.mainInfo);
        }
        if (adDetailInfo.extraInfo != null && !adDetailInfo.extraInfo.equals("")) {
            JsonUtils.putValue(jSONObject, com.textguard.core.codec.StringDecoder.decode(new byte[]{}, 246), adDetailInfo.extraInfo);
        }
        return jSONObject;
    }
}
