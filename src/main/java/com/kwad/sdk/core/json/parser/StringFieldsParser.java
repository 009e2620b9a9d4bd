/*
 * Converts the four string fields of a ResponseCacheInfo (cacheKey, mimeType, checksum and
 * encoding) to and from JSON. Both JsonConverter methods cast the model and delegate to static
 * helpers. Parsing overwrites every field, mapping missing keys and JSON nulls to "". Building
 * writes each field only when it is non-null and non-empty, so a JSON null, a missing key and an
 * empty string all come back as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.cache.model.ResponseCacheInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class StringFieldsParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseFields((ResponseCacheInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return buildJson((ResponseCacheInfo) object, json);
    }

    private static void parseFields(ResponseCacheInfo responseCacheInfo, JSONObject json) {
        // Without a source object the previously held values stay as they are.
        if (json == null) {
            return;
        }
        responseCacheInfo.cacheKey = json.optString(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 111));
        // optString returns "null" for a JSON null. Comparing with JSONObject.NULL.toString()
        // catches that case, so cacheKey is never left holding that literal text.
        if (JSONObject.NULL.toString().equals(responseCacheInfo.cacheKey)) {
            responseCacheInfo.cacheKey = "";
        }
        responseCacheInfo.mimeType = json.optString(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(responseCacheInfo.mimeType)) {
            responseCacheInfo.mimeType = "";
        }
        responseCacheInfo.checksum = json.optString(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 119));
        if (JSONObject.NULL.toString().equals(responseCacheInfo.checksum)) {
            responseCacheInfo.checksum = "";
        }
        responseCacheInfo.encoding = json.optString(com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 219));
        if (JSONObject.NULL.toString().equals(responseCacheInfo.encoding)) {
            responseCacheInfo.encoding = "";
        }
    }

    private static JSONObject buildJson(ResponseCacheInfo responseCacheInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String cacheKey = responseCacheInfo.cacheKey;
        // The local copies only shorten the checks. The value written is read from the field
        // again, which is the same reference.
        if (cacheKey != null && !cacheKey.equals("")) {
            JsonUtils.putValue(json, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 99), responseCacheInfo.cacheKey);
        }
        String mimeType = responseCacheInfo.mimeType;
        if (mimeType != null && !mimeType.equals("")) {
            JsonUtils.putValue(json, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 32), responseCacheInfo.mimeType);
        }
        String checksum = responseCacheInfo.checksum;
        if (checksum != null && !checksum.equals("")) {
            JsonUtils.putValue(json, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 35), responseCacheInfo.checksum);
        }
        String encoding = responseCacheInfo.encoding;
        if (encoding != null && !encoding.equals("")) {
            JsonUtils.putValue(json, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 43), responseCacheInfo.encoding);
        }
        return json;
    }
}
