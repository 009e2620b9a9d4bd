/*
 * Maps an AdInfo.AdMaterialInfo.MaterialFeature between a JSONObject and the model's fields: type,
 * URLs, photo id, video size and duration, like and comment counts, source and rule id. parseJson
 * and toJson cast the model and hand it to a private static reader or writer. The reader assigns
 * every field from the object, using 0, "" or an empty string in place of missing values. The
 * writer adds each field only when it is non-zero or non-empty, so defaults never appear in its
 * output.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.text.codec.impl.OpenOptions;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class MaterialFeatureParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException unless the model is a MaterialFeature.
        parseFeature((AdInfo.AdMaterialInfo.MaterialFeature) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFeature((AdInfo.AdMaterialInfo.MaterialFeature) model, json);
    }

    private static void parseFeature(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject json) {
        // A null object skips parsing and leaves all fields untouched.
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing key, so featureType and the other int fields reset to 0
        // when their entry is absent.
        materialFeature.featureType = json.optInt(com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 135));
        materialFeature.materialUrl = json.optString(OpenOptions.decode(new byte[]{}, 100));
        // Each string read is followed by this check, which turns the text "null" from a JSON null
        // into "".
        if (JSONObject.NULL.toString().equals(materialFeature.materialUrl)) {
            materialFeature.materialUrl = "";
        }
        // photoId, likeCount and commentCount are read with optLong, so values beyond the int
        // range are kept whole.
        materialFeature.photoId = json.optLong(OpenOptions.decode(new byte[]{}, 224));
        materialFeature.coverUrl = json.optString(OpenOptions.decode(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(materialFeature.coverUrl)) {
            materialFeature.coverUrl = "";
        }
        materialFeature.videoDuration = json.optInt(com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 158));
        materialFeature.firstFrame = json.optString(OpenOptions.decode(new byte[]{}, 170));
        if (JSONObject.NULL.toString().equals(materialFeature.firstFrame)) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl = json.optString(com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 8));
        if (JSONObject.NULL.toString().equals(materialFeature.blurBackgroundUrl)) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl = json.optString(com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(materialFeature.webpCoverUrl)) {
            materialFeature.webpCoverUrl = "";
        }
        // Width and height are read independently, so one can be present while the other defaults
        // to 0.
        materialFeature.videoWidth = json.optInt(com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 34));
        materialFeature.videoHeight = json.optInt(com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 210));
        materialFeature.likeCount = json.optLong(com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 25));
        materialFeature.commentCount = json.optLong(OpenOptions.decode(new byte[]{}, 151));
        materialFeature.source = json.optInt(OpenOptions.decode(new byte[]{}, 214));
        // ruleId is read as a string, not a number, and gets the same "null" to "" step as the
        // URLs.
        materialFeature.ruleId = json.optString(com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 128));
        if (JSONObject.NULL.toString().equals(materialFeature.ruleId)) {
            materialFeature.ruleId = "";
        }
    }

    private static JSONObject writeFeature(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject json) {
        // A null target makes a new object; otherwise the caller's object gains the entries and is
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        int featureType = materialFeature.featureType;
        // Every numeric field below is written only when non-zero. Negative values count as
        // non-zero and are written.
        if (featureType != 0) {
            JsonUtils.putValue(json, com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 246), featureType);
        }
        String materialUrl = materialFeature.materialUrl;
        // Each string is skipped when null or empty. A field parsed from a JSON null was stored as
        // "", so it is not written back.
        if (materialUrl != null && !materialUrl.equals("")) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 164), materialFeature.materialUrl);
        }
        long photoId = materialFeature.photoId;
        if (photoId != 0) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 17), photoId);
        }
        String coverUrl = materialFeature.coverUrl;
        if (coverUrl != null && !coverUrl.equals("")) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 191), materialFeature.coverUrl);
        }
        int videoDuration = materialFeature.videoDuration;
        if (videoDuration != 0) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 41), videoDuration);
        }
        String firstFrame = materialFeature.firstFrame;
        if (firstFrame != null && !firstFrame.equals("")) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 231), materialFeature.firstFrame);
        }
        String blurBackgroundUrl = materialFeature.blurBackgroundUrl;
        if (blurBackgroundUrl != null && !blurBackgroundUrl.equals("")) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 12), materialFeature.blurBackgroundUrl);
        }
        String webpCoverUrl = materialFeature.webpCoverUrl;
        if (webpCoverUrl != null && !webpCoverUrl.equals("")) {
            JsonUtils.putValue(json, com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 197), materialFeature.webpCoverUrl);
        }
        int videoWidth = materialFeature.videoWidth;
        // Width and height are checked separately, e.g. a width of 1080 with a height of 0 writes
        // only the width.
        if (videoWidth != 0) {
            JsonUtils.putValue(json, com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 22), videoWidth);
        }
        int videoHeight = materialFeature.videoHeight;
        if (videoHeight != 0) {
            JsonUtils.putValue(json, com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 46), videoHeight);
        }
        long likeCount = materialFeature.likeCount;
        // A like count of 0 is left out, and 25 is written as a long value.
        if (likeCount != 0) {
            JsonUtils.putValue(json, com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 182), likeCount);
        }
        long commentCount = materialFeature.commentCount;
        if (commentCount != 0) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 87), commentCount);
        }
        int source = materialFeature.source;
        if (source != 0) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 58), source);
        }
        String ruleId = materialFeature.ruleId;
        if (ruleId != null && !ruleId.equals("")) {
            JsonUtils.putValue(json, com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 166), materialFeature.ruleId);
        }
        // The returned object is the caller's object when one was passed in, else the one created
        // above.
        return json;
    }
}
