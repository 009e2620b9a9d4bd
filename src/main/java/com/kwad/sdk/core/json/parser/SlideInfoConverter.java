/*
 * Converts AdMatrixInfo.SlideInfo to and from JSON; its only field here is the integer list angle.
 * Reading always installs a new list and copies the array's elements in order. Writing stores the
 * list under a decoded key without the zero or empty check the scalar fields in the other
 * converters get.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.text.crypto.StringDecrypter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SlideInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        readJson((AdMatrixInfo.SlideInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeJson((AdMatrixInfo.SlideInfo) model, jSONObject);
    }

    private static void readJson(AdMatrixInfo.SlideInfo slideInfo, JSONObject jSONObject) {
        // With a null source the existing angle list is kept, because the reset below is never
        // reached.
        if (jSONObject == null) {
            return;
        }
        // The list is replaced before the array lookup, so a missing or non-array key leaves angle
        // empty rather than null or holding old entries.
        slideInfo.angle = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecrypter.decrypt(new byte[]{}, 224));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Elements are added in index order, so an array like [0, 90] gives angle == [0,
                // 90].
                slideInfo.angle.add((Integer) optJSONArray.opt(i));
            }
        }
    }

    private static JSONObject writeJson(AdMatrixInfo.SlideInfo slideInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // angle is written unconditionally, even when empty.
        JsonUtils.putValue(jSONObject, StringDecrypter.decrypt(new byte[]{}, 248), slideInfo.angle);
        return jSONObject;
    }
}
