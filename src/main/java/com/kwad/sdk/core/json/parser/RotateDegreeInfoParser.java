/*
 * Converts AdMatrixInfo.RotateDegreeInfo, which holds two integers for rotation degree and
 * direction, to and from a JSONObject. The JsonConverter methods cast the model and delegate to
 * private helpers. Absent values read as 0 and zero values are not written, so an all-zero model
 * adds nothing to the object.
 */
package com.kwad.sdk.core.json.parser;

import shield.text.codec.core.decoder.StringDecoder;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

public final class RotateDegreeInfoParser implements JsonConverter {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        parseRotateDegreeInfo((AdMatrixInfo.RotateDegreeInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject json) {
        return toRotateDegreeInfoJson((AdMatrixInfo.RotateDegreeInfo) jsonModel, json);
    }

    /**
     * A null json leaves both fields as they were.
     */
    private static void parseRotateDegreeInfo(final AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, final JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric value, such as a string that does not parse
        // as a number.
        rotateDegreeInfo.rotateDegree = json.optInt(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 199));
        rotateDegreeInfo.direction = json.optInt(com.guard.text.codec.TextDecoder.decode(new byte[]{}, 184));
    }

    /**
     * Returns the given object, or a new one when null is passed, with only the non-zero fields
     * added.
     */
    private static JSONObject toRotateDegreeInfoJson(final AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (rotateDegreeInfo.rotateDegree != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 91), rotateDegreeInfo.rotateDegree);
        }
        if (rotateDegreeInfo.direction != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, com.guard.text.codec.TextDecoder.decode(new byte[]{}, 63), rotateDegreeInfo.direction);
        }
        return json;
    }
}
