/*
 * Reads and writes AdMatrixInfo.RotateInfo as JSON. It covers two title strings, three nested
 * RotateDegreeInfo objects named x, y and z, a nested DownloadTexts object and an enable flag.
 * Parsing always allocates fresh nested objects and delegates to their own parseJson, while
 * serialising passes the nested objects to JsonUtils.putModel. The public methods cast the model
 * and call private static helpers, and every key is decoded at run time.
 */
package com.kwad.sdk.core.json.parser;

import encoded.strings.runtime.codec.text.Decoder;

import com.encoded.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RotateInfoParser implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        parseRotateInfo((AdMatrixInfo.RotateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jSONObject) {
        return toRotateInfoJson((AdMatrixInfo.RotateInfo) jsonModel, jSONObject);
    }

    private static void parseRotateInfo(
            final AdMatrixInfo.RotateInfo rotateInfo, final JSONObject jSONObject) {
        // Returning early on null keeps any nested objects from an earlier parse. Past this point
        // they are always replaced.
        if (jSONObject == null) {
            return;
        }
        rotateInfo.title = jSONObject.optString(Decoder.decode(new byte[]{},
                213));
        if (JSONObject.NULL.toString().equals(rotateInfo.title)) {
            rotateInfo.title = "";
        }
        rotateInfo.subTitle = jSONObject.optString(StringDecoder.decode(new byte[]{},
                19));
        if (JSONObject.NULL.toString().equals(rotateInfo.subTitle)) {
            rotateInfo.subTitle = "";
        }
        // A new DownloadTexts is created even when the key is missing. In that case optJSONObject
        // yields null, and that null is what the nested parseJson receives.
        rotateInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        rotateInfo.downloadTexts.parseJson(jSONObject.optJSONObject(
                StringDecoder.decode(new byte[]{},
                232)));
        // x, y and z are each a fresh RotateDegreeInfo, so after a non-null parse none of the
        // three is null, whatever the input held.
        rotateInfo.x = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.x.parseJson(jSONObject.optJSONObject(Decoder.decode(
                new byte[]{},
                46)));
        rotateInfo.y = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.y.parseJson(jSONObject.optJSONObject(StringDecoder.decode(
                new byte[]{},
                144)));
        rotateInfo.z = new AdMatrixInfo.RotateDegreeInfo();
        rotateInfo.z.parseJson(jSONObject.optJSONObject(StringDecoder.decode(
                new byte[]{},
                251)));
        // optBoolean gives false for a missing key, so enable stays off unless the input says
        // otherwise.
        rotateInfo.enable = jSONObject.optBoolean(
                StringDecoder.decode(new byte[]{},
                        129));
    }

    private static JSONObject toRotateInfoJson(final AdMatrixInfo.RotateInfo rotateInfo,
                                               final JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        if (rotateInfo.title != null && !rotateInfo.title.equals("")) {
            JsonUtils.putValue(
                    jSONObject2,
                    Decoder.decode(new byte[]{}, 126), rotateInfo.title);
        }
        if (rotateInfo.subTitle != null && !rotateInfo.subTitle.equals("")) {
            JsonUtils.putValue(
                    jSONObject2,
                    StringDecoder.decode(new byte[]{}, 38), rotateInfo.subTitle);
        }
        // The nested models are handed to putModel without the null check used for the strings
        // above. What happens for a null model is decided inside JsonUtils.
        JsonUtils.putModel(jSONObject2, Decoder.decode(new byte[]{},
                38), rotateInfo.downloadTexts);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{},
                196), rotateInfo.x);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{},
                116), rotateInfo.y);
        JsonUtils.putModel(jSONObject2, Decoder.decode(new byte[]{},
                108), rotateInfo.z);
        // Only true is written. false is the default and is left out, just as a missing key parses
        // to false.
        if (rotateInfo.enable) {
            JsonUtils.putValue(
                    jSONObject2,
                    Decoder.decode(new byte[]{}, 242), rotateInfo.enable);
        }
        return jSONObject2;
    }
}
