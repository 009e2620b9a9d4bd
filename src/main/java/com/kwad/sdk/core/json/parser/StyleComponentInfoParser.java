/*
 * Converts a style component record to and from JSON: two component-template models (play card and
 * end card) and one boolean flag. Reading always creates both template models and lets each parse
 * its own sub-object, then reads the flag with optBoolean. Writing adds the two models through
 * JsonUtils.putModel, and adds the flag only when it is true.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.codec.cipher.impl.Decoder;

import com.textguard.runtime.codec.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StyleComponentInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readStyleComponentInfo((AdMatrixInfo.StyleComponentInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeStyleComponentInfo((AdMatrixInfo.StyleComponentInfo) jsonModel, jSONObject);
    }

    private static void readStyleComponentInfo(AdMatrixInfo.StyleComponentInfo styleComponentInfo, JSONObject jSONObject) {
        // A null object leaves both models and the flag unchanged.
        if (jSONObject == null) {
            return;
        }
        // Both template models are created even when their sub-objects are absent, and parseJson
        // then receives null from optJSONObject.
        styleComponentInfo.playCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
        styleComponentInfo.playCardInfo.parseJson(jSONObject.optJSONObject(Decoder.decode(new byte[]{}, 168)));
        styleComponentInfo.endCardInfo = new AdMatrixInfo.ComponentTemplateInfo();
        styleComponentInfo.endCardInfo.parseJson(jSONObject.optJSONObject(Decoder.decode(new byte[]{}, 199)));
        // A missing or non-boolean value reads as false.
        styleComponentInfo.styleComponentFlag = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 158));
    }

    private static JSONObject writeStyleComponentInfo(AdMatrixInfo.StyleComponentInfo styleComponentInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The models are written without a null check, so how a null model is handled depends on
        // putModel.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 77), styleComponentInfo.playCardInfo);
        JsonUtils.putModel(jSONObject, Decoder.decode(new byte[]{}, 255), styleComponentInfo.endCardInfo);
        // A false flag adds no entry.
        if (styleComponentInfo.styleComponentFlag) {
            JsonUtils.putValue(jSONObject, Decoder.decode(new byte[]{}, 200), styleComponentInfo.styleComponentFlag);
        }
        return jSONObject;
    }
}
