/*
 * Copies the three integer layout values of an AdInfo.CutRuleInfo (picture height, view top margin
 * and safe area height) between a JSONObject and the model. parseJson reads them with optInt, and
 * toJson writes back only the ones that are not zero.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.text.codec.StringDecoder;

import strings.codec.text.decode.cipher.Decoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CutRuleInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        AdInfo.CutRuleInfo cutRuleInfo = (AdInfo.CutRuleInfo) model;
        if (json == null) {
            return;
        }

        // Absent or non-numeric keys read as 0. The cast above throws for a model of another type,
        // and a null json leaves the fields unchanged.
        cutRuleInfo.picHeight = json.optInt(StringDecoder.decode(new byte[]{}, 213));
        cutRuleInfo.viewTopMargin = json.optInt(StringDecoder.decode(new byte[]{}, 182));
        cutRuleInfo.safeAreaHeight = json.optInt(Decoder.decode(new byte[]{}, 0));
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        AdInfo.CutRuleInfo cutRuleInfo = (AdInfo.CutRuleInfo) model;
        if (object == null) {
            object = new JSONObject();
        }
        // Zero is treated as unset and left out, mirroring the 0 that parseJson gives for a
        // missing key.
        if (cutRuleInfo.picHeight != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 108), cutRuleInfo.picHeight);
        }
        if (cutRuleInfo.viewTopMargin != 0) {
            JsonUtils.putValue(object, Decoder.decode(new byte[]{}, 16), cutRuleInfo.viewTopMargin);
        }
        if (cutRuleInfo.safeAreaHeight != 0) {
            JsonUtils.putValue(object, StringDecoder.decode(new byte[]{}, 147), cutRuleInfo.safeAreaHeight);
        }
        return object;
    }

}
