// Stand-in for the ad SDK's converter contract: fills a model from JSON and writes it back.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonConverter {
    void parseJson(JsonModel model, JSONObject json);

    JSONObject toJson(JsonModel model, JSONObject json);
}
