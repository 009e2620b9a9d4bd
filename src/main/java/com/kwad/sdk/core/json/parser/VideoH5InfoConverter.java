/*
 * Copies four video-on-H5-page settings between a JSON object and an AdInfo.AdShowVideoH5Info
 * model. parseJson reads them with no fallbacks, and toJson passes to buildJson, which writes only
 * values that differ from 0 or false.
 */
package com.kwad.sdk.core.json.parser;

import strings.runtime.codec.internal.impl.Decoder;
import com.strings.runtime.text.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoH5InfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        AdInfo.AdShowVideoH5Info adShowVideoH5Info = (AdInfo.AdShowVideoH5Info) jsonModel;
        // A null json leaves every field of the model as it was.
        if (json != null) {
            // A missing key gives 0 for optInt and false for optBoolean.
            adShowVideoH5Info.showPageType = json.optInt(Decoder.decode(new byte[]{}, 86));
            adShowVideoH5Info.videoAutoLoopAtH5 = json.optBoolean(Decoder.decode(new byte[]{}, 105));
            adShowVideoH5Info.videoMutedAtH5 = json.optBoolean(StringDecoder.decode(new byte[]{}, 38));
            adShowVideoH5Info.videoClickAtH5 = json.optBoolean(StringDecoder.decode(new byte[]{}, 243));
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildJson((AdInfo.AdShowVideoH5Info) jsonModel, json);
    }

    private static JSONObject buildJson(AdInfo.AdShowVideoH5Info info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Every write is guarded, so a model whose fields are all 0 or false adds no keys, and the
        // object passed in comes back unchanged.
        if (info.showPageType != 0) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 198), info.showPageType);
        }
        if (info.videoAutoLoopAtH5) {
            JsonUtils.putValue(json, Decoder.decode(new byte[]{}, 201), info.videoAutoLoopAtH5);
        }
        if (info.videoMutedAtH5) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 160), info.videoMutedAtH5);
        }
        if (info.videoClickAtH5) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 78), info.videoClickAtH5);
        }
        return json;
    }
}
