/*
 * Converts a VideoPlayResult between JSON and its fields: an int code with a message, a video URL,
 * three long values, and extra info with its own int code. parseJson and toJson only cast the
 * model and call the static helpers. Reading turns missing numbers into 0 and missing or JSON-null
 * strings into empty text. Writing omits every field that is 0 or empty, so the read and write
 * defaults line up.
 */
package com.kwad.sdk.core.json.parser;

import protection.strings.runtime.codec.internal.StringDecoder;

import com.kwad.components.core.video.player.report.VideoPlayResult;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.stringguard.runtime.cipher.StringCipher;

import org.json.JSONObject;

public final class VideoPlayResultParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseVideoPlayFields((VideoPlayResult) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildVideoPlayJson((VideoPlayResult) model, json);
    }

    private static void parseVideoPlayFields(VideoPlayResult result, JSONObject json) {
        // A null source returns without touching any field.
        if (json == null) return;

        // A missing or non-numeric code reads as 0, which buildVideoPlayJson then omits.
        result.code = json.optInt(StringCipher.decode(new byte[]{}, 138));
        result.msg = json.optString(StringCipher.decode(new byte[]{}, 69));
        // optString yields the text "null" for JSON null values
        if (JSONObject.NULL.toString().equals(result.msg)) {
            result.msg = "";
        }
        result.videoUrl = json.optString(StringCipher.decode(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(result.videoUrl)) {
            result.videoUrl = "";
        }
        // llsid, creativeId and userRef are read as long, so values beyond int range survive; a
        // missing key gives 0.
        result.llsid = json.optLong(StringDecoder.decode(new byte[]{}, 49));
        result.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 93));
        result.userRef = json.optLong(StringCipher.decode(new byte[]{}, 199));
        result.extraInfo = json.optString(StringCipher.decode(new byte[]{}, 168));
        if (JSONObject.NULL.toString().equals(result.extraInfo)) {
            result.extraInfo = "";
        }
        result.extraCode = json.optInt(StringCipher.decode(new byte[]{}, 198));
    }

    private static JSONObject buildVideoPlayJson(VideoPlayResult result, JSONObject json) {
        // When the caller passes no target, a new object is created; otherwise fields are added to
        // the given one.
        if (json == null) json = new JSONObject();
        // A code of 0 is treated as unset and left out; parsing the output then restores 0.
        if (result.code != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 6), result.code);
        }
        if (result.msg != null && !result.msg.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 8), result.msg);
        }
        if (result.videoUrl != null && !result.videoUrl.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 93), result.videoUrl);
        }
        if (result.llsid != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 221), result.llsid);
        }
        if (result.creativeId != 0) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 90), result.creativeId);
        }
        if (result.userRef != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 212), result.userRef);
        }
        // An empty extraInfo, an absent key and a JSON null all read back as "", so skipping the
        // empty case here loses nothing.
        if (result.extraInfo != null && !result.extraInfo.equals("")) {
            JsonUtils.putValue(json, StringCipher.decode(new byte[]{}, 149), result.extraInfo);
        }
        // extraCode follows the same rule as code: 0 means unset and is not written.
        if (result.extraCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 252), result.extraCode);
        }
        return json;
    }
}
