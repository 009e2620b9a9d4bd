/*
 * Converts a matrix feed entry whose only payload is a nested interaction-info model, leaving that
 * model's own fields to its parseJson and to putModel rather than handling them here.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcodec.core.text.StringDecoder;

import org.json.JSONObject;

public final class FeedInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdMatrixInfo.FeedInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.FeedInfo) jsonModel, jSONObject);
    }

    private static void fromJson(AdMatrixInfo.FeedInfo feedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Every parse puts a new AdInteractionInfo in place of any earlier one, even when the
        // nested key is missing and optJSONObject yields null.
        feedInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        feedInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 187)));
    }

    private static JSONObject toJson(AdMatrixInfo.FeedInfo feedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the other converters here, this one has no skip check: the nested model is passed
        // to putModel as it stands.
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 158), feedInfo.interactionInfo);
        return jSONObject;
    }
}
