/*
 * Converts StatusInfo.NativeAdRequestInfo to and from JSON through its single nested
 * NativeAdStyleControl. Reading attaches a new style-control object and lets it parse the nested
 * JSON object. Writing puts that object back under a key via JsonUtils.putJsonModel, into the
 * given JSONObject or a newly created one.
 */
package com.kwad.sdk.core.json.parser;

import stringprotect.runtime.codec.decoding.core.StringDecoder;

import com.stringguard.runtime.codec.StringCodec;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdRequestInfoJsonConverter
    implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((StatusInfo.NativeAdRequestInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((StatusInfo.NativeAdRequestInfo) jsonModel, jsonObject);
    }

    private static void readFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject jsonObject) {
        // A null source returns before the nested object is created, so the existing
        // nativeAdStyleControl is kept, even if it is null.
        if (jsonObject == null) {
            return;
        }
        // The sub-model is linked to the parent before it parses, so the parent holds it even if
        // its parseJson throws.
        StatusInfo.NativeAdStyleControl nativeAdStyleControl = new StatusInfo.NativeAdStyleControl();
        nativeAdRequestInfo.nativeAdStyleControl = nativeAdStyleControl;
        nativeAdStyleControl.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 249)));
    }

    private static JSONObject writeFields(StatusInfo.NativeAdRequestInfo nativeAdRequestInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jsonObject, StringCodec.decode(new byte[]{}, 221), nativeAdRequestInfo.nativeAdStyleControl);
        return jsonObject;
    }
}
