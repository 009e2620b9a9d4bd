/*
 * Converts an AdInfo.AdAggregateInfo model to and from a JSONObject for the JsonConverter
 * interface. Each public method casts the model and passes it to a private static reader or
 * writer. Reading fills the type and both strings from the object. Writing adds only fields that
 * hold a non-default value, so a type of 0 or an empty string leaves no entry.
 */
package com.kwad.sdk.core.json.parser;

import stringguard.runtime.text.codec.impl.OpenOptions;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdAggregateInfoParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if any other JsonModel is passed in.
        parseAggregateInfo((AdInfo.AdAggregateInfo) model, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeAggregateInfo((AdInfo.AdAggregateInfo) model, json);
    }

    private static void parseAggregateInfo(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject json) {
        // A null object returns early and leaves every field of the model as it was.
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is missing, so a sparse object resets the type to 0 instead
        // of keeping an earlier value.
        adAggregateInfo.aggregateAdType = json.optInt(com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 44));
        adAggregateInfo.upperTab = json.optString(OpenOptions.decode(new byte[]{}, 16));
        // optString returns the text "null" for a JSON null, and this check stores that as an
        // empty string. A missing key already gives "".
        if (JSONObject.NULL.toString().equals(adAggregateInfo.upperTab)) {
            adAggregateInfo.upperTab = "";
        }
        adAggregateInfo.hotTagUrl = json.optString(com.stringguard.runtime.codec.StringDecoder.decode(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(adAggregateInfo.hotTagUrl)) {
            adAggregateInfo.hotTagUrl = "";
        }
    }

    private static JSONObject writeAggregateInfo(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject json) {
        if (json == null) {
            // With no target a fresh object is built; otherwise entries are added to the caller's
            // object, which is also what gets returned.
            json = new JSONObject();
        }
        int aggregateAdType = adAggregateInfo.aggregateAdType;
        // Zero counts as unset, e.g. a type of 3 is written and a type of 0 is skipped.
        if (aggregateAdType != 0) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 99), aggregateAdType);
        }
        String upperTab = adAggregateInfo.upperTab;
        if (upperTab != null && !upperTab.equals("")) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 214), adAggregateInfo.upperTab);
        }
        String hotTagUrl = adAggregateInfo.hotTagUrl;
        if (hotTagUrl != null && !hotTagUrl.equals("")) {
            JsonUtils.putValue(json, OpenOptions.decode(new byte[]{}, 65), adAggregateInfo.hotTagUrl);
        }
        return json;
    }
}
