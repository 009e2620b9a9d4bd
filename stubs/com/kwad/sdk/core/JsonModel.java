// Stand-in for the ad SDK's JSON model contract: a model reads itself from and writes itself to JSON.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface JsonModel extends b_2 {
    void parseJson(JSONObject json);

    JSONObject toJson();
}
