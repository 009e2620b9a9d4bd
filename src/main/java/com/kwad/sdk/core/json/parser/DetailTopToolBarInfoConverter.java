/*
 * Maps an AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo, holding two long time values, three
 * strings and an int style, to and from a JSONObject. parseJson and toJson cast the model and
 * delegate to the private static readJson and writeJson. Reading sets every field, with absent
 * keys giving 0 or an empty string. Writing drops any field still at that default, so zero times,
 * style 0 and empty text never appear in the output.
 */
package com.kwad.sdk.core.json.parser;

import strings.obfuscation.runtime.decoder.impl.StringDecoder;

import com.strings.runtime.cipher.StringCipher;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import org.json.JSONObject;

public final class DetailTopToolBarInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) model, jsonObject);
    }

    /**
     * A null source returns at once and leaves all six fields as they were.
     */
    private static void readJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong reads the value as a 64-bit number, giving 0 when it is absent or not numeric.
        object.callButtonShowTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 61));
        object.callButtonDescription = jsonObject.optString(StringDecoder.decode(new byte[]{}, 73));
        // optString reports a JSON null as the text null; this check and the two below reset it to
        // an empty string.
        if (JSONObject.NULL.toString().equals(object.callButtonDescription)) {
            object.callButtonDescription = "";
        }
        object.rewardIconUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(object.rewardIconUrl)) {
            object.rewardIconUrl = "";
        }
        object.rewardCallDescription = jsonObject.optString(StringDecoder.decode(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(object.rewardCallDescription)) {
            object.rewardCallDescription = "";
        }
        // style falls back to 0 when missing, the same value writeJson skips.
        object.style = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 222));
        object.maxTimeOut = jsonObject.optLong(StringCipher.decode(new byte[]{}, 144));
    }

    /**
     * Fills the passed object, or a new one when it is null, and returns it.
     */
    private static JSONObject writeJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Long fields are compared with 0L; a zero show time is the default and is omitted.
        if (object.callButtonShowTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 230), object.callButtonShowTime);
        }
        // The three strings share one rule: null or empty means no key is added.
        if (object.callButtonDescription != null && !object.callButtonDescription.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 24), object.callButtonDescription);
        }
        if (object.rewardIconUrl != null && !object.rewardIconUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 196), object.rewardIconUrl);
        }
        if (object.rewardCallDescription != null && !object.rewardCallDescription.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 142), object.rewardCallDescription);
        }
        if (object.style != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 50), object.style);
        }
        // maxTimeOut follows the same rule, so a zero timeout is not written.
        if (object.maxTimeOut != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 20), object.maxTimeOut);
        }
        return jsonObject;
    }
}
