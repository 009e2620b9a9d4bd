/*
 * Copies a WarmUpReportMessage to and from a JSONObject. The public a fills the message from JSON,
 * and the public b writes it into JSON; each casts the generic model and delegates to a private
 * static overload of the same name. Reading overwrites every field: missing numbers become
 * defaults and JSON nulls become empty strings. Writing leaves out fields that are zero or empty,
 * except downloadStatus. Read and write sites get their keys from separate decoder calls.
 */
package com.kwad.sdk.core.b.a;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.resourceCache.model.WarmUpReportMessage;

import org.json.JSONObject;

public final class mb implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any other model type, so this converter must be
        // paired only with WarmUpReportMessage.
        a((WarmUpReportMessage) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((WarmUpReportMessage) jsonModel, jsonObject);
    }

    private static void a(WarmUpReportMessage warmUpReportMessage, JSONObject jsonObject) {
        // A null source leaves every field of the message untouched rather than resetting it.
        if (jsonObject == null) {
            return;
        }
        // Unlike the other numbers, a missing status falls back to a default parsed from a decoded
        // string by the Integer(String) constructor, which throws NumberFormatException unless the
        // text is a decimal int.
        warmUpReportMessage.downloadStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 36),
                new Integer(com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 201)).intValue());
        warmUpReportMessage.resourceType = jsonObject.optInt(com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 32));
        warmUpReportMessage.resourceKey = jsonObject.optString(StringDecoder.decode(new byte[]{}, 111));
        // optString yields the text null for a JSON null value, so that value is mapped to an
        // empty string; a real string equal to that text is cleared too.
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.resourceKey)) {
            warmUpReportMessage.resourceKey = "";
        }
        warmUpReportMessage.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 70));
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.url)) {
            warmUpReportMessage.url = "";
        }
        warmUpReportMessage.localItems = jsonObject.optString(com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.localItems)) {
            warmUpReportMessage.localItems = "";
        }
        warmUpReportMessage.configItems = jsonObject.optString(StringDecoder.decode(new byte[]{}, 104));
        if (JSONObject.NULL.toString().equals(warmUpReportMessage.configItems)) {
            warmUpReportMessage.configItems = "";
        }
        // A missing or non-numeric value reads as 0, the same value the writer omits.
        warmUpReportMessage.freeDisk = jsonObject.optLong(com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 101));
    }

    private static JSONObject b(WarmUpReportMessage warmUpReportMessage, JSONObject jsonObject) {
        if (jsonObject == null) {
            // With no target supplied a new object is created, so the result is never null.
            jsonObject = new JSONObject();
        }
        // Written unconditionally, even at 0, unlike each field below.
        com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 108), warmUpReportMessage.downloadStatus);
        if (warmUpReportMessage.resourceType != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 30), warmUpReportMessage.resourceType);
        }
        String resourceKey = warmUpReportMessage.resourceKey;
        if (!(resourceKey == null || resourceKey.equals(""))) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 85), warmUpReportMessage.resourceKey);
        }
        String url = warmUpReportMessage.url;
        if (!(url == null || url.equals(""))) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 56), warmUpReportMessage.url);
        }
        String localItems = warmUpReportMessage.localItems;
        if (!(localItems == null || localItems.equals(""))) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 83), warmUpReportMessage.localItems);
        }
        String configItems = warmUpReportMessage.configItems;
        if (configItems != null && !configItems.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, com.protect.strings.codec.StringCipher.decrypt(new byte[]{}, 57), warmUpReportMessage.configItems);
        }
        if (warmUpReportMessage.freeDisk != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 63), warmUpReportMessage.freeDisk);
        }
        return jsonObject;
    }
}
