/*
 * Maps a CommercialStatus model to and from a JSONObject. parseJson and toJson cast the model and
 * hand off to readFields and writeFields, which hold all the logic. String fields default to "" on
 * read and are dropped when empty on write. Int fields default to 0 on read and are dropped when 0
 * on write.
 */
package com.kwad.sdk.core.json.parser;

import stringprotect.runtime.codec.text.decoder.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialStatusParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((com.kwad.sdk.commercial.data.CommercialStatus) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((com.kwad.sdk.commercial.data.CommercialStatus) model, json);
    }

    private static void readFields(com.kwad.sdk.commercial.data.CommercialStatus statusModel, JSONObject json) {
        // With no JSON, the model keeps its previous values instead of being reset to defaults.
        if (json == null) {
            return;
        }
        // status, displayType and orderIndex use optInt, which gives 0 for an absent or
        // non-numeric key. So a stored 0 cannot be told apart from a missing value.
        statusModel.status = json.optInt(com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 18));
        statusModel.url = json.optString(StringDecoder.decode(new byte[]{}, 63));
        // Clears the text "null" that optString can return for a JSON null, so url is "" whether
        // the key is absent or null.
        if (JSONObject.NULL.toString().equals(statusModel.url)) {
            statusModel.url = "";
        }
        statusModel.title = json.optString(com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 187));
        if (JSONObject.NULL.toString().equals(statusModel.title)) {
            statusModel.title = "";
        }
        statusModel.message = json.optString(StringDecoder.decode(new byte[]{}, 80));
        if (JSONObject.NULL.toString().equals(statusModel.message)) {
            statusModel.message = "";
        }
        statusModel.buttonText = json.optString(StringDecoder.decode(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(statusModel.buttonText)) {
            statusModel.buttonText = "";
        }
        statusModel.displayType = json.optInt(StringDecoder.decode(new byte[]{}, 123));
        statusModel.orderIndex = json.optInt(StringDecoder.decode(new byte[]{}, 179));
    }

    private static JSONObject writeFields(com.kwad.sdk.commercial.data.CommercialStatus statusModel, JSONObject json) {
        if (json == null) {
            // A null target is replaced by a new object. A non-null target is filled in place and
            // returned.
            json = new JSONObject();
        }
        // A status of 0 is not written, which matches readFields, where an absent key reads back
        // as 0.
        if (statusModel.status != 0) {
            JsonUtils.putValue(json, com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 203), statusModel.status);
        }
        String url = statusModel.url;
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 207), statusModel.url);
        }
        String title = statusModel.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 32), statusModel.title);
        }
        String message = statusModel.message;
        if (message != null && !message.equals("")) {
            JsonUtils.putValue(json, com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 245), statusModel.message);
        }
        String buttonText = statusModel.buttonText;
        if (buttonText != null && !buttonText.equals("")) {
            JsonUtils.putValue(json, com.stringguard.core.codec.TextDecoder.decode(new byte[]{}, 124), statusModel.buttonText);
        }
        if (statusModel.displayType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 160), statusModel.displayType);
        }
        if (statusModel.orderIndex != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 41), statusModel.orderIndex);
        }
        // Holds only the non-default fields. For example, a model with status 2 and everything
        // else empty or 0 gives an object with a single key.
        return json;
    }
}
