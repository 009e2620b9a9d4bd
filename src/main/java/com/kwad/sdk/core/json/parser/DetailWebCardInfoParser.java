/*
 * Converts a DetailWebCardInfo model to and from a JSONObject, with every key string produced at
 * runtime by a decoder call. parseJson and toJson only cast the model and hand off to the private
 * static helpers. Reading copies each field from its key, and writing emits only fields that hold
 * non-default values.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.codec.runtime.decoder.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DetailWebCardInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if jsonModel is any other JsonModel type.
        fillFields((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeJson((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) jsonModel, json);
    }

    private static void fillFields(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject json) {
        // A null json is skipped rather than treated as an error, so the model keeps its previous
        // values. Missing keys fall back to the optInt and optLong default of 0 and the optString
        // default of an empty string.
        if (json != null) {
            detailWebCardInfo.style = json.optInt(com.stringguard.codec.text.TextDecoder.decode(new byte[]{}, 49));
            detailWebCardInfo.maxTimeOut = json.optLong(StringDecoder.decode(new byte[]{}, 253));
            detailWebCardInfo.typeLandscape = json.optLong(StringDecoder.decode(new byte[]{}, 72));
            detailWebCardInfo.typePortrait = json.optLong(StringDecoder.decode(new byte[]{}, 134));
            detailWebCardInfo.cardUrl = json.optString(StringDecoder.decode(new byte[]{}, 64));
            // optString turns an explicit JSON null into the text "null", so this maps it back to
            // empty and avoids storing a literal "null" URL.
            if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardUrl)) {
                detailWebCardInfo.cardUrl = "";
            }
            detailWebCardInfo.cardData = json.optString(StringDecoder.decode(new byte[]{}, 15));
            if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardData)) {
                detailWebCardInfo.cardData = "";
            }
            detailWebCardInfo.cardShowTime = json.optLong(StringDecoder.decode(new byte[]{}, 166));
            detailWebCardInfo.cardType = json.optInt(com.stringguard.codec.text.TextDecoder.decode(new byte[]{}, 95));
        }
    }

    private static JSONObject writeJson(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo, JSONObject json) {
        // A null target gets a fresh object, so callers may pass null and use the return value.
        if (json == null) {
            json = new JSONObject();
        }
        // A zero field is left out, which matches the 0 that parsing yields for an absent key. For
        // example, a style of 0 reads back as 0 even though no key is written.
        if (detailWebCardInfo.style != 0) {
            JsonUtils.putValue(json, com.stringguard.codec.text.TextDecoder.decode(new byte[]{}, 74), detailWebCardInfo.style);
        }
        if (detailWebCardInfo.maxTimeOut != 0) {
            JsonUtils.putValue(json, com.stringguard.codec.text.TextDecoder.decode(new byte[]{}, 88), detailWebCardInfo.maxTimeOut);
        }
        if (detailWebCardInfo.typeLandscape != 0) {
            JsonUtils.putValue(json, com.stringguard.codec.text.TextDecoder.decode(new byte[]{}, 183), detailWebCardInfo.typeLandscape);
        }
        if (detailWebCardInfo.typePortrait != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 107), detailWebCardInfo.typePortrait);
        }
        String cardUrl = detailWebCardInfo.cardUrl;
        // Null and empty strings are both omitted, just as an absent key reads back as empty.
        if (!(cardUrl == null || cardUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 95), detailWebCardInfo.cardUrl);
        }
        String cardData = detailWebCardInfo.cardData;
        if (!(cardData == null || cardData.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 3), detailWebCardInfo.cardData);
        }
        if (detailWebCardInfo.cardShowTime != 0) {
            JsonUtils.putValue(json, com.stringguard.codec.text.TextDecoder.decode(new byte[]{}, 227), detailWebCardInfo.cardShowTime);
        }
        if (detailWebCardInfo.cardType != 0) {
            JsonUtils.putValue(json, com.stringguard.codec.text.TextDecoder.decode(new byte[]{}, 92), detailWebCardInfo.cardType);
        }
        // When the caller passes a non-null object, it is filled in place and returned.
        return json;
    }
}
