/*
 * Maps a video monitoring record, made of times, sizes, ids, URLs and ad style and type, between
 * the model and a JSON object. readFields overwrites every listed field from the source.
 * writeFields adds only fields holding non-default values and returns the object it wrote into,
 * which is the caller's object when one is given. The two halves round-trip: a field skipped on
 * writing is read back as 0 or "", the same value it had.
 */
package com.kwad.sdk.core.json.parser;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoInfoJsonParser implements com.kwad.sdk.core.JsonConverter {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
        readFields((com.kwad.components.core.video.monitor.model.VideoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((com.kwad.components.core.video.monitor.model.VideoInfo) jsonModel, jSONObject);
    }

    private static void readFields(com.kwad.components.core.video.monitor.model.VideoInfo videoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong yields 0 for a missing key and truncates a fractional number, e.g. 1500.9
        // becomes 1500; a numeric string like "1500" is parsed too.
        videoInfo.playTime = jSONObject.optLong(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 19));
        videoInfo.endTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 67));
        videoInfo.fileSize = jSONObject.optLong(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 21));
        videoInfo.videoDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 233));
        // Every field is assigned even when its key is absent, so parsing into a reused model
        // clears stale values to 0 or "" rather than keeping them.
        videoInfo.videoType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 71));
        videoInfo.videoUrl = jSONObject.optString(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 75));
        // An explicit JSON null comes back from optString as the text "null"; mapping it to ""
        // gives the model the same value as a missing key.
        if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
            videoInfo.videoUrl = "";
        }
        videoInfo.llsid = jSONObject.optLong(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 178));
        videoInfo.creativeId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 234));
        videoInfo.photoId = jSONObject.optLong(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 95));
        videoInfo.coverUrl = jSONObject.optString(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 244));
        if (JSONObject.NULL.toString().equals(videoInfo.coverUrl)) {
            videoInfo.coverUrl = "";
        }
        videoInfo.adStyle = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 42));
        videoInfo.adType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 11));
    }

    private static JSONObject writeFields(com.kwad.components.core.video.monitor.model.VideoInfo videoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each check compares a long with 0, so only an exact zero is skipped and negative values
        // are still written.
        if (videoInfo.playTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 242), videoInfo.playTime);
        }
        if (videoInfo.endTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 102), videoInfo.endTime);
        }
        if (videoInfo.fileSize != 0) {
            JsonUtils.putValue(jSONObject, com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 88), videoInfo.fileSize);
        }
        if (videoInfo.videoDuration != 0) {
            JsonUtils.putValue(jSONObject, com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 160), videoInfo.videoDuration);
        }
        if (videoInfo.videoType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 202), videoInfo.videoType);
        }
        // Null and "" URLs are both omitted, so either one reads back as "".
        if (videoInfo.videoUrl != null && !videoInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 15), videoInfo.videoUrl);
        }
        if (videoInfo.llsid != 0) {
            JsonUtils.putValue(jSONObject, com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 10), videoInfo.llsid);
        }
        if (videoInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject, com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 201), videoInfo.creativeId);
        }
        if (videoInfo.photoId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 39), videoInfo.photoId);
        }
        if (videoInfo.coverUrl != null && !videoInfo.coverUrl.equals("")) {
            JsonUtils.putValue(jSONObject, com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 251), videoInfo.coverUrl);
        }
        if (videoInfo.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 64), videoInfo.adStyle);
        }
        // Because 0 stands for absent, an ad type of 0 cannot be told apart from a missing one in
        // the output.
        if (videoInfo.adType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 192), videoInfo.adType);
        }
        return jSONObject;
    }
}
