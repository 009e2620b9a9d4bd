/*
 * Reads and writes a geographic info model made of two doubles (latitude, longitude) and two ints
 * (range, rate). The interface methods cast to KGeoInfo and forward to private static helpers.
 * Given an object, the reader assigns all four fields, and the writer emits only the fields that
 * are not zero.
 */
package com.kwad.sdk.core.json.parser;

import guard.runtime.text.codec.options.OpenOptions;

import com.guard.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.kgeo.KGeoInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class KGeoInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        fromJson((KGeoInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJson((KGeoInfo) model, object);
    }

    private static void fromJson(KGeoInfo kGeoInfo, JSONObject json) {
        if (json != null) {
            // Missing coordinates read as NaN through optDouble, while a missing range or rate
            // reads as 0.
            kGeoInfo.latitude = json.optDouble(OpenOptions.decode(new byte[]{}, 222));
            kGeoInfo.longitude = json.optDouble(OpenOptions.decode(new byte[]{}, 63));
            kGeoInfo.range = json.optInt(StringDecoder.decode(new byte[]{}, 125));
            kGeoInfo.rate = json.optInt(OpenOptions.decode(new byte[]{}, 42));
        }
    }

    private static JSONObject toJson(KGeoInfo kGeoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is treated as unset, so a coordinate of exactly 0.0 is not written; a NaN
        // coordinate is not zero and is passed on.
        if (kGeoInfo.latitude != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 47), kGeoInfo.latitude);
        }
        if (kGeoInfo.longitude != 0.0d) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 148), kGeoInfo.longitude);
        }
        if (kGeoInfo.range != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 8), kGeoInfo.range);
        }
        if (kGeoInfo.rate != 0) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 130), kGeoInfo.rate);
        }
        return json;
    }
}
