/*
 * Maps an AdBid model to and from a JSONObject. parseJson and toJson cast the generic JsonModel to
 * AdBid and hand it to private static helpers. Reading fills two long fields, one int and two
 * strings, each from a key produced by runtime string decoding. Writing emits only fields that
 * hold non-default values, so a zero or empty field leaves no key in the output.
 */
package com.kwad.sdk.core.json.parser;

import shield.strings.codec.runtime.decoder.StringDecoder;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.text.crypto.StringDecrypter;

import org.json.JSONObject;

public final class AdBidConverter implements JsonConverter {
    /**
     * The cast means a model that is not an AdBid throws ClassCastException before any field is
     * read or written.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readJson((AdBid) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeJson((AdBid) model, jSONObject);
    }

    private static void readJson(AdBid adBid, JSONObject jSONObject) {
        // A null source leaves every field of the model as it was rather than resetting it.
        if (jSONObject == null) {
            return;
        }
        adBid.creativeId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 19));
        // optLong yields 0 when the key is absent or not numeric, and writeJson treats 0 as unset
        // and skips it.
        adBid.ecpm = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 126));
        adBid.bidEcpm = jSONObject.optInt(StringDecrypter.decrypt(new byte[]{}, 30));
        adBid.winNoticeUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 55));
        // optString renders a JSON null as the text "null". Comparing against
        // JSONObject.NULL.toString() maps that back to "", so a null value and a missing key both
        // read as an empty string.
        if (JSONObject.NULL.toString().equals(adBid.winNoticeUrl)) {
            adBid.winNoticeUrl = "";
        }
        adBid.materialId = jSONObject.optString(StringDecrypter.decrypt(new byte[]{}, 174));
        if (JSONObject.NULL.toString().equals(adBid.materialId)) {
            adBid.materialId = "";
        }
    }

    private static JSONObject writeJson(AdBid adBid, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target gets a fresh object, so callers may pass null and use the returned
            // instance.
            jSONObject = new JSONObject();
        }
        if (adBid.creativeId != 0L) {
            JsonUtils.putValue(jSONObject, StringDecrypter.decrypt(new byte[]{}, 25), adBid.creativeId);
        }
        if (adBid.ecpm != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 216), adBid.ecpm);
        }
        if (adBid.bidEcpm != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 246), adBid.bidEcpm);
        }
        // Null and empty strings are both skipped, which matches readJson turning missing or null
        // values into "".
        if (adBid.winNoticeUrl != null && !adBid.winNoticeUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 14), adBid.winNoticeUrl);
        }
        if (adBid.materialId != null && !adBid.materialId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypter.decrypt(new byte[]{}, 182), adBid.materialId);
        }
        return jSONObject;
    }
}
