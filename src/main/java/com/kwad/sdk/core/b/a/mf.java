/*
 * Maps WebViewCommercialMsg to and from a JSONObject: a fills its strings, two nested JSON objects
 * and a double from the source, and b writes them back out. Each public override casts the generic
 * model before delegating. String fields turn JSON null into empty on read and are skipped on
 * write when null or empty, and rate is skipped when exactly 0.0. The two nested objects are
 * handled unlike every other field: they are read as they are and written with no check.
 */
package com.kwad.sdk.core.b.a;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

public final class mf implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((WebViewCommercialMsg) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((WebViewCommercialMsg) jsonModel, jsonObject);
    }

    private static void a(WebViewCommercialMsg webViewCommercialMsg, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Each string read uses optString, which gives empty for a missing key and the text null
        // for a JSON null; the check after it clears the latter.
        webViewCommercialMsg.category = jsonObject.optString(StringDecoder.decode(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.category)) {
            webViewCommercialMsg.category = "";
        }
        webViewCommercialMsg.tag = jsonObject.optString(com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 221));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.tag)) {
            webViewCommercialMsg.tag = "";
        }
        webViewCommercialMsg.primaryKey = jsonObject.optString(com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 117));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.primaryKey)) {
            webViewCommercialMsg.primaryKey = "";
        }
        // optJSONObject returns null when the key is missing or holds something other than an
        // object, so msg and extraParam may be null after reading.
        webViewCommercialMsg.msg = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 240));
        webViewCommercialMsg.extraParam = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 79));
        webViewCommercialMsg.eventId = jsonObject.optString(com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 67));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.eventId)) {
            webViewCommercialMsg.eventId = "";
        }
        // A missing or non-numeric rate reads as NaN, not 0.
        webViewCommercialMsg.rate = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, 213));
        webViewCommercialMsg.suffixRatio = jsonObject.optString(com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 133));
        if (JSONObject.NULL.toString().equals(webViewCommercialMsg.suffixRatio)) {
            webViewCommercialMsg.suffixRatio = "";
        }
    }

    private static JSONObject b(WebViewCommercialMsg webViewCommercialMsg, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null target is replaced by a new object, so callers always get one back.
            jsonObject = new JSONObject();
        }
        String category = webViewCommercialMsg.category;
        if (!(category == null || category.equals(""))) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 71), webViewCommercialMsg.category);
        }
        String tag = webViewCommercialMsg.tag;
        if (!(tag == null || tag.equals(""))) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 30), webViewCommercialMsg.tag);
        }
        String primaryKey = webViewCommercialMsg.primaryKey;
        if (!(primaryKey == null || primaryKey.equals(""))) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 29), webViewCommercialMsg.primaryKey);
        }
        // msg and extraParam are passed to putValue without a null or empty check; how a null is
        // handled depends on putValue.
        com.kwad.sdk.utils.z.putValue(jsonObject, com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 222), webViewCommercialMsg.msg);
        com.kwad.sdk.utils.z.putValue(jsonObject, com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 99), webViewCommercialMsg.extraParam);
        String eventId = webViewCommercialMsg.eventId;
        if (!(eventId == null || eventId.equals(""))) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 130), webViewCommercialMsg.eventId);
        }
        // NaN compares unequal to 0.0, so a rate read from JSON that lacked it passes this check;
        // only an exact zero is omitted.
        if (webViewCommercialMsg.rate != 0.0d) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 221), webViewCommercialMsg.rate);
        }
        String suffixRatio = webViewCommercialMsg.suffixRatio;
        if (suffixRatio != null && !suffixRatio.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 164), webViewCommercialMsg.suffixRatio);
        }
        return jsonObject;
    }
}
