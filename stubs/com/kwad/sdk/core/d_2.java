// Stand-in for the ad SDK's JSON converter type under its shrunk name (the converters in core/b/a name it so, with
// their read as a and their write as b): a JsonConverter whose parseJson/toJson are those two.
package com.kwad.sdk.core;

import org.json.JSONObject;

public interface d_2 extends JsonConverter {
    void a(b_2 jsonModel, JSONObject jsonObject);

    JSONObject b(b_2 jsonModel, JSONObject jsonObject);

    @Override
    default void parseJson(JsonModel model, JSONObject json) {
        a(model, json);
    }

    @Override
    default JSONObject toJson(JsonModel model, JSONObject json) {
        return b(model, json);
    }
}
