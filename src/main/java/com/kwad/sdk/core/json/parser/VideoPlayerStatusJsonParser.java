/*
 * Converts a video player status, a player type and a behavior code, between the model and a JSON
 * object. Reading fills the model in place, and writing returns the object it wrote into.
 */
package com.kwad.sdk.core.json.parser;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class VideoPlayerStatusJsonParser implements com.kwad.sdk.core.JsonConverter {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
        readFields((com.kwad.sdk.core.response.model.VideoPlayerStatus) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(com.kwad.sdk.core.JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((com.kwad.sdk.core.response.model.VideoPlayerStatus) jsonModel, jSONObject);
    }

    private static void readFields(com.kwad.sdk.core.response.model.VideoPlayerStatus videoPlayerStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        videoPlayerStatus.mVideoPlayerType = jSONObject.optInt(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 57));
        // When the behavior key is missing or not numeric, the fallback comes from parsing a
        // decoded string with new Integer(...), which throws NumberFormatException if that text is
        // not a whole number.
        videoPlayerStatus.mVideoPlayerBehavior = jSONObject.optInt(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 157), new Integer(com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 68)).intValue());
    }

    private static JSONObject writeFields(com.kwad.sdk.core.response.model.VideoPlayerStatus videoPlayerStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (videoPlayerStatus.mVideoPlayerType != 0) {
            JsonUtils.putValue(jSONObject, com.encoded.text.codec.StringDecryptor.decode(new byte[]{}, 151), videoPlayerStatus.mVideoPlayerType);
        }
        // Unlike the type, the behavior is written even when 0, so the stored value comes back as
        // it was instead of being replaced by the read fallback.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 120), videoPlayerStatus.mVideoPlayerBehavior);
        return jSONObject;
    }
}
