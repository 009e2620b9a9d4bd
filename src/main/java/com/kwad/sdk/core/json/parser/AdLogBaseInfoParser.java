/*
 * Converts an ad log base record between the AdLogBaseInfo model and JSON. parseJson reads six int
 * fields, one long, one boolean and one string through opt accessors, so absent keys fall back to
 * 0, 0L, false or "". toJson writes each field only when it differs from that fallback, into the
 * caller's object or a new one. A record parsed from an empty JSONObject therefore serialises to
 * an empty object.
 */
package com.kwad.sdk.core.json.parser;

import protection.runtime.strings.codec.bytes.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.adlog.report.AdLogBaseInfo;

import org.json.JSONObject;

public final class AdLogBaseInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        AdLogBaseInfo baseInfo = (AdLogBaseInfo) object;
        parseBaseInfo(baseInfo, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject jsonObject) {
        AdLogBaseInfo baseInfo = (AdLogBaseInfo) instance;
        return toBaseInfoJson(baseInfo, jsonObject);
    }

    private static void parseBaseInfo(AdLogBaseInfo object, JSONObject json) {
        // A null source returns before any field is assigned, so the record keeps its old values.
        if (json == null) {
            return;
        }
        object.status = json.optInt(StringDecoder.decode(new byte[]{}, 75));
        object.code = json.optInt(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 82));
        object.retryCount = json.optInt(StringDecoder.decode(new byte[]{}, 211));
        object.type = json.optInt(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 26));
        // A JSON null reads as the text "null", which is turned into "" so message is never that
        // literal.
        object.message = json.optString(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 68));
        if (JSONObject.NULL.toString().equals(object.message)) {
            object.message = "";
        }
        object.reportCount = json.optInt(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 112));
        object.queueSize = json.optInt(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 85));
        // optLong returns 0 when the key is absent, which toJson then treats as no timestamp.
        object.timestamp = json.optLong(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 86));
        // optBoolean gives false when the key is absent or the value cannot be read as a boolean.
        object.enabled = json.optBoolean(com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 80));
    }

    private static JSONObject toBaseInfoJson(AdLogBaseInfo object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each numeric field is written only when non-zero; a status of 0 with a code of 404
        // writes just the code key.
        if (object.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 175), object.status);
        }
        if (object.code != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 216), object.code);
        }
        if (object.retryCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 225), object.retryCount);
        }
        if (object.type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 87), object.type);
        }
        // message is skipped when null or "", matching the "" that parsing gives for a missing
        // key.
        if (object.message != null && !object.message.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 34), object.message);
        }
        if (object.reportCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 230), object.reportCount);
        }
        if (object.queueSize != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 38), object.queueSize);
        }
        if (object.timestamp != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 127), object.timestamp);
        }
        // Only true is written, since false is what parsing returns for a missing key.
        if (object.enabled) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.decoding.StringDecoder.decode(new byte[]{}, 79), object.enabled);
        }
        return json;
    }
}
