/*
 * Converts ImageLoaderInfo load statistics, three integer counts and a double duration, to and
 * from JSON. parseFields reads all four in place and buildJson emits only the non-zero ones. Both
 * are reached through the casting JsonConverter methods.
 */
package com.kwad.sdk.core.json.parser;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ImageLoaderInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseFields((ImageLoaderInfo) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return buildJson((ImageLoaderInfo) object, json);
    }

    private static void parseFields(ImageLoaderInfo imageLoaderInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing or non-numeric counts become 0, matching the zero that buildJson skips.
        imageLoaderInfo.totalCount = json.optInt(oooOOOo0.oooOOOo0(new byte[]{}, 222));
        imageLoaderInfo.failedCount = json.optInt(oooOOOo0.oooOOOo0(new byte[]{}, 196));
        imageLoaderInfo.successCount = json.optInt(oooOOOo0.oooOOOo0(new byte[]{}, 11));
        // optDouble returns NaN rather than 0 when the key is missing or unreadable, so duration's
        // parse default differs from the counts'.
        imageLoaderInfo.duration = json.optDouble(oooOOOo0.oooOOOo0(new byte[]{}, 22));
    }

    private static JSONObject buildJson(ImageLoaderInfo imageLoaderInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int totalCount = imageLoaderInfo.totalCount;
        if (totalCount != 0) {
            JsonUtils.putValue(json, oooOOOo0.oooOOOo0(new byte[]{}, 242), totalCount);
        }
        int failedCount = imageLoaderInfo.failedCount;
        if (failedCount != 0) {
            JsonUtils.putValue(json, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 254), failedCount);
        }
        int successCount = imageLoaderInfo.successCount;
        if (successCount != 0) {
            JsonUtils.putValue(json, com.OOo.OO.oooO.o.oooOOOo0(new byte[]{}, 243), successCount);
        }
        double duration = imageLoaderInfo.duration;
        // Only an exact 0.0 is skipped; any other value, negative ones included, is passed on to
        // putValue.
        if (duration != 0.0d) {
            JsonUtils.putValue(json, oooOOOo0.oooOOOo0(new byte[]{}, 116), duration);
        }
        return json;
    }
}
