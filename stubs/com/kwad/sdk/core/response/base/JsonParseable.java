// Stand-in for the ad SDK's base of its JSON models: reads and writes a model through the converter registered for its class.
package com.kwad.sdk.core.response.base;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonConverters;
import com.kwad.sdk.core.JsonModel;

import java.io.Serializable;

import org.json.JSONObject;

public abstract class JsonParseable implements JsonModel, Serializable {

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        JsonConverter converter = JsonConverters.get(getClass());
        if (converter != null) {
            converter.parseJson(this, json);
        }
        afterParseJson(json);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonConverter converter = JsonConverters.get(getClass());
        if (converter != null) {
            converter.toJson(this, json);
        }
        afterToJson(json);
        return json;
    }

    public void afterParseJson(JSONObject json) {
    }

    public void afterToJson(JSONObject json) {
    }
}
