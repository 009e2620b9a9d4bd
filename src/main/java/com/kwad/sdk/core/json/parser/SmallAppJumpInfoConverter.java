/*
 * Maps AdInfo.SmallAppJumpInfo, which holds three string fields, to and from a JSONObject. The
 * interface methods cast the model and call private static helpers. Reading fills each string from
 * a decoded key and replaces a JSON null with "". Writing adds a key only for strings that are
 * neither null nor empty, so defaults never appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import shield.strings.codec.runtime.decoder.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.text.crypto.StringDecrypter;

import org.json.JSONObject;

public final class SmallAppJumpInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readJson((AdInfo.SmallAppJumpInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeJson((AdInfo.SmallAppJumpInfo) model, jSONObject);
    }

    private static void readJson(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject jSONObject) {
        // Returning early on a null source leaves all three fields untouched.
        if (jSONObject == null) {
            return;
        }
        smallAppJumpInfo.smallAppJumpUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 195));
        // optString renders JSON null as "null". Matching JSONObject.NULL.toString() turns that
        // into "", so later code sees "" for both a null value and a missing key.
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.smallAppJumpUrl)) {
            smallAppJumpInfo.smallAppJumpUrl = "";
        }
        smallAppJumpInfo.originId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.originId)) {
            smallAppJumpInfo.originId = "";
        }
        smallAppJumpInfo.mediaSmallAppId = jSONObject.optString(StringDecrypter.decrypt(new byte[]{}, 6));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.mediaSmallAppId)) {
            smallAppJumpInfo.mediaSmallAppId = "";
        }
    }

    private static JSONObject writeJson(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject jSONObject) {
        // A new object is created when none is supplied, and that same object is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and "" are both treated as absent. A model with only originId set produces a
        // single-key object.
        if (smallAppJumpInfo.smallAppJumpUrl != null && !smallAppJumpInfo.smallAppJumpUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 170), smallAppJumpInfo.smallAppJumpUrl);
        }
        if (smallAppJumpInfo.originId != null && !smallAppJumpInfo.originId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecrypter.decrypt(new byte[]{}, 76), smallAppJumpInfo.originId);
        }
        if (smallAppJumpInfo.mediaSmallAppId != null && !smallAppJumpInfo.mediaSmallAppId.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 43), smallAppJumpInfo.mediaSmallAppId);
        }
        return jSONObject;
    }
}
