/*
 * Converts an AdInfo.AdFeedInfo model to and from org.json by reading and writing two int fields,
 * a sound type and an auto-play type. parseJson and toJson cast the generic model and call private
 * static helpers to do the work.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.codec.cipher.StringCipher;
import protect.runtime.codec.strings.decoder.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdFeedInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readAdFeedInfo((AdInfo.AdFeedInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeAdFeedInfo((AdInfo.AdFeedInfo) jsonModel, jsonObject);
    }

    private static void readAdFeedInfo(AdInfo.AdFeedInfo adFeedInfo, JSONObject jSONObject) {
        // With a null object nothing is read, and a missing key makes optInt return 0.
        if (jSONObject != null) {
            adFeedInfo.videoSoundType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 80));
            adFeedInfo.videoAutoPlayType = jSONObject.optInt(StringCipher.decode(new byte[]{}, 8));
        }
    }

    private static JSONObject writeAdFeedInfo(AdInfo.AdFeedInfo adFeedInfo, JSONObject jsonObject) {
        // The caller's object is filled in place and returned; a new one is created only when none
        // is passed.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero values are skipped. Nothing is lost, because the reader maps an absent key back to
        // 0.
        if (adFeedInfo.videoSoundType != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 3), adFeedInfo.videoSoundType);
        }
        if (adFeedInfo.videoAutoPlayType != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 51), adFeedInfo.videoAutoPlayType);
        }
        return jsonObject;
    }
}
