/*
 * Moves AdLogDetailInfo fields between the model and JSON. Status, detail and code follow the
 * read-with-default, skip-default-on-output pattern. limit and retryCount are read with a fallback
 * taken from a decoded string parsed as an Integer, and they are always written on output.
 */
package com.kwad.sdk.core.json.parser;

import protection.runtime.strings.codec.bytes.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.adlog.report.AdLogDetailInfo;

import org.json.JSONObject;

public final class AdLogDetailInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        AdLogDetailInfo detailInfo = (AdLogDetailInfo) object;
        parseDetailInfo(detailInfo, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject jsonObject) {
        AdLogDetailInfo detailInfo = (AdLogDetailInfo) instance;
        return toDetailInfoJson(detailInfo, jsonObject);
    }

    private static void parseDetailInfo(AdLogDetailInfo object, JSONObject json) {
        // A null source leaves every field unchanged.
        if (json == null) {
            return;
        }
        object.status = json.optInt(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 128));
        object.detail = json.optString(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 26));
        if (JSONObject.NULL.toString().equals(object.detail)) {
            object.detail = "";
        }
        object.code = json.optInt(StringDecoder.decode(new byte[]{}, 222));
        // When the key is absent or unreadable, limit takes the fallback. new Integer parses the
        // decoded text before optInt runs, so the fallback is computed on every call and a
        // non-integer text would throw NumberFormatException.
        object.limit = json.optInt(StringDecoder.decode(new byte[]{}, 252),
                new Integer(StringDecoder.decode(new byte[]{}, 53)).intValue());
        // retryCount gets its fallback in the same way, from a separately decoded string.
        object.retryCount = json.optInt(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 172),
                new Integer(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 111)).intValue());
    }

    private static JSONObject toDetailInfoJson(AdLogDetailInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // status, detail and code are written only when they are not 0, null or "".
        if (object.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 20), object.status);
        }
        if (object.detail != null && !object.detail.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 254), object.detail);
        }
        if (object.code != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 143), object.code);
        }
        // Written with no zero check, so a limit or retryCount of 0 still produces a key, unlike
        // status and code.
        com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 17), object.limit);
        com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 15), object.retryCount);
        return json;
    }
}
