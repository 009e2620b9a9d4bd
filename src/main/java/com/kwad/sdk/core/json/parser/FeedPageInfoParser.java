/*
 * Reads and writes a FeedPageInfo.MaterialItem, holding a material type, a URL and a creative id,
 * through the JsonConverter interface. Parsing overwrites each field using the opt defaults.
 * Writing puts only non-zero numbers and non-empty strings into the target, and creates the target
 * when it is null.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.text.codec.impl.OpenOptions;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedPageInfoParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject json) {
        // Casting to FeedPageInfo.MaterialItem throws ClassCastException for any other model type.
        parsePageInfo((FeedPageInfo.MaterialItem) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writePageInfo((FeedPageInfo.MaterialItem) model, json);
    }

    private static void parsePageInfo(FeedPageInfo.MaterialItem materialItem, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key gives 0 here, and optLong below does the same, so absent entries clear
        // older values.
        materialItem.materialType = json.optInt(com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 186));
        materialItem.materialUrl = json.optString(com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 77));
        // A URL whose text equals "null", as optString gives for a JSON null, is kept as an empty
        // string.
        if (JSONObject.NULL.toString().equals(materialItem.materialUrl)) {
            materialItem.materialUrl = "";
        }
        materialItem.creativeId = json.optLong(OpenOptions.decode(new byte[]{}, 237));
    }

    private static JSONObject writePageInfo(FeedPageInfo.MaterialItem materialItem, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int materialType = materialItem.materialType;
        // A materialType of 0 writes no entry, so parsing that output gives 0 again through
        // optInt's default.
        if (materialType != 0) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 169), materialType);
        }
        String materialUrl = materialItem.materialUrl;
        if (materialUrl != null && !materialUrl.equals("")) {
            JsonUtils.putValue(json, com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 169), materialItem.materialUrl);
        }
        long creativeId = materialItem.creativeId;
        // creativeId is a long with the same rule, e.g. 0 is skipped and 12345 is written.
        if (creativeId != 0) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 194), creativeId);
        }
        return json;
    }
}
