/*
 * Moves the three int settings of an AdStyleInfo.PlayDetailInfo.DetailCommonInfo between the model
 * and a JSONObject. The interface methods cast and delegate; readJson sets all three fields, using
 * 0 for any missing key, and writeJson emits only nonzero values, so 0 acts as the unset value in
 * both directions.
 */
package com.kwad.sdk.core.json.parser;

import strings.obfuscation.runtime.decoder.impl.StringDecoder;

import com.strings.runtime.cipher.StringCipher;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import org.json.JSONObject;

public final class DetailCommonInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) model, jsonObject);
    }

    /**
     * Without a source object the fields keep whatever values they already hold.
     */
    private static void readJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt also converts a numeric string or a double, truncating a value such as 2.7 to 2.
        object.middleEndcardShowTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 152));
        object.rewardFullClickSwitch = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 234));
        object.rewardInteractionType = jsonObject.optInt(StringCipher.decode(new byte[]{}, 86));
    }

    private static JSONObject writeJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo object, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each field is written only when nonzero, so a model left at its defaults yields an empty
        // object.
        if (object.middleEndcardShowTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 98), object.middleEndcardShowTime);
        }
        if (object.rewardFullClickSwitch != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringCipher.decode(new byte[]{}, 61), object.rewardFullClickSwitch);
        }
        if (object.rewardInteractionType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 32), object.rewardInteractionType);
        }
        return jsonObject;
    }
}
