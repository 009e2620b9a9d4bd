/*
 * Maps the video fields of a PhotoInfo.VideoInfo to and from JSON, with parseJson and toJson
 * casting the model and delegating to the static helpers. When a key is missing, strings come back
 * empty and most numbers come back as 0. The two size ratios instead fall back to defaults parsed
 * from decoded strings. Writing skips empty strings and zero values for every field except
 * widthRatio and heightRatio, which are always put.
 */
package com.kwad.sdk.core.json.parser;

import protection.strings.runtime.codec.internal.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringguard.runtime.cipher.StringCipher;

import org.json.JSONObject;

public final class VideoInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseVideoInfoFields((PhotoInfo.VideoInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildVideoInfoJson((PhotoInfo.VideoInfo) model, json);
    }

    private static void parseVideoInfoFields(PhotoInfo.VideoInfo info, JSONObject json) {
        // A null source leaves every field as it was.
        if (json == null) return;

        info.videoUrl = json.optString(StringCipher.decode(new byte[]{}, 206));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(info.videoUrl)) {
            info.videoUrl = "";
        }
        info.manifest = json.optString(StringDecoder.decode(new byte[]{}, 214));
        if (JSONObject.NULL.toString().equals(info.manifest)) {
            info.manifest = "";
        }
        info.firstFrame = json.optString(StringDecoder.decode(new byte[]{}, 224));
        if (JSONObject.NULL.toString().equals(info.firstFrame)) {
            info.firstFrame = "";
        }
        // duration is read as a long and the sizes as ints. optInt narrows a fractional JSON
        // number, so 12.7 becomes 12.
        info.duration = json.optLong(StringDecoder.decode(new byte[]{}, 117));
        info.size = json.optInt(StringDecoder.decode(new byte[]{}, 53));
        info.width = json.optInt(StringCipher.decode(new byte[]{}, 147));
        info.height = json.optInt(StringDecoder.decode(new byte[]{}, 183));
        // With no fallback given, optDouble returns NaN, not 0, for a missing or non-numeric key.
        // NaN also passes the != 0.0D checks in buildVideoInfoJson.
        info.leftRatio = json.optDouble(StringDecoder.decode(new byte[]{}, 243));
        info.topRatio = json.optDouble(StringCipher.decode(new byte[]{}, 42));
        // Here the fallback is given, built by new Double from a decoded string; that constructor
        // throws NumberFormatException if the string is not numeric.
        info.widthRatio = json.optDouble(StringCipher.decode(new byte[]{}, 3),
                new Double(StringDecoder.decode(new byte[]{}, 227)).doubleValue());
        info.heightRatio = json.optDouble(StringCipher.decode(new byte[]{}, 185),
                new Double(StringDecoder.decode(new byte[]{}, 229)).doubleValue());
    }

    private static JSONObject buildVideoInfoJson(PhotoInfo.VideoInfo info, JSONObject json) {
        // When no target is given, a new object is created; otherwise keys are added to the
        // caller's object and it is returned.
        if (json == null) json = new JSONObject();
        if (info.videoUrl != null && !info.videoUrl.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 64), info.videoUrl);
        }
        if (info.manifest != null && !info.manifest.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 247), info.manifest);
        }
        if (info.firstFrame != null && !info.firstFrame.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 222), info.firstFrame);
        }
        // Zero duration, size, width and height all count as unset and are omitted, so reading the
        // output back yields 0 again.
        if (info.duration != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 143), info.duration);
        }
        if (info.size != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 138), info.size);
        }
        if (info.width != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 2), info.width);
        }
        if (info.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 193), info.height);
        }
        if (info.leftRatio != 0.0D) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 134), info.leftRatio);
        }
        if (info.topRatio != 0.0D) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 29), info.topRatio);
        }
        // Both ratios are written unconditionally, including when they are 0.
        JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 202), info.widthRatio);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 224), info.heightRatio);
        return json;
    }
}
