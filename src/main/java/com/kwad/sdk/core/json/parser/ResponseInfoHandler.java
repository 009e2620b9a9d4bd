/*
 * Converts a ResourceInfo, which holds a status code, content encoding, MIME type, URL and a
 * nested ResponseCacheInfo, to and from a JSONObject. parseJson reads the flat fields with opt
 * getters, then builds a new ResponseCacheInfo and lets it parse its own sub-object. toJson writes
 * the nonzero status and the non-empty strings into the supplied object or a new one, then hands
 * the cache info to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import strings.codec.runtime.shared.core.Decoder;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.cache.model.ResourceInfo;
import com.kwad.sdk.core.webview.cache.model.ResponseCacheInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes {@link ResourceInfo} together with its nested {@link ResponseCacheInfo}.
 */
public final class ResponseInfoHandler implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        ResourceInfo resourceInfo = (ResourceInfo) jsonModel;
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric status reads as 0, which toJson later treats as unset and
        // leaves out.
        resourceInfo.status = jSONObject.optInt(Decoder.decode(new byte[]{}, 117));
        resourceInfo.contentEncoding = jSONObject.optString(Decoder.decode(new byte[]{}, 43));
        if (JSONObject.NULL.toString().equals(resourceInfo.contentEncoding)) {
            resourceInfo.contentEncoding = "";
        }
        // If the key holds a JSON null, optString returns "null" and the check below stores "" in
        // its place, the same value an absent key gives.
        resourceInfo.mimeType = jSONObject.optString(StringDecoder.decode(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(resourceInfo.mimeType)) {
            resourceInfo.mimeType = "";
        }
        resourceInfo.url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(resourceInfo.url)) {
            resourceInfo.url = "";
        }
        // The cache info is replaced with a new object on each parse of a non-null object, so an
        // earlier one is never kept.
        ResponseCacheInfo responseCacheInfo = new ResponseCacheInfo();
        resourceInfo.cacheInfo = responseCacheInfo;
        responseCacheInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 203)));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        ResourceInfo resourceInfo = (ResourceInfo) jsonModel;
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        int i = resourceInfo.status;
        if (i != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 118), i);
        }
        String str = resourceInfo.contentEncoding;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject2, Decoder.decode(new byte[]{}, 239), resourceInfo.contentEncoding);
        }
        String str2 = resourceInfo.mimeType;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 65), resourceInfo.mimeType);
        }
        String str3 = resourceInfo.url;
        // An empty or null URL is omitted, so writing and then reading a model whose url is null
        // gives "" rather than null.
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject2, Decoder.decode(new byte[]{}, 113), resourceInfo.url);
        }
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 94), resourceInfo.cacheInfo);
        return jSONObject2;
    }
}
